/*
 * Shows the privacy policy from HTML files bundled in the app's assets inside a WebView, choosing
 * the English or Chinese page and a matching toolbar title from the stored language setting.
 */
package com.valvolia.boya.recorder.activities

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.RelativeLayout
import android.widget.TextView

import com.valvolia.boya.recorder.R
import com.valvolia.boya.recorder.base.BaseActivity
import com.valvolia.libraryjiayzsdk.db.AppConfig
import com.valvolia.libraryjiayzsdk.utils.StatusBarUtils

class WebPrivacyActivity : BaseActivity() {

    private val mAppConfig = AppConfig.getInstance()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, false, true)
        findViewById<RelativeLayout>(R.id.rl_toolbar_back)?.visibility = View.VISIBLE

        // The WebView's background colour and drawable alpha are both cleared, so the layout
        // behind it shows through the page.
        findViewById<WebView>(R.id.webview)?.setBackgroundColor(Color.TRANSPARENT)
        findViewById<WebView>(R.id.webview)?.background?.alpha = 0

        // Only language value 1 selects English. Any other value, including one never set, falls
        // through to the Chinese page and title.
        val mLanguage = if (mAppConfig.language == 1) "en" else "zh"
        if (mLanguage == "en") {
            findViewById<TextView>(R.id.toolbar_txt)?.text = "Privacy Policy"
            findViewById<WebView>(R.id.webview)?.loadUrl("file:///android_asset/html_en/Privacy_BOYASound_en.html")
        } else {
            findViewById<WebView>(R.id.webview)?.loadUrl("file:///android_asset/html_zh/Privacy_BOYASound_zh.html")
            findViewById<TextView>(R.id.toolbar_txt)?.text = "隐私政策"
        }


    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_privacy
    }

    override fun onDestroyBase() {

    }


}
