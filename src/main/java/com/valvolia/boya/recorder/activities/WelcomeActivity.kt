/*
 * Runs the launch sequence: it initialises the web SDK, shows the splash layout for one second,
 * then asks for external storage write permission before moving on. Once permission is granted,
 * passPermissions sets the recording folders, clears the current audio item, starts AudioService
 * with an action string and starts the two listener services. It may write default settings
 * through setDataDef, then opens GuideActivity or MainActivity and finishes. A refusal either ends
 * with a toast or, when the user has chosen never to be asked again, opens the permission settings
 * page with request code 290. When that page returns, onActivityResult retries a limited number of
 * times, tracked by count.
 */
package com.valvolia.boya.recorder.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Toast

import com.valvolia.boya.recorder.R
import com.valvolia.boya.recorder.base.BaseActivity
import com.valvolia.libraryjiayzsdk.config.AudioSetting
import com.valvolia.libraryjiayzsdk.config.VideoSetting
import com.valvolia.libraryjiayzsdk.db.AppConfig
import com.valvolia.libraryjiayzsdk.db.PlayerSetting
import com.valvolia.libraryjiayzsdk.services.AudioService
import com.valvolia.libraryjiayzsdk.services.DevListenerService
import com.valvolia.libraryjiayzsdk.services.PhoneListenService
import com.valvolia.libraryjiayzsdk.utils.LogUtil
import com.valvolia.libraryjiayzsdk.utils.StatusBarUtils
import com.valvolia.libraryjiayzsdk.utils.Utils
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Rationale
import com.yanzhenjie.permission.RequestExecutor
import com.calsabex.opensdk.utils.FileUtil
import com.calsabex.websdk.ValvoliaWebSdk

import java.util.Locale

/**
 * @Desc Welcome
 *
 */
class WelcomeActivity : BaseActivity() {

    /**
     * Holds the inflated splash layout. It is set as the content view directly in flash, which is
     * why getLayoutResID returns 0.
     */
    private var splash_view: View? = null
    private val mAppConfig = AppConfig.getInstance()
    private val mAudioSetting = AudioSetting.getInstance()
    private val mVideoSetting = VideoSetting.getInstance()
    private val mPlayerSetting = PlayerSetting.getInstance()

