/*
 * Drives a login screen built from two paged login forms and a separate pager of two avatar pages,
 * all inflated in code during onCreate. The first form requests a verification code: its button
 * checks the agreement flag and the username, starts a one-second countdown on mHandler, and asks
 * for a code by email through ValvoliaWebSdk or by phone through SMSSDK. Results and error texts
 * reach mHandler as Messages whose what field picks the branch: 0 carries a JSON reply and -1 a
 * ready-made toast text. A successful login or register reply saves the user in AppConfig and
 * opens MineActivity. Destroying the activity cancels the coroutine scope and clears the handler.
 */
package com.valvolia.boya.recorder.activities.user

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import cn.smssdk.SMSSDK
import com.valvolia.boya.recorder.R
import com.valvolia.boya.recorder.activities.MainActivity
import com.valvolia.boya.recorder.adapters.PageAdapter
import com.valvolia.boya.recorder.base.BaseActivity
import com.valvolia.boya.recorder.views.ScalePageTransformer
import com.valvolia.libraryjiayzsdk.db.AppConfig
import com.valvolia.libraryjiayzsdk.utils.StatusBarUtils
import com.valvolia.libraryjiayzsdk.utils.Utils
import com.valvolia.libraryjiayzsdk.views.CustomEditText
import com.calsabex.websdk.ValvoliaWebSdk
import com.calsabex.websdk.utils.LogAAR
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Coroutine scope is delegated to MainScope(), so launch here runs on the main dispatcher unless
 * another is named, and cancel() in onDestroyBase stops every coroutine started from this
 * activity.
 */
class LoginActivity : BaseActivity(), View.OnClickListener, CoroutineScope by MainScope() {

    /**
     * First of the two avatar pages; both are inflated and added to sexLists in
     * initAvatarViewPage.
     */
    private var av_man: View? = null
    private var av_woman: View? = null
    private var codeView: View? = null
    /**
     * Mirrors the code page's checkbox; the get-code button does nothing but post tip_not_agree
     * while this is false.
     */
    var isagree_code = false
    /**
     * Set by the password page's agreement checkbox.
     */
    var isagree_pass = false
    private var passView: View? = null
    /**
     * Singleton config: saveUser stores the user from a successful reply, and onBackPressed reads
     * token from it.
     */
    var mAppConfig: AppConfig = AppConfig.getInstance()

    private val loginLists = ArrayList<View>() // 登陆页面ArrayList
    private val sexLists = ArrayList<View>() // 选择性别页面ArrayList

    /**
     * Seconds left in the get-code countdown, shared by the button listener, which resets it to
     * 60, and timeRun, which decrements it once per tick.
     */
    var runtime = 60

