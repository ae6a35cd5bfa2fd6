/*
 * Shows the address of a local HTTP service started in the background, and turns the upload and
 * delete events that service posts into media database changes. On start, the IP is looked up, the
 * service is started with the fixed port in its intent, and the view model's live values are set,
 * so the layout shows either the address with a copy row or an error tip. Events arrive through
 * EventBus on the main thread. Type 0 probes or sizes the uploaded file by its extension and
 * inserts an audio, video or photo record, and type 1 removes the record of a deleted file. On
 * destroy the service is stopped, the event subscription is dropped and coroutines are cancelled.
 */
package com.valvolia.boya.wifishare

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.belraro.atlas.data.entity.PhotoBean
import com.valvolia.opensdk.utils.FileUtil
import com.belraro.atlas.utils.PhotoUtils
import com.valvolia.boya.media.bean.AudioBean
import com.valvolia.boya.media.bean.VideoBean
import com.valvolia.boya.media.config.AudioSetting
import com.valvolia.boya.media.config.VideoSetting
import com.valvolia.boya.media.db.MediaDBUtils
import com.valvolia.boya.ui.base.BaseVMActivity
import com.valvolia.boya.wifishare.R
import com.valvolia.boya.wifishare.databinding.WifishareActivityMainBinding
import com.valvolia.boya.widgets.utils.DialogUtils
import com.valvolia.common.utils.ContinueToast
import com.valvolia.common.utils.isApkInDebug
import com.valvolia.common.utils.StatusBarUtils
import com.valvolia.opensdk.cmd.FFmpegCmd
import com.calsabex.wifishare.beans.UploadEvent
import com.calsabex.wifishare.services.WifiShareService
import com.calsabex.wifishare.utils.NetUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Acts as its own main-thread coroutine scope, used only for the background photo insert and
 * cancelled in onDestroy.
 */
class WifiShareActivity : BaseVMActivity(), CoroutineScope by MainScope() {
    private var cm: ClipboardManager? = null
    /**
     * Set by startWebService from updateIP and null until then; both the shown address and the
     * copied link are built from it.
     */
    private var IP: String? = null
    private val mPort:Int = 2233
    private var mClipData: ClipData? = null
    /**
     * Built once in startService and used again by onDestroy to stop the same service.
     */
    private var serviceIntent:Intent? = null
    private val viewModel: WifiShareViewModel by lazy { getViewModel<WifiShareViewModel>() }
    /**
     * Lazy, so the content view is set the first time binding is read; lifecycleOwner lets the
     * layout observe the view model's live values.
     */
    private val binding: WifishareActivityMainBinding by lazy {
        DataBindingUtil.setContentView<WifishareActivityMainBinding>(
            this,
            R.layout.wifishare_activity_main
        ).apply {
            this.lifecycleOwner = this@WifiShareActivity
        }
    }

    /**
     * The screen-on flag is cleared again in onDestroy, and this registration pairs with the
     * unregister there so onEvent receives UploadEvent posts.
     */
    override fun create(savedInstanceState: Bundle?) {
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        EventBus.getDefault().register(this)
    }

    override fun initView() {
        binding.wifiModel = viewModel
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBar(this, false, true)
        val includeBinding = binding.include
        val appBar = includeBinding.findViewById<RelativeLayout>(R.id.rl_toolbar_back)
        appBar.setOnClickListener {
            finish()
        }
        val tvTitle = includeBinding.findViewById<TextView>(R.id.toolbar_txt)
        tvTitle.text = getString(R.string.wifi_share)

        // Starting the service after the toolbar is set up also fills in the address text and
        // wires the copy click handler.
        startService()
    }

    override fun startObserve() {
        viewModel
    }

    override fun finish() {
        super.finish()
    }

