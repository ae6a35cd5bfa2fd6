/*
 * Lets the user choose between English and Chinese, showing the current choice from the stored app
 * language and saving the new one when OK is pressed. The choice is held in the tags of the two
 * rows, 1 on the chosen row and 0 on the other. Each row click changes the tags, the circle
 * markers and the OK and title text together. Pressing OK saves 1 for English or 0 otherwise and
 * opens MainActivity with a changeAppLanguage flag.
 */
package com.valvolia.boya.recorder.activities

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.valvolia.boya.recorder.R
import com.valvolia.boya.recorder.base.BaseActivity
import com.valvolia.libraryjiayzsdk.db.AppConfig
import com.valvolia.libraryjiayzsdk.utils.StatusBarUtils
import kotlinx.android.synthetic.main.activity_language.*

class LanguageActivity : BaseActivity() {
    private var mAppConfig: AppConfig? = AppConfig.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()

        // When a status bar height is reported, the top bar is pushed down by that many pixels; a
        // height of zero leaves the layout as it is.
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        if (statusBarHeight != 0) {
            val params = ll_app_topbar.layoutParams as LinearLayout.LayoutParams
            params.topMargin = statusBarHeight
            ll_app_topbar.setLayoutParams(params)
        }
    }

    private fun initView() {
        // Replaced below with fixed English or Chinese text whenever a language value is stored.
        toolbar_txt?.text = getString(R.string.language)

        val language = mAppConfig?.language
        if (language != null) {
            when {
                // Any value other than -1 and 0 shows English; -1 and 0 both show Chinese,
                // matching the 1/0 encoding written on OK.
                language != -1 &&  language != 0 -> {
                    iv_english.setBackgroundResource(R.drawable.bg_circle_blue)
                    iv_chinese.setBackgroundResource(R.drawable.bg_circle_transparent)
                    rl_english?.tag = 1
                    rl_chinese?.tag = 0
                    tv_ok.text = "OK"
                    toolbar_txt?.text = "Language"
                }
                else -> {
                    iv_chinese.setBackgroundResource(R.drawable.bg_circle_blue)
                    iv_english.setBackgroundResource(R.drawable.bg_circle_transparent)
                    rl_english?.tag = 0
                    rl_chinese?.tag = 1
                    tv_ok.text = "确定"
                    toolbar_txt?.text = "语言"
                }
            }
        }

        rl_english?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Does nothing when English is already chosen, so repeated taps leave the views
                // unchanged.
                if (rl_english?.tag  != 1) {
                    rl_english?.tag = 1
                    rl_chinese?.tag = 0
                    iv_english?.setBackgroundResource(R.drawable.bg_circle_blue)
                    iv_chinese?.setBackgroundResource(R.drawable.bg_circle_transparent)
                    tv_ok.text = "OK"
                    toolbar_txt?.text = "Language"
                }
            }
        })

        rl_chinese?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The Chinese state is judged by the English row's tag, since the click handlers
                // always set the two tags as a pair.
                if (rl_english?.tag  == 1) {
                    rl_english?.tag = 0
                    rl_chinese?.tag = 1
                    iv_english?.setBackgroundResource(R.drawable.bg_circle_transparent)
                    iv_chinese?.setBackgroundResource(R.drawable.bg_circle_blue)
                    tv_ok.text = "确定"
                    toolbar_txt?.text = "语言"
                }
            }
        })

        rl_ok?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The English row's tag alone decides the saved value: 1 means English, and
                // anything else means Chinese.
                if (rl_english?.tag  == 1) {
                    mAppConfig?.language = 1
                } else {
                    mAppConfig?.language = 0
                }

                var bundle = Bundle()
                bundle.putBoolean("changeAppLanguage", true)
                // MainActivity receives changeAppLanguage = true in the extras bundle.
                setIntentActivity(MainActivity::class.java, bundle)
            }
        })
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_language
    }

    override fun onDestroyBase() {
    }
}
