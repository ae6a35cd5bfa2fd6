/*
 * Base activity that forces the stored app language onto its context and runs a fixed setup order.
 * attachBaseContext asks changeAppLanguage for a localized context and attaches the original when
 * it gets null; applyOverrideConfiguration then keeps that localized configuration. onCreate sets
 * the status bar text color and then calls the four abstract hooks in a set order. Leaving by back
 * press or finish plays a fade transition.
 */
package com.valvolia.boya.ui.base

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.valvolia.boya.ui.R
import com.valvolia.common.db.AppConfig
import com.valvolia.common.utils.StatusBarUtils

import java.util.Locale

abstract class BaseVMActivity : AppCompatActivity() {
    /**
     * Returns a lazy delegate: the layout is set as content only on first read, and the binding
     * gets this activity as lifecycleOwner so LiveData bound in the layout follows its lifecycle.
     */
    protected fun <T : ViewDataBinding> binding(
            @LayoutRes resId: Int): Lazy<T> =
            lazy {
        DataBindingUtil.setContentView<T>(this, resId).apply {
            lifecycleOwner = this@BaseVMActivity
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusTextColor(true, this)
        // create runs first, so whatever it sets up is ready before startObserve, initView and
        // initData.
        create(savedInstanceState)
        startObserve()
        initView()
        initData(savedInstanceState)
    }

    abstract fun create(savedInstanceState: Bundle?)

    abstract fun startObserve()
    abstract fun initView()
    abstract fun initData(savedInstanceState: Bundle?)

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun finish() {
        super.finish()
        //淡出效果动画
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    /** Keeps the base context's configuration (including its locale) and takes only the uiMode from the override. */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (overrideConfiguration != null) {
            // Saved first, because setTo below overwrites every field of the override.
            val uiMode = overrideConfiguration.uiMode
            val baseContext = baseContext
            val configuration = baseContext.resources.configuration
            overrideConfiguration.setTo(configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    protected override fun attachBaseContext(newBase: Context) {
        val changeAppLanguage = changeAppLanguage(newBase)
        if (changeAppLanguage != null) {
            super.attachBaseContext(changeAppLanguage)
        } else {
            super.attachBaseContext(newBase)
        }
    }

    /**
     * Applies the stored app language (simplified chinese or english). When no language is stored yet,
     * it is taken from the system locale and saved.
     * Returns a new context on API 24 and above; below that the resources are updated in place and null is returned.
     */
    private fun changeAppLanguage(newBase: Context): Context? {
        val appConfig: AppConfig = AppConfig.getInstance()
        val locale: Locale = newBase.resources.configuration.locale
        var curLan: String? = null
        // 0 maps to zh, 1 to en and -1 to unset; any other value leaves curLan null, which ends up
        // as English.
        when (appConfig.getLanguage()) {
            0 -> curLan = "zh"
            1 -> curLan = "en"
            -1 -> if (!locale.getLanguage().equals("zh")) {
                curLan = "en"
                appConfig.setLanguage(1)
            } else {
                curLan = "zh"
                appConfig.setLanguage(0)
            }
            else -> {
            }
        }
        val newRes = newBase.resources
        val displayMetrics: DisplayMetrics = newRes.getDisplayMetrics()
        val configuration: Configuration = newRes.getConfiguration()
        if (curLan == "zh") {
            configuration.setLocale(Locale.SIMPLIFIED_CHINESE)
        } else {
            configuration.setLocale(Locale.ENGLISH)
        }
        var context: Context? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0以上方法
            context = newBase.createConfigurationContext(configuration)
        } else {
            //7.0以下方法
            newRes.updateConfiguration(configuration, displayMetrics)
            // Below API 24 the locale lives in newBase's updated resources, so null tells
            // attachBaseContext to keep newBase.
            return null
        }
        return context
    }
}
