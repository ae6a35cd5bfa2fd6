/*
 * Sets the activity's content view from layout resId and returns the resulting binding as T.
 */
package com.valvolia.boya.main.activities

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.valvolia.boya.ui.base.BaseVMActivity

@Suppress("UNCHECKED_CAST")
class VideoRecorderBindingLambda<T : ViewDataBinding>(private val activity: BaseVMActivity, private val resId: Int) :
    () -> T {
    override fun invoke(): T {
        // The cast is unchecked, so resId must inflate a binding of type T.
        return (DataBindingUtil.setContentView<ViewDataBinding>(activity,resId) as T)
            .also { it.lifecycleOwner = activity }
    }
}
