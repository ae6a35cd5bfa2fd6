/*
 * Requests the storage permissions and, whether they are granted or not, prepares stored settings
 * and leaves the launch screen. Both results of permission() call passPermissions; on denial, the
 * caller's callback runs afterwards. passPermissions creates the storage directory only when
 * permission is granted. It applies defaults through setDataDef on first run, or when key settings
 * are zero. It then starts the listener services, routes to the guide or the recording screen, and
 * finishes the activity. The five settings singletons are read once when the model is built and
 * are shared by these methods.
 */
package com.valvolia.boya.main.activities

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.valvolia.boya.main.R
import com.valvolia.boya.main.utils.DirUtils
import com.valvolia.boya.media.MediaConfig
import com.valvolia.boya.media.config.AudioSetting
import com.valvolia.boya.media.config.VideoSetting
import com.valvolia.boya.media.db.PlayerSetting
import com.valvolia.boya.media.services.DevListenerService
import com.valvolia.boya.media.services.PhoneListenService
import com.valvolia.boya.media.utils.MediaUtil
import com.valvolia.common.db.AppConfig
import com.valvolia.common.model.BaseModel
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission

class WelcomeModel : BaseModel() {

    private var mAppConfig: AppConfig? = AppConfig.getInstance()
    private var mediaConfig: MediaConfig? = MediaConfig.getInstance()
    private var mAudioSetting: AudioSetting? = AudioSetting.getInstance()
    private var mVideoSetting: VideoSetting? = VideoSetting.getInstance()
    private var mPlayerSetting: PlayerSetting? = PlayerSetting.getInstance()

    fun permission(activity: Activity, denied: () -> Unit) {
        AndPermission.with(activity)
            .runtime()
            .permission(Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE)
            .rationale { _, _, executor -> executor.execute() }
            .onGranted {
                passPermissions(activity, true)
            }
            .onDenied {
                // passPermissions runs first, so the activity has already been asked to finish
                // when denied() runs.
                passPermissions(activity, grant = false)
                denied()
            }
            .start()
    }

    private fun passPermissions(activity: Activity, grant: Boolean = false) {
        if (grant
        ) {
            //存储权限
            DirUtils.createDir()
        }
        mPlayerSetting?.saveCurrentAudioBean(null)
        // setDataDef sets firstRun to false, so this branch runs only once for a stored config.
        if (mAppConfig?.firstRun!!) {
            setDataDef()
            //开启设备监听服务
            activity.startService(Intent(activity, DevListenerService::class.java))
            if (mAppConfig?.showGuide!!) {
                ARouter.getInstance().build("/main/GuideActivity").navigation()
                activity.overridePendingTransition(-1, R.anim.alpha_100_to_0)
            }
        } else {
            //视频文件类型或音频增益未设置时重置默认参数
            when {
                mVideoSetting?.videoFileType == 0 -> {
                    setDataDef()
                }
                mediaConfig?.audioGain == 0f -> {
                    setDataDef()
                }
            }
            //清除回放播放选中
            mPlayerSetting?.saveCurrentAudioBean(null)
            activity.apply {
                //开启设备监听服务
                startService(Intent(activity, DevListenerService::class.java))
                //开启电话监听服务
                startService(Intent(activity, PhoneListenService::class.java))
                // The guide takes priority over the recording screen while showGuide is set.
                if (mAppConfig?.showGuide!!) {
                    ARouter.getInstance().build("/main/GuideActivity").navigation()
                    activity.overridePendingTransition(-1, R.anim.alpha_100_to_0)
                } else {
                    Log.e(TAG, "passPermissions: in MainActivity")
                    ARouter.getInstance().build("/main/AudioRecordActivity").navigation()
                    activity.overridePendingTransition(-1, R.anim.alpha_100_to_0)
                }
            }
        }
        // Runs on every path, after any routing has been started.
        activity.finish()
    }

    /**
     * 首次启动设置参数默认值
     */
    private fun setDataDef() {
        // Video settings are overwritten without condition.
        mVideoSetting?.apply {
            videoFileType = 2001//格式类型
            videoFileName = "Video"
            videoSampleRateInHz = 44100//采样率
            videoFormat = 16//音频质量
            videoChannel = 2//通道数
            channelConfig = 10001//录音状态
            // Built from the videoFileName set just above, so the order of these assignments
            // matters.
            videoFilePath = MediaUtil.setVideoFileName(videoFileName, true)
        }
        mAudioSetting?.apply {
            // Only zero values are replaced. For example, a stored sampleRateInHz of 48000 stays,
            // while 0 becomes 44100.
            if (sampleRateInHz == 0) sampleRateInHz = 44100 //采样率
            if (format == 0) format = 24 //音频质量
            if (fileType == 0) fileType = 1002
            fileName = "File"
            //录音设置弹窗数据
            filePath = MediaUtil.setFileName(fileName, true) //文件名
            channel //通道数
            channelConfig = 10001 //录音状态
        }
        mAppConfig?.apply {
            gridKind = 0
            videoPower = 1
            setBandLuck(true)
            firstRun = false
        }
        mediaConfig?.apply {
            mediaMode = MediaConfig.mediamode_audio
            audioJiazaoGrad = 0 //音频加噪
            audioRenSheng = 0 //音频人声
            videoJiazaoGrad = 0 //视频加噪
            videoRenSheng = 0 //视频人声
            setIsRecordPlay(false) //录音试听
            addVoiceTip = false //声音提示
            // A gain of 1F makes the zero check in passPermissions false on later launches.
            audioGain = 1F //音频增益
            videoGain = 1F //视频增益
            videoVoiceMode = 0 //视频变声
            setAudioVoiceMode(0) //音频变声
        }
    }

    companion object{
        private const val TAG = "WelcomeModel"
    }
}
