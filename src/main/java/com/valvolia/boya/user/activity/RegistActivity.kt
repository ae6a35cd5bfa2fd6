/*
 * Registers a new account using a username that is an email or phone number, a password and a
 * verification code. Clicks go through onClick, and calls to ValvoliaWebSdk run on plain worker
 * threads. Every outcome comes back to mHandler as a Message whose what is -1 for a toast text or
 * 0 for a JSON reply. mHandler shows toasts and, after a successful registration, opens the login
 * screen with the username. Requesting a code also starts timeRun, which counts down on the code
 * button through the same handler; both actions are refused with a tip until the agreement box is
 * checked.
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
import com.valvolia.common.utils.Utils
import com.calsabex.websdk.ValvoliaWebSdk
import org.json.JSONObject
import java.util.Locale

class RegistActivity: BaseActivity(),View.OnClickListener {
    // false not agree
    private var isagree = false

    override fun getLayoutResID(): Int = R.layout.user_activity_regist

    /**
     * Holds the last username read by submit or get-code, so mHandler can pass it to the login
     * screen after a successful "register" reply.
     */
    private var username :String?= null
    private var userConfig: UserConfig = UserConfig.getInstance()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // The hint follows the same locale split as the username tips in onClick: a "zh" language
        // shows the phone-or-email text, and any other language shows the email-only text.
        if(Locale.getDefault().language=="zh")
        findViewById<CustomEditText>(R.id.edit_username)?.setHint(getString(R.string.login_phone_email))
        else
            findViewById<CustomEditText>(R.id.edit_username)?.setHint(getString(R.string.login_email))
    }

    override fun onBackPressed() {
        // When userConfig.startSum is 0, the audio-record screen is opened through ARouter before
        // this one closes; otherwise back just finishes. The rl_regist_back button repeats this
        // logic.
        if(userConfig!!.startSum==0)
            ARouter.getInstance().build("/main/AudioRecordActivity").navigation()
        finish()
    }

    override fun onDestroyBase() {
        // Drops a pending countdown tick so timeRun stops reposting itself once the activity is
        // gone.
        mHandler.removeCallbacks(timeRun)
    }

    override fun onClick(v: View?) {
        var id  =v?.id
        when(id){
            R.id.rl_regist_back -> {
                if(userConfig!!.startSum==0)
                    ARouter.getInstance().build("/main/AudioRecordActivity").navigation()
                finish()
            }
            R.id.rl_submit->{
                if(isagree) {
                    // The three fields are read here on the UI thread, and the worker thread below
                    // only receives the strings.
                    username = findViewById<CustomEditText>(R.id.edit_username)?.text.toString()
                    val password = findViewById<CustomEditText>(R.id.edit_password)?.text.toString()
                    val code = findViewById<CustomEditText>(R.id.edit_code)?.text.toString()
                    Thread{
                        val result: String
                        // Validation runs on the worker thread, so its failures also go through
                        // mHandler instead of a direct toast; any empty field yields what -1 with
                        // tip_regist_not_be_null.
                        if (username!!.isNotEmpty() && password.isNotEmpty() && code.isNotEmpty()) {
                            // userType:0 邮箱注册 1手机注册
                            result = if (Utils.isEmail(username)) {
                                // Email is tested before phone, so a string that matches both is
                                // registered with type 0.
                                ValvoliaWebSdk.getInstance().userRegist(0, username, password, code)
                            } else if (Utils.isPhone(username)) {
                                ValvoliaWebSdk.getInstance().userRegist(1, username, password, code)
                            } else {
                                // A username that is neither email nor phone gets the
                                // locale-specific tip, and return@Thread skips the success message
                                // below.
                                val msg = Message()
                                msg.what = -1
                                msg.obj = if (Locale.getDefault().language == "zh") getString(R.string.tip_username_error) else getString(R.string.tip_username_email_error)
                                mHandler.sendMessage(msg)
                                return@Thread
                            }
                            // what 0 hands the raw reply to mHandler, which parses it as JSON and
                            // takes its "register" branch.
                            val msg = Message()
                            msg.what = 0
                            msg.obj = result
                            mHandler.sendMessage(msg)
                        } else {
                            val msg = Message()
                            msg.what = -1
                            msg.obj = getString(R.string.tip_regist_not_be_null)
                            mHandler.sendMessage(msg)
                        }

                    }.start()
                }else{
                    // Without agreement nothing is read or sent, and the tip travels through
                    // mHandler like every other error here.
                    val msg = Message()
                    msg.what = -1
                    msg.obj = getString(R.string.tip_not_agree)

                    mHandler.sendMessage(msg)
                }
            }
            R.id.tv_have_regist->{
                ARouter.getInstance().build("/user/LoginActivity").navigation()
                finish()
            }
            R.id.btn_getRegisterCode->{
                // Same agreement gate as submit; the username must also be non-empty and match
                // email or phone before any countdown starts.
                if(isagree) {
                    username =
                        findViewById<CustomEditText>(R.id.edit_username)?.text.toString()
                    var result = ""
                    if (!username!!.isEmpty()) {
                        if (Utils.isEmail(username)) {
                            Thread {
                                // Setting runtime to 60 and posting timeRun with no delay makes
                                // the first tick show "59 (s)" at once. The label counts down to
                                // 1, and the tick that reaches 0 re-enables the button about 59
                                // seconds later.
                                runtime = 60

                                // mHandler was created on the main thread, so timeRun posted from
                                // this worker thread still runs on the UI thread.
                                mHandler.postDelayed(timeRun, 0)
                                // The background change touches a view, so it is moved onto the UI
                                // thread, unlike the blocking getCode call after it.
                                runOnUiThread {
                                    findViewById<Button>(R.id.btn_getRegisterCode)?.setBackgroundResource(
                                        R.drawable.user_bg_getcode_no
                                    )
                                }
                                // getCode blocks this worker thread, and its reply is handled by
                                // mHandler under reqType "getCode".
                                result = ValvoliaWebSdk.getInstance().getCode(0, username);
                                val msg = Message()
                                msg.what = 0
                                msg.obj = result

                                mHandler.sendMessage(msg)
                            }.start()
                        } else if (Utils.isPhone(username)) {
                            // For a phone number the countdown starts here and getCode runs on a
                            // worker thread.
                            runtime = 60

                            mHandler.postDelayed(timeRun, 0)
                            findViewById<Button>(R.id.btn_getRegisterCode)?.setBackgroundResource(
                                R.drawable.user_bg_getcode_no
                            )
                            Thread {
                                val msg = Message()
                                msg.what = 0
                                msg.obj = ValvoliaWebSdk.getInstance().getCode(1, username)
                                mHandler.sendMessage(msg)
                            }.start()
                        } else {
                            // Non-empty text that is neither email nor phone gets the same
                            // locale-specific tip as an empty username does below.
                            val msg = Message()
                            msg.what = -1
                            if(Locale.getDefault().language=="zh")
                            msg.obj = getString(R.string.tip_username_error)
                            else
                                msg.obj = getString(R.string.tip_username_email_error)

                            mHandler.sendMessage(msg)
                        }
                    } else {
                        val msg = Message()
                        msg.what = -1
                        if(Locale.getDefault().language=="zh")
                            msg.obj = getString(R.string.tip_username_error)
                        else
                            msg.obj = getString(R.string.tip_username_email_error)
                        mHandler.sendMessage(msg)
                    }
                }else{
                    val msg = Message()
                    msg.what = -1

                    msg.obj = getString(R.string.tip_not_agree)
                    mHandler.sendMessage(msg)
                }
            }
        }
    }
    /**
     * Wires the click listeners for back, submit, the login link and the code button, and gives
     * the three inputs gray hints, black text and size 16.
     */
    private fun initView(){
        findViewById<RelativeLayout>(R.id.rl_regist_back)?.setOnClickListener(this)
        findViewById<CustomEditText>(R.id.edit_username)?.setHintColor(R.color.gray)
        findViewById<CustomEditText>(R.id.edit_username)?.setTextColor(R.color.black)
        findViewById<CustomEditText>(R.id.edit_password)?.setHintColor(R.color.gray)
        findViewById<CustomEditText>(R.id.edit_password)?.setTextColor(R.color.black)
        findViewById<CustomEditText>(R.id.edit_code)?.setHintColor(R.color.gray)
        findViewById<CustomEditText>(R.id.edit_code)?.setTextColor(R.color.black)
        findViewById<CustomEditText>(R.id.edit_password)?.setTextSize(16)
        findViewById<CustomEditText>(R.id.edit_username)?.setTextSize(16)
        findViewById<CustomEditText>(R.id.edit_code)?.setTextSize(16)
        findViewById<RelativeLayout>(R.id.rl_submit)?.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_have_regist)?.setOnClickListener(this)
        findViewById<Button>(R.id.btn_getRegisterCode)?.setOnClickListener(this)
        // isagree follows the box, so unchecking it withdraws the agreement.
        findViewById<CheckBox>(R.id.cb_agree)?.setOnCheckedChangeListener (object :
            CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                isagree = isChecked
            }
        })
    }
    /**
     * Runs on the looper of the thread that built the activity, the main thread, so its toasts,
     * navigation and finish() happen on the UI thread. msg.obj is cast to String for both what
     * values: -1 shows it as a toast, and 0 parses it as JSON with reqType and ret fields.
     */
    var mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val result = msg.obj as String
            LogUtil.e("result=" + result)
            when (msg.what){
                -1-> Utils.showToast(result)
                0 -> {
                    val jsonObject = JSONObject(result)
                    val reqType = jsonObject.getString("reqType")
                    // Only "getCode" and "register" are handled; any other reqType is logged above
                    // and otherwise ignored.
                    if(reqType.equals("getCode")) {
                        val ret: Int = jsonObject.getInt("ret")
                        // ret 0 means the code was sent, and 10004 maps to the user-or-password
                        // tip. Any other value shows the get-code label followed by the failed
                        // text.
                        if (ret == 0) {
                            Utils.showToast(getString(R.string.tip_code_sended))
                        } else if (ret == 10004) {
                            Utils.showToast(getString(R.string.tip_user_or_password_error))
                        } else {
                            Utils.showToast(getString(R.string.login_getcode) + getString(R.string.failed))
                        }
                    }else if(reqType.equals("register")){
                        val ret: Int = jsonObject.getInt("ret")
                        // On ret 0, the username saved from the submit click is passed as
                        // "username" to the login screen and this activity finishes. 10002 and
                        // 10003 map to the code-error and already-registered tips.
                        if (ret == 0) {
                            Utils.showToast(getString(R.string.tv_regist) + getString(R.string.success) +
                                    getString(R.string.jump_to_login))
                            var bundle: Bundle
                            bundle = Bundle()
                            bundle.putString("username", username)
                            ARouter.getInstance().build("/user/LoginActivity").with(bundle).navigation()
                            finish()
                        } else if (ret == 10002) {
                            Utils.showToast(getString(R.string.tip_regist_code_erro))
                        } else if (ret == 10003) {
                            Utils.showToast(getString(R.string.tip_regist_had_regist))
                        } else {
                            Utils.showToast(getString(R.string.tv_regist) + getString(R.string.failed))
                        }
                    }
                }
            }
        }
    }
    // Counts down once per second on the code button, then stops and re-enables it
    var timeRun: Runnable = object : Runnable {
        override fun run() {
            // The decrement happens before the check, so starting from 60 the labels run from 59
            // down to 1, and the tick that reaches 0 takes the else branch.
            runtime--
            if (runtime > 0) {
                findViewById<Button>(R.id.btn_getRegisterCode)?.setText( "$runtime (s)")
                findViewById<Button>(R.id.btn_getRegisterCode)?.setEnabled(false)
                findViewById<Button>(R.id.btn_getRegisterCode)?.setBackgroundResource(R.drawable.user_bg_getcode_no)
                // Reposting itself drives the countdown; the chain ends when runtime reaches 0 or
                // onDestroyBase removes it.
                mHandler.postDelayed(this, 1000)
            } else {
                findViewById<Button>(R.id.btn_getRegisterCode)?.setEnabled(true)
                // removeCallbacks drops every queued post of timeRun, so no other pending tick
                // runs after the button is re-enabled.
                mHandler.removeCallbacks(this)
                findViewById<Button>(R.id.btn_getRegisterCode)?.setText(getString(R.string.reacquire_code))
                findViewById<Button>(R.id.btn_getRegisterCode)?.setBackgroundResource(R.drawable.user_bg_getcode)

            }
        }
    }
    /**
     * Seconds left on the code button; each code request resets it to 60, and timeRun decrements
     * it.
     */
    private var runtime: Int = 60

}
