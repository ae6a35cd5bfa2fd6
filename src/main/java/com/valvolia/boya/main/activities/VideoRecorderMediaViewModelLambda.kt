/*
 * Function object that resolves MediaViewModel through Koin for the given lifecycle owner. It
 * passes the optional qualifier and parameter definition through unchanged, so it can serve as a
 * lazy initializer.
 */
package com.valvolia.boya.main.activities

import androidx.lifecycle.LifecycleOwner
import com.valvolia.boya.media.model.MediaViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class VideoRecorderMediaViewModelLambda(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : () -> MediaViewModel {
    override fun invoke() =
        owner.getViewModel<MediaViewModel>(MediaViewModel::class, qualifier, function)
}
