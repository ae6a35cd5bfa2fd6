/*
 * Lets a user reset their password with a verification code sent to an e-mail address or a phone
 * number. The code button and the submit button read the input fields on the main thread and run
 * the web SDK call on a worker thread. That call posts either the JSON reply (what 0) or an error
 * string (what -1) to mHandler, which shows a toast or opens the login screen. The code button
 * also starts timeRun, a countdown that ticks through the same handler and stays disabled until it
 * reaches zero. The username is kept in a field so the handler can pass it on to login after a
 * successful reset.
 */
package com.valvolia.boya.recorder.activities.user

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View

import cn.smssdk.SMSSDK

import com.valvolia.boya.recorder.R
import com.valvolia.boya.recorder.activities.MainActivity
import com.valvolia.boya.recorder.base.BaseActivity
import com.valvolia.libraryjiayzsdk.db.AppConfig
import com.valvolia.libraryjiayzsdk.utils.LogUtil
import com.valvolia.libraryjiayzsdk.utils.StatusBarUtils
import com.valvolia.libraryjiayzsdk.utils.Utils
import com.calsabex.websdk.ValvoliaWebSdk

import kotlinx.android.synthetic.main.activity_resetpassword.*

import java.util.Locale

import org.json.JSONObject

/**
 * 重置密码
 */
class ResetPassword : BaseActivity(), View.OnClickListener {

