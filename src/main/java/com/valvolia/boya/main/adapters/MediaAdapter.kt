/*
 * Binds a two-type RecyclerView list of audio and video rows, and expands only the row whose bean
 * equals the selected item into a player row with seek bar, timer and controls. setCurrentItem
 * stores the selection and calls notifyItemChanged on the old and new positions, which makes
 * convert run again for those rows. For the selected row, convert stores that row's views in
 * public fields, restores the saved progress, max and timer text, and runs the pending Runnable
 * from setPlayRunnable once. For a selected video, genGLSurfaceView builds a new GLSurfacePlayView
 * sized to the video's aspect ratio, and convert hands it to the player. Dragging a seek bar
 * pauses playback when the play state is 200, then seeks under media.model.lock in a coroutine on
 * the fragment.
 */
package com.valvolia.boya.main.adapters

import android.graphics.Bitmap
import android.graphics.Outline
import android.graphics.Rect
import android.media.MediaMetadataRetriever
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvolia.boya.main.R
import com.valvolia.boya.main.adapters.bean.MediaRvBean
import com.chad.library.adapter.base.listener.ShowEmptyView
import androidx.recyclerview.widget.RecyclerView
import com.valvolia.boya.main.fragments.ListFragment
import com.valvolia.boya.media.model.MediaViewModel
import com.valvolia.common.utils.CUtils.dip2px
import com.valvolia.common.utils.CUtils.getScreenWidth
import com.valvolia.common.utils.ImgUtil.roundBitmapByShader
import com.valvolia.common.utils.Utils.getRoundVideoPreview
import com.valvolia.opensdk.opengl.videoplay.GLSurfacePlayView
import com.valvolia.opensdk.utils.TimeformatUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * bean is the list given to the base adapter, and setCurrentItem indexes into it, so its positions
 * must match adapter positions.
 */
