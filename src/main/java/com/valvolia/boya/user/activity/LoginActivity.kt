/*
 * Runs the login screen, which has two swipeable login pages and a second pager of man and woman
 * avatar pages. One login page takes a username and a verification code, the other a username and
 * a password. On the code page, the username is checked, a 60-second countdown starts on the
 * button through mHandler, and ValvoliaWebSdk is asked for a code on an IO coroutine. Error toasts
 * and SDK replies both reach mHandler as Messages. When a login or register reply succeeds, the
 * user and token go into UserConfig and MineActivity opens. Teardown cancels the coroutine scope
 * and empties the handler queue.
 */
package com.valvolia.boya.user.activity

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.valvolia.boya.base.activity.BaseActivity
import com.valvolia.boya.user.R
import com.valvolia.boya.user.UserConfig
import com.valvolia.boya.user.adapters.PageAdapter
import com.valvolia.boya.user.views.ScalePageTransformer
import com.valvolia.boya.widgets.CustomEditText
import com.valvolia.common.utils.StatusBarUtils
import com.valvolia.common.utils.Utils
import com.calsabex.websdk.ValvoliaWebSdk
import com.calsabex.websdk.utils.LogAAR
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Locale

/**
 * Delegating CoroutineScope to MainScope() lets launch be called directly; its jobs belong to this
 * scope until onDestroyBase cancels it, and the code request moves its job onto Dispatchers.IO.
 */
class LoginActivity : BaseActivity(), View.OnClickListener, CoroutineScope by MainScope() {
    var userConfig: UserConfig = UserConfig.getInstance()
    /**
     * Pages of vp_login in adapter order: codeView at index 0, passView at index 1.
     */
    private val loginLists: ArrayList<View> = ArrayList()
    private val sexLists: ArrayList<View> = ArrayList()
    private var codeView:View? = null
    private var passView:View? = null

