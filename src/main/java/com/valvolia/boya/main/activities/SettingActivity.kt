/*
 * Hosts either the audio or the video settings fragment, chosen by the current MediaConfig media
 * mode, over a blurred background. The activity registers with EventBus in create and unregisters
 * in onDestroy. While registered, a posted FINISH string, like a back press, runs goBack, which
 * routes to the matching record screen. dispatchTouchEvent also swallows any touch-down that
 * arrives within 500 ms of the last accepted one.
 */
package com.valvolia.boya.main.activities

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.valvolia.boya.main.R
import com.valvolia.boya.main.databinding.ActivitySettingBinding
import com.valvolia.boya.main.fragments.SettingAudioFragment
import com.valvolia.boya.main.fragments.SettingVideoFragment
import com.valvolia.boya.main.utils.FastClickUtils
import com.valvolia.boya.media.MediaConfig
import com.valvolia.boya.media.config.VideoSetting
import com.valvolia.boya.ui.base.BaseVMActivity
import com.valvolia.common.utils.BlurBuilder
import com.valvolia.common.utils.StatusBarUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingActivity : BaseVMActivity() {
    /**
     * Its iv_bg_mohu flag is raised in initData when BlurBuilder reports blurring.
     */
    private val setting_model: SettingActivityViewModel by viewModel<SettingActivityViewModel>()
    private val binding: ActivitySettingBinding by lazy {
        DataBindingUtil.setContentView<ActivitySettingBinding>(this, R.layout.activity_setting)
            .apply {
                lifecycleOwner = this@SettingActivity // this 是 SettingActivity
            }
    }
    private var mediaConfig: MediaConfig? = MediaConfig.getInstance()
    private var settingAudioFragment: SettingAudioFragment? = null
    private var settingVideoFragment: SettingVideoFragment? = null

    /**
     * Delivered on the main thread. Only the FINISH string acts; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: String) {
        when (msg) {
            FINISH -> {
                goBack()
            }
        }
    }

    /**
     * downTime of the last accepted ACTION_DOWN. It starts at 0, so the first touch always passes.
     */
    var eventDownTime = 0L;
    override fun create(savedInstanceState: Bundle?) {
        // 设置状态栏
        StatusBarUtils.setStatusBar(this, false, true)
        // Must be registered before FINISH can arrive; it is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initView() {
        binding.settingModel = setting_model
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The blur is taken from the same image view and then set back as that view's background.
        binding.ivBgMohu.setBackgroundDrawable(BitmapToDrawable(BlurBuilder.blur(findViewById<ImageView>(R.id.iv_bg_mohu))))
        if (BlurBuilder.isBlurFlag()) {
            setting_model.iv_bg_mohu.value = true
        }
        initFragment(savedInstanceState)
    }

    override fun startObserve() {

    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Example: a down at 1000 ms is accepted, a down at 1400 fails 1400 > 1500 and is
                // consumed, and a down at 1600 passes. Rejected downs do not move the reference
                // time. Their later move and up events still reach super through the else branch.
                if (ev.downTime > eventDownTime + 500) {
                    eventDownTime = ev.downTime;
                    Log.d(TAG, "dispatchTouchEvent: down ${eventDownTime}")
                    return super.dispatchTouchEvent(ev)
                } else {
                    Log.d(TAG, "dispatchTouchEvent: error ${eventDownTime}")
                    return true
                }
            }
            else -> {
                return super.dispatchTouchEvent(ev)
            }
        }
    }

    /**
     * @description Bitmap转Drawable
     */
    fun BitmapToDrawable(bitmap: Bitmap?): Drawable {
        // Passing resources lets the drawable use the display density.
        return BitmapDrawable(resources, bitmap)
    }

    private fun initFragment(savedInstanceState: Bundle?) {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        // After recreation, fragments are found by tag. Only the one added earlier exists, so the
        // other reference stays null.
        if (savedInstanceState != null) { //如果应用程序短暂退出再返回时，保证所有的fragment只有一组，也就是帮助fragmentManager重新维护
            settingAudioFragment = fm.findFragmentByTag("settingAudioFragment") as SettingAudioFragment?
            settingVideoFragment = fm.findFragmentByTag("settingVideoFragment") as SettingVideoFragment?
        } else { // 只有处于第一次初始化的时候才创建fragment添加到manager进行管理。当activity意外关闭时，fragmentmanager已经管理了这些fragment的所有信息，所以我们没有必要再去移除与销毁了。
            // Both fragments are created, but only the one matching the media mode is added.
            settingAudioFragment = SettingAudioFragment()
            settingVideoFragment = SettingVideoFragment()
            if (mediaConfig?.getMediaMode() == MediaConfig.mediamode_audio) {
                transaction.add(R.id.main_container, settingAudioFragment!!, "settingAudioFragment")
            } else {
                transaction.add(R.id.main_container, settingVideoFragment!!, "settingVideoFragment")
            }
        }
        // On the restore path the transaction is empty and is still committed.
        transaction.commit()
    }

    private fun goBack() {

        // Audio mode navigates and finishes unconditionally.
        if (mediaConfig?.getMediaMode() == MediaConfig.mediamode_audio) {
            ARouter.getInstance().build("/main/AudioRecordActivity").navigation()
            overridePendingTransition(R.anim.fade_out, R.anim.fade_in)
            finish()

        } else {
            // In video mode, navigation happens only when the fast-click guard passes and the
            // camera manager flag is set. Otherwise nothing happens and the screen stays open.
            if (FastClickUtils.isNotFastClickNoAddLong() && VideoSetting.isCameraView2ManagerDestroy) {
                ARouter.getInstance().build("/main/VideoRecordActivity").navigation()
                overridePendingTransition(R.anim.fade_out, R.anim.fade_in)
                finish()
            }

        }
    }

    /**
     * super is not called, so the only way back is through goBack.
     */
    override fun onBackPressed() {
        goBack()
    }

    companion object {
        private const val TAG = "SettingActivity"
        /**
         * The string other screens post on EventBus to close this screen through goBack.
         */
        const val FINISH: String = "finish";
    }
}
