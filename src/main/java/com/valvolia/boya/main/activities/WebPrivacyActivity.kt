/*
 * Shows the privacy page from the app's assets in a transparent WebView, under a title bar whose
 * back arrow closes the screen.
 */
package com.valvolia.boya.main.activities

import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.valvolia.boya.main.R
import com.valvolia.boya.main.databinding.ActivityPrivacyBinding
import com.valvolia.boya.ui.base.BaseVMActivity
import com.valvolia.common.db.AppConfig
import com.valvolia.common.utils.StatusBarUtils

import org.koin.androidx.viewmodel.ext.android.viewModel

class WebPrivacyActivity : BaseVMActivity() {

    private var mAppConfig: AppConfig = AppConfig.getInstance()

    /**
     * Provided by Koin with its model passed in.
     */
    private val webPrivacy_model: WebPrivacyActivityViewModel by viewModel()

    /**
     * Sets the content view on first access and makes this activity the lifecycle owner, so bound
     * values update the views.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityPrivacyBinding>(
            this,
            R.layout.activity_privacy
        ).apply {
            lifecycleOwner = this@WebPrivacyActivity
        }
    }

    override fun create(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBar(this, false, true)
    }

    override fun initView() {
        binding.webPrivacyModel = webPrivacy_model // 绑定懒加载的 viewModel
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.topBarWebPrivacy.apply {
            findViewById<RelativeLayout>(R.id.rl_toolbar_back).setOnClickListener {
                finish()
            }

            findViewById<TextView>(R.id.toolbar_txt).apply {
                text = getString(R.string.tv_web_privacy)
            }
        }

        // Both the colour and the background alpha are cleared so the screen behind shows through
        // the page.
        binding.webview.setBackgroundColor(0)
        binding.webview.background.alpha = 0
        // Language 1 loads the English page; any other value the Chinese one.
        if (mAppConfig.language == 1) {
            binding.webview.loadUrl("file:///android_asset/html_en/Privacy_BOYASound_en.html")
        } else {
            binding.webview.loadUrl("file:///android_asset/html_zh/Privacy_BOYASound_zh.html")
        }
    }

    override fun startObserve() {

    }
}
