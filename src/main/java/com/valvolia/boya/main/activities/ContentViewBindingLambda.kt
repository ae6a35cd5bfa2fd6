/*
 * Used as a lazy factory: calling it inflates resId as the activity's content view and returns the
 * data binding with the activity as its lifecycle owner.
 */
package com.valvolia.boya.main.activities

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.valvolia.boya.ui.base.BaseVMActivity

class ContentViewBindingLambda(
    private val activity: BaseVMActivity,
    private val resId: Int,
) : () -> ViewDataBinding {

    override fun invoke(): ViewDataBinding {
        // Must run at most once per activity, since each call replaces the content view.
        return DataBindingUtil.setContentView<ViewDataBinding>(activity, resId).apply {
            // 将viewModel等与xml layout绑定
            lifecycleOwner = activity
        }
    }
}
