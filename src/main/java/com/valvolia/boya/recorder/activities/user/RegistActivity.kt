/*
 * Registration screen where the user enters an email or phone number, asks for a verification
 * code, then submits the username, password and code. onClick checks the input. Calls to
 * ValvoliaWebSdk run on plain threads and report back by sending Messages to mHandler: what 0
 * carries a JSON reply and what -1 carries a tip string to toast. A code request also starts
 * timeRun, which ticks through mHandler once a second and keeps the code button disabled until the
 * count runs out. Both steps require the agreement checkbox, whose state is tracked in isagree.
 */
package com.valvolia.boya.recorder.activities.user

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.CompoundButton

import cn.smssdk.SMSSDK

import com.valvolia.boya.recorder.R
import com.valvolia.boya.recorder.activities.MainActivity
import com.valvolia.boya.recorder.base.BaseActivity
import com.valvolia.libraryjiayzsdk.db.AppConfig
import com.valvolia.libraryjiayzsdk.utils.LogUtil
import com.valvolia.libraryjiayzsdk.utils.Utils
import com.calsabex.websdk.ValvoliaWebSdk

import java.util.Locale

import kotlinx.android.synthetic.main.activity_regist.*

import org.json.JSONObject

class RegistActivity : BaseActivity(), View.OnClickListener {