    /**
     * Overwritten on each submit or code click, and read later by mHandler to prefill the login
     * screen.
     */
    private var username: String? = null
    /**
     * Seconds left before the code button is re-enabled; set back to 60 before each code request.
     */
    private var runtime = 60
    private var isagree = false
    private var mAppConfig: AppConfig = AppConfig.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, false, true)
        initView()
        // Only the hint differs by locale: both click paths still accept either an e-mail address
        // or a phone number.
        if (Locale.getDefault().language == "zh") {
            edit_username?.hint = getString(R.string.login_phone_email)
        } else {
            edit_username?.hint = getString(R.string.login_email)
        }
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_resetpassword
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_submit -> {
                // The fields are read here on the main thread, so the worker thread below only
                // works with plain strings.
                username = edit_username?.text.toString()
                val password = edit_password?.text.toString()
                val code = edit_code?.text.toString()
                // The network call runs off the main thread, and its outcome comes back through
                // mHandler because views can't be touched from here.
                Thread(Runnable {
                    if (username!!.isNotEmpty() && password.isNotEmpty() && code.isNotEmpty()) {
                        var result = ""
                        // An e-mail address gives type 0 and a phone number type 1; any other text
                        // posts an error and returns before the what-0 message, so only SDK
                        // replies reach the JSON parsing.
                        result = if (Utils.isEmail(username)) {
                            ValvoliaWebSdk.getInstance().findBackPassWord(0, username, password, code)
                        } else if (Utils.isPhone(username)) {
                            ValvoliaWebSdk.getInstance().findBackPassWord(1, username, password, code)
                        } else {
                            mHandler.obtainMessage(-1, getString(R.string.tip_username_error)).sendToTarget()
                            return@Runnable
                        }
                        val message = Message()
                        message.what = 0
                        message.obj = result
                        mHandler.sendMessage(message)
                    } else {
                        val message = Message()
                        message.what = -1
                        message.obj = getString(R.string.tip_regist_not_be_null)
                        mHandler.sendMessage(message)
                    }
                }).start()
            }
            R.id.btn_getRegisterCode -> {
                username = edit_username?.text.toString()
                // Focusing the code field selects its contents, so a newly received code replaces
                // the old one.
                edit_code?.setInputSelectAllOnFocus(true)
                var result = ""
                if (username!!.isNotEmpty()) {
                    when {
                        Utils.isEmail(username) || Utils.isPhone(username) -> {
                            // An e-mail address asks for its code as type 0, a phone number as
                            // type 1; a phone number also gets the SMS code, always with country
                            // code 86.
                            val type = if (Utils.isEmail(username)) 0 else 1
                            if (type == 1) SMSSDK.getVerificationCode("86", username)
                            Thread(object : Runnable {
                                override fun run() {
                                    // runtime is reset before timeRun is posted with no delay; the
                                    // first tick drops it to 59, so the button shows "59 (s)" at
                                    // once.
                                    runtime = 60
                                    mHandler.postDelayed(timeRun, 0)
                                    // The reply string is sent as what 0, and mHandler tells it
                                    // apart from a submit reply by its reqType.
                                    result = ValvoliaWebSdk.getInstance().getCode(type, username)
                                    val message = Message()
                                    message.what = 0
                                    message.obj = result
                                    mHandler.sendMessage(message)
                                }
                            }).start()
                        }
                        else -> {
                            val message = Message()
                            message.what = -1
                            message.obj = getString(R.string.tip_username_error)
                            mHandler.sendMessage(message)
                        }
                    }
                } else {
                    val message = Message()
                    message.what = -1
                    message.obj = getString(R.string.tip_username_error)
                    mHandler.sendMessage(message)
                }
            }
            R.id.tv_have_regist -> {
                setIntentActivity(LoginActivity::class.java)
                finish()
            }
            R.id.toolbar_back -> {
                // When getStartSum returns 0, leaving goes to MainActivity; otherwise the screen
                // just closes.
                if (mAppConfig.getStartSum() == 0) {
                    setIntentActivity(MainActivity::class.java)
                }
                finish()
            }
        }
    }

    var mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Both message kinds carry a String in obj: what -1 holds text to toast, and what 0
            // holds the raw JSON reply.
            val result = msg.obj as String
            LogUtil.e("result=$result")
            when (msg.what) {
                -1 -> Utils.showToast(result)
                0 -> {
                    val object1 = JSONObject(result)
                    val reqType = object1.getString("reqType")
                    // Both requests answer with what 0, so reqType tells which one this reply
                    // belongs to and how its ret code is read.
                    if (reqType == "getCode") {
                        when (object1.getInt("ret")) {
                            0 -> Utils.showToast(getString(R.string.tip_code_sended))
                            10004 -> Utils.showToast(getString(R.string.tip_user_or_password_error))
                            else -> Utils.showToast(getString(R.string.login_getcode) + getString(R.string.failed))
                        }
                    } else if (reqType == "findbackPassword") {
                        when (object1.getInt("ret")) {
                            0 -> {
                                // Only when no token is stored does it open login with the
                                // username in the bundle; in every case ret 0 closes this screen.
                                if (mAppConfig.token == null) {
                                    Utils.showToast(getString(R.string.reset_password) + getString(R.string.success) + getString(R.string.jump_to_login))
                                    val bundle = Bundle()
                                    bundle.putString("username", username)
                                    setIntentActivity(LoginActivity::class.java, bundle)
                                }
                                finish()
                            }
                            10002 -> Utils.showToast(getString(R.string.tip_regist_code_erro))
                            else -> Utils.showToast(getString(R.string.reset_password) + getString(R.string.failed))
                        }
                    }
                }
            }
        }
    }
    /**
     * Each run takes one from runtime and reposts itself after 1000 ms while the count stays above
     * zero; starting from 60, the button shows 59 down to 1 and then re-enables with the reacquire
     * text about a minute later.
     */
    var timeRun: Runnable = object : Runnable {
        override fun run() {
            runtime--
            if (runtime > 0) {
                btn_getRegisterCode?.text = "$runtime (s)"
                btn_getRegisterCode?.isEnabled = false
                mHandler.postDelayed(this, 1000)
            } else {
                btn_getRegisterCode?.isEnabled = true
                mHandler.removeCallbacks(this)
                btn_getRegisterCode?.text = getString(R.string.reacquire_code)
            }
        }
    }

    private fun initView() {
        toolbar_txt?.text = "设定密码"
        edit_password?.setTextSize(16)
        edit_username?.setTextSize(16)
        edit_code?.setTextSize(16)
        rl_submit?.setOnClickListener(this)
        tv_have_regist?.setOnClickListener(this)
        btn_getRegisterCode?.setOnClickListener(this)
        // Only a checked state is stored, so once isagree becomes true, unchecking the box leaves
        // it true.
        cb_agree?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked)
                isagree = isChecked
        }
    }

    /**
     * Removes the pending countdown so the handler stops updating the button after the screen is
     * torn down.
     */
    override fun onDestroyBase() {
        mHandler.removeCallbacks(timeRun)
    }

    /**
     * Back simply closes the screen, without the getStartSum check that the toolbar back button
     * makes.
     */
    override fun onBackPressed() {
        finish()
    }
}
