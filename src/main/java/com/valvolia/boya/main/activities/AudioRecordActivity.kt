package com.valvolia.boya.main.activities

import android.app.AlertDialog
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import com.alibaba.idst.nui.Constants
import com.valvolia.boya.media.model.ServiceOn
import com.valvolia.boya.subtitle.srt.SpeechTranscriber
import com.valvolia.common.base.BaseApp
import com.valvolia.common.utils.isApkInDebug
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Rationale
import com.yanzhenjie.permission.RequestExecutor
import java.io.ByteArrayInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AudioRecordActivity {

    /**
     * 延迟后清理所有Activity并结束进程
     */
    fun killProcess() {
        // 创建一个协程在500ms后清理所有Activity
        launch {
            delay(500)

            // 清理所有活动
            BaseApp.clearActivities()

            // 强制完全退出
            val thread = object : Thread() {
                override fun run() {
                    try { sleep(200) } catch (e: Exception) {}
                    android.os.Process.killProcess(android.os.Process.myPid())
                }
            }
            thread.start()
        }
    }

    /**
     * NUI相关回调
     */
    private val iNuiCallback = object : SpeechTranscriber.INuiCallback {

        override fun onNuiEventCallback(resultCode: Int, result: String?) {
            if (isApkInDebug()) Log.e("TAG", "-result-$result -- resultCode $resultCode")
            // The text is updated on the main thread, since the callback may arrive on another
            // thread.
            launch(Dispatchers.Main) {
                if (result != null) {
                    if (TextUtils.isEmpty(result)) {
                        // An empty result is applied after 200 ms rather than at once.
                        launch {
                            delay(200)
                            audioModel.tv_asr.value = result
                        }
                    } else {
                        audioModel.tv_asr.value = result
                        launch {
                            delay(1500)
                            // Clears the text only if no newer result replaced it during the 1.5
                            // s, so a fresh result is not wiped early.
                            if (result == audioModel.tv_asr.value) {
                                audioModel.tv_asr.value = ""
                            }
                        }
                    }
                }
            }
        }

        override fun onNuiAudioStateChanged(state: Constants.AudioState?) {}

        // Feeds one stored chunk per call, only while recordState is 100 and byteChanged is set;
        // otherwise it reports 0 bytes.
        override fun onNuiNeedAudioData(bytes: ByteArray, i: Int): Int {
            var len = 0
            if (mediaModel.recordState == 100) {
                if (null != mBytes && byteChanged) {
                    // Once every chunk has been sent, byteChanged is cleared, so later calls
                    // return 0 until it is set again.
                    if (index < mBytes!!.size) {
                        val bis = ByteArrayInputStream(mBytes!![index])
                        // At most i bytes of the chunk are copied; the rest of that chunk is not
                        // sent, because index moves on anyway.
                        len = bis.read(bytes, 0, i)
                        index += 1
                        return len
                    } else byteChanged = false
                }
            }
            return len
        }
    }

    /**
     * 直接继续权限请求
     */
    object PermissionRationale : Rationale<List<String>> {
        override fun showRationale(
            context: Context,
            permissions: MutableList<String>,
            executor: RequestExecutor
        ) {
            // Continues the request at once without showing any rationale.
            executor.execute()
        }
    }

    /**
     * 重新录制确认点击：停止并删除当前录音
     */
    private class RestartRecordClickListener(
        private val activity: AudioRecordActivity,
        private val alertDialog: AlertDialog?
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            alertDialog?.dismiss()
            activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            activity.start_record = false
            if (activity.mAudioSetting.voiceToText == 1) activity.stopDialog()
            // Recording is stopped before the file is deleted.
            activity.mediaModel.stopFileRecord()
            activity.audioModel.stopRecordAudio()
            activity.audioModel.del(activity.context)
            activity.launch {
                delay(100)
                activity.stateRecordStop()
            }
        }
    }

    /**
     * 打开权限设置页面
     */
    private class OpenSettingsClickListener(
        private val dialog: AlertDialog
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            AndPermission.with(dialog.context)
                .runtime()
                .setting()
                .start(4640)
            dialog.dismiss()
        }
    }

    /**
     * 关闭对话框
     */
    private class DismissClickListener(
        private val dialog: AlertDialog
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            dialog.dismiss()
        }
    }

    /**
     * 服务连接后请求权限
     */
    private val serviceOn = object : ServiceOn {

        override fun connect() {
            // The permission request runs on the main thread once the service connects.
            GlobalScope.launch(Dispatchers.Main) {
                requestPermission(isMultiRecord = true)
            }
        }
    }

}
