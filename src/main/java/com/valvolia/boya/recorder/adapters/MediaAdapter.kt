/*
 * Shows a list of audio and video recordings in two row layouts and expands the current row into a
 * player with a seek bar. setCurrentItem picks that row by index and rebinds the old and new rows.
 * convert then reads playState to start or stop playback through the Play object given to setPlay,
 * and saves the expanded row's views in public fields for outside code to update. Dragging a seek
 * bar pauses the fragment's player, then seeks and resumes it while holding the main activity's
 * lock. Video rows load rounded thumbnails on an IO coroutine and apply them only if the row still
 * shows the same item. Until setPlay is called, play is null and every play or stop call is
 * skipped.
 */
package com.valvolia.boya.recorder.adapters

import android.graphics.Outline
import android.graphics.Rect
import android.media.MediaMetadataRetriever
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
import com.valvolia.boya.recorder.R
import com.valvolia.boya.recorder.adapters.bean.MediaRvBean
import com.valvolia.boya.recorder.fragments.ListFragment
import com.valvolia.boya.recorder.util.DensityUtil
import com.valvolia.libraryjiayzsdk.utils.CUtils
import com.valvolia.libraryjiayzsdk.utils.ImgUtil
import com.valvolia.libraryjiayzsdk.utils.Utils
import com.calsabex.opensdk.opengl.videoplay.GLSurfacePlayView
import com.calsabex.opensdk.utils.TimeformatUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 音视频列表适配器
 *
 */