class MediaAdapter(var bean: MutableList<MediaRvBean>, val fragment: ListFragment) :
    BaseMultiItemQuickAdapter<MediaRvBean, BaseViewHolder>(bean) {

    // 是否已添加控件:
    var added = false

    // 当前位置 - The current position
    var currentProgress = 0
    /**
     * convert copies currentProgress, currentProgressMax and currentTimerText into the selected
     * row on every bind, so a rebind after notifyItemChanged restores the shown position instead
     * of resetting it to zero.
     */
    var currentProgressMax = 0
    /**
     * Uses the same format that non-selected audio rows are reset to.
     */
    var currentTimerText = "00:00:00.0"

    /**
     * Set only when a selected audio row binds; this adapter never clears it, so it keeps pointing
     * at the last selected audio row's view.
     */
    var audio_start: ImageView? = null
    /**
     * Set when the selected video row binds; its visibility is chosen from showVideoPause at that
     * moment.
     */
    var video_start_big: ImageView? = null

    var audio_pause: ImageView? = null
    var video_pause_big: ImageView? = null

    /**
     * currTimer and seekBar are shared by both row types and point to whichever selected row was
     * bound last.
     */
    var currTimer: TextView? = null
    var seekBar: SeekBar? = null
    /**
     * -1 means nothing is selected; setCurrentItem is the only method that changes it.
     */
    private var currentItem = -1

    // 下次绑定当前项时执行一次
    // Runs once the next time the current item is bound
    var r: Runnable? = null

    //点击播放状态
    var touchPlayStates: Int? = -1

    /**
     * convert compares each bound item to this bean with ==, and only a match is drawn expanded;
     * it is null when the selection is out of range.
     */
    private var mCurrentItem: MediaRvBean? = null

    var audio_name: TextView? = null
    var video_name: TextView? = null

    /**
     * Points at the selected video row's thumbnail ImageView; convert makes it visible on each
     * bind of that row.
     */
    var video_thumb: ImageView? = null
    /**
     * Assigned only on the main thread after the background thumbnail finishes, so reading it
     * before the first video thumbnail is ready throws UninitializedPropertyAccessException.
     */
    lateinit var videoThumbImage: Bitmap

    // 当前item播放视频的GLSurfaceView
    // A GLSurfaceView of the video played by the current item
    var cachedSV: GLSurfacePlayView? = null

    // 缓存属性
    var attrs: AttributeSet? = null

    /**
     * Set on each bind of the selected row and tells which type is currently expanded.
     */
    var isVideo = false

    // 正在回放文件与全部文件集合
    var media: MediaViewModel

    /**
     * Recorded once from the layout's template surface, on the first video bind when cachedSV is
     * still null.
     */
    var surfaceWidth = 0

    var totalTime: Long = 0

    // 视频是否显示为暂停状态（显示开始按钮）
    // Whether the video is shown as paused (start button visible)
    var showVideoPause = false

    /**
     * AUDIO and VIDEO are the itemType values that init maps to layouts, so every MediaRvBean's
     * itemType must be one of them.
     */
    companion object {
        const val AUDIO = 0
        const val VIDEO = 1
        private const val TAG = "MediaAdapter"
    }

    /**
     * Layouts are registered before any binding, and media is read from the fragment here, so
     * fragment.media_model must already exist when the adapter is constructed.
     */
    init {
        addItemType(AUDIO, R.layout.rv_audio_list_item)
        addItemType(VIDEO, R.layout.rv_video_list_item)

        // 正在回放文件与全部文件集合
        media = fragment.media_model
    }

    /**
     * 音频视频转换适配
     * Audio and video convert adaptation
     */
    override fun convert(holder: BaseViewHolder, item: MediaRvBean) {
        val data = item.data
        when (item.itemType) {
            AUDIO -> {
                // Only the bean equal to mCurrentItem gets the seek bar, actions row and
                // highlighted background; every other audio row takes the reset branch below.
                if (mCurrentItem == item) {
                    isVideo = false
                    holder.setVisible(R.id.rl_audio_play_sb, true)
                    holder.setVisible(R.id.rl_audiofile_do, true)
                    holder.setBackgroundResource(
                        R.id.ll_audio_item_press,
                        R.drawable.bg_item_media_blue
                    )
                    audio_name = holder.getView(R.id.tv_audio_name)
                    currTimer = holder.getView(R.id.tv_audio_play_position)

                    audio_start = holder.getView(R.id.iv_play_audio_start)
                    audio_pause = holder.getView(R.id.iv_play_audio_pause)

                    seekBar = holder.getView(R.id.sb_audio_play)
                    // Max is set before progress because SeekBar clamps progress to its current
                    // max, so the reverse order could cut the restored value.
                    seekBar?.max = currentProgressMax
                    seekBar?.progress = currentProgress
                    currTimer?.text = currentTimerText

                    // The listener is attached again on every bind of the selected row, replacing
                    // any earlier one on this recycled SeekBar.
                    seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                            // Also runs for programmatic progress changes, because fromUser is
                            // ignored, so the timer follows both playback updates and dragging.
                            currTimer?.text = TimeformatUtils.formatTime_ms(progress.toLong())
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar?) {
                            // stillPlay(true) is called before the play state is read, and
                            // stillPlay(false) undoes it 20 ms after the seek.
                            media.model.stillPlay(true)

                            touchPlayStates = media.playState

                            // States 201 and 202 only set fragment.notShowPlay, state 200 pauses
                            // the player, and any other state changes nothing here.
                            when (touchPlayStates) {
                                201 -> fragment.notShowPlay =
                                    true

                                202 -> fragment.notShowPlay =
                                    true
                            }

                            if (touchPlayStates == 200) {
                                media.openPlayer?.pausePlay(true)
                            }
                        }

                        override fun onStopTrackingTouch(seekBar: SeekBar?) {
                            // Falls back to position 0 if the callback gives no SeekBar.
                            var seekProgress = 0
                            if (seekBar != null) {
                                seekProgress = seekBar.progress
                            }
                            // The seek runs in the fragment's coroutine scope; synchronized holds
                            // media.model.lock while seeksPosition and fragment.seekPlayerPosition
                            // are updated together.
                            fragment.launch {
                                synchronized(media.model.lock){
                                    media.seeksPosition(
                                        seekProgress.toLong(),
                                        media.playCurrentTime == 0L
                                    )
                                    fragment.seekPlayerPosition = seekProgress.toLong()
                                }
                                // A 20 ms pause after the seek, before stillPlay(false) is called.
                                delay(20L)
                                media.model.stillPlay(false)

                            }
                        }
                    })
                    // The pending action runs only after this row's views are stored in the shared
                    // fields, then it is cleared so it runs once.
                    r?.run()
                    r = null

                } else {
                    // Resets a recycled holder; the listener is removed before progress is set to
                    // 0, otherwise the old listener would write 00:00:00.0 into the shared
                    // currTimer of the selected row.
                    holder.setText(R.id.tv_audio_play_position, "00:00:00.0")
                    holder.getView<SeekBar>(R.id.sb_audio_play).setOnSeekBarChangeListener(null)
                    holder.getView<SeekBar>(R.id.sb_audio_play).progress = 0
                    holder.setGone(R.id.rl_audio_play_sb, true)
                    holder.setGone(R.id.rl_audiofile_do, true)
                    holder.setBackgroundResource(R.id.ll_audio_item_press, R.drawable.bg_item_media)
                    holder.setVisible(R.id.iv_play_audio_start, true)
                    holder.setGone(R.id.iv_play_audio_pause, true)
                }
                // 赋值
                // assignment
                holder.setText(R.id.tv_audio_name, data.audioBean.fileName)
                holder.setText(
                    R.id.tv_audio_time,
                    TimeformatUtils.formatTime_ms(data.audioBean.fileTime)
                )
                holder.setText(
                    R.id.tv_audio_filetime,
                    TimeformatUtils.formatTime_ms(data.audioBean.fileTime)
                )

                // In select mode the item is shifted by a negative 20dp right margin to show the
                // checkbox; outside select mode the margin is a positive 20dp.
                if (fragment.modeSelect) {
                    holder.setVisible(R.id.rl_audio_item_choise, true)
                    val params: LinearLayout.LayoutParams =
                        holder.getView<View>(R.id.ll_audio_item_press).layoutParams as LinearLayout.LayoutParams
                    params.rightMargin = -dip2px(20f)
                    holder.getView<View>(R.id.ll_audio_item_press).layoutParams = params
                } else {
                    holder.setGone(R.id.rl_audio_item_choise, true)
                    val params =
                        holder.getView<View>(R.id.ll_audio_item_press).layoutParams as LinearLayout.LayoutParams
                    params.rightMargin = dip2px(20f)
                    holder.getView<View>(R.id.ll_audio_item_press).layoutParams = params
                }
                // 选择控件
                // select the control
                holder.getView<CheckBox>(R.id.cb_audio_item_choise).isChecked = data.choise
            }

            VIDEO -> {
                if (mCurrentItem == item) {
                    isVideo = true
                    // 设置控件的tag
                    // Set the tag of the item view
                    holder.itemView.tag = item.hashCode()
                    // The image view is captured before the coroutine starts, so the result goes
                    // to this holder's thumbnail.
                    val view = holder.getView<ImageView>(R.id.iv_video_thumb)
                    // The thumbnail is built off the main thread at the player box size: for
                    // example, a 1080px screen at density 3 gives 1080 − 120 = 960 by 1002 pixels,
                    // rounded with 12dp corners.
                    fragment.launch(Dispatchers.IO) {
                        val bitmapTmp = getRoundVideoPreview(
                            view.context,
                            data.videoBean.videoPath,
                            (getScreenWidth(fragment.requireActivity()) - dip2px(40f)),
                            dip2px(334f)
                        )
                        if (bitmapTmp != null) {
                            val roundBitmap = roundBitmapByShader(
                                bitmapTmp, bitmapTmp.width, bitmapTmp.height, dip2px(12f)
                            )
                            // Only the view update and field write go back to the main thread, as
                            // a child of the IO coroutine.
                            launch(Dispatchers.Main) {
                                view.setImageBitmap(roundBitmap)
                                videoThumbImage = roundBitmap
                            }
                        }
                    }
                    // 首次需要保存下attrs与宽度，之后用缓存的attrs创建新view
                    // The first time, save the attrs and width; afterwards create a new view with the cached attrs
                    val glSurfacePlayView = if (cachedSV == null) {
                        // On the first video bind, the layout's template surface gives the attrs
                        // and width; later binds reuse the stored attrs.
                        val tmpGl = holder.getView<GLSurfacePlayView>(R.id.gl_small_video_play)
                        attrs = tmpGl.attrs
                        surfaceWidth = tmpGl.width

                        // Both branches build a new surface with the stored attrs, so the player
                        // gets a new GLSurfacePlayView on every bind of the selected video row.
                        genGLSurfaceView(mCurrentItem!!, attrs)
                    } else {
                        // 使用缓存的attrs直接创建
                        // Create directly with the cached attrs
                        genGLSurfaceView(mCurrentItem!!, attrs)
                    }
                    glSurfacePlayView.tag = glSurfacePlayView.hashCode()
                    // The frame is cleared first so it holds only the new surface.
                    holder.getView<FrameLayout>(R.id.fl_video_play).removeAllViews()
                    holder.getView<FrameLayout>(R.id.fl_video_play).addView(glSurfacePlayView)
                    // Once true, this flag stays true, so non-selected video rows clear their play
                    // frame on every later bind.
                    added = true

                    // 缓存添加到列表上的控件
                    // Cache the control added to the list
                    cachedSV = glSurfacePlayView

                    // 绑定播放器的渲染控件
                    // Bind the player's render view
                    media.openPlayer?.setGLSurfaceView(glSurfacePlayView)

                    // 下载按钮仅在 API 30 及以上显示
                    // Download button is only shown on API 30 and above
                    if (Build.VERSION.SDK_INT >= 30) {
                        // The download button and its companion view appear only when SDK_INT is
                        // 30 or higher.
                        holder.setVisible(R.id.iv_video_download, true)
                        holder.setVisible(R.id.view_iv_video_download, true)
                    } else {
                        holder.setGone(R.id.iv_video_download, true)
                        holder.setGone(R.id.view_iv_video_download, true)
                    }

                    // The selected row hides the small preview and small start button and shows
                    // the large preview area.
                    holder.setGone(R.id.rl_small_preview, true)
                    holder.setGone(R.id.iv_play_video_start, true)
                    holder.setVisible(R.id.rl_bg_video_preview, true)
                    holder.setBackgroundResource(
                        R.id.rl_video_item_press,
                        R.drawable.bg_item_media_24
                    )

                    video_name = holder.getView(R.id.tv_video_name)
                    currTimer = holder.getView(R.id.tv_video_play_position)
                    video_thumb = holder.getView(R.id.iv_video_thumb)

                    video_start_big = holder.getView(R.id.iv_play_video_start_big)
                    video_pause_big = holder.getView(R.id.iv_play_video_pause_big)
                    // showVideoPause picks which large button is visible: true shows start, false
                    // shows pause.
                    if (showVideoPause) {
                        holder.setVisible(R.id.iv_play_video_start_big, true)
                        holder.setGone(R.id.iv_play_video_pause_big, true)
                    } else {
                        holder.setVisible(R.id.iv_play_video_pause_big, true)
                        holder.setGone(R.id.iv_play_video_start_big, true)
                    }

                    seekBar = holder.getView(R.id.sb_video_play)

                    // Same restore order as the audio row: max before progress so the value is not
                    // clamped.
                    seekBar?.max = currentProgressMax
                    seekBar?.progress = currentProgress
                    currTimer?.text = currentTimerText

                    // The video seek handling is the same as the audio row's, including the
                    // 200/201/202 state checks and the locked seek.
                    seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(
                            seekBar: SeekBar?,
                            progress: Int,
                            fromUser: Boolean
                        ) {
                            currTimer?.text = TimeformatUtils.formatTime_ms(progress.toLong())
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar?) {
                            media.model.stillPlay(true)

                            touchPlayStates = media.playState

                            when (touchPlayStates) {
                                201 -> fragment.notShowPlay =
                                    true

                                202 -> fragment.notShowPlay =
                                    true
                            }

                            if (touchPlayStates == 200) {
                                media.openPlayer?.pausePlay(true)
                            }
                        }

                        override fun onStopTrackingTouch(seekBar: SeekBar?) {
                            var seekProgress = 0
                            if (seekBar != null) {
                                seekProgress = seekBar.progress
                            }
                            fragment.launch {
                                synchronized(media.model.lock){
                                    media.seeksPosition(
                                        seekProgress.toLong(),
                                        media.playCurrentTime == 0L
                                    )
                                    fragment.seekPlayerPosition = seekProgress.toLong()

                                }

                                delay(20L)

                                media.model.stillPlay(false)
                            }
                        }
                    })
                    // The thumbnail stays visible under the surface; the background job fills it
                    // in when ready.
                    video_thumb?.visibility = View.VISIBLE

                    r?.run()
                    r = null
                } else {
                    // 非当前项需要移除掉播放views
                    // Items that are not current remove the play views
                    if (added) {
                        // Removes any surface left in this recycled holder's frame from an earlier
                        // selected bind.
                        holder.getView<FrameLayout>(R.id.fl_video_play).removeAllViews()
                    }
                    val view = holder.getView<ImageView>(R.id.iv_video_small_preview)
                    // The path tag lets the delayed result check that the holder still shows the
                    // same file before setting the bitmap.
                    view.tag = data.videoBean.videoPath
                    // The small preview is a 42dp square with 8dp corners, built on the IO
                    // dispatcher with the adapter's context.
                    fragment.launch(Dispatchers.IO) {
                        val bitmapTmp = getRoundVideoPreview(
                            context,
                            data.videoBean.videoPath,
                            dip2px(42f),
                            dip2px(42f)
                        )
                        if (bitmapTmp != null) {
                            val roundBitmap = roundBitmapByShader(
                                bitmapTmp, bitmapTmp.width, bitmapTmp.height, dip2px(8f)
                            )
                            launch(Dispatchers.Main) {
                                // If the holder was rebound to a different video while loading,
                                // the tag no longer matches and the bitmap is dropped.
                                if (view.tag == data.videoBean.videoPath) {
                                    view.setImageBitmap(roundBitmap)
                                }
                            }
                        }
                    }

                    // The collapsed layout shows the small start button and preview and hides the
                    // large preview area.
                    holder.setVisible(R.id.iv_play_video_start, true)
                    holder.setVisible(R.id.rl_small_preview, true)
                    holder.setGone(R.id.rl_bg_video_preview, true)
                    holder.setBackgroundResource(R.id.rl_video_item_press, R.drawable.bg_item_media)
                }

                // 赋值
                // assignment
                holder.setText(R.id.tv_video_name, data.videoBean.videoName)
                holder.setText(
                    R.id.tv_video_filetime,
                    TimeformatUtils.formatTime_ms(data.videoBean.videoTime)
                )
                holder.setText(
                    R.id.tv_video_time,
                    TimeformatUtils.formatTime_ms(data.videoBean.videoTime)
                )
                // Same select-mode margin rule as audio rows: −20dp with the checkbox shown, +20dp
                // without it.
                if (fragment.modeSelect) {
                    holder.setVisible(R.id.rl_video_item_choise, true)
                    val params: LinearLayout.LayoutParams =
                        holder.getView<View>(R.id.rl_video_item_press).layoutParams as LinearLayout.LayoutParams
                    params.rightMargin = -dip2px(20f)
                    holder.getView<View>(R.id.rl_video_item_press).layoutParams = params
                } else {
                    holder.setGone(R.id.rl_video_item_choise, true)
                    val params: LinearLayout.LayoutParams =
                        holder.getView<View>(R.id.rl_video_item_press).layoutParams as LinearLayout.LayoutParams
                    params.rightMargin = dip2px(20f)
                    holder.getView<View>(R.id.rl_video_item_press).layoutParams = params
                }
                // 选择控件
                // select control
                holder.getView<CheckBox>(R.id.cb_video_item_choise).isChecked = data.choise
            }
        }
    }

    // 设置当前选中item
    // Set the current selected item
    fun setCurrentItem(item: Int) {
        // Example: going from 1 to 3 refreshes rows 1 and 3; choosing 3 again refreshes only 3;
        // choosing −1 refreshes only the old row. An index outside bean keeps currentItem but sets
        // mCurrentItem to null, so no row expands.
        val oldItem = currentItem
        currentItem = item
        mCurrentItem = if (item in 0 until bean.size) {
            bean[item]
        } else {
            null
        }
        // 刷新旧数据
        // refresh old data
        if (oldItem >= 0 && oldItem != item) {
            notifyItemChanged(oldItem)
        }
        if (item >= 0) {
            // 刷新当前选中项
            // refresh the currently selected item
            notifyItemChanged(item)
        }
    }

    /**
     * Replaces any pending action; it runs at the next bind of whichever row is selected, audio or
     * video.
     */
    fun setPlayRunnable(runnable: Runnable) {
        r = runnable
    }

    /**
     * Tells the listener whether the list is empty each time the adapter's data changes, as the
     * empty view shows or hides.
     */
    fun setShowEmptyView(showEmptyView: ShowEmptyView) {
        // Each call registers another observer; full changes, insertions and removals report
        // whether the adapter's data is empty, but notifyItemChanged uses the range-changed
        // callback, so selecting a row does not report.
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                showEmptyView.show(data.isEmpty())
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
        })
    }

    // 获取当前选中item
    // Get the currently selected item
    fun getCurrentItem(): Int {
        // Returns the stored index, which may be −1 or outside bean, as setCurrentItem stores it.
        return currentItem
    }

    /**
     * 创建视频预览surfaceView.generate a video preview surfaceView.
     *
     * @return 创建好的播放控件
     * @return Created playback control
     */
    private fun genGLSurfaceView(
        mCurrentItem: MediaRvBean,
        attrs: AttributeSet?
    ): GLSurfacePlayView {
        // 计算当前view播放尺寸: 获取到当前播放的视频文件
        // Calculate current view playback size: Get current playback video file
        // 1、提取metadata信息
        // 1. Extract metadata information
        val metadataRetriever = MediaMetadataRetriever()
        // Reads the video's size from the file and writes it back into the shared bean, so later
        // layout math uses the file's real dimensions.
        try {
            val videoPath = mCurrentItem.data.videoBean.videoPath
            metadataRetriever.setDataSource(videoPath)
            // 1.3 视频高度信息
            // 1.3 Video High Information
            val height = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            if (height != null) {
                // toFloat().toInt() also accepts values written as decimals; a missing value
                // leaves the bean's earlier size in place.
                mCurrentItem.data.videoBean.height = height.toFloat().toInt()
            }
            // 1.4 视频宽度信息
            // 1.4 Video width information
            val width = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            if (width != null) {
                mCurrentItem.data.videoBean.width = width.toFloat().toInt()
            }
        } finally {
            // The retriever is released in finally even if setDataSource throws, and the exception
            // still reaches convert.
            metadataRetriever.release()
        }
        // 2、计算view长宽尺寸
        // 2. Calculate view length and width

        // 2.1 如果属性存在，用属性创建
        // 2.1 If the attrs exist, create with them
        val tmpPlayView = if (attrs == null) {
            // Without stored attrs the view is built from the activity alone, without the layout's
            // attributes.
            GLSurfacePlayView(fragment.requireActivity())
        } else {
            GLSurfacePlayView(fragment.requireActivity(), attrs)
        }
        // 2.2 设置大小
        // 2.2 Set the size
        val playWidth = getScreenWidth(fragment.requireActivity()) - dip2px(40f)
        // Both branches size the view against the same box as the thumbnail: screen width minus
        // 40dp by 334dp.
        val playHeight = dip2px(334f)
        // 2.2 如果是宽屏，占满高
        // 2.2 For a wide video, fill the height
        if (mCurrentItem.data.videoBean.width > mCurrentItem.data.videoBean.height) {
            // A wide video fills the box height with integer math: 1920×1080 with playHeight 1002
            // gives 1920 × 1002 / 1080 = 1781 wide, centered and wider than the 960px box.
            val lpTmpPlayView = FrameLayout.LayoutParams(
                mCurrentItem.data.videoBean.width * playHeight / mCurrentItem.data.videoBean.height,
                playHeight
            )
            lpTmpPlayView.gravity = Gravity.CENTER
            tmpPlayView.layoutParams = lpTmpPlayView
        } else {
            // 2.3 其余占满宽
            // 2.3 The rest fill the width
            Log.e(
                TAG,
                "genGLSurfaceView:  width: $playWidth  height: ${playWidth * (mCurrentItem.data.videoBean.height * 1.0f / mCurrentItem.data.videoBean.width)}"
            )
            // Videos that are taller or square fill the box width: 1080×1920 at playWidth 960
            // gives 1920 × 960 / 1080 = 1706 high, and a square video gives 960 by 960.
            val lpTmpPlayView = FrameLayout.LayoutParams(
                playWidth,
                mCurrentItem.data.videoBean.height * playWidth / mCurrentItem.data.videoBean.width
            )
            lpTmpPlayView.gravity = Gravity.CENTER
            tmpPlayView.layoutParams = lpTmpPlayView
        }
        // 3、添加圆角样式
        // 3. Add rounded styles
        tmpPlayView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                // The outline is a box-sized rectangle centered on the view: a 1781×1002 view with
                // a 960×1002 box gives left (1781 − 960) / 2 = 410, right 1370, top 0, bottom
                // 1002, so the overflow is hidden.
                if (view != null && view.layoutParams != null) {
                    val clipWidth = getScreenWidth(fragment.requireActivity()) - dip2px(40f)
                    val clipHeight = dip2px(334f)
                    val rect = Rect(
                        (-clipWidth + view.layoutParams.width) / 2,
                        (-clipHeight + view.layoutParams.height) / 2,
                        (-clipWidth + view.layoutParams.width) / 2 + clipWidth,
                        (-clipHeight + view.layoutParams.height) / 2 + clipHeight
                    )
                    // The corners use the same 12dp radius as the rounded thumbnail so the two
                    // line up.
                    outline!!.setRoundRect(
                        rect,
                        dip2px(12f).toFloat()
                    )

                }
            }
        }
        // Without clipToOutline the outline would be used only for shadows, and the overflowing
        // video would draw outside the rounded box.
        tmpPlayView.clipToOutline = true
        return tmpPlayView
    }
}