    override fun getLayoutResID(): Int {
        return R.layout.user_activity_login
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this,false,true)
        initView()
    }

    private fun initView() {
        initLoginViewPager()
        initAvatarViewPage()
        findViewById<ImageView>(R.id.iv_back)?.setOnClickListener(this)
    }

    /**
     * Only the back arrow uses this listener, so any other id does nothing.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_back->finish()
        }
    }

    private var av_man: View? = null
    private var av_woman: View? = null

    /**
     * These mirror the agreement check boxes on the two login pages and start false, so the code
     * request button refuses to act until its box is ticked.
     */
    var isagree_code = false
    var isagree_pass = false

    /**
     * Each page's widgets are wired before the page joins loginLists, and the list goes to
     * PageAdapter only at the end, so the adapter gets both pages.
     */
    private fun initLoginViewPager() {
        codeView = View.inflate(this, R.layout.user_fragment_login_pass, null)
        passView = View.inflate(this, R.layout.user_fragment_login_code, null)


        //*************验证码登录
        val usernameCode: CustomEditText? = codeView?.findViewById(R.id.edit_username)
        val codeCode: CustomEditText? = codeView?.findViewById(R.id.edit_code)
        val btnCode: Button? = codeView?.findViewById(R.id.btn_getRegisterCode)
        val rlCode: RelativeLayout? = codeView?.findViewById(R.id.rl_submit)
        val cbagreeCode: CheckBox? = codeView?.findViewById(R.id.cb_agree)
        val tvShow: TextView? = codeView?.findViewById(R.id.tv_pwd_login)
        tvShow?.setOnClickListener {
            // Index 1 is passView, the second page added to loginLists.
            findViewById<ViewPager>(R.id.vp_login).currentItem = 1
        }

        //用户使用条款
        cbagreeCode?.setOnCheckedChangeListener { buttonView, isChecked ->
            isagree_code = isChecked
        }

        // 60秒的倒计时
        val timeRun: Runnable = object : Runnable {
            // Each run lowers runtime by one and reposts itself a second later while runtime stays
            // positive. With runtime at 60, the first run shows 59 at once and the last countdown
            // text, 1, appears at about 58 s. At about 59 s runtime reaches 0 and the button comes
            // back with the reacquire text.
            override fun run() {
                runtime -= 1
                if (runtime > 0) {
                    btnCode?.setText("$runtime (s)")
                    btnCode?.setEnabled(false)
                    btnCode?.setBackgroundResource(R.drawable.user_bg_getcode_no)
                    mHandler.postDelayed(this, 1000)
                } else {
                    btnCode?.setEnabled(true)
                    mHandler.removeCallbacks(this)
                    btnCode?.setText(getString(R.string.reacquire_code))
                    btnCode?.setBackgroundResource(R.drawable.user_bg_getcode)
                }
            }
        }

        //获取验证码
        btnCode?.setOnClickListener(View.OnClickListener {
            // Checks run in order: agreement, then a non-empty username, then e-mail or phone
            // format. Each failure sends a what -1 message to mHandler instead of touching the UI
            // here.
            if(isagree_code) {//根据条款选择判断是否执行
                val username = usernameCode?.text.toString()
                if (!username.isNullOrEmpty()) {
                    if (Utils.isEmail(username) || Utils.isPhone(username)) {
                        //开始计时器
                        runtime = 60
                        mHandler.postDelayed(timeRun, 0)
                        btnCode?.setBackgroundResource(R.drawable.user_bg_getcode_no)
                        launch(Dispatchers.IO) {
                            // The SDK call runs on Dispatchers.IO. Its String result goes to
                            // mHandler as what 0, to be parsed on the handler's thread. An e-mail
                            // address asks for its code as type 0, a phone number as type 1.
                            val type = if (Utils.isEmail(username)) 0 else 1
                            val s = ValvoliaWebSdk.getInstance().getCode(type, "$username")
                            val message = Message()
                            message.what = 0
                            message.obj = s
                            mHandler.sendMessage(message)
                        }
                    } else {
                        //错误邮箱
                        val message = Message()
                        message.what=-1
                        // Chinese locales get a message about phone or e-mail and other locales
                        // one about e-mail, matching the hints set below. Both kinds of username
                        // pass the format check in any locale.
                        if (Locale.getDefault().language == "zh") {
                            message.obj= getString(R.string.tip_username_error)
                        }else{
                            message.obj= getString(R.string.tip_username_email_error)
                        }
                        mHandler.sendMessage(message)
                    }
                } else {
                    //用户名为空
                    val message = Message()
                    message.what=-1
                    if (Locale.getDefault().language == "zh") {
                        message.obj= getString(R.string.tip_username_error)
                    }else{
                        message.obj= getString(R.string.tip_username_email_error)
                    }
                    mHandler.sendMessage(message)
                }
            }else{
                //条款错误
                val message = Message()
                message.what=-1
                message.obj= getString(R.string.tip_not_agree)
                mHandler.sendMessage(message)
            }
        })


        //登陆
        rlCode?.setOnClickListener(CodeSubmitListener(this, usernameCode, codeCode))
        //邮箱提示
        usernameCode?.setHintColor(R.color.gray)
        usernameCode?.setTextColor(R.color.black)
        codeCode?.setHintColor(R.color.gray)
        codeCode?.setTextColor(R.color.black)
        if (Locale.getDefault().language == "zh") {
            usernameCode?.setHint(getString(R.string.login_phone_email))
        }else{
            usernameCode?.setHint(getString(R.string.login_email))
        }
        loginLists.add(codeView!!)


        //*************密码登录
        val usernamePass: CustomEditText? = passView?.findViewById(R.id.edit_username)
        val password: CustomEditText? = passView?.findViewById(R.id.edit_password)
        usernamePass?.setHintColor(R.color.gray)
        usernamePass?.setTextColor(R.color.black)
        password?.setHintColor(R.color.gray)
        password?.setTextColor(R.color.black)
        val cbagreePass: CheckBox?= passView?.findViewById(R.id.cb_agree)
        val cbIsShow: CheckBox? = passView?.findViewById(R.id.cb_eye)
        val tvforget: TextView? = passView?.findViewById(R.id.tv_forget)
        tvforget?.setOnClickListener(ForgetClickListener)
        val rlpass: RelativeLayout? = passView?.findViewById(R.id.rl_submit)
        // The submit and eye listeners are given the fields they act on, and the submit listener
        // also gets this activity.
        rlpass?.setOnClickListener(PassSubmitListener(this, usernamePass, password))
        cbIsShow?.setOnCheckedChangeListener(PassEyeListener(password))
        //用户使用条款
        cbagreePass?.setOnCheckedChangeListener { buttonView, isChecked ->
            isagree_pass = isChecked
        }
        if (Locale.getDefault().language == "zh") {
            usernamePass?.setHint(getString(R.string.login_phone_email))
        }else{
            usernamePass?.setHint(getString(R.string.login_email))
        }
        loginLists.add(passView!!)


        // A page margin of -50 px makes neighbouring login pages overlap by that much. An
        // offscreen limit of 2 keeps both pages of this two-page pager attached.
        findViewById<ViewPager>(R.id.vp_login)?.pageMargin = -50
        findViewById<ViewPager>(R.id.vp_login)?.offscreenPageLimit = 2
        findViewById<ViewPager>(R.id.vp_login).adapter = PageAdapter(loginLists)
        findViewById<ViewPager>(R.id.vp_login).setOnPageChangeListener(mOnLoginPageChangeListener)
    }

    private fun initAvatarViewPage() {
        av_man = View.inflate(this,R.layout.user_sexual_man,null)
        av_woman = View.inflate(this, R.layout.user_sexual_woman,null)
        sexLists.add(av_man!!)
        sexLists.add(av_woman!!)
        // The avatar pages overlap by 520 px, and the true argument to setPageTransformer reverses
        // their drawing order.
        findViewById<ViewPager>(R.id.vp_sex)?.pageMargin=-520
        findViewById<ViewPager>(R.id.vp_sex)?.offscreenPageLimit=2
        findViewById<ViewPager>(R.id.vp_sex)?.setPageTransformer(true,ScalePageTransformer(true))
        findViewById<ViewPager>(R.id.vp_sex).adapter = PageAdapter(sexLists)
        findViewById<ViewPager>(R.id.vp_sex).setOnPageChangeListener(mOnSexPageChangeListener)
    }

    private var mOnSexPageChangeListener: ViewPager.OnPageChangeListener = SexPageChangeListener()


    private var mOnLoginPageChangeListener: ViewPager.OnPageChangeListener = LoginPageChangeListener()

    /**
     * Seconds left in the code countdown: the code button's click handler resets it, and timeRun
     * counts it down.
     */
    var runtime = 60
    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds the
     * activity, which is the main thread. So handleMessage and timeRun run on the UI thread even
     * when sendMessage comes from the IO coroutine.
     */
    val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val result = msg.obj as String
            LogAAR.e("result=$result")
            // what -1 carries toast text that is ready to show. what 0 carries the raw JSON reply
            // from ValvoliaWebSdk.
            when (msg.what) {
                -1 -> {
                    Utils.showToast(result)
                }
                0 -> {
                    val jsonObj = JSONObject(result)
                    val ret = jsonObj.getInt("ret")
                    // A ret of 0 means success for any request, and 10004 means a wrong user or
                    // password. Any other ret, even on a getCode reply, shows the generic failure
                    // toast joined from two strings.
                    when (ret) {
                        0 -> {
                            // "login" and "register" both store the "user" string, its userid as
                            // the session token, and open MineActivity, then close this screen.
                            // "getCode" only confirms the code was sent.
                            val reqType = jsonObj.getString("reqType")
                            if (reqType == "login") {
                                val user = jsonObj.getString("user")
                                userConfig.saveUser(user)
                                userConfig.saveToken(JSONObject(user).getString("userid"))
                                ARouter.getInstance()
                                    .build("/user/MineActivity")
                                    .navigation()
                                finish()
                            } else if (reqType == "getCode") {
                                Utils.showToast(getString(R.string.tip_code_sended))
                            } else if (reqType == "register") {
                                val user = jsonObj.getString("user")
                                userConfig.saveUser(user)
                                userConfig.saveToken(JSONObject(user).getString("userid"))
                                ARouter.getInstance()
                                    .build("/user/MineActivity")
                                    .navigation()
                                finish()
                            }
                        }
                        10004 -> {
                            Utils.showToast(getString(R.string.tip_user_or_password_error))
                        }
                        else -> {
                            Utils.showToast(getString(R.string.tv_login) + getString(R.string.failed))
                        }
                    }
                }
            }
        }
    }


    /**
     * cancel() cancels the jobs launched in this scope. removeCallbacksAndMessages(null) then
     * drops the queued timeRun and any pending messages, so the countdown stops with the screen.
     */
    override fun onDestroyBase() {
        cancel()
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onBackPressed() {
        // With no saved token, the AudioRecordActivity route opens before this screen closes; with
        // a token, the screen just closes. super.onBackPressed is not called, so finish() is what
        // closes it.
        if (userConfig.getToken() == null) {
            ARouter.getInstance().build("/main/AudioRecordActivity").navigation()
        }
        finish()
    }

}
