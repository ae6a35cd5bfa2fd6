/*
 * Base activity that applies the app's chosen language and shared screen setup. attachBaseContext
 * swaps in a locale-adjusted context first. applyOverrideConfiguration keeps that locale but
 * preserves the incoming uiMode. onCreate colours the status bar text, inflates the subclass
 * layout and wires an optional toolbar back button. onDestroy then hands off to onDestroyBase.
 */
package com.valvolia.boya.base.activity

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.valvolia.boya.ui.R
import com.valvolia.common.db.AppConfig
import com.valvolia.common.utils.StatusBarUtils
import java.util.Locale

abstract class BaseActivity : AppCompatActivity(){
    companion object{
        const val TAG : String = "BaseActivity"
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (overrideConfiguration != null) {
            val uiMode = overrideConfiguration.uiMode
            // Copying the base context's configuration over the override carries the forced locale
            // through. uiMode is saved first and restored afterwards so night-mode overrides
            // survive.
            baseContext.resources.configuration.let { overrideConfiguration.setTo(it) }
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun attachBaseContext(newBase: Context?) {
        val changeBaseContext = changeAppLanguage(newBase)
        if (changeBaseContext != null) {
            super.attachBaseContext(changeBaseContext)
        } else {
            super.attachBaseContext(newBase)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusTextColor(true, this)
        // A layout id of 0 or less skips setContentView, leaving the subclass to set its own
        // content.
        if (getLayoutResID() > 0) {
            setContentView(getLayoutResID())
            if (findViewById<View>(R.id.rl_toolbar_back) != null){
                val backIcon = findViewById<View>(R.id.rl_toolbar_back) as RelativeLayout
                backIcon.setOnClickListener { v ->
                    finish()
                }
            }
        }
    }
    protected abstract fun getLayoutResID(): Int
    /**
     * called from onDestroy
     */
    protected abstract fun onDestroyBase()

    override fun onDestroy() {
        super.onDestroy()
        // Subclass cleanup runs after super.onDestroy.
        onDestroyBase()
    }

    fun changeAppLanguage(newBase: Context?): Context? {
        val appLaguageConfig: String?
        val configlanguage = AppConfig.getInstance().language

        val tempLanguage = newBase?.resources?.configuration?.locale!!.language
        // A setting of -1 follows the system language, so a zh system gives Chinese. A setting of
        // 0 forces Chinese. Any other value, for example 1, gives English.
        appLaguageConfig = if ( (configlanguage == -1 && tempLanguage == "zh")
                || (configlanguage == 0) ){
            "zh"
        }else "en"
        Log.d(TAG, "changeAppLanguage: ${this::class.java.simpleName} " +
                "config $appLaguageConfig")
        val resources = newBase!!.resources
        val dm = resources.displayMetrics
        val config = resources.configuration
        config.run {
            val sdkInt: Int = Build.VERSION.SDK_INT
            if ("zh" == appLaguageConfig) {
                setLocale(Locale.SIMPLIFIED_CHINESE)
            } else {
                setLocale(Locale.ENGLISH)
            }
            // On API 24 and above, a new configured context is returned. Below that, the resources
            // are updated in place and null is returned, so attachBaseContext falls back to the
            // original context.
            if (sdkInt >= 24) {
                return newBase.createConfigurationContext(config)
            } else {
                resources.updateConfiguration(config, dm)
            }
        }
        return null

    }
}