class MediaAdapter constructor(
        bean: List<MediaRvBean>,
        val fragment: ListFragment
) : BaseMultiItemQuickAdapter<MediaRvBean, BaseViewHolder>(bean) {

    // 音视频播放
    private var play: Play? = null

    /**
     * The bean at currentItem, or null when that index is outside bean; convert compares each
     * bound item to it with == (equals) to decide which single row is drawn expanded.
     */
    private var mCurrentItem: MediaRvBean? = null

    /**
     * setCurrentItem looks items up here by index, so it must hold items at the same positions as
     * the adapter rows, or the refreshed row and mCurrentItem will not match.
     */
    var bean: List<MediaRvBean> = bean

    /**
     * Index of the expanded row; -1 means no row is current.
     */
    private var currentItem = -1

    /**
     * One of the PLAY_ constants; convert only checks for PLAYING, so PLAY_PAUSE is handled the
     * same way as PLAY_STOP and calls stopAudio or stopVideo.
     */
    var playState = PLAY_STOP

    // 视频item标识，默认false
    var isVideo = false

    // 音视频时长
    var totalTime: Long = 0

    // 开始拖动进度条时的当前时间
    var onStartTrackingTouchTime: Long = 0

    // 视频view
    var video_thumb: ImageView? = null  // 视频预览缩略图
    /**
     * These view fields are overwritten each time the current row is bound, so they always point
     * at the views of the current row bound most recently.
     */
    var video_start_big: ImageView? = null
    var video_pause_big: ImageView? = null

    // 音频view
    var audio_start: ImageView? = null
    var audio_pause: ImageView? = null

    // 公用
    var audio_name: TextView? = null
    var video_name: TextView? = null

    /**
     * Shared by the audio and video layouts, and written by both seek listeners, so progress text
     * goes to whichever current row was bound last.
     */
    var currTimer: TextView? = null

    var seekBar: SeekBar? = null

    /**
     * Player state taken when a drag starts; on release, a value of 2 leaves playback paused, and
     * it is forced to 1 when the adapter is stopped.
     */
    var touchPlayStates: Int? = 0

    /**
     * Maps each itemType to its row layout, so AUDIO (0) items use the audio layout and VIDEO (1)
     * items use the video layout.
     */
    init {
        addItemType(AUDIO, R.layout.rv_audio_list_item)
        addItemType(VIDEO, R.layout.rv_video_list_item)
    }

    /**
     * Binds one row. The current item gets the expanded player layout and drives playback, while
     * every other row is reset to its collapsed look, because recycled holders may still show an
     * earlier expanded state.
     */
    override fun convert(holder: BaseViewHolder, item: MediaRvBean) {
        val data = item.data
        // 根据type进行分类
        when(item.itemType){
            AUDIO -> {
                // 设置当前播放信息和样式
                if (mCurrentItem == item) {
                    // Marks the expanded row as audio so outside code knows which cached views
                    // (audio_* or video_*) are live.
                    isVideo = false
                    holder.setVisible(R.id.rl_audio_play_sb, true)
                    holder.setVisible(R.id.rl_audiofile_do, true)
                    // 设置点击item背景样式
                    holder.setBackgroundResource(R.id.ll_audio_item_press, R.drawable.bg_item_media_blue)
                    // 判断是否播放状态
                    if (playState == PLAYING) {
                        holder.setGone(R.id.iv_play_audio_start, true)
                        holder.setVisible(R.id.iv_play_audio_pause, true)
                        // Runs on every rebind of the current row while PLAYING, so each
                        // notifyItemChanged on this row calls playAudio again; mCurrentItem!!
                        // cannot fail here because it equals the non-null item.
                        play?.playAudio(mCurrentItem!!.data)
                    } else {
                        holder.setVisible(R.id.iv_play_audio_start, true)
                        holder.setGone(R.id.iv_play_audio_pause, true)
                        play?.stopAudio()
                    }
                    // Saves the live views so the player can update the name, time, buttons and
                    // seek bar without rebinding the row.
                    audio_name = holder.getView(R.id.tv_audio_play_name)
                    currTimer = holder.getView(R.id.tv_audio_play_position)
                    audio_start = holder.getView<ImageView>(R.id.iv_play_audio_start)
                    audio_pause = holder.getView<ImageView>(R.id.iv_play_audio_pause)
                    seekBar = holder.getView<SeekBar>(R.id.sb_audio_play)
                    // A new listener is attached on every bind; non-current rows detach theirs, so
                    // a recycled seek bar never drives the player.
                    seekBar?.setOnSeekBarChangeListener(object :
                        SeekBar.OnSeekBarChangeListener {
                        // Progress is treated as milliseconds, the same unit as totalTime in the
                        // seek fraction below.
                        override fun onProgressChanged(
                            seekBar: SeekBar?,
                            progress: Int,
                            fromUser: Boolean
                        ) {
                            // 显示音频当前进度时间
                            currTimer?.text = TimeformatUtils.formatTime_ms(progress.toLong())
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar?) {
                            // Only recorded here; this adapter does not read it.
                            onStartTrackingTouchTime = System.currentTimeMillis()
                            fragment.player?.seekPlayPause(true)
                            touchPlayStates = fragment.player?.playStates
                            // When the adapter is stopped, forcing 1 makes the release handler
                            // call resumePlay, so dragging a stopped item starts it.
                            if (playState == PLAY_STOP) {
                                touchPlayStates = 1
                            }
                        }

                        override fun onStopTrackingTouch(seekBar: SeekBar?) {
                            val progress = seekBar?.progress ?: 0
                            // The main activity's lock serializes the seek with other player
                            // access; mainActivity!! throws if the fragment has no activity.
                            synchronized(fragment.mainActivity!!.lock, {
                                fragment.player?.seekPlayPause(false)
                                if (progress > 0 || progress < totalTime) {
                                    // Converts progress to a fraction of the duration, e.g.
                                    // progress 30000 with totalTime 120000 gives 0.25.
                                    var playToPosition = progress.toFloat() / totalTime
                                    // True when the target lies before the player's current
                                    // position, i.e. a backward seek.
                                    fragment.mainActivity?.back_cur_flag =
                                        progress < fragment.mainActivity!!.playerPosition
                                    fragment.player?.seekPlay(playToPosition)
                                }
                                // Restores the state from before the drag: a state of 2 is paused
                                // again, and any other state resumes.
                                if (touchPlayStates == 2) {
                                    fragment.player?.pausePlay()
                                } else {
                                    fragment.player?.resumePlay()
                                }
                            })
                        }
                    })
                } else {
                    // Collapsed look for a non-current row: the player panel is hidden and the
                    // time is reset to zero.
                    holder.setGone(R.id.rl_audio_play_sb, true)
                    holder.setGone(R.id.rl_audiofile_do, true)
                    holder.setBackgroundResource(R.id.ll_audio_item_press, R.drawable.bg_item_media)
                    holder.setVisible(R.id.iv_play_audio_start, true)
                    holder.setGone(R.id.iv_play_audio_pause, true)
                    holder.setText(R.id.tv_audio_play_position, "00:00:00.0")
                    // The listener is cleared before the progress is reset, so setting 0 does not
                    // call the old listener and overwrite the shared currTimer of the row that is
                    // playing.
                    holder.getView<SeekBar>(R.id.sb_audio_play).setOnSeekBarChangeListener(null)
                    holder.getView<SeekBar>(R.id.sb_audio_play).progress = 0
                }
                // 文件名
                holder.setText(R.id.tv_audio_play_name, data.mAudioBean.fileName)
                // 时长
                holder.setText(R.id.tv_audio_time, TimeformatUtils.formatTime_ms(data.mAudioBean.fileTime))
                // 文件时长
                holder.setText(R.id.tv_audio_filetime, TimeformatUtils.formatTime_ms(data.mAudioBean.fileTime))
                // 编辑模式/预览模式布局显示
                if (fragment.modeSelect) {
                    // Edit mode shows the checkbox and pulls the card right with a -20dp margin;
                    // preview mode hides it and uses +20dp.
                    holder.setVisible(R.id.rl_audio_item_choise, true)
                    val proper =
                        holder.getView<View>(R.id.ll_audio_item_press).layoutParams as LinearLayout.LayoutParams
                    proper.rightMargin = -CUtils.dip2px(20f)
                    holder.getView<View>(R.id.ll_audio_item_press).layoutParams = proper
                } else {
                    holder.setGone(R.id.rl_audio_item_choise, true)
                    val proper =
                        holder.getView<View>(R.id.ll_audio_item_press).layoutParams as LinearLayout.LayoutParams
                    proper.rightMargin = CUtils.dip2px(20f)
                    holder.getView<View>(R.id.ll_audio_item_press).layoutParams = proper
                }
                // 选中的状态
                holder.getView<CheckBox>(R.id.cb_audio_item_choise).isChecked = data.choise

            }
            VIDEO -> {
                // 设置当前播放信息和样式
                if (mCurrentItem == item) {
                    // 设为true
                    isVideo = true
                    // The row is tagged with its item so the async thumbnail below is applied only
                    // if the holder has not been rebound to another item meanwhile.
                    val video_thumbnail = holder.getView<ImageView>(R.id.iv_video_thumb)
                    video_thumbnail.setTag(R.id.iv_video_thumb, item)
                    // Decodes a large preview off the main thread, sized to the player box (screen
                    // width minus 40dp by 334dp) with 12dp rounded corners, then switches to Main
                    // to set it.
                    fragment.launch(Dispatchers.IO) {
                        Utils.getRoundVideoPreview(context, data.mVideoBean.videoPath,
                            DensityUtil.getWith(context) - CUtils.dip2px(40f), CUtils.dip2px(334f))
                            ?.let {
                                val bitmap = ImgUtil.roundBitmapByShader(it, it.width, it.height, CUtils.dip2px(12f))
                                launch(Dispatchers.Main) {
                                    // Identity check (===) against the tag; the non-current branch
                                    // clears this tag, so a late result for a collapsed row is
                                    // dropped.
                                    if (video_thumbnail.getTag(R.id.iv_video_thumb) === item) {
                                        video_thumbnail.setImageBitmap(bitmap)
                                    }
                                }
                            }
                    }
                    // 视频播放浮层
                    val layoutParent = holder.getView<FrameLayout>(R.id.fl_video_play)
                    // Only one GLSurfacePlayView is kept per holder: it is created on the first
                    // expanded bind and reused after that, and the collapsed branch removes it.
                    val glSurfaceView =
                        // 没有子view时动态生成，否则复用已有的
                        if (layoutParent.childCount <= 0) {
                            val dynamicGLSurfaceView = genGLSurfaceView(mCurrentItem!!)
                            layoutParent.addView(dynamicGLSurfaceView)
                            dynamicGLSurfaceView
                        } else {
                            layoutParent.getChildAt(0) as GLSurfacePlayView
                        }
                    // Hides the small preview and start icon and shows the large preview area.
                    holder.setGone(R.id.rl_small_preview, true)
                    holder.setGone(R.id.iv_play_video_start, true)
                    holder.setVisible(R.id.rl_bg_video_preview, true)
                    holder.setBackgroundResource(R.id.rl_video_item_press, R.drawable.bg_item_media_24)
                    // 判断是否正在播放
                    if (playState == PLAYING) {
                        holder.setGone(R.id.iv_play_video_start_big, true)
                        holder.setVisible(R.id.iv_play_video_pause_big, true)
                        // Renders the current video into the surface view; like audio, this
                        // repeats on each rebind while PLAYING.
                        play?.playVideo(glSurfaceView, mCurrentItem!!.data)
                    } else {
                        holder.setVisible(R.id.iv_play_video_start_big, true)
                        holder.setGone(R.id.iv_play_video_pause_big, true)
                        // PLAY_PAUSE also ends here, so the video is stopped, not paused, on
                        // rebind.
                        play?.stopVideo()
                    }
                    video_name = holder.getView(R.id.tv_video_play_name)
                    currTimer = holder.getView(R.id.tv_video_play_position)
                    video_thumb = holder.getView(R.id.iv_video_thumb)
                    video_start_big = holder.getView<ImageView>(R.id.iv_play_video_start_big)
                    video_pause_big = holder.getView<ImageView>(R.id.iv_play_video_pause_big)
                    seekBar = holder.getView<SeekBar>(R.id.sb_video_play)

                    seekBar?.setOnSeekBarChangeListener(object :
                        SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(
                            seekBar: SeekBar?,
                            progress: Int,
                            fromUser: Boolean
                        ) {
                            currTimer?.text = TimeformatUtils.formatTime_ms(progress.toLong())
                        }

                        // Same drag start as the audio listener: pause, remember the player state,
                        // and force 1 when stopped.
                        override fun onStartTrackingTouch(seekBar: SeekBar?) {
                            onStartTrackingTouchTime = System.currentTimeMillis()
                            fragment.player?.seekPlayPause(true)
                            touchPlayStates = fragment.player?.playStates
                            if (playState == PLAY_STOP) {
                                touchPlayStates = 1
                            }
                        }

                        // Unlike the audio handler, a saved state of 2 only skips resumePlay and
                        // does not call pausePlay.
                        override fun onStopTrackingTouch(seekBar: SeekBar?) {
                            val progress = seekBar?.progress ?: 0
                            synchronized(fragment.mainActivity!!.lock, {
                                fragment.player?.seekPlayPause(false)
                                if (progress > 0 || progress < totalTime) {
                                    var playToPosition = progress.toFloat() / totalTime
                                    fragment.mainActivity?.back_cur_flag =
                                        progress < fragment.mainActivity!!.playerPosition
                                    fragment.player?.seekPlay(playToPosition)
                                }
                                if (touchPlayStates != 2) {
                                    fragment.player?.resumePlay()
                                }
                            })
                        }
                    })
                } else {
                    // 视频播放浮层
                    val layoutParent = holder.getView<FrameLayout>(R.id.fl_video_play)
                    // Drops the GL surface so only the current row keeps one.
                    if (layoutParent.childCount > 0) {
                        layoutParent.removeAllViews()
                    }
                    // Clears the large-thumbnail tag so any pending large preview for this holder
                    // fails its identity check.
                    holder.getView<ImageView>(R.id.iv_video_thumb).setTag(R.id.iv_video_thumb, null)
                    val video_thumbnail = holder.getView<ImageView>(R.id.iv_video_small_preview)
                    video_thumbnail.setTag(R.id.iv_video_small_preview, item)
                    // Loads a 42dp square preview with 8dp corners, using the same tag check as
                    // the large preview.
                    fragment.launch(Dispatchers.IO) {
                        Utils.getRoundVideoPreview(context, data.mVideoBean.videoPath,
                            CUtils.dip2px(42f), CUtils.dip2px(42f))
                            ?.let {
                                val bitmap = ImgUtil.roundBitmapByShader(it, it.width, it.height, CUtils.dip2px(8f))
                                launch(Dispatchers.Main) {
                                    if (video_thumbnail.getTag(R.id.iv_video_small_preview) === item) {
                                        video_thumbnail.setImageBitmap(bitmap)
                                    }
                                }
                            }
                    }
                    holder.setVisible(R.id.iv_play_video_start, true)
                    holder.setVisible(R.id.rl_small_preview, true)
                    holder.setGone(R.id.rl_bg_video_preview, true)
                    holder.setBackgroundResource(R.id.rl_video_item_press, R.drawable.bg_item_media)
                }
                // 文件名
                holder.setText(R.id.tv_video_play_name, data.mVideoBean.videoName)
                // 时长
                holder.setText(R.id.tv_video_filetime, TimeformatUtils.formatTime_ms(data.mVideoBean.videoTime))
                // 文件时长
                holder.setText(R.id.tv_video_time, TimeformatUtils.formatTime_ms(data.mVideoBean.videoTime))
                // 编辑模式/预览模式布局显示
                if (fragment.modeSelect) {
                    // Same edit/preview margin switch as the audio row, applied to the video card.
                    holder.setVisible(R.id.rl_video_item_choise, true)
                    val proper =
                        holder.getView<View>(R.id.rl_video_item_press).layoutParams as LinearLayout.LayoutParams
                    proper.rightMargin = -CUtils.dip2px(20f)
                    holder.getView<View>(R.id.rl_video_item_press).layoutParams = proper
                } else {
                    holder.setGone(R.id.rl_video_item_choise, true)
                    val proper =
                        holder.getView<View>(R.id.rl_video_item_press).layoutParams as LinearLayout.LayoutParams
                    proper.rightMargin = CUtils.dip2px(20f)
                    holder.getView<View>(R.id.rl_video_item_press).layoutParams = proper
                }
                // 选中状态
                holder.getView<CheckBox>(R.id.cb_video_item_choise).isChecked = data.choise
            }
        }
    }

    /**
     * 设置当前播放item信息
     *
     */
    fun setCurrentItem(i: Int) {
        // The old index is kept so its row can be rebound and collapsed. Example: current 2,
        // setCurrentItem(5) rebinds rows 2 and 5; setCurrentItem(-1) rebinds only row 2 and leaves
        // no row current.
        val old = currentItem

        currentItem = i

        // An out-of-range index leaves mCurrentItem null, so no row expands, but
        // notifyItemChanged(i) below is still called with that index.
        if (currentItem < bean.size && currentItem >= 0) {
            mCurrentItem = bean[currentItem]
        } else {
            mCurrentItem = null
        }

        if (old >= 0) {
            notifyItemChanged(old)
        }

        if (i >= 0) {
            notifyItemChanged(i)
        }
    }

    /**
     * 当前item index
     *
     */
    fun getCurrentItem(): Int {
        return currentItem
    }

    /**
     * 动态生成播放view
     *
     */
    private fun genGLSurfaceView(mCurrentItem: MediaRvBean): GLSurfacePlayView {
        // 更新视频属性，宽高
        val retr = MediaMetadataRetriever()
        // Reads the real video size into videoBean before layout; a missing key makes height!! or
        // width!! throw, and release runs in finally either way.
        val videoBean = mCurrentItem.data.mVideoBean
        try {
            retr.setDataSource(videoBean.videoPath)
            val height = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            // Parsed through Float so a decimal string is still accepted, then truncated to Int.
            videoBean.height = height!!.toFloat().toInt()
            val width = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            videoBean.width = width!!.toFloat().toInt()
        } finally {
            retr.release()
        }
        // 动态生成视频view
        val glSurfaceView = GLSurfacePlayView(context)
        // Player box: screen width minus 40dp wide, 334dp tall.
        val maxW = DensityUtil.getWith(context) - DensityUtil.dip2px(context,40f)
        val maxH = CUtils.dip2px(334f)
        // Fills the box on its short side and overflows on the other, e.g. 1920x1080 with maxH
        // 1000px gives a 1777x1000 view, and 1080x1920 with maxW 1000px gives 1000x1777 (integer
        // division).
        if (videoBean.width > videoBean.height) {
            val lpParent = FrameLayout.LayoutParams(maxH * videoBean.width / videoBean.height, maxH)
            lpParent.gravity = Gravity.CENTER
            glSurfaceView.layoutParams = lpParent
        } else {
            val lpParent =
                FrameLayout.LayoutParams(maxW, maxW * videoBean.height / videoBean.width)
            lpParent.gravity = Gravity.CENTER
            glSurfaceView.layoutParams = lpParent
        }

        val outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                // The outline is computed from the layout size set above; with no layout params no
                // outline is set.
                val lp = view?.layoutParams ?: return

                val realViewW = DensityUtil.getWith(context) - CUtils.dip2px(40f)
                val realViewH = CUtils.dip2px(334f)

                // 以view中心裁剪出显示区域
                val clipLeft = (-realViewW + lp.width) / 2
                // Centers a box-sized rect on the oversized view, e.g. lp.width 1777 and realViewW
                // 1000 give left 388 and right 1388, so only the middle of the video is shown.
                val clipTop = (-realViewH + lp.height) / 2
                val clipRight = clipLeft + realViewW
                val clipBottom = clipTop + realViewH

                val rect = Rect(
                    clipLeft,   /** left */
                    clipTop,    /** top */
                    clipRight,  /** right */
                    clipBottom  /** bottom */
                )

                // Rounds the visible box with 12dp corners to match the thumbnail; outline!!
                // assumes the framework passes a non-null Outline.
                outline!!.setRoundRect(rect, DensityUtil.dip2px(this@MediaAdapter.context, 12f).toFloat())
            }
        }

        // The outline only clips the GL surface once clipToOutline is true.
        glSurfaceView.outlineProvider = outlineProvider
        // 设置才会生效
        glSurfaceView.clipToOutline = true

        return glSurfaceView
    }

    /**
     * 设置音视频播放
     *
     * @param p 音视频播放
     */
    fun setPlay(p: Play) {
        // Must be called before playback works; until then play is null and the play and stop
        // calls in convert do nothing.
        play = p
    }

    companion object {
        private const val TAG = "MediaAdapter"

        // item type
        const val VIDEO = 1
        /**
         * Values match MediaRvBean.itemType and select the layouts registered in init.
         */
        const val AUDIO = 0

        /**
         * playState values; convert only checks for PLAYING, so PLAY_PAUSE is treated the same as
         * PLAY_STOP.
         */
        const val PLAY_STOP = 257 // 停止播放
        const val PLAY_PAUSE = 258 // 暂停播放
        const val PLAYING = 259 // 正在播放
    }

}
