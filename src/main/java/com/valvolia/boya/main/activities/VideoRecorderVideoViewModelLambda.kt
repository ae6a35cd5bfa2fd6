/*
 * Function object that, on each call, looks up VideoViewModel for the owner through Koin's
 * getViewModel with the given qualifier and parameters.
 */
package com.valvolia.boya.main.activities

import androidx.lifecycle.LifecycleOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class VideoRecorderVideoViewModelLambda(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : () -> VideoViewModel {
    override fun invoke() =
        owner.getViewModel<VideoViewModel>(VideoViewModel::class, qualifier, function)
}