    override fun getLayoutResID(): Int = R.layout.activity_login

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, false, true)

        initView()
    }

    private fun initView() {
        initLoginViewPager()
        initAvatarViewPage()

        findViewById<ImageView>(R.id.iv_back)?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
        }
    }

    private fun initLoginViewPager() {
        //自定义view，然后添加进去
        codeView = View.inflate(this, R.layout.fragment_login_pass, null)
        passView = View.inflate(this, R.layout.fragment_login_code, null)
        val editUsernameCode = codeView?.findViewById<CustomEditText>(R.id.et_username)
        val editCode = codeView?.findViewById<CustomEditText>(R.id.et_code)
        val btnGetRegisterCode = codeView?.findViewById<Button>(R.id.btn_verify_code)
        val layout1 = codeView?.findViewById<RelativeLayout>(R.id.rl_agree)
        val box = codeView?.findViewById<CheckBox>(R.id.cb)
        val view = codeView?.findViewById<TextView>(R.id.tv_pwd_login)
        // Jumps the login pager to index 1, the page built from passView, because of the order the
        // pages are added below.
        view?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                findViewById<ViewPager>(R.id.vp_login).currentItem = 1
            }
        })
        // isagree_code follows the box, so unchecking it withdraws the agreement.
        box?.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(p0: CompoundButton?, p1: Boolean) {
                isagree_code = p1
            }
        })
        //循环timer的具体实现
        var timeRun: Runnable = object : Runnable {
            // Worked example: with runtime at 60 the first tick runs at once and shows 59 (s).
            // Each tick reposts itself after 1000 ms, so the label counts 59 down to 1, and the
            // tick that brings runtime to 0 re-enables the button about 59 seconds after the
            // click.
            override fun run() {
                runtime--
                if (runtime > 0) {
                    btnGetRegisterCode?.setText("" + runtime + " (s)")
                    btnGetRegisterCode?.setEnabled(false)
                    btnGetRegisterCode?.setBackgroundResource(R.drawable.bg_getcode_no)
                    mHandler.postDelayed(this, 1000)
                } else {
                    btnGetRegisterCode?.setEnabled(true)
                    // Drops any tick of this runnable still queued, so the countdown stays stopped
                    // until the next request posts it again.
                    mHandler.removeCallbacks(this)
                    btnGetRegisterCode?.setText(getString(R.string.reacquire_code))
                    btnGetRegisterCode?.setBackgroundResource(R.drawable.bg_getcode)
                }
            }
        }


        btnGetRegisterCode?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Each failure path below posts what=-1 with a toast text to mHandler instead of
                // showing the toast directly.
                if (isagree_code) {
                    val username = editUsernameCode?.text.toString()
                    var result = ""
                    if (username.isNotEmpty()) {
                        if (Utils.isEmail(username)) {
                            // getCode is a blocking call, so it runs on the IO dispatcher. Its
                            // result goes to mHandler as what=0 so the JSON is handled on the
                            // handler's thread.
                            // Resetting to 60 before posting restarts the countdown from the
                            // beginning on every request.
                            runtime = 60
                            mHandler.postDelayed(timeRun, 0)
                            btnGetRegisterCode?.setBackgroundResource(R.drawable.bg_getcode_no)
                            launch(Dispatchers.IO) {
                                result = ValvoliaWebSdk.getInstance().getCode(0, username)
                                val message = Message()
                                message.what = 0
                                message.obj = result
                                mHandler.sendMessage(message)
                            }
                        } else if (Utils.isPhone(username)) {
                            runtime = 60
                            mHandler.postDelayed(timeRun, 0)
                            btnGetRegisterCode?.setBackgroundResource(R.drawable.bg_getcode_no)
                            // Phone numbers go to SMSSDK with a fixed first argument; this branch
                            // starts the countdown but posts nothing to mHandler.
                            SMSSDK.getVerificationCode("86", username)
                        } else {
                            // Username is neither an email nor a phone number. In a zh locale the
                            // error mentions phone or email, otherwise email only, matching the
                            // hint chosen below.
                            val message = Message()
                            message.what = -1
                            if(Locale.getDefault().language == "zh"){
                                message.obj = getString(R.string.tip_username_error)
                            }else {
                                message.obj = getString(R.string.tip_username_email_error)
                            }
                            mHandler.sendMessage(message)
                        }
                    } else {
                        // An empty username gets the same locale-dependent error as a malformed
                        // one.
                        val message = Message()
                        message.what = -1
                        if(Locale.getDefault().language == "zh"){
                            message.obj = getString(R.string.tip_username_error)
                        }else {
                            message.obj = getString(R.string.tip_username_email_error)
                        }
                        mHandler.sendMessage(message)
                    }
                } else {
                    val message = Message()
                    message.what = -1
                    message.obj = getString(R.string.tip_not_agree)
                    mHandler.sendMessage(message)
                }
            }
        })




        // The agreement row's listener is built with this activity and both code-page fields.
        layout1?.setOnClickListener(
            CodeAgreeClickListener(
                this,
                editUsernameCode,
                editCode
            )
        )
        editUsernameCode?.setHintColor(R.color.gray) // edittext hint 颜色
        editUsernameCode?.setTextColor(R.color.black)//edittext 输入文字颜色
        editCode?.setHintColor(R.color.gray) // edittext hint 颜色
        editCode?.setTextColor(R.color.black)//edittext 输入文字颜色
        // Only the hint depends on the locale; a phone number is still accepted in any locale if
        // Utils.isPhone matches it.
        if(Locale.getDefault().language == "zh"){
            editUsernameCode?.setHint(getString(R.string.login_phone_email))
        }else {
            editUsernameCode?.setHint(getString(R.string.login_email))
        }

        // Add order fixes the page indexes: codeView is page 0 and passView is page 1.
        loginLists.add(codeView!!)

        //输入密码登录
        val editUsernamePass = passView?.findViewById<CustomEditText>(R.id.et_username)
        val editPassword = passView?.findViewById<CustomEditText>(R.id.et_pwd)
        editUsernamePass?.setHintColor(R.color.gray) // edittext hint 颜色
        editUsernamePass?.setTextColor(R.color.black)//edittext 输入文字颜色
        editPassword?.setHintColor(R.color.gray) // edittext hint 颜色
        editPassword?.setTextColor(R.color.black)//edittext 输入文字颜色
        //是否同意
        val box1 = passView?.findViewById<CheckBox>(R.id.cb)
        val box2 = passView?.findViewById<CheckBox>(R.id.cb_eye)
        val view1 = passView?.findViewById<TextView>(R.id.tv_forget)
        view1?.setOnClickListener(ForgetClickListener())
        val layout = passView?.findViewById<RelativeLayout>(R.id.rl_agree)
        layout?.setOnClickListener(
            PassAgreeClickListener(
                this,
                editUsernamePass,
                editPassword
            )
        )
        // The eye checkbox's listener is given the password field.
        box2?.setOnCheckedChangeListener(PassEyeCheckListener(editPassword))
        // isagree_pass is only ever set to true here, so once the box is checked the flag stays
        // true for the life of the activity.
        box1?.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(p0: CompoundButton?, p1: Boolean) {
                when (p1) {
                    true -> {
                        isagree_pass = p1
                    }
                }
            }
        })
        if(Locale.getDefault().language == "zh"){
            editUsernamePass?.setHint(getString(R.string.login_phone_email))
        }else {
            editUsernamePass?.setHint(getString(R.string.login_email))
        }
        loginLists.add(passView!!)
        //登陆部分的view pager
        val loginPager = findViewById<ViewPager>(R.id.vp_login)
        // A negative pageMargin makes neighbouring pages overlap by 50 px. With only two pages,
        // offscreenPageLimit 2 keeps both alive.
        loginPager?.pageMargin = -50
        loginPager?.offscreenPageLimit = 2 // 相当于流畅度
        // The non-null assertion requires vp_login to exist in activity_login; without it,
        // onCreate throws.
        loginPager!!.adapter = PageAdapter(loginLists)
        loginPager!!.setOnPageChangeListener(mOnLoginPageChangeListener)
    }

    private fun initAvatarViewPage() {
        av_man = View.inflate(this, R.layout.sexual_man, null)
        av_woman = View.inflate(this, R.layout.sexual_woman, null)
        sexLists.add(av_man!!)
        sexLists.add(av_woman!!)
        val sexPager = findViewById<ViewPager>(R.id.vp_sex)
        // A -520 px margin pulls the other avatar page far into view. The transformer is applied
        // with reversed drawing order.
        sexPager?.pageMargin = -520
        sexPager?.offscreenPageLimit = 2 // 相当于流畅度
        sexPager?.setPageTransformer(true, ScalePageTransformer(true))
        sexPager!!.adapter = PageAdapter(sexLists)//适配器
        sexPager!!.setOnPageChangeListener(mOnSexPageChangeListener)
    }

    /**
     * cancel() ends the coroutine scope. removeCallbacksAndMessages(null) drops queued countdown
     * ticks and messages, so none run after destruction.
     */
    override fun onDestroyBase() {
        cancel()
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Property initializers run while the activity is constructed, before onCreate, so both
     * listeners exist by the time the pagers are set up.
     */
    private var mOnSexPageChangeListener: ViewPager.OnPageChangeListener = SexPageChangeListener()

    private var mOnLoginPageChangeListener: ViewPager.OnPageChangeListener = LoginPageChangeListener()

    /**
     * Created during construction with no looper argument, so it binds to the main thread's looper
     * and handleMessage runs there.
     */
    val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Every sender shown here puts a String in obj; the unchecked cast relies on that.
            val s = msg.obj as String
            LogAAR.e("result what=" + msg.what)
            when (msg.what) {
                0 -> {
                    // JSONObject and getInt throw if the reply is not JSON or lacks ret. For
                    // example, {"ret":0,"reqType":"getCode"} only shows the code-sent toast, and
                    // ret 10004 shows the user-or-password error.
                    val jsonObj = JSONObject(s)
                    val ret = jsonObj.getInt("ret")
                    if (ret == 0) {
                        val reqType = jsonObj.getString("reqType")
                        if ("login" == reqType) {
                            //处理登录逻辑
                            val user = jsonObj.getString("user")
                            mAppConfig.saveUser(user)
                            // finish right after starting MineActivity removes the login screen,
                            // so Back does not return to it.
                            setIntentActivity(MineActivity::class.java)
                            finish()
                        } else if ("getCode" == reqType) {             //获取验证码成功
                            Utils.showToast(getString(R.string.tip_code_sended))
                        } else if ("register" == reqType) {//                            处理注册逻辑
                            val user = jsonObj.getString("user")
                            mAppConfig.saveUser(user)
                            setIntentActivity(MineActivity::class.java)
                            finish()
                        }
                    } else if(ret == 10004){
                        Utils.showToast(getString(R.string.tip_user_or_password_error))
                    } else {
                        // Any other ret builds the toast from the login and failed strings joined
                        // without a separator.
                        Utils.showToast(
                            getString(R.string.tv_login).toString() + getString(
                                R.string.failed
                            )
                        )
                    }
                }
                -1 -> {
                    Utils.showToast(s)
                }
            }
        }
    }


    override fun onBackPressed() {
        // A null token means no signed-in user, so Back first opens MainActivity and then closes
        // this screen. With a token it only finishes.
        if(mAppConfig.token == null){
            setIntentActivity(MainActivity::class.java)
        }
        finish()
    }
}
