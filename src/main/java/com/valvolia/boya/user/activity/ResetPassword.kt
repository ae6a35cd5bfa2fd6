/*
 * Resets an account password with a verification code sent to an e-mail address or a phone number.
 * Taps reach onClick, which reads the form fields and calls ValvoliaWebSdk on a new thread. The
 * reply goes to mHandler as a Message: what 0 carries the server's JSON reply, and what -1 carries
 * a local error text. mHandler reads the reply's reqType and ret, shows a toast, and finishes the
 * screen after a successful reset. Requesting a code also starts timeRun, which shares the runtime
 * counter and keeps the code button disabled while it counts down.
 */
package com.valvolia.boya.user.activity

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.valvolia.boya.base.activity.BaseActivity
import com.valvolia.boya.user.R
import com.valvolia.boya.user.UserConfig
import com.valvolia.boya.widgets.CustomEditText
import com.valvolia.common.utils.LogUtil
import com.valvolia.common.utils.StatusBarUtils
import com.valvolia.common.utils.Utils
import com.calsabex.websdk.ValvoliaWebSdk
import java.util.Locale
import org.json.JSONObject

class ResetPassword : BaseActivity(), View.OnClickListener {
    private var userConfig: UserConfig = UserConfig.getInstance()
    /**
     * Seconds left in the resend countdown. onClick resets it to 60 before each code request, and
     * timeRun decrements it before showing it.
     */
    private var runtime = 60
    /**
     * Set from the username field on both submit and code taps. mHandler reads it again after a
     * successful reset.
     */
    private var username: String? = null
    /**
     * Written only by the agreement checkbox listener in initView, and only when the box becomes
     * checked.
     */
    private var isagree = false
    override fun getLayoutResID(): Int {
        return R.layout.user_activity_resetpassword
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this,false,true)
        initView()
        // Users in a Chinese locale are prompted for a phone number or an e-mail address, and
        // others for an e-mail address only. The submit path itself accepts either format.
        if (Locale.getDefault().language == "zh") {
            findViewById<CustomEditText>(R.id.edit_username)?.hint = getString(R.string.login_phone_email)
        } else {
            findViewById<CustomEditText>(R.id.edit_username)?.hint = getString(R.string.login_email)
        }
    }

    /**
     * Removes the queued countdown so that timeRun stops rescheduling itself and touching the
     * button after the screen is destroyed.
     */
    override fun onDestroyBase() {
        mHandler.removeCallbacks(timeRun)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_regist_back -> {
                // When userConfig.startSum is 0, the back button opens the
                // /main/AudioRecordActivity route before closing. Otherwise it only closes.
                if (userConfig.startSum == 0) {
                    ARouter.getInstance().build("/main/AudioRecordActivity").navigation()
                }
                finish()
            }
            R.id.rl_submit -> {
                // The fields are read here on the main thread, and the worker thread only uses the
                // captured strings.
                username = findViewById<CustomEditText>(R.id.edit_username)?.text.toString()
                val password = findViewById<CustomEditText>(R.id.edit_password)?.text.toString()
                val code = findViewById<CustomEditText>(R.id.edit_code)?.text.toString()
                Thread(Runnable {
                    var result = ""
                    // All three fields must be non-empty. Otherwise the worker sends what -1 with
                    // the tip_regist_not_be_null text.
                    if (username!!.isNotEmpty() && password.isNotEmpty() &&
                        code.isNotEmpty()
                    ) {
                        // An e-mail address uses type 0 and a phone number type 1, matching the
                        // code request. If the username matches neither format, result stays
                        // empty, so what becomes -1 and the toast shows tip_username_error instead
                        // of a server reply.
                        if (Utils.isEmail(username)) {
                            result = ValvoliaWebSdk.getInstance()
                                .findBackPassWord(0, username, password, code)
                        } else if (Utils.isPhone(username)) {
                            result = ValvoliaWebSdk.getInstance()
                                .findBackPassWord(1, username, password, code)
                        }
                        val message = Message()
                        message.what = if (result.isEmpty()) -1 else 0
                        message.obj = if (result.isEmpty()) getString(R.string.tip_username_error) else result
                        // mHandler is created with the activity on the main thread, so
                        // handleMessage runs there even though this message is sent from the
                        // worker.
                        mHandler.sendMessage(message)
                    } else {
                        val message = Message()
                        message.what = -1
                        message.obj = getString(R.string.tip_regist_not_be_null)
                        mHandler.sendMessage(message)
                    }
                }).start()

            }
            R.id.tv_have_regist -> {
                // Opens the login route and closes this screen.
                ARouter.getInstance().build("/user/LoginActivity").navigation()
                finish()
            }
            R.id.btn_getRegisterCode -> {
                username = findViewById<CustomEditText>(R.id.edit_username)?.text.toString()
                findViewById<CustomEditText>(R.id.edit_code)?.setInputSelectAllOnFocus(true)
                var result = ""
                // An empty or badly formed username gets the same tip_username_error toast, and no
                // countdown starts.
                if (username!!.isNotEmpty()) {
                    if (Utils.isEmail(username) || Utils.isPhone(username)) {
                        // An e-mail address asks for its code as type 0, a phone number as type 1.
                        val type = if (Utils.isEmail(username)) 0 else 1
                        Thread(Runnable {
                            runtime = 60
                            // The countdown is queued before the network call, so the button is
                            // disabled right away instead of after getCode returns. postDelayed
                            // runs timeRun on mHandler's main-thread looper, not on this worker.
                            mHandler.postDelayed(timeRun, 0)
                            result = ValvoliaWebSdk.getInstance().getCode(type, username)
                            val message = Message()
                            // what is always 0 here, so whatever getCode returns is parsed as JSON
                            // by mHandler.
                            message.what = 0
                            message.obj = result
                            mHandler.sendMessage(message)
                        }).start()
                    } else {
                        val message = Message()
                        message.what = -1
                        message.obj = getString(R.string.tip_username_error)
                        mHandler.sendMessage(message)
                    }
                } else {
                    val message = Message()
                    message.what = -1
                    message.obj = getString(R.string.tip_username_error)
                    mHandler.sendMessage(message)
                }
            }
        }
    }

    private fun initView() {
        findViewById<TextView>(R.id.toolbar_txt).text = "设定密码"
        findViewById<CustomEditText>(R.id.edit_password)?.textSize = 16f
        findViewById<CustomEditText>(R.id.edit_username)?.textSize = 16f
        findViewById<CustomEditText>(R.id.edit_code)?.textSize = 16f
        findViewById<RelativeLayout>(R.id.rl_submit)?.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_have_regist)?.setOnClickListener(this)
        findViewById<Button>(R.id.btn_getRegisterCode)?.setOnClickListener(this)
        findViewById<CheckBox>(R.id.cb_agree)?.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    isagree = isChecked
                }
            }
        })
    }

    /**
     * For what 0, obj must be a JSON object with a string reqType and an int ret. JSONObject,
     * getString and getInt throw JSONException otherwise. For what -1, obj is shown as the toast
     * text as-is.
     */
    var mHandler: Handler =
        object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                val result = msg.obj as String
                LogUtil.e("result=$result")
                when (msg.what) {
                    0 -> {
                        val jsonObject = JSONObject(result)
                        val reqType = jsonObject.getString("reqType")
                        // The getCode reply maps ret 0 to code sent and ret 10004 to
                        // tip_user_or_password_error. Any other ret shows a generic get-code
                        // failure.
                        if (reqType == "getCode") {
                            val ret = jsonObject.getInt("ret")
                            if (ret == 0) {
                                Utils.showToast(getString(R.string.tip_code_sended))
                            } else if (ret == 10004) {
                                Utils.showToast(getString(R.string.tip_user_or_password_error))
                            } else {
                                Utils.showToast(getString(R.string.login_getcode) + getString(R.string.failed))
                            }
                        } else if (reqType == "findbackPassword") {
                            val ret = jsonObject.getInt("ret")
                            if (ret == 0) {
                                // With no stored token, the success toast is shown and the login
                                // route is opened. With or without a token, a successful reset
                                // closes this screen.
                                if (userConfig?.token == null) {
                                    Utils.showToast(
                                        getString(R.string.reset_password)+
                                                getString(R.string.success) + getString(
                                            R.string.jump_to_login
                                        )
                                    )
                                    val bundle =
                                        Bundle()
                                    bundle.putString("username", username)
                                    ARouter.getInstance().build("/user/LoginActivity")
                                        .navigation()
                                }
                                finish()
                            } else if (ret == 10002) {
                                Utils.showToast(getString(R.string.tip_regist_code_erro))
                            } else {
                                Utils.showToast(getString(R.string.reset_password) + getString(R.string.failed))
                            }
                        }
                    }
                    -1 -> Utils.showToast(result)
                }
            }
        }

    // Counts the resend-code button down once per second until it can be used again.
    var timeRun: Runnable = object : Runnable {
        override fun run() {
            // Worked example: with runtime at 60, the first run shows 59 (s), and each later run
            // follows 1000 ms after the previous one. The run about 59 seconds after the request
            // brings runtime to 0, which re-enables the button and shows the reacquire text.
            runtime--
            if (runtime > 0) {
                findViewById<Button>(R.id.btn_getRegisterCode)?.text = runtime.toString() + " (s)"
                findViewById<Button>(R.id.btn_getRegisterCode)?.isEnabled = false
                mHandler.postDelayed(this, 1000)
            } else {
                findViewById<Button>(R.id.btn_getRegisterCode)?.isEnabled = true
                // Not reposting ends the chain. removeCallbacks also drops any other pending copy
                // of timeRun, such as one queued by a second quick request.
                mHandler.removeCallbacks(this)
                findViewById<Button>(R.id.btn_getRegisterCode)?.text = getString(R.string.reacquire_code)
            }
        }
    }

    /**
     * The system back action only finishes the screen, without the startSum check that the toolbar
     * back button makes.
     */
    override fun onBackPressed() {
        finish()
    }
}
