/*
 * Shows a splash screen, asks for privacy consent if it has not been stored yet, then has the view
 * model request storage permission. initData sets up the status bar, gets the user provider
 * through the router, starts the web SDK and runs a one-second animation. When that animation
 * ends, requestPermission runs. Both the already-consented path and the dialog's confirm button
 * lead to grantPermission, which runs only after consent is stored in AppConfig. Routing to the
 * next screen happens in WelcomeModel, not here.
 */
package com.valvolia.boya.main.activities

import android.app.AlertDialog
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.valvolia.boya.main.R
import com.valvolia.boya.main.databinding.ActivityWelcomeBinding
import com.valvolia.boya.ui.base.BaseVMActivity
import com.valvolia.common.db.AppConfig
import com.valvolia.common.provider.UserProvider
import com.valvolia.common.utils.StatusBarUtils
import com.valvolia.common.utils.Utils
import com.calsabex.websdk.ValvoliaWebSdk
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

class WelcomeActivity : BaseVMActivity() {

    private val viewModel: WelcomeViewModel by viewModel()
    /**
     * Set in initData through the router; reading it before initData runs throws, because it is
     * lateinit.
     */
    lateinit var userProvider: UserProvider

    private val appID: String = "YOUR_APP_ID"
    private val appKey: String = "YOUR_APP_KEY"
    /**
     * Lazy, so setContentView for the layout runs on first access, which in this class is inside
     * flash().
     */
    private val binding: ActivityWelcomeBinding by lazy {
        DataBindingUtil.setContentView<ActivityWelcomeBinding>(
            this,
            R.layout.activity_welcome
        ).apply {
            lifecycleOwner = this@WelcomeActivity
        }
    }

    override fun create(savedInstanceState: Bundle?) {

    }

    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBar(this, false, true)
        // The router looks up the provider by its interface type.
        userProvider = ARouter.getInstance().navigation(UserProvider::class.java)

        overridePendingTransition(R.anim.fade_out, R.anim.fade_in)

        //初始化 ValvoliaWebSDK
        ValvoliaWebSdk.getInstance()
            .initSDK(appID, appKey, Utils.getVersionName(this));

        flash()
    }

    override fun startObserve() {
    }

    private fun flash() {
        // Alpha goes from 1 to 1, so the view stays fully opaque and the animation works only as a
        // 1000 ms timer whose end starts the permission flow.
        val alphaAnimation = AlphaAnimation(1f, 1.0f)
        alphaAnimation.duration = 1000
        binding.splashView.startAnimation(alphaAnimation)
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
               requestPermission()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
    }

    private fun requestPermission() {
        // showPrivacy returns true only when consent was stored earlier. Otherwise it shows the
        // dialog and returns false, and the dialog's confirm button calls grantPermission itself.
        if (!showPrivacy()) {
            return
        }
        grantPermission()
    }

    internal fun grantPermission() {
        // The denied callback is empty because, on denial, the model still routes onward and
        // finishes the activity.
        viewModel.requestPermission(this) {
        }
    }

    private fun showPrivacy(): Boolean {
        val mAppConfig = AppConfig.getInstance()
        if (mAppConfig.privacyGrant) {
            return true
        }
        val dialog =
            AlertDialog.Builder(this).create()
        dialog.show()
        val window = dialog.window
        // Clearing these flags lets the dialog's views take focus and use the input method.
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        // Replaces the dialog's built-in layout; the findViewById lookups below search this custom
        // layout, so they must come after this call.
        dialog.window?.setContentView(R.layout.dialog_new_ok_no3)
        dialog.setCanceledOnTouchOutside(false)
        // Outside touches are ignored, so only Back cancels; that closes the activity, the same as
        // the cancel button.
        dialog.setOnCancelListener { finish() }
        val title =
            window?.findViewById<View>(R.id.tv_dialog_title) as TextView?
        val content =
            window?.findViewById<View>(R.id.tv_dialog_content) as TextView?
        val cancel = window?.findViewById<View>(R.id.rl_dialog_cancel) as TextView?
        val confirm = window?.findViewById<View>(R.id.rl_dialog_ok) as TextView?
        title?.text = getString(R.string.welcome_to_use)
        cancel?.text = getString(R.string.not_to_use)
        confirm?.text = getString(R.string.grant)
        val config: Configuration = resources.configuration
        val locale: Locale = config.locale
        var start = 0
        var end = 0
        // The highlighted range depends on language. For English, characters 16 to 31 of
        // privacy_content_tip become blue and clickable, because end is exclusive; for any other
        // language, characters 24 to 29. The string must be at least end characters long, or
        // setSpan throws.
        if (locale.language.contains("en")) {
            start = 16
            end = 32
        } else {
            start = 24
            end = 30
        }
        val ss = SpannableString(getString(R.string.privacy_content_tip))
        ss.setSpan(
            ForegroundColorSpan(Color.parseColor("#0000FF")),
            start, end,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // Tapping the highlighted range opens the privacy page route; the dialog stays open behind
        // it.
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance().build("/main/WebPrivacyActivity").navigation()
                overridePendingTransition(R.anim.fade_out, R.anim.fade_in)
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        // Without LinkMovementMethod, the ClickableSpan would not receive taps.
        content?.movementMethod = LinkMovementMethod.getInstance()
        content?.setText(ss)
        cancel?.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        // privacyGrant is stored before grantPermission, so later launches skip this dialog.
        confirm?.setOnClickListener {
            dialog.dismiss()
            val user = AppConfig.getInstance()
            user.privacyGrant = true
            grantPermission()
        }
        // Returning false stops requestPermission from calling grantPermission now; the confirm
        // listener does it instead.
        return false
    }


    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    companion object{
        private const val TAG = "WelcomeActivity"
    }
}
