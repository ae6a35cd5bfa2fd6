/*
 * Base for the app's activities: it applies the stored language before resources load, sets the
 * status bar text color, inflates the subclass layout and wires an optional toolbar back button to
 * finish. The language goes from AppConfig through changeAppLanguage into attachBaseContext, and
 * applyOverrideConfiguration keeps it by copying the base context configuration. Subclasses supply
 * layoutResID and onDestroyBase, which runs after the platform teardown.
 */
package com.valvolia.boya.recorder.base

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.valvolia.boya.recorder.R
import com.valvolia.libraryjiayzsdk.db.AppConfig
import com.valvolia.libraryjiayzsdk.utils.StatusBarUtils
import java.util.Locale

abstract class BaseActivity() : AppCompatActivity() {

    companion object {
        const val TAG = "BaseActivity"
    }

    /**
     * A value of zero or less skips setContentView, so a subclass can set up its view itself.
     */
    protected abstract val layoutResID: Int

    /**
     * 在onDestroy()之后回调
     * 子类重写onDestroy()时须调用父类方法才会执行
     */
    protected abstract fun onDestroyBase()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //开启状态栏调色
        StatusBarUtils.setStatusTextColor(true, this)
        if (layoutResID > 0) {
            setContentView(layoutResID)
            // The back button is optional; layouts without rl_toolbar_back get no listener.
            if (findViewById<RelativeLayout>(R.id.rl_toolbar_back) != null) {
                val backLayout = findViewById<RelativeLayout>(R.id.rl_toolbar_back)
                backLayout!!.setOnClickListener { finish() }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        onDestroyBase()
    }

    /**
     * 沿用基础上下文的配置，只保留传入的uiMode
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (overrideConfiguration != null) {
            // Only the requested uiMode survives; the rest is replaced by the base context
            // configuration, so the locale chosen in attachBaseContext is not lost.
            val uiMode = overrideConfiguration.uiMode
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * 设置启动Activity
     */
    fun setIntentActivity(activity: Class<*>) {
        val intent = Intent(applicationContext, activity)
        startActivity(intent)
    }

    /**
     * 设置启动Activity
     * 可以通过bundle携带数据
     */
    fun setIntentActivity(activity: Class<*>, mBundle: Bundle) {
        val intent = Intent(applicationContext, activity)
        intent.putExtras(mBundle)
        startActivity(intent)
    }

    /**
     * Copies each string pair as an extra; a null or empty map starts the activity with no extras.
     */
    protected fun setIntentActivity(activity: Class<*>, map: Map<String?, String?>?) {
        val intent = Intent(applicationContext, activity)
        if (map != null && map.isNotEmpty()) {
            for ((key, value) in map) {
                intent.putExtra(key, value)
            }
        }
        startActivity(intent)
    }

    override fun attachBaseContext(newBase: Context?) {
        // A null result means the locale was already applied to newBase's resources in place, so
        // newBase itself is attached.
        val newContext = changeAppLanguage(newBase)
        if (newContext != null) {
            super.attachBaseContext(newContext)
        } else {
            super.attachBaseContext(newBase)
        }
    }

    fun changeAppLanguage(newBase: Context?): Context? {
        // Language 1 selects English; every other value selects Simplified Chinese.
        val configLanguage = if (AppConfig.getInstance().language == 1) {
            "en"
        } else {
            "zh"
        }
        Log.d(TAG, "changeAppLanguage: ${javaClass.simpleName} config $configLanguage")

        // newBase must not be null here, or this throws.
        val resources = newBase!!.resources
        val dm = resources.displayMetrics
        val config: Configuration = resources.configuration
        if (configLanguage == "zh") {
            config.setLocale(Locale.SIMPLIFIED_CHINESE)
        } else {
            config.setLocale(Locale.ENGLISH)
        }
        // From API 24 a new context carrying the locale is returned; on older versions the
        // resources are updated directly and null tells the caller to keep newBase.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            newBase.createConfigurationContext(config)
        } else {
            resources.updateConfiguration(config, dm)
            null
        }
    }

}