    companion object{
        const val TAG = "WifiShareActivity"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UploadEvent) {
        // Type 0 records an uploaded file and type 1 removes the record of a deleted one; any
        // other type does nothing.
        when (event.eventType) {
            0 -> {
                if (isApkInDebug()) {
                    Log.e("TAG", "event: " + event.uploadPath)
                }

                // Takes the text after the last slash; with no slash, lastIndexOf gives -1 and the
                // whole path is kept, so "/sdcard/a b.wav" gives "a b.wav".
                val originalFilename = event.uploadPath.substring(event.uploadPath.lastIndexOf("/") + 1)

                var fileName = originalFilename
                // Spaces are removed only from the stored name, not from the path, so "a b.wav" is
                // saved as "ab.wav" while the record still points at the real file.
                if (fileName.contains(" ")) {
                    fileName = fileName.replace(" ", "")
                }
                // The extension is the text after the last dot and is matched case-sensitively, so
                // "X.JPG" fits no branch and the upload is not recorded.
                val fileType = fileName.substring(fileName.lastIndexOf(".") + 1)

                // Audio: 1001 pcm, 1002 wav, 1003 aac, 1004 mp3; video: 2001 mp4
                when (fileType) {
                    "png", "jpg" -> {
                        // Builds the MIME type from the extension, so "png" gives "image/png" and
                        // "jpg" gives "image/jpeg".
                        val mimeType = if (fileType == "jpg") "image/jpeg" else "image/$fileType"
                        uploadPhoto(event.uploadPath, fileName, mimeType)
                    }

                    "wav" -> {
                        uploadAudio(event.uploadPath, fileName, 1002)
                    }

                    "aac" -> {
                        uploadAudio(event.uploadPath, fileName, 1003)
                    }

                    "pcm" -> {
                        uploadAudio(event.uploadPath, fileName, 1001)
                    }

                    "mp3" -> {
                        uploadAudio(event.uploadPath, fileName, 1004)
                    }

                    "mp4" -> {
                        uploadVideo(event.uploadPath, fileName, 2001)
                    }

                    "jpeg" -> {
                        val mimeType = "image/$fileType"
                        uploadPhoto(event.uploadPath, fileName, mimeType)
                    }
                }
            }

            // The extension comes from uploadPath, but the record is removed by deletePath; the
            // success toast below is shown whatever the extension.
            1 -> {
                val originalFilename = event.uploadPath.substring(event.uploadPath.lastIndexOf("/") + 1)
                val fileType = originalFilename.substring(originalFilename.lastIndexOf(".") + 1)

                when (fileType) {
                    "png", "jpg" -> {
                        PhotoUtils.getInstance().deletePhotoByPath(event.deletePath)
                    }

                    "wav" -> {
                        MediaDBUtils.deleteAudioByPath(event.deletePath)
                    }

                    "aac" -> {
                        MediaDBUtils.deleteAudioByPath(event.deletePath)
                    }

                    "pcm" -> {
                        MediaDBUtils.deleteAudioByPath(event.deletePath)
                    }

                    "mp3" -> {
                        MediaDBUtils.deleteAudioByPath(event.deletePath)
                    }

                    "mp4" -> {
                        MediaDBUtils.deleteVideoByPath(event.deletePath)
                    }

                    "jpeg" -> {
                        PhotoUtils.getInstance().deletePhotoByPath(event.deletePath)
                    }
                }

                ContinueToast.getInstance().show(this, getString(R.string.media_delete_file_success), 0)
            }
        }
    }

    /**
     * Probes the file with FFmpeg, takes the duration from the container and the sample rate, bit
     * rate and channels from the first stream, then either deletes clips under two seconds or
     * inserts an audio record. If probing returns null, nothing is stored and no toast is shown.
     */
    private fun uploadAudio(uploadPath: String, name: String, uploadType: Int) {
        val createTime = System.currentTimeMillis()
        val mediaInfo = FFmpegCmd.probeStreams(uploadPath)
        if (mediaInfo != null) {
            // Seconds are converted to milliseconds and truncated, so 1.9995 s becomes 1999 ms,
            // which falls below the 2000 ms limit.
            val duration = (mediaInfo.format.duration * 1000).toLong()
            val sampleRate = mediaInfo.streams[0].sample_rate.toInt()
            val bitRate = mediaInfo.streams[0].bit_rate.toInt()
            val channel = mediaInfo.streams[0].channels.toInt()
            Log.d("WifiShareActivity", "uploadAudio: $sampleRate  $bitRate  $channel")

            val file = File(uploadPath)
            val fileSize = file.length()

            val saveName = name
            val saveDir = AudioSetting.getInstance().recordDir
            val saveFilePath = uploadPath

            // Short files are deleted from disk, not just left out of the database.
            if (duration < 2000) {
                FileUtil.deleteSingleFile(saveFilePath)
                ContinueToast.getInstance().show(this, getString(R.string.delete_shortTime_audio), 0)

            } else {
                // The record keeps the upload path as its file path, next to the configured
                // recording directory.
                val bean = AudioBean(
                    saveFilePath,
                    saveDir,
                    "vendor",
                    "MediaApp",
                    saveName,
                    sampleRate,
                    16,
                    bitRate,
                    channel,
                    createTime,
                    duration,
                    uploadType,
                    fileSize,
                    "",
                    "",
                    "",
                    true
                )
                MediaDBUtils.insertAudio(bean)

                ContinueToast.getInstance().show(this, getString(R.string.save_audio_success_wifi), 0)
            }
        }
    }

