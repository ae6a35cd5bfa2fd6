/*
 * Lists the recorded audio and video files stored in the media database as one date-sorted list,
 * plays them inline and offers a selection mode for batch rename, share, delete and save.
 * initAllData reads both tables into mAudioBeanList and videoList, wraps each record in a
 * MediaRvBean inside files, and hands that same list to the MediaAdapter; the tab handlers rebuild
 * files for one media type only. Selection state lives in each row's choise flag, isModeSelect and
 * the LiveData fields of list_model, and cancel() clears all of them together. Playback goes
 * through media_model, whose PlayInfo callbacks drive updateViewPlaying, updateViewPause,
 * updateViewStop and updateTimeInfoBean on the adapter's current row. initData must run
 * initAllData before any tab handler, because mFileListAdapter is only created there.
 */
package com.valvolia.boya.main.fragments

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.StrictMode
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.ShowEmptyView
import com.valvolia.boya.main.R
import com.valvolia.boya.main.activities.FileManage
import com.valvolia.boya.main.adapters.MediaAdapter
import com.valvolia.boya.main.adapters.MediaItemOperator
import com.valvolia.boya.main.adapters.bean.MediaRvBean
import com.valvolia.boya.main.databinding.FragmentListBinding
import com.valvolia.boya.main.utils.DirUtils
import com.valvolia.boya.media.MediaConfig
import com.valvolia.boya.media.bean.AudioBean
import com.valvolia.boya.media.bean.MediaBean
import com.valvolia.boya.media.bean.VideoBean
import com.valvolia.boya.media.db.MediaDBUtils
import com.valvolia.boya.media.event.DeviceMsg
import com.valvolia.boya.media.model.MediaViewModel
import com.valvolia.boya.media.model.PlayInfo
import com.valvolia.boya.media.model.ServiceOn
import com.valvolia.boya.media.utils.MediaUtil
import com.valvolia.boya.ui.base.BaseVMFragment
import com.valvolia.boya.widgets.TouchRecyclerView
import com.valvolia.boya.widgets.utils.DialogUtils
import com.valvolia.common.base.Env
import com.valvolia.common.utils.ContinueToast
import com.valvolia.common.utils.ShareUtils
import com.valvolia.common.utils.Utils
import com.valvolia.common.utils.isApkInDebug
import com.valvolia.common.utils.isSameFileName
import com.valvolia.opensdk.media.OpenPlayer
import com.valvolia.opensdk.utils.FileUtil
import com.valvolia.opensdk.utils.TimeformatUtils
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Delegating CoroutineScope to MainScope() makes every bare launch run on the main thread, so
 * coroutines may touch views. The scope lives until onDestroy cancels it. MediaItemOperator is the
 * callback interface through which list rows report share, rename, delete, play and click actions.
 */
