/*
 * Gives activities a fixed creation order: set the content view through data binding, bind it to
 * the activity's lifecycle, hide the hidden-API warning dialog outside debug builds, then call the
 * subclass's init. Subclasses supply only the layout id and init, because onCreate is final.
 */
package com.belraro.atlas

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.valvolia.common.utils.isApkInDebug

import java.lang.reflect.Field
import java.lang.reflect.Method

abstract class BaseActivity<B : ViewDataBinding> : AppCompatActivity() {

    /**
     * Assigned in onCreate before init runs, so subclasses may use it from init onward; reading it
     * earlier throws.
     */
    lateinit var mBinding: B

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView<B>(this, getLayoutId()).apply {
            // Lets LiveData used in layout expressions refresh with this activity's lifecycle.
            lifecycleOwner = this@BaseActivity
        }
        if (!isApkInDebug())
            disableAPIDialog()
        init(savedInstanceState)
    }

    abstract fun getLayoutId(): Int

    abstract fun init(savedInstanceState: Bundle?)

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * Sets ActivityThread's mHiddenApiWarningShown flag through reflection; any failure, such as
     * the member missing on this platform version, is only printed.
     */
    private fun disableAPIDialog() {
        try {
            val clazz: Class<*> = Class.forName("android.app.ActivityThread")
            val currentActivityThread: Method = clazz.getDeclaredMethod("currentActivityThread")
            currentActivityThread.isAccessible = true
            //获取主线程对象
            val activityThread: Any = currentActivityThread.invoke(null)!!
            //获取mHiddenApiWarningShown字段
            val mHiddenApiWarningShown: Field = clazz.getDeclaredField("mHiddenApiWarningShown")
            mHiddenApiWarningShown.isAccessible = true
            //改成true，不弹窗
            mHiddenApiWarningShown.setBoolean(activityThread, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