    /**
     * Kept as a field because mHandler reads it after a successful register to pass the account on
     * to LoginActivity.
     */
    private var username: String? = null
    /**
     * Set only by the cb_agree listener and false until the box is checked. While it is false,
     * both onClick actions stop at the tip_not_agree message.
     */
    private var isagree = false
    private var mAppConfig: AppConfig = AppConfig.getInstance()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        //如果系统语言是中文
        if (Locale.getDefault().language == "zh") {
            // Only the hint and the error tips depend on the language; the checks in onClick
            // accept both email and phone in any locale.
            edit_username?.setHint(getString(R.string.login_phone_email))
        } else {
            edit_username?.setHint(getString(R.string.login_email))
        }
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_regist
    }

    override fun onDestroyBase() {
        // Passing null drops every pending countdown tick and queued result, so nothing updates
        // the views or starts LoginActivity after this screen is gone.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //返回
            R.id.rl_regist_back -> {
                // When getStartSum() is 0, MainActivity is opened before this screen finishes;
                // otherwise finishing alone returns to whatever is below it.
                if (mAppConfig.getStartSum() == 0) {
                    setIntentActivity(MainActivity::class.java)
                }
                finish()
            }
            //获取验证码
            R.id.btn_getRegisterCode -> {
                if (isagree) {
                    username = edit_username?.text.toString()
                    // An empty field and a value that is neither an email nor a phone number end
                    // in the same language-dependent tip, sent as a what -1 message.
                    if (!username!!.isEmpty()) {
                        if (Utils.isEmail(username)) {
                            //说明使用邮箱注册,调用邮箱方法注册,发送邮箱验证码
                            btn_getRegisterCode?.setBackgroundResource(R.drawable.bg_getcode_no)
                            // The countdown is posted to mHandler, so its ticks run on the main
                            // thread even though this thread starts it. The getCode reply is
                            // wrapped as a what 0 message for the JSON branch of handleMessage.
                            Thread {
                                runtime = 60;
                                mHandler.postDelayed(timeRun, 0);
                                var result = ValvoliaWebSdk.getInstance().getCode(0, username)
                                val message = Message()
                                message.what = 0
                                message.obj = result
                                mHandler.sendMessage(message)
                            }.start()
                        } else if (Utils.isPhone(username)) {
                            //说明使用手机号注册，调用手机号注册方法,sdk发送验证码,默认中国的
                            runtime = 60
                            // A delay of 0 runs the first tick at once; because timeRun decrements
                            // before drawing, the button first shows 59 (s).
                            mHandler.postDelayed(timeRun, 0)
                            btn_getRegisterCode?.setBackgroundResource(R.drawable.bg_getcode_no)
                            // Phone codes go through SMSSDK with country code "86", not
                            // ValvoliaWebSdk, so this branch sends no what-0 message. Only the
                            // countdown changes on screen.
                            SMSSDK.getVerificationCode("86", username)

                        } else {
                            var message = Message()
                            message.what = -1
                            if (Locale.getDefault().language == "zh") {
                                message.obj = getString(R.string.tip_username_error)
                            } else {
                                message.obj = getString(R.string.tip_username_email_error)
                            }
                            mHandler.sendMessage(message)
                        }
                    } else {
                        var message = Message()
                        message.what = -1
                        if (Locale.getDefault().language == "zh") {
                            message.obj = getString(R.string.tip_username_error)
                        } else {
                            message.obj = getString(R.string.tip_username_email_error)
                        }
                        mHandler.sendMessage(message)
                    }
                } else {
                    var message = Message()
                    message.what = -1
                    message.obj = getString(R.string.tip_not_agree)
                    mHandler.sendMessage(message)
                }
            }
            //提交注册
            R.id.rl_submit -> {
                if (isagree) {
                    username = edit_username?.text.toString()
                    var password = edit_password?.text.toString()
                    var code = edit_code?.text.toString()
                    // The empty-field check runs inside this thread, so even that rejection
                    // reaches the user through mHandler rather than directly.
                    Thread {
                        if (username!!.isNotEmpty() && password.isNotEmpty() && code.isNotEmpty()) {
                            // Stays empty when the username matches neither pattern, and an empty
                            // result becomes a what -1 username tip instead of a JSON reply.
                            var result = ""
                            // The first userRegist argument selects the account kind: 0 for email,
                            // 1 for phone, in line with the 0 passed to getCode for email.
                            if (Utils.isEmail(username)) {
                                //说明使用邮箱注册,调用邮箱方法注册
                                result = ValvoliaWebSdk.getInstance().userRegist(0, username, password, code)
                            } else if (Utils.isPhone(username)) {
                                //说明使用手机号注册，调用手机号注册方法
                                result = ValvoliaWebSdk.getInstance().userRegist(1, username, password, code)
                            }
                            var message1 = Message()
                            message1.what = if (result.isNotEmpty()) 0 else -1
                            message1.obj = if (result.isNotEmpty()) result else getString(if (Locale.getDefault().language == "zh") R.string.tip_username_error else R.string.tip_username_email_error)
                            mHandler.sendMessage(message1)
                        } else {
                            var message1 = Message()
                            message1.what = -1
                            message1.obj = getString(R.string.tip_regist_not_be_null)
                            mHandler.sendMessage(message1)
                        }
                    }.start()
                } else {
                    var message = Message()
                    message.what = -1
                    message.obj = getString(R.string.tip_not_agree)
                    mHandler.sendMessage(message)
                }

            }
            //已有帐号，直接登录
            R.id.tv_have_regist -> {
                // Opens LoginActivity without passing the typed username and closes this screen.
                setIntentActivity(LoginActivity::class.java)
                finish()
            }
        }
    }

    /**
     * Seconds left on the code button; set to 60 on each code request and counted down by timeRun.
     */
    private var runtime = 60
    private fun initView() {
        rl_regist_back?.setOnClickListener(this)
        edit_username?.setHintColor(R.color.gray)
        edit_username?.setTextColor(R.color.black)
        edit_password?.setHintColor(R.color.gray)
        edit_password?.setTextColor(R.color.black)
        edit_code?.setHintColor(R.color.gray)
        edit_code?.setTextColor(R.color.black)
        edit_password?.setTextSize(16)
        edit_username?.setTextSize(16)
        edit_code?.setTextSize(16)
        rl_submit?.setOnClickListener(this)
        tv_have_regist?.setOnClickListener(this)
        btn_getRegisterCode?.setOnClickListener(this)
        cb_agree?.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    isagree = isChecked
                } else {
                    isagree = false
                }
            }
        })
    }

    /**
     * Built on the main thread along with the activity, so messages sent from the worker threads
     * are handled there and may touch views. Every message obj is cast to String.
     */
    var mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            var result = msg.obj as String
            LogUtil.e("result=$result")
            when (msg.what) {
                //服务器返回结果
                0 -> {
                    // A what 0 reply must be JSON with reqType and ret. reqType tells a code
                    // request from a registration, and ret 0 means success for both.
                    var jsonObject = JSONObject(result)
                    var reqType = jsonObject.getString("reqType")
                    if (reqType == "getCode") {
                        var errorCode = jsonObject.getInt("ret")
                        if (errorCode == 0) {
                            Utils.showToast(getString(R.string.tip_code_sended))
                        } else if (errorCode == 10004) {
                            Utils.showToast(getString(R.string.tip_user_or_password_error))
                        } else {
                            Utils.showToast(getString(R.string.login_getcode) + getString(R.string.failed))
                        }
                    } else if (reqType == "register") {
                        var errorCode = jsonObject.getInt("ret")
                        if (errorCode == 0) {
                            Utils.showToast(getString(R.string.tv_regist) + getString(R.string.success) + getString(R.string.jump_to_login))
                            //注册成功,跳转到登录界面,携带账号
                            val bundle = Bundle()
                            bundle.putString("username", username)
                            // The stored username goes to LoginActivity under the key "username",
                            // and this screen finishes, so going back does not return to the
                            // filled form.
                            setIntentActivity(LoginActivity::class.java, bundle)
                            finish()
                        } else if (errorCode == 10002) {
                            Utils.showToast(getString(R.string.tip_regist_code_erro))
                        } else if (errorCode == 10003) {
                            Utils.showToast(getString(R.string.tip_regist_had_regist))
                        } else {
                            Utils.showToast(getString(R.string.tv_regist) + getString(R.string.failed))
                        }
                    }
                }
                -1 -> Utils.showToast(result)
            }
        }
    }

    //倒计时
    var timeRun = object : Runnable {
        override fun run() {
            // Decrementing before the check means that a start of 60 shows 59 down to 1, one
            // second apart. The 60th run re-enables the button, about 59 seconds after the
            // request.
            runtime--
            if (runtime > 0) {
                btn_getRegisterCode?.text = "$runtime (s)"
                btn_getRegisterCode?.isEnabled = false
                btn_getRegisterCode?.setBackgroundResource(R.drawable.bg_getcode_no)//不可点击状态
                // Reposting itself is what keeps the countdown going; the else branch ends it by
                // not reposting.
                mHandler.postDelayed(this, 1000)
            } else {
                btn_getRegisterCode?.isEnabled = true
                mHandler.removeCallbacks(this)
                btn_getRegisterCode?.text = getString(R.string.reacquire_code)
                btn_getRegisterCode?.setBackgroundResource(R.drawable.bg_getcode)//可点击状态
            }
        }
    }

    override fun onBackPressed() {
        // Follows the same rule as the on-screen back button: with a start count of 0,
        // MainActivity is opened before finishing.
        if (mAppConfig.getStartSum() == 0) {
            setIntentActivity(MainActivity::class.java)
        }
        finish()
    }
}