    /**
     * Follows the same flow as uploadAudio but with a one-second limit and a video record, and it
     * reads the sound values from the first stream whose codec_type is "audio".
     */
    private fun uploadVideo(uploadPath: String, name: String, uploadType: Int) {
        val createTime = System.currentTimeMillis()

        val mediaInfo = FFmpegCmd.probeStreams(uploadPath)
        if (mediaInfo != null) {
            // For example, 0.8 s gives 800 ms, which is below 1000 and deletes the file.
            val duration = (mediaInfo.format.duration * 1000).toLong()
            // The sound stream, wherever it stands; a file without one keeps the first stream.
            val sound = mediaInfo.streams.firstOrNull { it.codec_type == "audio" } ?: mediaInfo.streams[0]
            val sampleRate = sound.sample_rate.toInt()
            val bitRate = sound.bit_rate.toInt()
            val channel = sound.channels.toInt()

            Log.d("WifiShareActivity", "uploadAudio: $sampleRate  $bitRate  $channel")

            val file = File(uploadPath)
            val fileSize = file.length()

            val saveName = name
            val saveDir = VideoSetting.getInstance().videoRecordDir
            val saveFilePath = uploadPath

            if (duration < 1000) {
                FileUtil.deleteSingleFile(saveFilePath)
                ContinueToast.getInstance().show(this, getString(R.string.delete_shortTime_video), 0)

            } else {
                val bean = VideoBean(
                    saveName,
                    saveFilePath,
                    saveDir,
                    "vendor",
                    "MediaApp",
                    sampleRate,
                    16,
                    bitRate,
                    channel,
                    createTime,
                    duration,
                    fileSize,
                    uploadType,
                    "",
                    true,
                )
                MediaDBUtils.insertVideo(bean)

                ContinueToast.getInstance().show(this, getString(R.string.save_video_success_wifi), 0)
            }
        }
    }

    /**
     * Photos are not probed: only the name, path, time, size and the MIME type chosen in onEvent
     * go into the record, and it is always inserted.
     */
    private fun uploadPhoto(uploadPath: String, name: String, mimeType: String) {
        val createTime = System.currentTimeMillis()

        val file = File(uploadPath)
        val fileSize = file.length()

        val saveName = name
        val saveDir = VideoSetting.getInstance().photoShotDir
        val saveFilePath = uploadPath

        val bean = PhotoBean(
            saveName,
            saveFilePath,
            saveDir,
            "vendor",
            "MediaApp",
            createTime,
            fileSize,
            mimeType,
            0,
            0,
            true,
        )

        // The insert runs on the IO dispatcher in this activity's scope, and the toast below is
        // shown without waiting for it to finish.
        launch(Dispatchers.IO){
            PhotoUtils.getInstance().insertPhotoBean(bean)
        }
        ContinueToast.getInstance().show(this, getString(R.string.save_photo_success_wifi), 0)
    }

    /**
     * Order matters: the intent must exist before startWebService starts it, and IP is set there
     * before updateUI and the copy handler build the URL.
     */
    private fun startService() {
        serviceIntent = Intent(this@WifiShareActivity, WifiShareService::class.java)
        serviceIntent?.putExtra("port", mPort)

        val isSuccess = startWebService(false)
        updateUI(isSuccess)

        cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        binding.rlCopy.setOnClickListener {
            // IP is read at click time, so the link uses the value set when the service was
            // started.
            mClipData = ClipData.newPlainText("Label", "http://$IP:$mPort")

            cm?.setPrimaryClip(mClipData!!)
            ContinueToast.getInstance().show(
                this@WifiShareActivity,
                getString(R.string.copy_address) + getString(R.string.success),
                0
            )
        }
    }

    /**
     * On failure tv_wifi_http keeps its earlier value and only the tip and the copy row change.
     */
    private fun updateUI(isSuccess:Boolean){
        if(isSuccess){
            viewModel.tip_wifi_success.value = getString(R.string.wifi_http_tip)
            viewModel.tv_wifi_http.value = "http://$IP:$mPort"
            viewModel.rl_copy.value = true
        }else{
            viewModel.tip_wifi_success.value = getString(R.string.wifi_error_tip)
            viewModel.rl_copy.value = false
        }
    }

    private fun updateIP(): String {
        val ip = NetUtils.getLocalIPAddress(this)
        if(ip =="0.0.0.0"){
            return NetUtils.getWifiApIpAddress()
        }else{
            return ip
        }
    }

    /**
     * Back closes the page directly, and onDestroy then stops the service.
     */
    override fun onBackPressed() {
        finish()
    }

    private fun back():Boolean{
        var isSure = false
        val builder = AlertDialog.Builder(this)
        val dialog: AlertDialog = builder.create()
        DialogUtils.showDialog_ok_no_Config2(dialog, getString(com.valvolia.boya.main.R.string.tip_sure_exit_wifi), View.OnClickListener {
            dialog.cancel()
            isSure = true
        })
        return isSure
    }

    /**
     * Returns true only when an IP was found and startService did not throw; an empty or null IP
     * shows a toast and hides the copy row instead.
     */
    private fun startWebService(isManual: Boolean): Boolean {
        var isSuccess = false
        IP = updateIP()
        if (TextUtils.isEmpty(IP)) {
            Toast.makeText(this, getString(R.string.wifi_error_tip2), Toast.LENGTH_SHORT).show()
            viewModel.rl_copy.value = false

        } else {
            try {
                startService(serviceIntent)
                isSuccess = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return isSuccess
    }

    override fun onDestroy() {
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        super.onDestroy()
        stopService(serviceIntent)
        // Unregistering balances the register in create, so events stop reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
        cancel()
    }
}
