/*
 * Builds the shared media ViewModel on demand: calling the object asks Koin for a MediaViewModel
 * tied to the given owner, using the optional qualifier and parameters. Later calls for the same
 * owner reuse that instance.
 */
package com.valvolia.boya.main.activities

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.valvolia.boya.media.model.MediaViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MediaViewModelLambda(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier? = null,
    private val parameters: ParametersDefinition? = null,
) : Function0<ViewModel> {

    override fun invoke(): ViewModel {
        return owner.getViewModel(clazz = MediaViewModel::class,
            qualifier = qualifier,
            parameters = parameters)
    }

}