    /**
     * Passed together with the stored token to initSDK in onCreate.
     */
    private val appID = "YOUR_APP_ID"
    private val appKey = "YOUR_APP_KEY"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, false, true)
        // The SDK is initialised before the splash, so it runs on every launch whatever the
        // permission outcome.
        ValvoliaWebSdk.getInstance().initSDK(mAppConfig?.getToken(), appID, appKey)
        flash()
    }


    private fun flash() {
        splash_view = LayoutInflater.from(this).inflate(R.layout.activity_welcome, null)
        setContentView(splash_view)
        // Alpha goes from 1.0 to 1.0, so nothing visibly fades. The animation acts only as a
        // one-second timer, and its end starts the permission request.
        val alphaAnim = AlphaAnimation(1.0f, 1.0f)
        alphaAnim.setDuration(1000)
        splash_view?.startAnimation(alphaAnim)
        alphaAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                requestPermission()
            }
        })
    }

    private fun requestPermission() {
        val mPermission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        AndPermission.with(this)
            .runtime()
            .permission(mPermission)
            .rationale(object : Rationale<List<String?>?> {
                // The rationale step resumes the request at once, without showing any explanation.
                override fun showRationale(context: Context, data: List<String?>?, executor: RequestExecutor) {
                    executor.execute()
                }
            })
            .onGranted(object : Action<List<String?>?> {
                override fun onAction(permissions: List<String?>?) {
                    passPermissions()
                }
            }).onDenied(object : Action<List<String?>?> {
                override fun onAction(permissions: List<String?>?) {
                    // When the permission is marked as always denied, asking again does nothing,
                    // so the app's settings page is opened instead. Its return arrives in
                    // onActivityResult with code 290.
                    if (AndPermission.hasAlwaysDeniedPermission(this@WelcomeActivity, permissions!!)) {

                        AndPermission.with(this@WelcomeActivity)
                            .runtime()
                            .setting()
                            .start(290)
                    } else {
                        Toast.makeText(
                            this@WelcomeActivity,
                            getString(R.string.user_reject_permission),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        // A plain refusal ends the launch here, and nothing further is started.
                        finish()
                    }
                }
            })
            .start()
    }

    private fun passPermissions() {
        LogUtil.d("申请权限成功")
        // The path ends with a slash, so the RecordFiles subpaths below can be appended directly,
        // giving "<root>/…/RecordFiles/audio/".
        var path = String.format(
            Locale.getDefault(),
            "%s/BoyaRecorder/", Environment.getExternalStorageDirectory().absolutePath
        )
        // If the folder cannot be created, the record directories keep their earlier values and
        // the launch carries on.
        if (FileUtil.createOrExistsDir(path)) {
            mVideoSetting?.videoRecordDir = "${path}RecordFiles/video/"
            mAudioSetting?.recordDir = "${path}RecordFiles/audio/"
        } else {
            LogUtil.e("文件夹创建失败：$path")
        }
        mPlayerSetting?.saveCurentAudioBean(null)

        // AudioService is started with this action on every launch, before either branch runs.
        val mAudioAction = "com.valvolia.boya.record.audio.ACTION_REC_STOP"
        val sIntent = Intent(this, AudioService::class.java)
        sIntent.action = mAudioAction
        startService(sIntent)
        // This is the first-run branch. setDataDef sets firstRun to false, so later launches take
        // the else branch. GuideActivity is opened here only while the language is still -1.
        if (mAppConfig?.getFirstRun()!!) {
            setDataDef()
            val devServiceIntent = Intent(this, DevListenerService::class.java)
            startService(devServiceIntent)
            val mServiceIntent = Intent(this, PhoneListenService::class.java)
            startService(mServiceIntent)
            if (mAppConfig != null && mAppConfig?.getLanguage() == -1) {
                setIntentActivity(GuideActivity::class.java)
                overridePendingTransition(-1, R.anim.alpha_100_to_0)
            }
        } else {
            // On later runs, defaults are rewritten when the video file type is 0. They are also
            // rewritten when the type is not 0 (or the settings are null) and the audio gain is 0.
            // For example, type 2001 with gain 1.0, as setDataDef leaves them, keeps the stored
            // settings.
            if (mVideoSetting == null || mVideoSetting?.getVideoFileType() != 0) {
                if (mAppConfig != null && mAppConfig?.getAudioGain() == 0F) {
                    setDataDef()
                }
            } else {
                setDataDef()
            }
            mPlayerSetting?.saveCurentAudioBean(null)

            val mServiceIntent = Intent(this, DevListenerService::class.java)
            startService(mServiceIntent)
            val mPhoneListenIntent = Intent(this, PhoneListenService::class.java)
            startService(mPhoneListenIntent)
            // The showGuide flag picks GuideActivity or MainActivity. Both use the same fade-out
            // transition.
            if (mAppConfig?.getShowGuide()!!) {
                setIntentActivity(GuideActivity::class.java)
                overridePendingTransition(-1, R.anim.alpha_100_to_0)
            } else {
                setIntentActivity(MainActivity::class.java)
                overridePendingTransition(-1, R.anim.alpha_100_to_0)
            }
        }
        // Finishing removes the splash from the back stack, so pressing back on the next screen
        // does not return here.
        finish()
    }

    /**
     * Writes fixed defaults into the shared video, audio and app settings objects. The numeric
     * codes are stored exactly as given.
     */
    private fun setDataDef() {
        var audioName = "File"
        var videoName = "Video"
        mVideoSetting?.let {
            mVideoSetting.videoFileType = 2001
            mVideoSetting.videoFileName = videoName
            mVideoSetting.videoSampleRateInHz = 44100
            mVideoSetting.videoFormat = 16
            mVideoSetting.videoChannel = 2
            mVideoSetting.channelConfig = 10001
            // The path is built from videoFileName, so it must come after the name is assigned.
            mVideoSetting.videoFilePath = Utils.setVideoFileName(mVideoSetting.videoFileName, true)
        }

        mAudioSetting?.let {
            mAudioSetting.fileType = 1002
            mAudioSetting.fileName = audioName
            // As with video, the file path depends on fileName being set on the line above.
            mAudioSetting.filePath = Utils.setFileName(mAudioSetting.fileName, true)
            mAudioSetting.sampleRateInHz = 44100
            mAudioSetting.format = 24
            mAudioSetting.channel
            mAudioSetting.channelConfig = 10001
        }

        mAppConfig?.let {
            mAppConfig.mediaMode = 1
            mAppConfig.gridKind = 0
            mAppConfig.flashLight = 0
            mAppConfig.videoPower = 1
            mAppConfig.videoVoiceMode = 0
            mAppConfig.audioVoiceMode = 0
            mAppConfig.audioGain = 1.0f
            mAppConfig.videoGain = 1.0f
            mAppConfig.micOrigin = 1
            mAppConfig.audioJiazaoGrad = 0
            mAppConfig.audioRenSheng = 0
            mAppConfig.videoJiazaoGrad = 0
            mAppConfig.videoRenSheng = 0
            mAppConfig.setIsRecordPlay(false)
            mAppConfig.addVoiceTip = false
            mAppConfig.longPause = false
            mAppConfig.bandLuck = true
            // Clearing firstRun here is what keeps the first-run branch in passPermissions from
            // running again.
            mAppConfig.firstRun = false
            mAppConfig.callState = 0
        }
    }

    /**
     * Counts the returns from the settings page. The check runs before the increment, so returns
     * with count 0 and 1 each retry the request. The third return, with count 2, shows the toast
     * and finishes.
     */
    var count = 0

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            290 -> {
                if (count >= 2) {
                    Toast.makeText(this, getString(R.string.user_reject_permission), Toast.LENGTH_SHORT)
                        .show()
                    finish()
                    return
                }
                requestPermission()
                count++
            }

            else -> {
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }


    /**
     * Returns 0 because flash inflates and sets the splash layout itself.
     */
    override fun getLayoutResID(): Int = 0
    override fun onDestroyBase() {
    }

    companion object {
        private const val TAG = "WelcomeActivity"
    }
}
