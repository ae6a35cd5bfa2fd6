/*
 * Resolves ListFragmentViewModel through Koin's getViewModel for the given owner, qualifier and
 * parameters when invoke runs; as a Function0 it fits where a () -> ListFragmentViewModel is
 * expected, such as lazy.
 */
package com.valvolia.boya.main.fragments

import androidx.lifecycle.LifecycleOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ListFragmentViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ListFragmentViewModel> {
    override fun invoke(): ListFragmentViewModel {
        return owner.getViewModel(
            ListFragmentViewModel::class,
            qualifier,
            parameters
        )
    }
}
