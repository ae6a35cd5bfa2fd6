/*
 * A settings screen that shows the current language, the app version and an account label through
 * a data-bound view model, and sends taps on its rows to other screens by route path. onCreate
 * binds the view, registers with EventBus and wires the listeners in initView, while onResume
 * refreshes the account label each time the screen returns. One shared timestamp drops taps that
 * come too soon after the last accepted one. Exiting stops three media services, then clears
 * activities and kills the process, and onDestroyBase cancels the coroutine scope and unregisters
 * from EventBus.
 */
package com.valvolia.boya.main.activities

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.valvolia.boya.base.activity.BaseActivity
import com.valvolia.boya.main.R
import com.valvolia.boya.main.databinding.ActivitySystemSettingBinding
import com.valvolia.boya.media.services.AudioService
import com.valvolia.boya.media.services.DevListenerService
import com.valvolia.boya.media.services.PhoneListenService
import com.valvolia.boya.user.UserConfig
import com.valvolia.boya.widgets.utils.DialogUtils
import com.valvolia.common.base.BaseApp
import com.valvolia.common.db.AppConfig
import com.valvolia.common.utils.ContinueToast
import com.valvolia.common.utils.StatusBarUtils
import com.valvolia.common.utils.Utils
import org.koin.androidx.viewmodel.ext.android.viewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The activity is its own click listener and its own main-thread coroutine scope, so coroutines
 * started with launch run on the main thread until cancel() in onDestroyBase stops them.
 */
class SettingSystemActivity : BaseActivity(), View.OnClickListener, CoroutineScope by MainScope() {

    private var firstTime: Long = 0
    /**
     * Time in milliseconds of the last accepted click; it starts at 0, so the first click always
     * passes the debounce check.
     */
    var touch_temp_time: Long = 0
    var localVersion: String? = null
    private val settingSystemModel: SettingSyStemActivityViewModel by viewModel()
    private lateinit var binding: ActivitySystemSettingBinding
    /**
     * Event string that closes this screen; onEvent compares it by value.
     */
    private val EVENT_REFRESH_LANGUAGE = "EVENT_REFRESH_LANGUAGE"

    override fun getLayoutResID(): Int {
        return R.layout.activity_system_setting
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, false, true)
        // BaseActivity set the layout; its binding shows the view model's texts.
        binding = DataBindingUtil.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        binding.lifecycleOwner = this
        binding.settingSystemModel = settingSystemModel
        // This registration is matched by unregister in onDestroyBase, so the bus drops its
        // reference to this activity when it is destroyed.
        EventBus.getDefault().register(this)
        initView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(str: String) {
        if (str.equals(EVENT_REFRESH_LANGUAGE)) {
            finish()
        }
    }

    fun initView() {
        findViewById<TextView>(R.id.toolbar_txt)?.setText(getString(R.string.tv_system_setting))
        var language = AppConfig.getInstance().language
        // Only a stored value of 1 maps to English; any other value, such as 0, gives "zh" and
        // shows the Chinese label.
        var showLang: String = if (language == 1) "en" else "zh"
        if (showLang == "zh") {
            settingSystemModel.tv_show_langeuage.value = getString(R.string.tv_language_chinese)
        } else {
            settingSystemModel.tv_show_langeuage.value = getString(R.string.tv_language_english)
        }
        findViewById<RelativeLayout>(R.id.rl_privacy)?.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_exit)?.setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_wifi_share)?.setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_version)?.setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_language_setting)?.setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_user_post)?.setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_mine)?.setOnClickListener(this)
        localVersion = Utils.getVersionName(this)
        settingSystemModel.setUpdateText(localVersion, getColor(R.color.colorAccent_sec))
    }


    private fun showExitDialog() {
        var alertDialog = AlertDialog.Builder(this).create()
        DialogUtils.showDialogConfig(this, alertDialog,
                getString(R.string.tip_warning),
                getString(R.string.tip_sure_exit),
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The dialog is cancelled first, then each of the three services is
                        // stopped by an explicit intent before the process kill is scheduled.
                        alertDialog.cancel()
                        var audioService = Intent(this@SettingSystemActivity, AudioService::class.java)
                        stopService(audioService)
                        var callPhoneService = Intent(this@SettingSystemActivity, PhoneListenService::class.java)
                        stopService(callPhoneService)
                        var devListenService = Intent(this@SettingSystemActivity, DevListenerService::class.java)
                        stopService(devListenService)
                        killProcess()
                    }
                })

    }

    private fun killProcess() {
        // This waits 500 ms on the main scope and clears the tracked activities, then a plain
        // thread sleeps 200 ms more before killing its own pid, about 700 ms after the confirm
        // tap. If the activity is destroyed during the delay, cancel() stops this coroutine before
        // the kill thread is started.
        launch {
            delay(500)
            BaseApp.clearActivities()
            object : Thread() {
                override fun run() { //结束进程之前可以把你程序的注销或者退出代码放在这段代码之前
                    try {
                        sleep(200)
                    } catch (e: Exception) {
                    }

                    Process.killProcess(Process.myPid())
                }
            }.start()
        }
    }

    private fun _checkVersion() {
        // No version query is made: after 150 ms this only shows the "latest version" toast.
        // Posting on the version row runs the toast on the main thread.
        findViewById<RelativeLayout>(R.id.rl_version).postDelayed(object : Runnable {
            override fun run() {
                ContinueToast.getInstance().show(this@SettingSystemActivity,
                        getString(R.string.the_last_app_version), Toast.LENGTH_SHORT)
            }
        }, 150)
    }

    override fun onResume() {
        super.onResume()
        // The label is recomputed on every resume, so it changes after returning from login or
        // logout; a null token is taken as logged out.
        if (UserConfig.getInstance().token == null) {
            settingSystemModel.tv_min.value = getString(R.string.goto_login_regist)
        } else {
            settingSystemModel.tv_min.value = getString(R.string.tv_mine)
        }
    }

    override fun finish() {
        super.finish()
        // This runs after super.finish(), so the closing screen uses the alpha_100_to_0 exit
        // animation.
        overridePendingTransition(-1, R.anim.alpha_100_to_0)
    }

    override fun onDestroyBase() {
        cancel()
        EventBus.getDefault().unregister(this)
    }

    override fun onClick(v: View?) {
        var time = System.currentTimeMillis()
        // For example, a tap at 1000 ms is accepted, a tap at 1500 ms is dropped (500 < 600)
        // without moving the timestamp, and a tap at 1700 ms is accepted.
        if (time - touch_temp_time < 600) {
            return
        }
        touch_temp_time = time

        // A null view or an unlisted id matches no branch and does nothing; every other branch
        // opens a route path through ARouter.
        when (v?.id) {
            R.id.rl_privacy -> ARouter.getInstance().build("/main/WebPrivacyActivity").navigation()
            R.id.tv_exit -> showExitDialog()
            R.id.rl_wifi_share -> ARouter.getInstance().build("/wifishare/WifiShareActivity").navigation()
            R.id.rl_version -> _checkVersion()
            R.id.rl_language_setting -> {
                ARouter.getInstance().build("/main/LanguageActivity").navigation()
            }
            R.id.rl_user_post -> {
                ARouter.getInstance().build("/main/UserPostActivity").navigation()
            }
            R.id.rl_mine -> {
                // This uses the same null-token test as onResume, so the tap target matches the
                // label the row shows.
                if (UserConfig.getInstance().token == null) {
                    ARouter.getInstance().build("/user/LoginActivity").navigation()
                } else {
                    ARouter.getInstance().build("/user/MineActivity").navigation()
                }
            }
        }
    }


}
