/*
 * Lists the recordings stored through RecordDBUtils, lets the user filter them by type, select
 * several for batch share, rename or delete, and starts, pauses or stops their playback through
 * the host MainActivity's player. Audio and video beans are read from the database, each wrapped
 * in a MediaBean and then a MediaRvBean, collected into files, and handed to a single MediaAdapter
 * that is built on the first initAllData call and fed the same list afterwards. Selection lives in
 * each MediaBean's choise flag together with isModeSelect and the visibility of the select and
 * operate bars, and cancel() returns all of these to browse mode. Playback state is shared with
 * the adapter through playState, currentItem and the row views it exposes, which the updateView
 * methods and EventBus events change. EventBus registration happens in onCreate, but
 * mFileListAdapter and mainActivity only exist once onViewCreated has run initAllData, so any
 * handler that touches them needs that order.
 */
package com.valvolia.boya.recorder.fragments

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.StrictMode
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvolia.boya.recorder.R
import com.valvolia.boya.recorder.activities.MainActivity
import com.valvolia.boya.recorder.activities.PlayVideoActivity
import com.valvolia.boya.recorder.adapters.MediaAdapter
import com.valvolia.boya.recorder.adapters.MediaItemOperator
import com.valvolia.boya.recorder.adapters.Play
import com.valvolia.boya.recorder.adapters.bean.MediaRvBean
import com.valvolia.boya.recorder.base.BaseFragment
import com.valvolia.boya.recorder.util.ContinueToast
import com.valvolia.libraryjiayzsdk.beans.AudioBean
import com.valvolia.libraryjiayzsdk.beans.MediaBean
import com.valvolia.libraryjiayzsdk.beans.VideoBean
import com.valvolia.libraryjiayzsdk.db.PlayerSetting
import com.valvolia.libraryjiayzsdk.db.RecordDBUtils
import com.valvolia.libraryjiayzsdk.event.EventNotification
import com.valvolia.libraryjiayzsdk.utils.DialogUtils
import com.valvolia.libraryjiayzsdk.utils.LogUtil
import com.valvolia.libraryjiayzsdk.utils.StatusBarUtils
import com.valvolia.libraryjiayzsdk.utils.Utils
import com.calsabex.opensdk.media.OpenPlayer
import com.calsabex.opensdk.opengl.videoplay.GLSurfacePlayView
import com.calsabex.opensdk.utils.FileUtil
import com.calsabex.opensdk.utils.TimeformatUtils
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ListFragment : BaseFragment(), View.OnClickListener, MediaItemOperator, CoroutineScope by MainScope() {
    /**
     * Singleton fetched in onViewCreated; the bean to play is stored here before the activity's
     * player is released and restarted.
     */
    private var mPlayerSetting: PlayerSetting? = null
    /**
     * Raw audio rows from the last database query; initAllData and the audio filter clear and
     * refill it before building files.
     */
    private var audioList = mutableListOf<AudioBean>()// 音频文件
    /**
     * Raw video rows from the last database query, refilled the same way as audioList.
     */
    private var videoList = mutableListOf<VideoBean>()// 视频文件
    /**
     * Rows currently displayed. The adapter is built with this list and given it again on every
     * reload, so clearing or refilling it must be followed by a notify call on mFileListAdapter.
     */
    private val files = mutableListOf<MediaRvBean>() // 所有文件
    /**
     * True while the list is in multi-select mode; edit() and selectMode(true) set it, cancel()
     * clears it, and getModeSelect exposes it.
     */
    private var isModeSelect: Boolean = false
    /**
     * Read only by initAllData: mode 1 skips the video loop and mode 2 skips the audio loop, so a
     * reload keeps the filter last chosen.
     */
    private var showMode = 0 // 0 所有 1 音频 2 视频
    var mAudioPosition = -1
    /**
     * Set when the list is scrolled to the bottom with more than 8 rows, and cleared 1500 ms later
     * through handle, so the bottom check fires at most once per window.
     */
    private var postStop: Boolean = false
    /**
     * Built lazily in initAllData; every method that reads it throws if called before
     * onViewCreated has run.
     */
    private lateinit var mFileListAdapter: MediaAdapter

    /**
     * Created with no arguments in onViewCreated, so it posts to the Looper of the thread running
     * onViewCreated, which is the main thread; used for the delayed scroll flag reset and the
     * thumbnail hide.
     */
    private lateinit var handle: Handler
    /**
     * Set by casting the host activity in onViewCreated, so this fragment can only be hosted by
     * MainActivity; the debounce timestamp, the player and all playback commands go through it.
     */
    var mainActivity: MainActivity? = null

    fun updateViewStart() = Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val builder = StrictMode.VmPolicy.Builder() // 使用空的 VmPolicy，允许分享 file:// Uri
        StrictMode.setVmPolicy(builder.build())
        // This call only changes the builder after build() has already produced the policy
        // installed on the previous line.
        builder.detectFileUriExposure()
        return View.inflate(activity, R.layout.fragment_list, null)
    }

    /**
     * Registers for EventBus here, before the view exists, and unregisters in onDestroy, so events
     * are received for the whole fragment lifetime.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * Receives every posted event type on the main thread and filters by runtime type: plain
     * String commands from other screens, and EventNotification objects carrying a call state
     * name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Any) {
        if (event is String) {
            when (event) {
                // A delete or rename elsewhere changes the database, so the whole list is rebuilt
                // from it; initAllData also stops any playback first.
                MSG_DELETE -> {
                    initAllData()
                }
                "MSG_RENAME_FILE" -> {
                    initAllData()
                }
                "MSG_MEDIA_PLAYER_PAUSE" -> {
                    // 259 is the value updateViewPlaying sets, so the pause is only issued while
                    // an item is playing, and the current row is redrawn to show its new state.
                    if (mFileListAdapter.playState == 259) {
                        mainActivity?.pausePlay()
                        mFileListAdapter.notifyItemChanged(mFileListAdapter.currentItem)
                    }
                }
                "MSG_MEDIA_PLAYER_STOP" -> {
                    // Marks the adapter as stopped (the same value updateViewStop sets) before
                    // tearing down the player, so later time updates in updateTimeInfoBean are
                    // ignored.
                    mFileListAdapter.playState = 257
                    changeSurfaceView()
                }
                "MSG_MEDIA_PLAYER_RESUME" -> {
                }
                "MSG_VIDEO_PLAYER_PAUSE" -> {
                    Log.d(TAG, "onEvent: MSG_VIDEO_PLAYER_PAUSE ")
                    // Only a video that is currently playing is paused here, and it is paused
                    // directly on the activity's OpenPlayer rather than through pausePlay.
                    if (mFileListAdapter.playState == 259) {
                        if (mFileListAdapter.isVideo) {
                            mainActivity?.openPlayer?.pausePlay()
                        }
                    }
                }
                else -> {
                }
            }
        } else if (event is EventNotification) {
            // An incoming or answered call pauses whatever is playing; the idle state does
            // nothing, so playback is not resumed automatically after the call.
            val name = event.name
            if ("com.valvolia.boya.record.audio.CALL_STATE_IDLE" != name) {
                if ("com.valvolia.boya.record.audio.CALL_STATE_RINGING" == name || "com.valvolia.boya.record.audio.CALL_STATE_OFFHOOK" == name) {
                    // Both branches issue the same pause, one for video and one for audio; the
                    // early return only stops the audio check from running after a video was
                    // paused.
                    if (mFileListAdapter.isVideo) {
                        if (mFileListAdapter.playState == 259) {
                            mainActivity?.openPlayer?.pausePlay()
                            return
                        }
                    }
                    if (!mFileListAdapter.isVideo) {
                        if (mFileListAdapter.playState == 259) {
                            mainActivity?.openPlayer?.pausePlay()
                        }
                    }

                }
            }

        }
    }

    /**
     * Order matters here: handle must exist before the scroll listener can post to it,
     * mainActivity must be set before initView and initAllData use it, and mPlayerSetting must be
     * set before any play click stores a bean.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handle = Handler()
        mainActivity = activity as MainActivity
        initView(view)
        mPlayerSetting = PlayerSetting.getInstance()
        initAllData()
    }


    /**
     * Tears down in reverse of onCreate: the selection UI is reset, the EventBus subscription
     * removed, and the coroutine scope cancelled.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Resolves to this class's private cancel(), because a member function wins over the
        // kotlinx extension of the same name; the scope itself is cancelled by the later call made
        // through a CoroutineScope cast.
        cancel()
        EventBus.getDefault().unregister(this)
        (this as CoroutineScope).cancel()
    }

    /**
     * Routes clicks on the header, filter icons and selection bar. Clicks are debounced through a
     * timestamp stored on the activity, so every view sharing that field shares one 300 ms window.
     */
    override fun onClick(v: View?) {
        val curtimer = System.currentTimeMillis()
        // Example: a click at 1000 ms stores 1000; a second at 1250 ms is dropped because the
        // difference is 250, while one at 1350 ms is handled and stores 1350.
        if (curtimer - mainActivity!!.touch_temp_time < 300) {
            return
        }
        mainActivity!!.touch_temp_time = curtimer
        when (v?.id) {
            R.id.tv_media_look// 全部文件
            -> {
                // Leaves selection mode and stops playback before switching to "all", so no row
                // keeps a stale selection or a bound player surface after the reload.
                cancel()
                changeSurfaceView()
                showMode = 0
                initAllData()
            }
            // Shows only audio. This branch rebuilds files itself instead of calling initAllData,
            // so it does not stop the player through initAllData, keeps audio rows with fileTime
            // 0, and orders by dateTime, newest first, where initAllData orders by path.
            R.id.iv_miss_audio// 音频条目
            -> {

                cancel()
                changeSurfaceView()
                showMode = 1
                files.clear()
                audioList.clear()
                audioList.addAll(RecordDBUtils.queryAllAudio(mainActivity, "valvolia", "BoyaRecorder"))
                if (audioList.size > 0) {
                    val length = audioList.size - 1
                    for (i in 0..length) {
                        val audioBean = audioList[i]
                        val dateTime = audioBean.fileDate
                        val mediaBean1 = MediaBean()
                        mediaBean1.type = 1
                        mediaBean1.setmAudioBean(audioBean)
                        mediaBean1.setmVideoBean(null)
                        mediaBean1.dateTime = dateTime
                        mediaBean1.setPath(audioBean.filePath)
                        files.add(MediaRvBean(mediaBean1))
                    }
                }
                if (files.size > 0) {
                    // file_selector is shown only when at least one row exists; sorting is skipped
                    // for a single row since its order cannot change.
                    if (files.size > 1) files.sortByDescending { it.data.dateTime }
                    view?.findViewById<RelativeLayout>(R.id.file_selector)?.visibility = View.VISIBLE
                } else {
                    view?.findViewById<RelativeLayout>(R.id.file_selector)?.visibility = View.GONE
                }
                mFileListAdapter.notifyDataSetChanged()
                // The audio icon shows the chosen state and the video icon the unchosen one,
                // matching the filter just applied.
                view?.findViewById<ImageView>(R.id.iv_miss_audio)?.setImageResource(R.drawable.recording_file_chosen)
                view?.findViewById<ImageView>(R.id.iv_miss_video)?.setImageResource(R.drawable.recording_file1)
            }
            // Mirror of the audio filter for video rows, read from queryAllVideo and wrapped with
            // type 2 and the video path.
            R.id.iv_miss_video// 视频条目
            -> {
                cancel()
                changeSurfaceView()
                showMode = 2
                files.clear()
                videoList.clear()
                videoList.addAll(RecordDBUtils.queryAllVideo(mainActivity, "valvolia", "BoyaRecorder"))
                if (videoList.size > 0) {
                    val length = videoList.size - 1
                    for (i in 0..length) {
                        val videoBean = videoList[i]
                        val dateTime = videoBean.videoDate
                        val mediaBean1 = MediaBean()
                        mediaBean1.type = 2
                        mediaBean1.setmAudioBean(null)
                        mediaBean1.setmVideoBean(videoBean)
                        mediaBean1.dateTime = dateTime
                        mediaBean1.setPath(videoBean.videoPath)
                        files.add(MediaRvBean(mediaBean1))
                    }
                }
                if (files.size > 0) {
                    if (files.size > 1) files.sortByDescending { it.data.dateTime }
                    view?.findViewById<RelativeLayout>(R.id.file_selector)?.visibility = View.VISIBLE
                } else {
                    view?.findViewById<RelativeLayout>(R.id.file_selector)?.visibility = View.GONE
                }
                mFileListAdapter.notifyDataSetChanged()
                view?.findViewById<ImageView>(R.id.iv_miss_video)?.setImageResource(R.drawable.recording_file_chosen_1)
                view?.findViewById<ImageView>(R.id.iv_miss_audio)?.setImageResource(R.drawable.recording_file)
            }
            R.id.iv_cancle// 取消
            -> cancel()
            // Enters multi-select mode; edit() does nothing while the list is empty.
            R.id.rl_edit// 编辑按钮
            -> edit()
            // The toggle's own label decides the direction: if it currently reads the "select all"
            // text every row is chosen, otherwise every row is cleared, and selectMode returns the
            // label to show next.
            R.id.rl_more_select// 全选状态
            -> {
                val textView = view?.findViewById<TextView>(R.id.tv_more_select)
                val string = textView?.getText()
                val booleanValue = string?.equals(resources.getString(R.string.tv_file_select_all))!!
                if (booleanValue) {
                    view?.findViewById<TextView>(R.id.tv_more_select)?.setText(selectMode(true))
                    view?.findViewById<ImageView>(R.id.iv_select_all)?.setImageResource(R.drawable.chose)
                } else {
                    view?.findViewById<TextView>(R.id.tv_more_select)?.setText(selectMode(false))
                    view?.findViewById<ImageView>(R.id.iv_select_all)?.setImageResource(R.drawable.unchose)
                }
            }
            // Collects a file Uri for each chosen row. One Uri is sent with ACTION_SEND, two or
            // more with ACTION_SEND_MULTIPLE as an ArrayList extra, and none only shows the
            // "please select" toast.
            R.id.iv_share// 分享
            -> {
                val arrayList = arrayListOf<Uri>()
                val itA = files.iterator()
                while (itA.hasNext()) {
                    val fileInfoBean = itA.next()
                    if (fileInfoBean.data.choise)
                        arrayList.add(Uri.fromFile(File(fileInfoBean.data.path)))
                }
                if (arrayList.size == 1) {
                    //单个文件分享
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "*/*"
                    intent.putExtra(Intent.EXTRA_STREAM, arrayList[0])
                    startActivity(Intent.createChooser(intent, getString(R.string.share_to)))
                } else if (arrayList.size == 0) {
                    ContinueToast.getInstance().show(context!!, getString(R.string.please_select_file), 0)
                } else {
                    //多个文件分享
                    val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayList)
                    intent.type = "*/*"
                    startActivity(Intent.createChooser(intent, getString(R.string.share_to)))
                }
            }
            // Batch rename uses one name typed for every chosen row; the dialog title switches to
            // the single-rename text when exactly one row is chosen.
            R.id.iv_rename// 重命名
            -> {
                var string = getString(R.string.batch_rename)
                val arrayList = mutableListOf<Uri>()
                val itA = files.iterator()
                while (itA.hasNext()) {
                    val fileInfoBean = itA.next()
                    if (fileInfoBean.data.choise)
                        arrayList.add(Uri.fromFile(File(fileInfoBean.data.path)))
                }
                if (arrayList.size == 1) string = getString(R.string.rename)
                if (arrayList.size > 0) {
                    // This iterator is created now but only walked when the user confirms, so it
                    // runs over files as they are at that moment.
                    val itB = files.iterator()
                    val mAlertdialog = AlertDialog.Builder(mainActivity as Context).create()
                    if (mAlertdialog.isShowing) return
                    DialogUtils.showDialogEdit2(mainActivity as Context, mAlertdialog, string,
                            "", "", object : DialogUtils.onMyClickListener {
                        override fun onClick(name: String?, content: String?) {
                            // First pass rejects the whole batch if any chosen row would keep its
                            // current name, compared case-insensitively with Locale.ROOT. Example:
                            // typing "clip" for a video named "CLIP.mp4" builds "clip.mp4", which
                            // matches, so nothing is renamed.
                            for (fileInfoBean in files) {
                                if (!fileInfoBean.data.choise)
                                    continue
                                if (fileInfoBean.data.getmAudioBean() != null) {
                                    if ((name + Utils.getFileTypeShow(fileInfoBean.data.getmAudioBean().fileType)).toUpperCase(Locale.ROOT) == fileInfoBean.data.getmAudioBean().fileName.toUpperCase(Locale.ROOT)) {
                                        Toast.makeText(context, getString(R.string.using_same_name), Toast.LENGTH_SHORT).show()
                                        mAlertdialog?.dismiss()
                                        return
                                    }
                                }
                                if (fileInfoBean.data.getmVideoBean() != null) {
                                    if ((name + ".mp4").toUpperCase(Locale.ROOT) == fileInfoBean.data.getmVideoBean().videoName.toUpperCase(Locale.ROOT)) {
                                        Toast.makeText(context, getString(R.string.using_same_name), Toast.LENGTH_SHORT).show()
                                        mAlertdialog?.dismiss()
                                        return
                                    }
                                }
                            }
                            // Second pass renames each chosen row on disk and in the database,
                            // then re-reads its bean by the new name so the row shows the stored
                            // record and path.
                            while (itB.hasNext()) {
                                val fileInfoBean = itB.next()
                                if (fileInfoBean.data.choise) {
                                    if (fileInfoBean.data.type == 1) {
                                        //音频
                                        val filename = Utils.resetFileName(name, fileInfoBean.data.getmAudioBean(), false)
                                        val newName = Utils.resetFileName(name, fileInfoBean.data.getmAudioBean(), true)
                                        LogUtil.e("filename=$filename,newName=$newName")
                                        Utils.FixFileName(fileInfoBean.data.path, newName)
                                        RecordDBUtils.changeAudioName(mainActivity as Context, fileInfoBean.data.getmAudioBean(), filename)

                                        val audioBean = RecordDBUtils.queryAudioByName(mainActivity as Context, filename, fileInfoBean.data.getmAudioBean().fileType.toString());
                                        fileInfoBean.data.setmAudioBean(audioBean);
                                        // The row's path must follow the renamed record, otherwise
                                        // later play, share or delete actions on this row would
                                        // use the old path.
                                        fileInfoBean.data.path = audioBean.filePath
                                    } else if (fileInfoBean.data.type == 2) {
                                        //视频
                                        val filename = Utils.resetVideoFileName(name, fileInfoBean.data.getmVideoBean(), false)
                                        val newName = Utils.resetVideoFileName(name, fileInfoBean.data.getmVideoBean(), true)
                                        LogUtil.e("filename=$filename,newName=$newName")
                                        Utils.FixFileName(fileInfoBean.data.path, newName)
                                        RecordDBUtils.changeVideoName(mainActivity as Context, fileInfoBean.data.getmVideoBean(), filename)
                                        val videoBean = RecordDBUtils.queryVideoByName(mainActivity as Context, filename, fileInfoBean.data.getmVideoBean().videoType.toString());
                                        fileInfoBean.data.setmVideoBean(videoBean);
                                        fileInfoBean.data.path = videoBean.videoPath
                                    }

                                }
                            }
                            // Closes the dialog and leaves selection mode; cancel() clears every
                            // choise flag and refreshes the adapter, which is what redraws the
                            // renamed rows.
                            mAlertdialog?.dismiss()
                            cancel()
                        }
                    })
                } else {
                    ContinueToast.getInstance().show(context!!, getString(R.string.please_select_file), 0)
                }
            }
            // Deletes every chosen row after confirmation; the Uri list built first only serves to
            // decide whether anything is chosen.
            R.id.iv_delete// 删除
            -> {
                val arrayList = mutableListOf<Uri>()
                val itA = files.iterator()
                while (itA.hasNext()) {
                    val fileInfoBean = itA.next()
                    if (fileInfoBean.data.choise)
                        arrayList.add(Uri.fromFile(File(fileInfoBean.data.path)))
                }
                if (arrayList.size > 0) {
                    val mAlertdialog = AlertDialog.Builder(mainActivity as Context).create()
                    if (mAlertdialog.isShowing) return
                    val itB = files.iterator()
                    DialogUtils.showDialog_ok_no_Config2(mAlertdialog, getString(R.string.delete_file_q), object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            val newFiles = mutableListOf<MediaRvBean>()
                            var isDeleteAudio = false
                            var isDeleteVideo = false
                            // Walks files once: chosen audio loses its positions and mark side
                            // files plus its database row, chosen video loses its database row,
                            // and every unchosen row is copied into newFiles.
                            while (itB.hasNext()) {
                                val fileInfoBean = itB.next()
                                if (fileInfoBean.data.choise) {
                                    if (fileInfoBean.data.type == 1) {
                                        //音频
                                        FileUtil.deleteSingleFile(fileInfoBean.data.getmAudioBean().audioPositions)
                                        FileUtil.deleteSingleFile(fileInfoBean.data.getmAudioBean().mark_path)
                                        RecordDBUtils.deleteAudioByName(mainActivity as Context, fileInfoBean.data.getmAudioBean().filePath)
                                    } else {
                                        //视频
                                        RecordDBUtils.deleteVideoByName(mainActivity as Context, fileInfoBean.data.getmVideoBean().videoPath)
                                    }
                                } else {
                                    // These flags record whether any audio or video row remains
                                    // after the delete, and they pick the chosen or unchosen look
                                    // of each filter icon below.
                                    if (!isDeleteAudio) {
                                        if (fileInfoBean.data.type == 1) {
                                            isDeleteAudio = true
                                        }
                                    }
                                    if (!isDeleteVideo) {
                                        if (fileInfoBean.data.type == 2) {
                                            isDeleteVideo = true
                                        }
                                    }
                                    newFiles.add(fileInfoBean)
                                }
                            }
                            // files is refilled in place with the survivors; the adapter is
                            // refreshed by the notifyDataSetChanged inside cancel() at the end of
                            // this handler.
                            files.clear()
                            files.addAll(newFiles)
                            mAlertdialog?.dismiss()
                            if (isDeleteAudio) view?.findViewById<ImageView>(R.id.iv_miss_audio)?.setImageResource(R.drawable.recording_file_chosen) else view?.findViewById<ImageView>(R.id.iv_miss_audio)?.setImageResource(R.drawable.recording_file)
                            if (isDeleteVideo) view?.findViewById<ImageView>(R.id.iv_miss_video)?.setImageResource(R.drawable.recording_file_chosen_1) else view?.findViewById<ImageView>(R.id.iv_miss_video)?.setImageResource(R.drawable.recording_file1)
                            cancel()
                        }
                    })
                } else {
                    ContinueToast.getInstance().show(context!!, getString(R.string.please_select_file), 0)
                }
            }
        }
    }

    /**
     * Switches the list into multi-select mode: shows the select-all bar, hides the edit button,
     * shows the operate bar with share, rename and delete, and stops playback so no row keeps a
     * player surface while selecting.
     */
    private fun edit() {
        if (files.size > 0) {
            isModeSelect = true
            view?.findViewById<RelativeLayout>(R.id.rl_more_select)?.setVisibility(View.VISIBLE)
            view?.findViewById<RelativeLayout>(R.id.rl_more_select)?.setEnabled(true)
            view?.findViewById<RelativeLayout>(R.id.rl_edit)?.setVisibility(View.GONE)
            changeSurfaceView()
            mFileListAdapter.notifyDataSetChanged()

            view?.findViewById<LinearLayout>(R.id.ll_operate)?.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Only changes the filter value; the list keeps its rows until initAllData runs again.
     */
    fun missAudio() {
        showMode = 2
    }

    /**
     * Sets choise on every row to isSet and returns the label the select toggle should show next:
     * the cancel text after selecting all, the "select all" text after clearing. Only the true
     * branch touches isModeSelect; clearing leaves it as it was.
     */
    fun selectMode(isSet: Boolean): String {
        var string: String? = null
        if (isSet) {
            string = getResources()?.getString(R.string.dialog_cancel)
            isModeSelect = true
            files?.forEach {
                it.data.choise = true
            }
        } else {
            files?.forEach {
                it.data.choise = false
            }
            string = getResources()?.getString(R.string.tv_file_select_all)
        }
        // Every row's flag may have changed, so the whole adapter is refreshed rather than single
        // items.
        mFileListAdapter.notifyDataSetChanged()
        return string!!
    }

    /**
     * Wires every header and selection-bar control to onClick, then pushes the bar below the
     * status bar.
     */
    private fun initView(view: View) {

        view.findViewById<ImageView>(R.id.iv_miss_audio)?.setOnClickListener(this@ListFragment)
        view.findViewById<ImageView>(R.id.iv_miss_video)?.setOnClickListener(this@ListFragment)
        view.findViewById<RelativeLayout>(R.id.rl_edit)?.setOnClickListener(this@ListFragment)
        view.findViewById<RelativeLayout>(R.id.rl_more_select)?.setOnClickListener(this@ListFragment)
        view.findViewById<TextView>(R.id.tv_media_look)?.setOnClickListener(this@ListFragment)
        view.findViewById<ImageView>(R.id.iv_rename)?.setOnClickListener(this@ListFragment)
        view.findViewById<ImageView>(R.id.iv_share)?.setOnClickListener(this@ListFragment)
        view.findViewById<ImageView>(R.id.iv_delete)?.setOnClickListener(this@ListFragment)
        view.findViewById<ImageView>(R.id.iv_cancle)?.setOnClickListener(this@ListFragment)

        // The bar's margin is only changed when a status bar height is reported; ll_bar's layout
        // params must be RelativeLayout.LayoutParams or the cast throws.
        val statusBarHeight1 = StatusBarUtils.getStatusBarHeight(getContext())
        // 将 ll_bar 的 topMargin 设为状态栏高度
        if (statusBarHeight1 != 0) {
            val params = view.findViewById<LinearLayout>(R.id.ll_bar)?.getLayoutParams() as RelativeLayout.LayoutParams
            params.topMargin = statusBarHeight1
            view.findViewById<LinearLayout>(R.id.ll_bar)?.setLayoutParams(params)

        }
    }

    /**
     * 获取所有数据
     */
    fun initAllData() {
        // Stops playback first because the rows, and any player surface bound to one of them, are
        // about to be replaced.
        mainActivity?.stopPlay()
        audioList.clear()
        videoList.clear()
        files.clear()
        // Both tables are queried on every reload regardless of the filter; showMode only decides
        // which of the two loops runs.
        audioList.addAll(RecordDBUtils.queryAllAudio(mainActivity, "valvolia", "BoyaRecorder"))
        videoList.addAll(RecordDBUtils.queryAllVideo(mainActivity, "valvolia", "BoyaRecorder"))
        if (audioList.size > 0 && showMode != 2) {
            val length = audioList.size - 1

            for (i in 0..length) {
                val audioBean = audioList[i]
                // An audio row with fileTime 0 is removed from the database together with its
                // positions and mark files and is not shown; this cleanup only runs while audio is
                // being displayed, that is when showMode is not 2.
                if (audioBean.fileTime == 0L) {
                    RecordDBUtils.deleteAudioByName(mainActivity as Context, audioBean.filePath)
                    FileUtil.deleteSingleFile(audioBean.audioPositions)
                    FileUtil.deleteSingleFile(audioBean.mark_path)
                    continue
                }
                val dateTime = audioBean.fileDate
                val mediaBean1 = MediaBean()
                mediaBean1.type = 1
                mediaBean1.setmAudioBean(audioBean)
                mediaBean1.setmVideoBean(null)
                mediaBean1.dateTime = dateTime
                mediaBean1.setPath(audioBean.filePath)

                files.add(MediaRvBean(mediaBean1))
            }
            // The audio icon shows the chosen state only when audio rows were loaded and the
            // filter allows them.
            view?.findViewById<ImageView>(R.id.iv_miss_audio)?.setImageResource(R.drawable.recording_file_chosen)
        } else {
            view?.findViewById<ImageView>(R.id.iv_miss_audio)?.setImageResource(R.drawable.recording_file)
        }
        if (videoList.size > 0 && showMode != 1) {
            val length = videoList.size - 1

            for (i in 0..length) {
                val videoBean = videoList[i]
                val dateTime = videoBean.videoDate
                val mediaBean1 = MediaBean()
                mediaBean1.type = 2
                mediaBean1.setmAudioBean(null)
                mediaBean1.setmVideoBean(videoBean)
                mediaBean1.dateTime = dateTime
                mediaBean1.setPath(videoBean.videoPath)
                files.add(MediaRvBean(mediaBean1))
            }
            view?.findViewById<ImageView>(R.id.iv_miss_video)?.setImageResource(R.drawable.recording_file_chosen_1)
        } else {
            view?.findViewById<ImageView>(R.id.iv_miss_video)?.setImageResource(R.drawable.recording_file1)
        }
        // Rows are ordered by their path string, descending. Example: "/r/b.mp4" is placed before
        // "/r/a.wav" because "b" compares after "a".
        if (files.size > 1) {
            files.sortByDescending { it.data.getPath() }
        }
        if (files.size > 0) {
            view?.findViewById<RelativeLayout>(R.id.file_selector)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<RelativeLayout>(R.id.file_selector)?.visibility = View.GONE
        }
        // First call builds and wires the adapter and RecyclerView once; later calls only hand the
        // adapter the refilled list, so listeners are never registered twice.
        if (!::mFileListAdapter.isInitialized) {
            mFileListAdapter = MediaAdapter(files, this@ListFragment)
            view?.findViewById<RecyclerView>(R.id.sl_file_item_rv)?.adapter = mFileListAdapter
            view?.findViewById<RecyclerView>(R.id.sl_file_item_rv)?.layoutManager = LinearLayoutManager(context)
            val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            decoration.setDrawable(context!!.getDrawable(R.drawable.bg_rv_divider_14)!!)
            view?.findViewById<RecyclerView>(R.id.sl_file_item_rv)?.addItemDecoration(decoration)

            val view1 = View.inflate(context!!, R.layout.rv_media_list_empty_bg, null)// 显示空布局
            mFileListAdapter.setEmptyView(view1)
            // The adapter reports whether its empty view is showing, and file_selector is hidden
            // or shown to match.
            mFileListAdapter.setShowEmptyView { isShow ->
                if (isShow) {
                    view?.findViewById<RelativeLayout>(R.id.file_selector)?.visibility = View.GONE
                } else {
                    view?.findViewById<RelativeLayout>(R.id.file_selector)?.visibility = View.VISIBLE
                }
            }

            view?.findViewById<RecyclerView>(R.id.sl_file_item_rv)?.addOnScrollListener(object : RecyclerView.OnScrollListener(){ // 当滚动位置改变时触发
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) { // 正在滚动
                    // The bottom check fires only with more than 8 rows; postStop blocks repeats
                    // until the posted reset runs 1500 ms later.
                    if (isSlideToBottom(recyclerView) && files.size > 8) { // 判断RecyclerView是否滑动到底
                        if (!postStop) {
                            postStop = true //避免重复触发
                            handle.postDelayed(Runnable { postStop = false }, 1500)
                        }
                    }
                }

                /**
                 * 判断RecyclerView是否滑动到底
                 * @param recyclerView
                 * @return
                 */
                private fun isSlideToBottom(recyclerView: RecyclerView?): Boolean {
                    if (recyclerView == null) return false
                    return if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) true else false
                }
            })

            // Only the view ids registered here reach the child click listener below; a row
            // control whose id is missing is ignored.
            mFileListAdapter.addChildClickViewIds(R.id.iv_play_audio_start, R.id.iv_play_audio_pause, R.id.ll_audio_item_press, R.id.cb_audio_item_choise, R.id.iv_audio_share, R.id.iv_audio_rename, R.id.iv_audio_delete,R.id.iv_play_video_start,R.id.iv_play_video_pause_big, R.id.iv_play_video_start_big,R.id.rl_video_item_press,R.id.cb_video_item_choise, R.id.iv_video_rename,R.id.iv_video_share,R.id.iv_video_delete)
            // Play callbacks invoked by the adapter; playVideo binds the row's GL surface to the
            // activity's player before starting, because the video is drawn into that surface.
            mFileListAdapter.setPlay(object : Play {
                override fun playAudio(bean: MediaBean) {
                    onStartPlayClick(bean)
                }

                override fun playVideo(view: GLSurfacePlayView, bean: MediaBean) {
                    mainActivity?.openPlayer?.setGLSurfaceView(view)
                    onStartPlayClick(bean)
                }

                override fun stopAudio() {
                    mainActivity?.stopPlay()
                }

                override fun stopVideo() {
                    mainActivity?.stopPlay()
                }

                override fun pauseVideo() {
                    mainActivity?.pausePlay()
                }

                override fun pauseAudio() {
                    mainActivity?.pausePlay()
                }

            })
            // Looks up the row by position in the adapter's list and dispatches on the tapped view
            // id; the row body and its checkbox both go to onItemClick, which either toggles
            // selection or opens the player.
            mFileListAdapter.setOnItemChildClickListener { adapter, view, position ->
                val data = (mFileListAdapter.bean[position] as MediaRvBean).data
                when (view.id) {
                    R.id.iv_play_audio_start -> {
                        onStartPlayClick(data)
                    }
                    R.id.iv_play_audio_pause -> onPausePlayClick()
                    R.id.ll_audio_item_press -> {
                        onItemClick(view, data, position)
                    }
                    R.id.cb_audio_item_choise -> {
                        onItemClick(view, data, position)
                    }
                    R.id.iv_audio_share -> onShareClick(data)
                    R.id.iv_audio_rename -> onRenameClick(position, data)
                    R.id.iv_audio_delete -> onDeleteClick(position, data)
                    R.id.iv_play_video_start -> {
                        // The row's video view is bound to the player only when it exists, then
                        // playback starts for that row.
                        data.getVideoView()?.let { mainActivity?.openPlayer?.setGLSurfaceView(it) }
                        onStartPlayClick(data)
                    }
                    R.id.iv_play_video_pause_big -> onPausePlayClick()
                    R.id.iv_play_video_start_big -> {
                        data.getVideoView()?.let { mainActivity?.openPlayer?.setGLSurfaceView(it) }
                        onStartPlayClick(data)
                    }
                    R.id.rl_video_item_press, R.id.cb_video_item_choise -> {
                        onItemClick(view, data, position)
                    }
                    R.id.iv_video_rename -> onRenameClick(position, data)
                    R.id.iv_video_share -> onShareClick(data)
                    R.id.iv_video_delete -> onDeleteClick(position, data)
                }
            }
            mFileListAdapter.addChildLongClickViewIds(R.id.ll_audio_item_press,R.id.rl_video_item_press)
            // Long press on a row body enters selection mode with that row chosen. It shares the
            // 300 ms click debounce, and returning false lets a debounced press go unhandled.
            mFileListAdapter.setOnItemChildLongClickListener { adapter, holder, view, position ->
                val curtimer = System.currentTimeMillis();
                if (curtimer - mainActivity!!.touch_temp_time < 300) {
                    return@setOnItemChildLongClickListener false;
                }
                mainActivity!!.touch_temp_time = curtimer;
                val data = (mFileListAdapter.bean[position] as MediaRvBean).data
                when (view.id) {
                    R.id.ll_audio_item_press -> {
                        // Playback is torn down before entering selection mode so the pressed
                        // row's player surface is released first.
                        changeSurfaceView()
                        onLongClick(view, data, position)
                    }
                    R.id.rl_video_item_press -> {
                        changeSurfaceView()
                        onLongClick(view, data, position)
                    }
                }
                true
            }
        } else {
            // Hands the refilled list to the existing adapter and syncs file_selector with its
            // size.
            mFileListAdapter.bean = files
            if (files.size > 0) {
                view?.findViewById<RelativeLayout>(R.id.file_selector)?.visibility = View.VISIBLE
            } else {
                view?.findViewById<RelativeLayout>(R.id.file_selector)?.visibility = View.GONE
            }
        }
        // Runs for both the first build and later reloads, so the list always redraws from files.
        mFileListAdapter.notifyDataSetChanged()
    }

    /**
     * Called with the current position and total duration; the position is clamped to the total,
     * formatted for the time label and pushed to the seek bar. Example: time 65000 with total
     * 60000 shows and sets 60000. Nothing changes while totalTime is 0 or playState is 257, the
     * stopped value.
     */
    fun updateTimeInfoBean(time: Long, totalTime: Long) {
        var currTime = time
        if (currTime > totalTime) {
            currTime = totalTime
        }
        val longToString = TimeformatUtils.formatTime_ms(currTime)
        if (totalTime != 0L && mFileListAdapter.playState != 257) {
            mFileListAdapter.totalTime=totalTime
            mFileListAdapter.currTimer?.setText(longToString)
            mFileListAdapter.seekBar?.max = totalTime.toInt()
            mFileListAdapter.seekBar?.progress = currTime.toInt()
        }
    }

    /**
     * Hides the current video row's thumbnail 200 ms after the first frame is reported, and only
     * if it is not already hidden.
     */
    fun videoFirstFrame() {
        if (mFileListAdapter.isVideo) {
            if (mFileListAdapter.video_thumb?.visibility != View.GONE) {
                val runnable = Runnable { mFileListAdapter.video_thumb?.visibility = View.GONE }
                handle.postDelayed(runnable, 200)
            }
        }
    }

    /**
     * Resets the playing row to a zero time label, an empty seek bar and visible start buttons,
     * plus the thumbnail for video. The reset is skipped if the state is already 257, and the
     * state is set to 257 in every case, so repeated calls reset the row once.
     */
    fun updateViewStop() {
        val currTime = 0L
        if (mFileListAdapter.playState != 257) {
            val startTime = TimeformatUtils.formatTime_ms(currTime)
            mFileListAdapter.currTimer?.setText(startTime)
            mFileListAdapter.seekBar?.setProgress(0)
            if (mFileListAdapter.isVideo) {
                mFileListAdapter.video_thumb?.visibility = View.VISIBLE
                mFileListAdapter.video_pause_big?.visibility = View.GONE
                mFileListAdapter.video_start_big?.visibility = View.VISIBLE
            } else {
                mFileListAdapter.audio_pause?.visibility = View.GONE
                mFileListAdapter.audio_start?.visibility = View.VISIBLE
            }
        }
        mFileListAdapter.playState = 257
    }

    /**
     * Lets other classes ask whether the list is in multi-select mode.
     */
    fun getModeSelect(): Boolean {
        return isModeSelect
    }

    /**
     * Returns to browse mode: every choise flag is cleared through selectMode(false), which also
     * refreshes the adapter, the select bar and operate bar are hidden and the edit button shown
     * again. file_selector is only hidden when no rows remain, never shown here.
     */
    private fun cancel() {
        isModeSelect = false
        view?.findViewById<TextView>(R.id.tv_more_select)?.setText(selectMode(false))
        view?.findViewById<RelativeLayout>(R.id.rl_more_select)?.setVisibility(View.GONE)
        view?.findViewById<ImageView>(R.id.iv_select_all)?.setImageResource(R.drawable.unchose)
        view?.findViewById<RelativeLayout>(R.id.rl_edit)?.setVisibility(View.VISIBLE)
        view?.findViewById<LinearLayout>(R.id.ll_operate)?.setVisibility(View.GONE)
        if (files.size == 0) {
            view?.findViewById<RelativeLayout>(R.id.file_selector)?.setVisibility(View.GONE)
        }
    }

    /**
     * Back press leaves selection mode through the same reset as the cancel button.
     */
    fun onAcitivityBackPress() {
        cancel()
    }

    /**
     * Reloads from the database each time the fragment becomes visible, and leaves selection mode
     * when it is hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            initAllData()
        }else{
            cancel()
        }
    }


    override fun onShareClick(bean: MediaBean) {
        mainActivity?.pausePlay()
        //单个文件分享
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(File(bean.path)));
        startActivity(Intent.createChooser(intent, getString(R.string.share_to)));
    }

    /**
     * Renames one row through an edit dialog whose title text includes the current name; the new
     * name is checked, then applied on disk and in the database, and the bean is re-read in place.
     */
    override fun onRenameClick(position: Int, bean: MediaBean) {
        var mAlertdialog_rename: AlertDialog? = null
        if (mAlertdialog_rename != null) {
            if (mAlertdialog_rename!!.isShowing()) {
                return;
            }
        }
        mAlertdialog_rename = AlertDialog.Builder(mainActivity as Context).create();
        var name = ""
        // The stored type is captured now and used both for the same-name check and for
        // re-querying the renamed record.
        var type = 0
        if (bean.type == 1) {
            name = bean.getmAudioBean().getFileName()
            type = bean.getmAudioBean().getFileType()
        } else {
            name = bean.getmVideoBean().getVideoName()
            type = bean.getmVideoBean().getVideoType()
        }
        val text = getString(R.string.rename_for_title, name);

        DialogUtils.showDialogEdit2(mainActivity as Context, mAlertdialog_rename!!, getResources().getString(R.string.rename),
                "", text, object : DialogUtils.onMyClickListener {
            override fun onClick(name1: String, content: String?) {
                // Audio names get the extension from getFileTypeShow for the stored type, video
                // names always get ".mp4"; the comparison ignores case under Locale.ROOT, so
                // "Take" against "TAKE.mp4" for a video counts as the same name and aborts.
                val sameName = if (bean.type == 1) name1 + Utils.getFileTypeShow(type) else name1 + ".mp4"
                if (sameName.toUpperCase(Locale.ROOT) == name.toUpperCase(Locale.ROOT)) {
                    Toast.makeText(context, getString(R.string.using_same_name), Toast.LENGTH_SHORT).show()
                    mAlertdialog_rename?.dismiss()
                    return
                }
                if (bean.type == 1) {
                    //音频
                    val filename = Utils.resetFileName(name1, bean.getmAudioBean(), false)
                    val newName = Utils.resetFileName(name1, bean.getmAudioBean(), true)
                    LogUtil.e("filename=$filename,newName=$newName")
                    Utils.FixFileName(bean.path, newName)
                    RecordDBUtils.changeAudioName(mainActivity as Context, bean.getmAudioBean(), filename)
                    val audioBean = RecordDBUtils.queryAudioByName(mainActivity as Context, filename, type.toString());
                    bean.setmAudioBean(audioBean);
                    // Updating the bean's path in place lets the row's later play, share or delete
                    // use the renamed file without a reload.
                    bean.path = audioBean.filePath
                } else {
                    //视频
                    val filename = Utils.resetVideoFileName(name1, bean.getmVideoBean(), false)
                    val newName = Utils.resetVideoFileName(name1, bean.getmVideoBean(), true)
                    LogUtil.e("filename=$filename,newName=$newName")
                    Utils.FixFileName(bean.path, newName)
                    RecordDBUtils.changeVideoName(mainActivity as Context, bean.getmVideoBean(), filename)
                    val videoBean = RecordDBUtils.queryVideoByName(mainActivity as Context, filename, type.toString());
                    bean.setmVideoBean(videoBean);
                    bean.path = videoBean.videoPath
                }
                mAlertdialog_rename!!.dismiss()
                cancel()
            }
        })
    }

    /**
     * Deletes one row after confirmation, first stopping and releasing the player because the row
     * being removed may be the one playing.
     */
    override fun onDeleteClick(position: Int, bean: MediaBean) {
        var mAlertdialog: AlertDialog? = null
        if (mAlertdialog != null) {
            if (mAlertdialog!!.isShowing()) {
                return;
            }
        }
        mAlertdialog = AlertDialog.Builder(mainActivity as Context).create();

        DialogUtils.showDialog_ok_no_Config2(mAlertdialog, getString(R.string.delete_file_q), object : View.OnClickListener {
            override fun onClick(v: View?) {
                mAlertdialog?.dismiss()
                mainActivity?.stopPlay()
                mainActivity?.getOpenPlayer()?.deleteSource()
                mainActivity?.getOpenPlayer()?.release_play()
                // currentItem is reset to -1 so the adapter no longer treats any row as playing.
                mFileListAdapter.currentItem = -1; //-1 清空当前播放item项
                if (bean.type == 1) {
                    RecordDBUtils.deleteAudioByName(mainActivity as Context, bean.getmAudioBean().filePath)
                    FileUtil.deleteSingleFile(bean.getmAudioBean().audioPositions)
                    FileUtil.deleteSingleFile(bean.getmAudioBean().mark_path)
                } else {
                    RecordDBUtils.deleteVideoByName(mainActivity as Context, bean.getmVideoBean().videoPath)
                }
                // Removes the row from the adapter's list and refreshes every row after it so
                // their positions rebind. Example: with 5 rows, deleting position 1 leaves 4 and
                // refreshes 3 rows starting at position 1.
                mFileListAdapter.bean.removeAt(position)
                mFileListAdapter.notifyItemRemoved(position)
                mFileListAdapter.notifyItemRangeChanged(position, mFileListAdapter.bean.size - position)
            }
        })
    }

    /**
     * If the player's source already equals this item's path, playback resumes without resetting
     * anything; otherwise the bean is stored in PlayerSetting and the player is released before
     * starting again.
     */
    override fun onStartPlayClick(mediaBean: MediaBean) {
        if (mediaBean.type == 1) {
            val displayName: String? = mainActivity?.getOpenPlayer()?.getSource()
            if (mediaBean.getmAudioBean().filePath == displayName) {
                //当前条目为正在播放条目时不需要去重新设置参数
                mainActivity?.startPlay()
            } else {
                mPlayerSetting?.saveCurentAudioBean(mediaBean.getmAudioBean());

                mainActivity?.getOpenPlayer()?.release_play()
                mainActivity?.startPlayUrl()
            }
        } else {
            val displayName: String? = mainActivity?.getOpenPlayer()?.getSource()
            if (mediaBean.getmVideoBean().videoPath == displayName) {
                //当前条目为正在播放条目时不需要去重新设置参数
                mainActivity?.startPlayVideo()
            } else {
                mPlayerSetting?.saveCurentVideoBean(mediaBean.getmVideoBean());

                // The video branch also drops the player's source before releasing it, unlike the
                // audio branch.
                mainActivity?.getOpenPlayer()?.deleteSource()
                mainActivity?.getOpenPlayer()?.release_play()
                mainActivity?.startPlayVideo()
            }
        }
    }

    override fun onPausePlayClick() {
        mainActivity?.pausePlay()
    }

    /**
     * With the select bar visible a tap toggles the row's choise and updates the select-all
     * toggle; otherwise audio opens through gotoPlay(0) and video in PlayVideoActivity after the
     * player here is fully released.
     */
    override fun onItemClick(v: View, bean: MediaBean, position: Int) {
        if (view?.findViewById<RelativeLayout>(R.id.rl_more_select)?.getVisibility() == View.VISIBLE) {
            bean.setChoise(!bean.choise)
            // The row is replaced by a new MediaRvBean wrapping the same bean, then only that
            // position is redrawn.
            files.set(position, MediaRvBean(bean));
            var count = 0
            files.forEach {
                if (it.data.choise) count++
            }
            // When every row is chosen the toggle flips to its cancel label. Example: 3 rows with
            // 2 chosen, tapping the third makes count 3, equal to the size.
            if (count == files.size) {
                view?.findViewById<TextView>(R.id.tv_more_select)?.setText(selectMode(true))
                view?.findViewById<ImageView>(R.id.iv_select_all)?.setImageResource(R.drawable.chose)
            } else {
                view?.findViewById<TextView>(R.id.tv_more_select)?.setText(resources.getString(R.string.tv_file_select_all))
                view?.findViewById<ImageView>(R.id.iv_select_all)?.setImageResource(R.drawable.unchose)
            }
            mFileListAdapter.notifyItemChanged(position);

        } else {
            if (bean.type == 1) {
                mPlayerSetting?.saveCurentAudioBean(bean.getmAudioBean());
                mainActivity?.stopPlay()
                mainActivity?.getOpenPlayer()?.deleteSource()
                mainActivity?.getOpenPlayer()?.release_play()
                mainActivity?.gotoPlay(0)
            } else {
                // Video uses release() and unbind() rather than release_play(), so the player is
                // not kept bound before the separate video screen starts.
                mainActivity?.stopPlay()
                mFileListAdapter.currentItem = -1
                mFileListAdapter.notifyItemChanged(position)
                mainActivity?.getOpenPlayer()?.deleteSource()
                mainActivity?.getOpenPlayer()?.release()
                mainActivity?.unbind()
                mPlayerSetting?.saveCurentVideoBean(bean.getmVideoBean())
                startActivity(PlayVideoActivity::class.java)
            }
        }
    }

    /**
     * Ignored while the operate bar is already visible. Otherwise edit() makes the select bar
     * visible, so the following onItemClick takes the selection branch and marks the pressed row
     * chosen.
     */
    override fun onLongClick(v: View, bean: MediaBean, position: Int) {
        if (view?.findViewById<LinearLayout>(R.id.ll_operate)?.getVisibility() == View.VISIBLE) {
            return
        }
        edit()
        onItemClick(v, bean, position)

    }

    /**
     * Stops playback and clears the playing row without releasing the player or dropping its
     * source.
     */
    fun hideSurfaceView() {
        mainActivity?.stopPlay()

        mFileListAdapter.currentItem = -1
    }

    /**
     * Full teardown: stop, drop the source, release the player and clear the playing row, so the
     * next play starts from a fresh player state.
     */
    fun changeSurfaceView() {
        Log.d(TAG, "changeSurfaceView: -- ")
        mainActivity?.stopPlay()
        mainActivity?.getOpenPlayer()?.deleteSource()
        mainActivity?.getOpenPlayer()?.release_play()
        mFileListAdapter.currentItem = -1
    }
    fun getPlayer(): OpenPlayer? {
        return mainActivity?.getOpenPlayer()
    }


    /**
     * Stores the paused state (258) and swaps the playing row's pause button for its start button.
     */
    fun updateViewPause() {
        if (mFileListAdapter.isVideo) {
            mFileListAdapter.playState = 258
            mFileListAdapter.video_pause_big?.visibility = View.GONE
            mFileListAdapter.video_start_big?.visibility = View.VISIBLE
        } else {
            mFileListAdapter.playState = 258
            mFileListAdapter.audio_pause?.visibility = View.GONE
            mFileListAdapter.audio_start?.visibility = View.VISIBLE
        }
    }
    /**
     * Stores the playing state (259), which onEvent and the call handling check before pausing,
     * and shows the pause button on the playing row.
     */
    fun updateViewPlaying() {
        if (mFileListAdapter.isVideo) {
            mFileListAdapter.playState = 259
            mFileListAdapter.video_pause_big?.visibility = View.VISIBLE
            mFileListAdapter.video_start_big?.visibility = View.GONE
        } else {
            mFileListAdapter.playState = 259
            mFileListAdapter.audio_pause?.visibility = View.VISIBLE
            mFileListAdapter.audio_start?.visibility = View.GONE
        }
    }

    companion object {
        const val TAG = "ListFragment"
        /**
         * The String event value onEvent matches to rebuild the list after a delete.
         */
        const val MSG_DELETE = "MSG_DELETE"
    }
}