class ListFragment :
    BaseVMFragment<FragmentListBinding>(R.layout.fragment_list),
    View.OnClickListener,
    MediaItemOperator, CoroutineScope by MainScope() {


    /**
     * Created in initData. It is used only by updateTimeInfoBean to hide the video thumbnail
     * shortly after a progress update. Any use before initData throws
     * UninitializedPropertyAccessException.
     */
    lateinit var handle: Handler

    /**
     * Read once, when the fragment is constructed. Only mediaMode is consulted, to choose the tab
     * that initData opens. A null config opens the video tab.
     */
    private val mediaConfig: MediaConfig? = MediaConfig.getInstance()


    /**
     * 文件list适配器
     */
    lateinit var mFileListAdapter: MediaAdapter

    /**
     * 音频文件列表
     */
    private val mAudioBeanList: MutableList<AudioBean> = ArrayList()

    /**
     * 视频文件列表
     */
    private val videoList: MutableList<VideoBean> = ArrayList()

    /**
     * 文件列表
     */
    private val files: MutableList<MediaRvBean> = ArrayList()


    //防重复点击
    var touch_temp_time: Long = 0
    /**
     * 0 lists both types, 1 lists audio only and 2 lists video only. initAllData reads this value,
     * so every reload keeps the filter of the current tab.
     */
    private var showMode = 0

    /**
     * Set when the scroll listener pauses playback because the current row left the screen.
     * updateViewPause then puts the thumbnail back and clears the flag.
     */
    private var isScrollPause = false

    /**
     * One-shot flag: when true, the next initAllData does not stop playback, and it then resets
     * the flag to false.
     */
    var videoPlayRename: Boolean = false

    /**
     * One-shot flag: when true, the next updateViewPlaying returns without changing any controls
     * and clears the flag.
     */
    var notShowPlay: Boolean = false

    /**
     * Both view models come from Koin. media_model owns the player and service binding, and
     * list_model holds the LiveData that the layout binds to.
     */
    val media_model: MediaViewModel by viewModel()
    private val list_model: ListFragmentViewModel by viewModel()

    /**
     * 播放状态回调，刷新列表中的播放控件
     */
    var playInfo: PlayInfo = PlayInfoListener(this)

    /**
     * Passed to bindService together with this class's name. The same name is used as the key for
     * unbindService.
     */
    var serviceOn: ServiceOn = ListFragmentServiceOn()

    //region 事件

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Any) {
        if (event is DeviceMsg) {
            val deviceTag: String = event.name
            // The idle call-state name is accepted and ignored. The off-hook and ringing names
            // both pause playback.
            when (deviceTag) {
                "com.valvolia.boya.record.audio.CALL_STATE_IDLE" -> {}

                "com.valvolia.boya.record.audio.CALL_STATE_OFFHOOK", "com.valvolia.boya.record.audio.CALL_STATE_RINGING" -> {
                    strict_pause()
                }
            }
        } else if (event is String) {
            when (event) {
                MSG_DELETE -> {
                    initAllData()
                }

                "MSG_RENAME_FILE" -> {
                    // Sets the flag first so that the reload below keeps the current player
                    // running instead of stopping it.
                    videoPlayRename = true
                    initAllData()
                }

                "MSG_MEDIA_PLAYER_PAUSE" -> {
                    strict_pause()
                }

                "MSG_MEDIA_PLAYER_STOP" -> {
                    // Stops and releases the player and clears the adapter's current row, so no
                    // row keeps showing live controls.
                    changeSurfaceView()
                }

                "MSG_MEDIA_PLAYER_RESUME" -> {}
                "MSG_VIDEO_PLAYER_PAUSE" -> {
                    Log.d(
                        TAG,
                        "onEvent: MSG_VIDEO_PLAYER_PAUSE "
                    )
                    // Pauses only when the adapter's current row is a video row.
                    if (
                        mFileListAdapter.isVideo
                    ) {
                        strict_pause()
                    }
                }

                "MSG_VIDEO_SAVE_SUCCESS" -> launch(Dispatchers.Main) {
                    ContinueToast.getInstance().show(
                        requireActivity(),
                        requireActivity().getString(com.valvolia.common.R.string.save_video_success),
                        Toast.LENGTH_SHORT
                    )
                }

                "MSG_SAVE_FAILED" -> launch(Dispatchers.Main) {
                    ContinueToast.getInstance()
                        .show(
                            requireActivity(),
                            requireActivity().getString(com.valvolia.common.R.string.save_failed),
                            Toast.LENGTH_SHORT
                        )
                }
            }
        } else if (event is Int) {
            when (event) {
                // Requests storage permission with showSettingsIfDenied set to false, so a denial
                // on this path does not open the settings dialog.
                4642 -> {
                    requestPermission(false)
                }
            }
        }
    }

    /**
     * Requests audio focus first, then pauses only while the fragment is visible and playState
     * equals 200. If there is no audioFocusManager, nothing happens.
     */
    private fun strict_pause() {
        if (media_model.model.audioFocusManager != null) {
            media_model.model.audioFocusManager!!.requestFocus()
            if (!this.isHidden && media_model.playState == 200) {
                media_model.pausePlay()
            }
        }
    }

    //endregion

    var seekPlayerPosition: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be paired with the unregister call in onDestroy, or the bus keeps a reference to a
        // destroyed fragment.
        EventBus.getDefault().register(this)
    }

    override fun initView() {
        // Binding list_model to the layout lets the LiveData fields set throughout this class show
        // or hide the edit, select-all and operate bars.
        binding.listModel = list_model

        binding.ivMissAudio.toSelected()
        binding.ivMissVideo.toSelected()

        binding.tvMediaLook.toSelected()

        // With no item animator, notifyItemChanged and notifyItemRemoved redraw rows without the
        // default change animations.
        binding.slFileItemRv.itemAnimator = null
    }

    override fun initData() {
        // The order below matters. init wires the click listeners and the service, initAllData
        // creates mFileListAdapter, and only then can the tab handlers use the adapter.
        handle = Handler()
        //初始化事件
        init()
        //初始化所有数据
        initAllData()

        // Opens the audio tab only when the config exists and its mode equals mediamode_audio.
        // Otherwise the video tab opens.
        if (mediaConfig != null && mediaConfig.mediaMode == MediaConfig.mediamode_audio) {
            onAudioLookClick()
        } else {
            onVideoLookClick()
        }

        // Installs a VM policy built from a fresh builder, which replaces any VM policy set
        // earlier in the process.
        val builder : StrictMode.VmPolicy.Builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()

        // Still true on first load. It becomes false once either permission callback finds storage
        // granted.
        if(permissionRequest){
            requestPermission()
        }

    }


    override fun onDestroy() {
        // Player teardown runs only if the fragment is visible, because onHiddenChanged(true) has
        // already unregistered and unbound when it was hidden.
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (!isHidden) {
            media_model.unregisterPlayInfo(playInfo)
            media_model.unbindService(this::class.java.name)
        }
        (this as CoroutineScope).cancel()
    }

    /**
     * 文件重命名
     */
    private fun rename(files: MutableIterator<MediaRvBean>, name: String) {
        while (files.hasNext()) {
            val chb_bean = files.next()
            if (chb_bean.data.choise) {
                val type = chb_bean.data.type
                if (type == 1) {
                    // resetFileName is called twice with the flag false and true. The first result
                    // is stored in the database and used for the lookup, and the second is passed
                    // to FixFileName for the disk rename.
                    val eNewName = MediaUtil.resetFileName(name, chb_bean.data.audioBean, false)
                    val newName = MediaUtil.resetFileName(name, chb_bean.data.audioBean, true)
                    Utils.FixFileName(chb_bean.data.path, newName)
                    Utils.FixFileName(chb_bean.data.path + ".srt", newName + ".wav")
                    //数据库再次更新信息
                    MediaDBUtils.changeAudioName(chb_bean.data.audioBean, eNewName)
                    // The bean is re-queried by new name and folder (the query matches fileParent),
                    // so later actions on this row use the renamed record.
                    chb_bean.data.audioBean =
                        MediaDBUtils.queryAudioByName(eNewName, chb_bean.data.audioBean.fileParent)
                    chb_bean.data.path = chb_bean.data.audioBean.filePath
                } else if (type == 2) {
                    val eNewName = MediaUtil.resetVideoFileName(name, chb_bean.data.videoBean, false)
                    val newName = MediaUtil.resetVideoFileName(name, chb_bean.data.videoBean, true)
                    Utils.FixFileName(chb_bean.data.path, newName)
                    Utils.FixFileName(chb_bean.data.path + ".srt", newName + ".mp4")
                    //数据库再次更新信息
                    MediaDBUtils.changeVideoName(chb_bean.data.videoBean, eNewName)
                    chb_bean.data.videoBean = MediaDBUtils.queryVideoByName(
                        eNewName,
                        chb_bean.data.videoBean.videoParent
                    )
                    // The path is copied from the re-queried video record, so later share, delete
                    // or play actions on this row use the renamed file.
                    chb_bean.data.path = chb_bean.data.videoBean.videoPath
                }
            }
        }
    }


    override fun onClick(v: View?) {
        // Debounces clicks to one every 300 ms, with the timestamp updated only for accepted
        // clicks. Example: clicks at 1000, 1200 and 1350 ms — 1200 is dropped (200 < 300), and
        // 1350 passes because 350 ≥ 300 measured from 1000. The long-click listener shares
        // touch_temp_time.
        val nowTime = System.currentTimeMillis()
        if (nowTime - touch_temp_time < 300) {
            if (isApkInDebug()) Log.e("TAG", "点击被拦截-------------------------------")
            return
        }
        touch_temp_time = nowTime
        val id = v?.id

        if (id != null && id == R.id.rl_edit) {
            edit()
        } else if (id != null && id == R.id.rl_more_select) {
            // The label text doubles as the toggle state. While it reads "select all", a press
            // selects every row and selectMode(true) returns the cancel label; any other label
            // clears all rows.
            if (list_model.tv_more_select.value.equals(
                    resources.getString(R.string.tv_file_select_all), ignoreCase = false
                )
            ) {
                list_model.tv_more_select.value = selectMode(true)
                list_model.iv_select_all.value = R.drawable.chose
            } else {
                list_model.tv_more_select.value = selectMode(false)
                list_model.iv_select_all.value = R.drawable.unchose
            }
        } else if (id != null && id == R.id.tv_media_look) {
            // When playState equals 200, switching to the all-files view is confirmed in a dialog
            // first. Otherwise the switch happens at once.
            if (media_model.model.playState == 200) {
                var alertDialog: AlertDialog? = null
                if (alertDialog?.isShowing == true) {
                    return
                }
                // The dialog's OK button runs the switch and then dismisses the dialog.
                alertDialog = AlertDialog.Builder(context).create()
                DialogUtils.showDialog_ok_no_Config4(
                    alertDialog, getString(R.string.change_tips), object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            onMediaLookClick()
                            alertDialog?.dismiss()
                        }
                    })
            } else {
                onMediaLookClick()
            }
        } else if (id != null && id == R.id.iv_miss_audio) {

            if (media_model.model.playState == 200) {
                var alertDialog: AlertDialog? = null
                if (alertDialog?.isShowing == true) {
                    return
                }
                alertDialog = AlertDialog.Builder(context).create()
                DialogUtils.showDialog_ok_no_Config4(
                    alertDialog, getString(R.string.change_tips), object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // Leaves selection mode, then stops the player, before the audio list
                            // is rebuilt, so no selected or playing row survives the tab change.
                            cancel()
                            changeSurfaceView()
                            onAudioLookClick()
                            alertDialog?.dismiss()
                        }
                    })
            } else {
                cancel()
                changeSurfaceView()
                onAudioLookClick()
            }
        } else if (id != null && id == R.id.iv_miss_video) {
            if (media_model.model.playState == 200) {
                var alertDialog: AlertDialog? = null
                if (alertDialog?.isShowing == true) {
                    return
                }
                alertDialog = AlertDialog.Builder(context).create()
                DialogUtils.showDialog_ok_no_Config4(
                    alertDialog, getString(R.string.change_tips), object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // Same sequence as the audio switch: leave selection mode, stop
                            // playback, then rebuild the list with videos only.
                            cancel()
                            changeSurfaceView()
                            onVideoLookClick()
                            alertDialog?.dismiss()
                        }
                    })
            } else {
                cancel()
                changeSurfaceView()
                onVideoLookClick()
            }
        } else if (id != null && id == R.id.iv_rename) {
            //获取选中的文件
            val selFiles: MutableList<MediaRvBean> = ArrayList()
            for (mediaBean in files) {
                if (mediaBean.data.choise) {
                    selFiles.add(mediaBean)
                }
            }
            // With nothing selected, only a toast is shown and no dialog opens.
            if (selFiles.size == 0) {
                ContinueToast.getInstance()
                    .show(context!!, getString(R.string.please_select_file), Toast.LENGTH_SHORT)
                return
            }
            var title = getString(R.string.batch_rename)
            var editTitle = ""
            var hint = ""
            // For a single selection, the dialog prefills the name without its extension. Example:
            // "rec_01.wav" gives point = 6, so the field shows "rec_01".
            if (selFiles.size == 1) {
                title = getString(R.string.rename)
                val oldName: String
                oldName = if (selFiles[0].data.type == 1) {
                    selFiles[0].data.audioBean.fileName
                } else {
                    selFiles[0].data.videoBean.videoName
                }
                hint = getString(R.string.rename_for_title, oldName)
                val point = oldName.lastIndexOf(".")
                val nameFirst = oldName.substring(0, point)
                editTitle = nameFirst
            }
            if (selFiles.size == 1) {
                // The iterator is created now but consumed only when the dialog is confirmed,
                // inside rename.
                val iterator: MutableIterator<MediaRvBean> = files.iterator()
                //说明只选择了一个
                val alertDialog = AlertDialog.Builder(
                    context
                ).create()
                DialogUtils.showDialogEdit2(
                    context,
                    alertDialog,
                    title,
                    editTitle,
                    hint,
                    object : DialogUtils.ClickListener {
                        override fun onClick(dialog: AlertDialog, name: String, content: String) {
                            Log.e(TAG, "onClick: name: $name   content: $content----")
                            // For a single selection, the new name plus the item's extension is
                            // compared with the names of the rows of its type. On a match, a
                            // toast is shown and the method returns, so the dialog stays open.
                            for (bean in files) {
                                //查询相同文件
                                if (bean.data.choise) {
                                    if (bean.data.audioBean != null) {
                                        val sName =
                                            name + MediaUtil.getFileTypeShow(bean.data.audioBean.fileType)
                                        Log.e(TAG, "rename: --------sName : $sName")
                                        for (bean1: MediaRvBean in files) {
                                            if (bean1.data.audioBean != null && isSameFileName(
                                                    sName,
                                                    bean1.data.audioBean.fileName,
                                                )
                                            ) {
                                                ContinueToast.getInstance().show(
                                                    context!!,
                                                    getString(R.string.using_same_name),
                                                    Toast.LENGTH_SHORT
                                                )
                                                return
                                            }
                                        }
                                    }
                                    if (bean.data.videoBean != null) {
                                        val sName =
                                            name + MediaUtil.getFileTypeShow(bean.data.videoBean.videoType)
                                        for (bean1: MediaRvBean in files) {
                                            if (bean1.data.videoBean != null && isSameFileName(
                                                    sName,
                                                    bean1.data.videoBean.videoName,
                                                )
                                            ) {
                                                ContinueToast.getInstance().show(
                                                    context!!,
                                                    getString(R.string.using_same_name),
                                                    Toast.LENGTH_SHORT
                                                )
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached only when no name clash was found. The beans are renamed in
                            // place and the dialog closes. cancel() then leaves selection mode
                            // and, through selectMode(false), refreshes the whole list.
                            rename(iterator, name)
                            dialog.dismiss()
                            cancel()
                        }
                    })
            }
            if (selFiles.size > 1) {
                // For several selected rows, every chosen row gets the same new base name.
                val iterator: MutableIterator<MediaRvBean> = files.iterator()
                val alertDialog = AlertDialog.Builder(
                    context
                ).create()
                DialogUtils.showDialogEdit2(
                    context,
                    alertDialog,
                    title,
                    editTitle,
                    hint,
                    object : DialogUtils.ClickListener {
                        override fun onClick(dialog: AlertDialog, name: String, content: String) {
                            // Each chosen row is compared only with its own current name plus
                            // extension, not with the other rows. Example: typing "rec" for a row
                            // named "rec.wav" is rejected with a toast, and the dialog stays open.
                            for (bean in files) {
                                //查询相同文件
                                if (bean.data.choise) {
                                    if (bean.data.audioBean != null) {
                                        val sName =
                                            name + MediaUtil.getFileTypeShow(bean.data.audioBean.fileType)
                                        if (isSameFileName(
                                                sName,
                                                bean.data.audioBean.fileName,
                                            )
                                        ) {
                                            ContinueToast.getInstance().show(
                                                context!!,
                                                getString(R.string.using_same_name),
                                                Toast.LENGTH_SHORT
                                            )
                                            return
                                        }
                                    }
                                    if (bean.data.videoBean != null) {
                                        val sName =
                                            name + MediaUtil.getFileTypeShow(bean.data.videoBean.videoType)
                                        if (isSameFileName(
                                                sName,
                                                bean.data.videoBean.videoName,
                                            )
                                        ) {
                                            ContinueToast.getInstance().show(
                                                context!!,
                                                getString(R.string.using_same_name),
                                                Toast.LENGTH_SHORT
                                            )
                                            return
                                        }
                                    }
                                }
                            }
                            rename(iterator, name)
                            dialog.dismiss()
                            cancel()
                        }
                    })
            }
        } else if (id != null && id == R.id.iv_share) {
            //获取要分享的文件
            val selFiles: ArrayList<String> = ArrayList()
            // Collects the paths of all chosen rows in list order.
            for (bean in files) {
                if (bean.data.choise) {
                    selFiles.add(bean.data.path)
                }
            }
            // One path ending in ".mp4" is shared as video and any other single path as audio. Two
            // or more paths go to shareMore together, whatever their types.
            if (selFiles.size == 1) {
                if (selFiles[0].endsWith(".mp4")) {
                    ShareUtils.shareVideo(
                        context!!, selFiles[0]
                    )
                } else {
                    ShareUtils.shareAudio(
                        context!!, selFiles[0]
                    )
                }
            } else if (selFiles.size == 0) {
                ContinueToast.getInstance()
                    .show(context!!, getString(R.string.please_select_file), Toast.LENGTH_SHORT)
            } else {
                ShareUtils.shareMore(context!!, selFiles)
            }
        } else if (v != null && v.id == R.id.iv_download) {
            downloadVideo()
        } else if (v != null && v.id == R.id.iv_delete) {
            //获取选中的文件
            val selFiles: MutableList<MediaRvBean> = ArrayList()
            // The selected rows are gathered only to check the count. The deletion itself walks
            // files again when the dialog is confirmed.
            for (bean in files) {
                if (bean.data.choise) {
                    selFiles.add(bean)
                }
            }
            if (selFiles.size > 0) {
                var alertDialog: AlertDialog? = null
                if (alertDialog?.isShowing == true) {
                    return
                }
                alertDialog = AlertDialog.Builder(
                    context
                ).create()
                val filesIterator = files.iterator()
                // On confirmation, a chosen audio row loses its positions file, its marks file,
                // its .srt file if present, and its database record. A chosen video row loses its
                // .srt file and its database record. Every row that is not chosen is kept in
                // swipe.
                val dialogListener = View.OnClickListener {
                    val swipe = ArrayList<MediaRvBean>()
                    var hasVideo = false
                    var hasAudio = false
                    while (filesIterator.hasNext()) {
                        val bean = filesIterator.next()
                        if (bean.data.choise) {
                            if (bean.data.type == 1) {
                                //将文件及对应的txt删除
                                FileUtil.deleteSingleFile(
                                    bean.data.audioBean.audioPositions
                                )
                                FileUtil.deleteSingleFile(
                                    bean.data.audioBean.marks
                                )
                                if (FileUtil.isFileExists(File(bean.data.audioBean.filePath + ".srt"))) {
                                    FileUtil.deleteSingleFile(File(bean.data.audioBean.filePath + ".srt").path)
                                }

                                //从数据库删除记录
                                MediaDBUtils.deleteAudioByPath(bean.data.audioBean.filePath)
                            } else {
                                //删除转录文件
                                if (FileUtil.isFileExists(File(bean.data.videoBean.videoPath + ".srt"))) {
                                    FileUtil.deleteSingleFile(File(bean.data.videoBean.videoPath + ".srt").path)
                                }
                                //从数据库删除记录
                                MediaDBUtils.deleteVideoByPath(bean.data.videoBean.videoPath)
                            }

                        } else {
                            if (!hasAudio && bean.data.type == 1) {
                                hasAudio = true
                            }
                            if (!hasVideo && bean.data.type == 2) {
                                hasVideo = true
                            }
                            swipe.add(bean)
                        }
                    }
                    // The same list is cleared and refilled rather than replaced, because the
                    // adapter holds this list instance. The cancel() call below then runs
                    // selectMode(false), which redraws the list.
                    files.clear()
                    files.addAll(swipe)
                    alertDialog?.dismiss()
                    cancel()
                    ContinueToast.getInstance().show(
                        requireActivity(),
                        getString(R.string.media_delete_file_success),
                        Toast.LENGTH_SHORT
                    )
                }
                DialogUtils.showDialog_ok_no_Config2(
                    alertDialog, getString(R.string.delete_file_q), dialogListener
                )
            } else {
                ContinueToast.getInstance()
                    .show(context!!, getString(R.string.please_select_file), Toast.LENGTH_SHORT)
            }
        } else if (v != null && v.id == R.id.iv_cancle) {
            cancel()
        }
    }

    /**
     * Collects the chosen paths. If there are any, a confirmation dialog hands them, with the
     * dialog itself, to DownloadVideoListener. With none, only a toast is shown.
     */
    private fun downloadVideo() {
        val selFiles: MutableList<String> = ArrayList()
        for (bean in files) {
            if (bean.data.choise) {
                selFiles.add(bean.data.path)
            }
        }
        if (selFiles.size > 0) {
            var alertDialog: AlertDialog? = null
            if (alertDialog?.isShowing == true) {
                return
            }
            alertDialog = AlertDialog.Builder(context).create()


            DialogUtils.showDialog_ok_no_Config2(
                alertDialog, getString(R.string.download_video_tips), DownloadVideoListener(
                    this,
                    selFiles, alertDialog
                )
            )
        } else {
            ContinueToast.getInstance()
                .show(context!!, getString(R.string.please_select_file), Toast.LENGTH_SHORT)
        }
    }

    /**
     * All three tab controls are marked selected for the combined view. The list is reloaded with
     * showMode 0, and the adapter's stored time and progress are reset so no earlier row's values
     * reappear.
     */
    private fun onMediaLookClick() {
        binding.ivMissAudio.toSelected()
        binding.ivMissVideo.toSelected()
        binding.tvMediaLook.toSelected()
        cancel()
        changeSurfaceView()
        showMode = 0
        initAllData()
        binding.llDownload.visibility = View.GONE
        mFileListAdapter.currentTimerText = "00:00:00.0"
        mFileListAdapter.currentProgress = 0
        mFileListAdapter.currentProgressMax = 0
    }

    /**
     * Rebuilds files from the audio table only, newest dateTime first, without going through
     * initAllData. The short-recording cleanup there does not run here, and the caller must stop
     * playback beforehand.
     */
    private fun onAudioLookClick() {
        binding.ivMissAudio.toSelected()
        binding.ivMissVideo.toNormal()
        binding.tvMediaLook.toNormal()
        showMode = 1
        files.clear()
        mAudioBeanList.clear()

        mAudioBeanList.addAll(
            MediaDBUtils.queryAllAudioNotWifi(
                Env.COMPANY, Env.APP_NAME
            )
        )
        if (mAudioBeanList.size > 0) {
            for (audioBean in mAudioBeanList) {
                val date = audioBean.fileDate
                val mediaBean = MediaBean()
                mediaBean.type = 1
                mediaBean.audioBean = audioBean
                mediaBean.videoBean = null
                mediaBean.dateTime = date
                mediaBean.path = audioBean.filePath
                files.add(MediaRvBean(mediaBean))
            }
        }
        if (files.size > 0) {
            if (files.size > 1) {
                files.sortByDescending { it.data.dateTime }
            }
            // file_selector tells the layout whether there is anything to list or select.
            list_model.file_selector.value = true
        } else {
            list_model.file_selector.value = false
        }
        mFileListAdapter.notifyDataSetChanged()
        binding.llDownload.visibility = View.GONE
        mFileListAdapter.currentTimerText = "00:00:00.0"
        mFileListAdapter.currentProgress = 0
        mFileListAdapter.currentProgressMax = 0
    }

    /**
     * Same rebuild as the audio tab, but from the video table with type 2 rows.
     */
    private fun onVideoLookClick() {
        if (isApkInDebug()) Log.e("TAG", "videoList")

        binding.ivMissVideo.toSelected()

        binding.ivMissAudio.toNormal()
        binding.tvMediaLook.toNormal()
        showMode = 2
        files.clear()
        videoList.clear()
        videoList.addAll(
            MediaDBUtils.queryAllVideoNotWifi(
                Env.COMPANY, Env.APP_NAME
            )
        )
        if (videoList.size > 0) {
            for (i in 0..videoList.size - 1) {
                val videoBean = videoList[i]
                val date = videoBean.videoDate
                val mediaBean = MediaBean()
                mediaBean.type = 2
                mediaBean.audioBean = null
                mediaBean.videoBean = videoBean
                mediaBean.dateTime = date
                mediaBean.path = videoBean.videoPath
                files.add(MediaRvBean(mediaBean))
            }
        }
        if (files.size > 0) {
            if (files.size > 1) {
                files.sortByDescending { it.data.dateTime }
            }
            list_model.file_selector.value = true
        } else {
            list_model.file_selector.value = false
        }
        mFileListAdapter.notifyDataSetChanged()
        // The save bar is shown only on API level 30 (Android 11) or later. On older levels it
        // stays hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.llDownload.visibility = View.VISIBLE
        } else {
            binding.llDownload.visibility = View.GONE
        }
        mFileListAdapter.currentTimerText = "00:00:00.0"
        mFileListAdapter.currentProgress = 0
        mFileListAdapter.currentProgressMax = 0
    }

    /**
     * True while selection mode is active. edit and selectMode(true) set it, and cancel clears it.
     */
    private var isModeSelect = false

    /**
     * Read-only view of isModeSelect for code outside this class.
     */
    val modeSelect: Boolean
        get() = isModeSelect


    /**
     * Does nothing when the list is empty. Otherwise it enters selection mode, stops playback so
     * no row is live while rows are being chosen, shows the operate bar, and asks the hosting
     * FileManage activity to hide its settings.
     */
    private fun edit() {
        if (files.size > 0) {
            isModeSelect = true
            list_model.rl_more_select.value = true
            list_model.rl_edit.value = false
            list_model.tv_more_select.value = (getString(R.string.tv_file_select_all))
            changeSurfaceView()
            mFileListAdapter.notifyDataSetChanged()
            list_model.ll_operate.value = true
            (activity as FileManage?)!!.hideSetting()
        }
    }


    /**
     * 文件全选模式
     *
     * @param isSet 判断是否全选
     * @return 返回当前选择状态提示
     */
    fun selectMode(isSet: Boolean): String? {
        var tv_more_select: String? = null
        if (isSet) {
            if (resources != null) {
                tv_more_select = resources.getString(R.string.dialog_cancel)
            }
            isModeSelect = true
            for (bean in files) {
                bean.data.choise = true
            }
        } else {
            for (bean in files) {
                bean.data.choise = false
            }
            if (resources != null) tv_more_select = resources.getString(R.string.tv_file_select_all)
        }
        mFileListAdapter.notifyDataSetChanged()
        return tv_more_select
    }

    private fun init() {
        // The fragment is the single click listener for all ten controls, and onClick tells them
        // apart by view id.
        binding.ivMissAudio.setOnClickListener(this)
        binding.ivMissVideo.setOnClickListener(this)
        binding.rlEdit.setOnClickListener(this)
        binding.rlMoreSelect.setOnClickListener(this)
        binding.tvMediaLook.setOnClickListener(this)
        binding.ivRename.setOnClickListener(this)
        binding.ivShare.setOnClickListener(this)
        binding.ivDownload.setOnClickListener(this)
        binding.ivDelete.setOnClickListener(this)
        binding.ivCancle.setOnClickListener(this)

        // The class name serves as the binding key, and unbindService in onHiddenChanged and
        // onDestroy uses the same key.
        media_model.bindService(this::class.java.name, serviceOn)
        media_model.registerPlayInfo(playInfo)
    }

    /**
     * 播放控制操作所需的本地变量
     */
    private var postStop: Boolean = false


    /**
     * 音频播放位置
     */
    var mAudioPosition: Int = -1

    /**
     * 初始化所有数据库数据
     */
    fun initAllData() {
        if (!videoPlayRename) media_model.stopPlay()
        videoPlayRename = false
        //清空原始数据列表
        mAudioBeanList.clear()
        videoList.clear()
        files.clear()
        //从数据库获取所有音频数据，放入音频列表
        mAudioBeanList.addAll(
            MediaDBUtils.queryAllAudioNotWifi(
                Env.COMPANY, Env.APP_NAME
            )
        )
        //从数据库获取所有视频数据，放入视频列表
        videoList.addAll(
            MediaDBUtils.queryAllVideoNotWifi(
                Env.COMPANY, Env.APP_NAME
            )
        )
        //有音频的情况
        if (mAudioBeanList.size > 0 && showMode != 2) {
            for (audioBean in mAudioBeanList) {
                // An audio record whose fileTime is below 2000 is removed instead of listed: its
                // side files, its .srt file and its database record are deleted. This cleanup runs
                // only when showMode is not 2.
                if (audioBean.fileTime < 2000L) {
                    //将文件及对应的txt删除
                    FileUtil.deleteSingleFile(
                        audioBean.audioPositions
                    )
                    FileUtil.deleteSingleFile(
                        audioBean.marks
                    )
                    if (FileUtil.isFileExists(File(audioBean.filePath + ".srt"))) {
                        FileUtil.deleteSingleFile(File(audioBean.filePath + ".srt").path)
                    }
                    //从数据库删除记录
                    MediaDBUtils.deleteAudioByPath(audioBean.filePath)
                } else {
                    val date = audioBean.fileDate
                    val mediaBean = MediaBean()
                    mediaBean.type = 1
                    mediaBean.audioBean = audioBean
                    mediaBean.videoBean = null
                    mediaBean.dateTime = date
                    mediaBean.path = audioBean.filePath
                    files.add(MediaRvBean(mediaBean))
                }

            }
        }
        //有视频的情况
        if (videoList.size > 0 && showMode != 1) {
            for (i in videoList.indices) {
                val videoBean = videoList[i]
                val date = videoBean.videoDate

                val mediaBean = MediaBean()
                mediaBean.type = 2
                mediaBean.audioBean = null
                mediaBean.videoBean = videoBean
                mediaBean.dateTime = date
                mediaBean.path = videoBean.videoPath
                files.add(MediaRvBean(mediaBean))
            }
        }
        // Sorting by dateTime in descending order puts the largest value first. With zero or one
        // row, the sort is skipped.
        if (files.size > 1) {
            files.sortByDescending { it.data.dateTime }
        }

        if (files.size > 0) {
            list_model.file_selector.value = true
        } else {
            list_model.file_selector.value = false
        }
        //填充适配器
        if (!::mFileListAdapter.isInitialized) {
            mFileListAdapter = MediaAdapter(files, this)
            binding.slFileItemRv.adapter = mFileListAdapter
            binding.slFileItemRv.layoutManager = LinearLayoutManager(context)

            val decoration = DividerItemDecoration(
                context, DividerItemDecoration.VERTICAL
            )
            decoration.setDrawable(ContextCompat.getDrawable(context!!, R.drawable.bg_rv_divider_14)!!)
            binding.slFileItemRv.addItemDecoration(decoration)

            val emptyView = View.inflate(context!!, R.layout.rv_media_list_empty_bg, null)
            mFileListAdapter.setEmptyView(emptyView)
            // Keeps file_selector in step with the adapter whenever it switches between the empty
            // view and the rows.
            mFileListAdapter.setShowEmptyView(object : ShowEmptyView {
                override fun show(isEmpty: Boolean) {
                    list_model.file_selector.value = !isEmpty
                }
            })
            //添加滚动事件
            binding.slFileItemRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // If the adapter has a current row (index ≥ 0) and that row scrolls outside the
                // visible range, its thumbnail is put back. Playback is paused if playState equals
                // 200, and isScrollPause is set. Example: current row 7 with rows 2 to 6 visible
                // triggers the pause.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    val manager = recyclerView.layoutManager as LinearLayoutManager?
                    val currentItem = mFileListAdapter.getCurrentItem()
                    if (currentItem >= 0) {
                        val first = manager?.findFirstVisibleItemPosition()
                        val last = manager?.findLastVisibleItemPosition()
                        if (currentItem < first!! || currentItem > last!!) {
                            Log.e(TAG, "onScrolled: stop------" + currentItem + "--")
                            val iv = mFileListAdapter.video_thumb
                            if (iv != null) {
                                iv.setImageBitmap(mFileListAdapter.videoThumbImage)
                                iv.visibility = View.VISIBLE
                            }
                            if (!postStop) {
                                postStop = true
                                if (media_model.playState == 200) {
                                    isScrollPause = true
                                    media_model.pausePlay()
                                }
                                postStop = false
                            }


                        }
                    }
                }
            })
            //子view 点击事件
            mFileListAdapter.addChildClickViewIds(
                R.id.iv_play_audio_start,
                R.id.iv_play_audio_pause,
                R.id.ll_audio_item_press,
                R.id.cb_audio_item_choise,
                R.id.iv_audio_share,
                R.id.iv_audio_rename,
                R.id.iv_audio_delete,
                R.id.iv_play_video_start,
                R.id.iv_play_video_pause_big,
                R.id.iv_play_video_start_big,
                R.id.rl_video_item_press,
                R.id.cb_video_item_choise,
                R.id.iv_video_rename,
                R.id.iv_video_share,
                R.id.iv_video_delete,
                R.id.iv_video_download
            )

            mFileListAdapter.setOnItemChildClickListener(ItemChildClickListener(this))

            // Only the two row press areas take part in long clicks.
            mFileListAdapter.addChildLongClickViewIds(
                R.id.ll_audio_item_press,
                R.id.rl_video_item_press
            )

            // Shares the 300 ms debounce with onClick. A long press too soon after a click returns
            // false, so the event is not consumed. Otherwise playback stops before the row enters
            // selection.
            mFileListAdapter.setOnItemChildLongClickListener { adapter, view, position ->
                //防止多次点击
                val nowTime = System.currentTimeMillis()
                if (nowTime - touch_temp_time < 300) {
                    return@setOnItemChildLongClickListener false
                }
                touch_temp_time = nowTime

                val bean = mFileListAdapter.bean.get(position).data
                val id = view.id
                if (id == R.id.ll_audio_item_press) {
                    changeSurfaceView()
                    onLongClick(view, bean, position)
                } else if (id == R.id.rl_video_item_press) {
                    changeSurfaceView()
                    onLongClick(view, bean, position)
                }
                true
            }
        } else {
            // On later reloads the adapter simply gets the refreshed files list again.
            mFileListAdapter.bean = files
            list_model.file_selector.value = files.size > 0
        }
        mFileListAdapter.notifyDataSetChanged()

        //触摸列表时收起底部操作栏
        binding.slFileItemRv.setOnTListener(object : TouchRecyclerView.OnTListener {
            override fun onTouch(event: MotionEvent?) {
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    this@ListFragment.onHiddenOperate()
                }
            }
        })
    }

    /**
     * Clamps the position to the total, for example time 65000 with total 60000 gives 60000. It
     * then writes the value both to the current row's live views and to the adapter's cached
     * fields, so a rebound row shows the same time. When totalTime is 0, nothing is updated.
     */
    fun updateTimeInfoBean(time: Long, totalTime: Long) {
        var time = time
        if (time > totalTime) {
            time = totalTime
        }
        val currentTime = TimeformatUtils.formatTime_ms(time)
        if (totalTime != 0L) {
            mFileListAdapter.totalTime = totalTime

            mFileListAdapter.currentTimerText = currentTime
            val currTimer = mFileListAdapter.currTimer
            currTimer?.text = currentTime

            val seekBar = mFileListAdapter.seekBar
            if (seekBar != null) {
                // Converting with toInt keeps only the low 32 bits of the Long values.
                seekBar.max = totalTime.toInt()
                seekBar.progress = time.toInt()
                mFileListAdapter.currentProgress = time.toInt()
                mFileListAdapter.currentProgressMax = totalTime.toInt()
            }
            // Hides the current row's thumbnail 10 ms later through handle, unless it is already
            // GONE. If there is no thumbnail view when the runnable runs, it does nothing.
            if (mFileListAdapter.video_thumb == null || mFileListAdapter.video_thumb!!.visibility != View.GONE) {
                handle.postDelayed({
                    val iv = mFileListAdapter.video_thumb
                    if (iv != null) iv.visibility = View.GONE
                }, 10)
            }
        }
    }

    /**
     * 切换或停止的时候，控制器回位
     */
    fun updateViewStop() {
        val currentTime = TimeformatUtils.formatTime_ms(0)
        val currTimer = mFileListAdapter.currTimer
        currTimer?.text = currentTime
        val seekBar = mFileListAdapter.seekBar
        seekBar?.progress = 0
        mFileListAdapter.currentProgress = 0

        seekPlayerPosition = 0

        mFileListAdapter.currentTimerText = "00:00:00.0"

        if (mFileListAdapter.isVideo) {
            mFileListAdapter.video_thumb?.visibility = View.VISIBLE
            if (mFileListAdapter.video_pause_big != null) {
                mFileListAdapter.video_pause_big!!.visibility = View.GONE
            }
            if (mFileListAdapter.video_start_big != null) {
                mFileListAdapter.video_start_big!!.visibility = View.VISIBLE
            }
            mFileListAdapter.showVideoPause = true
        } else {
            if (mFileListAdapter.audio_pause != null) {
                mFileListAdapter.audio_pause!!.visibility = View.GONE
            }
            if (mFileListAdapter.audio_start != null) {
                mFileListAdapter.audio_start!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 退出编辑模式，隐藏底部重命名分享删除按钮
     */
    fun cancel() {
        isModeSelect = false

        list_model.tv_more_select.value = (selectMode(false))
        list_model.rl_more_select.value = false

        list_model.iv_select_all.value = (R.drawable.unchose)

        list_model.rl_edit.value = (true)
        list_model.ll_operate.value = (false)

        if (files.size == 0) {//如果文件列表size为0，则文件界面显示无文件
            list_model.file_selector.value = false
        }
        (activity as FileManage?)!!.showSetting()
    }

    /**
     * 隐藏底部功能实体
     */
    fun onHiddenOperate() {
        // Leaves selection mode only while the operate bar is showing.
        if (list_model.ll_operate.value == true) {
            cancel()
        }
    }

    /**
     * activity 退出时操作，销毁player监听
     */
    fun onActivityBackPress() {
        // Unregisters the playback listener, then runs onDestroy's teardown: EventBus unregister
        // and scope cancellation.
        media_model.unregisterPlayInfo(playInfo)
        onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Showing the fragment requests storage permission, binds the service, registers playInfo
        // and reloads the list. Hiding it pauses, leaves selection mode, unregisters and unbinds,
        // mirroring init and onDestroy.
        super.onHiddenChanged(hidden)
        if (!hidden) {
            requestPermission()
            media_model.bindService(this::class.java.name, serviceOn)
            Log.d(TAG, "onHiddenChanged: registerPlayInfo")
            media_model.registerPlayInfo(playInfo)
            initAllData()
        } else {
            if (isApkInDebug()) Log.e("TAG", "-------------------------")
            strict_pause()
            cancel()
            Log.d(TAG, "onHiddenChanged: unregisterPlayInfo")
            media_model.unregisterPlayInfo(playInfo)
            media_model.unbindService(this::class.java.name)
        }
    }

    /**
     * 请求权限
     */
    var permissionRequest = true
    /**
     * Requests WRITE_EXTERNAL_STORAGE through AndPermission. Once it is granted, the app directory
     * is created and the list reloaded.
     */
    private fun requestPermission(showSettingsIfDenied: Boolean = true) {
        AndPermission.with(this).runtime()
            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .rationale(
                RequestPermissionRationale()
            ).onGranted(
                object : Action<List<String>> {
                    override fun onAction(data: List<String>) {
                        permissionRequest = false
                        //创建文件夹
                        DirUtils.createDir()
                        //初始化所有数据
                        initAllData()
                    }
                }
            ).onDenied(
                object : Action<List<String>> {
                    // Each denied permission is checked again with checkSelfPermission, and if all
                    // of them are in fact granted, the grant path runs. An empty list also counts
                    // as all granted. Otherwise the settings dialog opens only when
                    // showSettingsIfDenied is true.
                    override fun onAction(permissions: List<String>) {
                        //被拒绝的权限可能已在其他地方授予，逐个检查
                        var allGranted = true
                        for (permission in permissions) {
                            if (ContextCompat.checkSelfPermission(requireContext(), permission)
                                != PackageManager.PERMISSION_GRANTED
                            ) {
                                allGranted = false
                                break
                            }
                        }
                        if (allGranted) {
                            permissionRequest = false
                            //创建文件夹
                            DirUtils.createDir()
                            //初始化所有数据
                            initAllData()
                        } else {
                            permissionRequest = true
                            if (showSettingsIfDenied){ showSettings()}
                        }
                    }
                }
            )
            .start()
    }

    /**
     * 显示设置权限
     */
    private fun showSettings() {
        val alertDialog = AlertDialog.Builder(
            context
        ).create()
        alertDialog.show()
        if (alertDialog.window != null) alertDialog.window!!
            .clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        if (alertDialog.window != null) alertDialog.window!!.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        )
        val window = alertDialog.window
        window!!.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
        if (alertDialog.window != null) alertDialog.window!!
            .setBackgroundDrawableResource(R.color.transparent)
        if (alertDialog.window != null) alertDialog.window!!
            .setContentView(R.layout.dialog_new_ok_no3)
        alertDialog.setCanceledOnTouchOutside(false)
        // Each view is looked up from the custom layout as a nullable TextView, so a view that is
        // not found is skipped instead of being filled in.
        val dialog_title =
            if (alertDialog.window != null) alertDialog.window!!.findViewById<View?>(R.id.tv_dialog_title) as TextView? else null
        val dialog_content =
            if (alertDialog.window != null) alertDialog.window!!.findViewById<View?>(R.id.tv_dialog_content) as TextView? else null
        val rl_dialog_cancel =
            if (alertDialog.window != null) alertDialog.window!!.findViewById<View?>(R.id.rl_dialog_cancel) as TextView? else null
        val rl_dialog_ok =
            if (alertDialog.window != null) alertDialog.window!!.findViewById<View?>(R.id.rl_dialog_ok) as TextView? else null
        if (dialog_title != null) {
            dialog_title.text = getString(R.string.permission_grant)
        }
        if (rl_dialog_cancel != null) {
            rl_dialog_cancel.text = getString(R.string.dialog_cancel)
        }
        if (rl_dialog_ok != null) {
            rl_dialog_ok.text = getString(R.string.forward)
        }
        if (dialog_content != null) {
            dialog_content.text = String.format(
                getString(R.string.permission_needed), getString(R.string.permission_storage)
            )
        }
        rl_dialog_cancel?.setOnClickListener(
            ShowSettingsCancelListener(alertDialog)
        )
        rl_dialog_ok?.setOnClickListener(
            ShowSettingsOkListener(alertDialog)
        )
    }

    //endregion

    //region 音频

    //region 正常接口
    /**
     * 文件分享
     */
    override fun onShareClick(bean: MediaBean) {
        // Playback is paused first. The file type is chosen by the ".mp4" extension, the same rule
        // the batch share uses.
        media_model.pausePlay()
        //获取要分享的文件
        if (bean.path.endsWith(".mp4")) {
            ShareUtils.shareVideo(context!!, bean.path)
        } else {
            ShareUtils.shareAudio(context!!, bean.path)
        }
    }

    /**
     * 文件重命名
     */
    override fun onRenameClick(position: Int, bean: MediaBean) {
        // Prefills the field with the name without its extension. The old full name, the type code
        // from the record and the bean go to RenameClickListener.
        val alertDialog = AlertDialog.Builder(
            context
        ).create()
        var oldName = ""
        val type: Int
        if (bean.type == 1) {
            oldName = bean.audioBean.fileName
            type = bean.audioBean.fileType
        } else {
            oldName = bean.videoBean.videoName
            type = bean.videoBean.videoType
        }
        val point = oldName.lastIndexOf(".")
        val nameFirst = oldName.substring(0, point)
        val hint = getString(R.string.rename_for_title, oldName)
        DialogUtils.showDialogEdit2(
            context,
            alertDialog,
            resources.getString(R.string.rename),
            nameFirst,
            hint,
            RenameClickListener(
                this, type, oldName, bean
            )
        )
    }

    /**
     * 文件删除
     */
    override fun onDeleteClick(position: Int, bean: MediaBean) {
        val alertDialog = AlertDialog.Builder(
            context
        ).create()
        DialogUtils.showDialog_ok_no_Config2(
            alertDialog,
            getString(R.string.delete_file_q),
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The player is stopped and released, and the current row is cleared, before
                    // any file is deleted.
                    alertDialog?.dismiss()
                    media_model.stopPlay()
                    media_model.openPlayer?.deleteSource()
                    media_model.openPlayer?.release_play()

                    mFileListAdapter.setCurrentItem(-1)
                    if (bean.type == 1) {
                        //从数据库删除记录
                        MediaDBUtils.deleteAudioByPath(bean.audioBean.filePath)
                        //将文件及对应的txt删除
                        FileUtil.deleteSingleFile(
                            bean.audioBean.audioPositions
                        )
                        FileUtil.deleteSingleFile(
                            bean.audioBean.marks
                        )
                        if (FileUtil.isFileExists(File(bean.audioBean.filePath + ".srt"))) {
                            FileUtil.deleteSingleFile(File(bean.audioBean.filePath + ".srt").path)
                        }

                    } else {
                        if (FileUtil.isFileExists(File(bean.videoBean.videoPath + ".srt"))) {
                            FileUtil.deleteSingleFile(File(bean.videoBean.videoPath + ".srt").path)
                        }

                        //从数据库删除记录
                        MediaDBUtils.deleteVideoByPath(bean.videoBean.videoPath)

                    }
                    // The adapter's list is the same files list, so removing by position keeps
                    // both in step. The range notification rebinds the rows after the gap so they
                    // pick up their shifted positions. Example: deleting row 1 of 5 leaves 4 rows
                    // and notifies rows 1 to 3.
                    mFileListAdapter.bean.removeAt(position)
                    //移除数据后刷新UI
                    mFileListAdapter.notifyItemRemoved(position)
                    mFileListAdapter.notifyItemRangeChanged(position, mFileListAdapter.bean.size - position)

                    ContinueToast.getInstance().show(
                        requireActivity(),
                        getString(R.string.media_delete_file_success),
                        Toast.LENGTH_SHORT
                    )
                }
            })
    }

    override fun onVideoDownloadClick(mediaBean: MediaBean) {
        // Saving always goes through a confirmation dialog, whose OK button is handled by
        // SaveVideo2AlbumListener.
        saveVideo2Album(mediaBean)
    }

    private fun saveVideo2Album(mediaBean: MediaBean) {
        val alertDialog = AlertDialog.Builder(
            requireActivity()
        ).create()
        DialogUtils.showDialog_ok_no_Config2(
            alertDialog,
            getString(R.string.download_video_tips),
            SaveVideo2AlbumListener(this, alertDialog, mediaBean)
        )
    }

    /**
     * 开始播放/恢复播放
     */
    override fun onStartPlayClick(mediaBean: MediaBean) {
        seekPlayerPosition = 0
        if (mediaBean.type == 1) {
            val path = media_model.openPlayer?.getSource()
            if (mediaBean.audioBean.filePath != path) {//说明当前不是此条音频，进行停止操作
                media_model.model.saveCurrentAudioBean(mediaBean.audioBean)
                media_model.openPlayer?.release_play()
            }
            media_model.startPlayAudio()
        } else {
            val path = media_model.openPlayer?.getSource()
            if (mediaBean.videoBean.videoPath != path) {
                media_model.model.saveCurrentVideoBean(mediaBean.videoBean)
                media_model.openPlayer?.deleteSource()
                media_model.openPlayer?.release_play()
            }
            media_model.startPlayVideo()
        }
    }


    /**
     * 暂停播放
     */
    override fun onPausePlayClick() {
        media_model.pausePlay()
    }

    override fun onItemClick(v: View, bean: MediaBean, position: Int) {
        // In selection mode a tap toggles the row's flag and replaces the row with a new wrapper
        // around the same bean. Once every row is chosen, selectMode(true) returns the cancel
        // label. Example: with 3 rows, choosing a second one leaves the label at select all.
        if (list_model.rl_more_select.value!!) {//说明正在进行编辑，此时点击则进行选择操作
            bean.choise = !bean.choise
            files[position] = MediaRvBean(bean)
            var choseSize = 0
            for (mediaRvBean in files) {
                if (mediaRvBean.data.choise) {
                    choseSize += 1
                }
            }
            if (choseSize == files.size) {
                list_model.tv_more_select.value = (selectMode(true))
                list_model.iv_select_all.value = (R.drawable.chose)
            } else {
                list_model.tv_more_select.value = (resources.getString(R.string.tv_file_select_all))
                list_model.iv_select_all.value = (R.drawable.unchose)
            }
            mFileListAdapter.notifyItemChanged(position)
        } else {//说明当前没有进行编辑操作，此时点击item直接进入播放界面
            // Outside selection mode, audio is saved as the current item, the player is released,
            // and the activity opens its play page. Video clears the current row, saves the bean
            // and opens the video player screen through ARouter.
            if (bean.type == 1) {
                media_model.model.saveCurrentAudioBean(bean.audioBean)
                media_model.stopPlay()
                media_model.openPlayer?.deleteSource()
                media_model.openPlayer?.release_play()
                (activity as FileManage?)!!.gotoPlay(0)
            } else {
                media_model.stopPlay()
                mFileListAdapter.setCurrentItem(-1)
                mFileListAdapter.notifyItemChanged(position)
                media_model.openPlayer?.deleteSource()
                media_model.openPlayer?.release()
                media_model.model.saveCurrentVideoBean(bean.videoBean)
                ARouter.getInstance().build("/main/PlayVideoActivity").navigation()
                (activity as FileManage?)!!.overridePendingTransition(R.anim.fade_out, R.anim.fade_in)

            }
        }
    }

    override fun onLongClick(v: View, bean: MediaBean, position: Int) {
        // If the operate bar is already showing, a long press does nothing. Otherwise it enters
        // selection mode, selects this row and scrolls it into view.
        if (list_model.ll_operate.value!!) {
            //说明正在进行编辑、文件选择浮窗已经出现
        } else {
            edit()
            onItemClick(v, bean, position)
            //滚动到指定位置
            binding.slFileItemRv.scrollToPosition(position)
        }
    }

    /**
     * Stops playback, drops and releases the player's source and clears the adapter's current row.
     * Tab switches, edit mode, long presses and the stop event all call it.
     */
    fun changeSurfaceView() {
        Log.d(TAG, "changeSurfaceView: -- ")
        media_model.stopPlay()
        media_model.openPlayer?.deleteSource()
        media_model.openPlayer?.release_play()

        mFileListAdapter.setCurrentItem(-1)
    }
    //endregion

    //region 播放器状态处理接口

    fun getPlayer(): OpenPlayer? {
        return media_model.openPlayer
    }

    /**
     * Shows the start control for the current row. After a scroll-triggered pause, the thumbnail
     * is also restored, and isScrollPause is cleared only when the thumbnail view exists.
     */
    fun updateViewPause() {
        if (mFileListAdapter.isVideo) {
            if (mFileListAdapter.video_pause_big != null) mFileListAdapter.video_pause_big!!.visibility =
                View.GONE
            if (mFileListAdapter.video_start_big != null) mFileListAdapter.video_start_big!!.visibility =
                View.VISIBLE
            if (isScrollPause) {
                val iv = mFileListAdapter.video_thumb
                if (iv != null) {
                    iv.visibility = View.VISIBLE
                    iv.setImageBitmap(mFileListAdapter.videoThumbImage)
                    isScrollPause = false
                }
            }
            mFileListAdapter.showVideoPause = true
        } else {
            if (mFileListAdapter.audio_pause != null) mFileListAdapter.audio_pause!!.visibility =
                View.GONE
            if (mFileListAdapter.audio_start != null) mFileListAdapter.audio_start!!.visibility =
                View.VISIBLE
        }
    }


    /**
     * Swaps the current row's start control for its pause control after a 50 ms delay on the main
     * scope. The notShowPlay flag can skip one such update.
     */
    fun updateViewPlaying() {
        Log.d(TAG, "updateViewPlaying: $notShowPlay")
        if (notShowPlay) {
             notShowPlay = false
            return
        }
        Log.d(TAG, "updateViewPlaying: playing")
        launch {
            delay(50)
            if (mFileListAdapter.isVideo) {
                mFileListAdapter.video_pause_big?.visibility = View.VISIBLE
                mFileListAdapter.video_start_big?.visibility = View.GONE
                mFileListAdapter.showVideoPause = false
            } else {
                mFileListAdapter.audio_pause?.visibility = View.VISIBLE
                mFileListAdapter.audio_start?.visibility = View.GONE
            }
        }

    }
    //endregion


    //endregion

    override fun startObserve() {
    }

    /**
     * MSG_DELETE is the bus message that triggers a full reload in onEvent, and TAG labels this
     * class's log lines.
     */
    companion object {
        const val MSG_DELETE: String = "MSG_DELETE"
        const val TAG: String = "ListFragment"
    }


}
