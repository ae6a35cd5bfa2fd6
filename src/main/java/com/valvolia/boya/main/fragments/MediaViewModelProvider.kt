/*
 * Invoke asks Koin's getViewModel for a MediaViewModel scoped to owner, passing the optional
 * qualifier and parameters; nothing is resolved until invoke runs, so it can back a lazy delegate.
 */
package com.valvolia.boya.main.fragments

import androidx.lifecycle.LifecycleOwner
import com.valvolia.boya.media.model.MediaViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MediaViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<MediaViewModel> {
    override fun invoke(): MediaViewModel {
        return owner.getViewModel(
            MediaViewModel::class,
            qualifier,
            parameters
        )
    }
}
