/*
 * Builds the audio recorder's ViewModel on demand: calling the object asks Koin for an
 * AudioRecorderViewModel scoped to the given owner, passing along the optional qualifier and
 * parameters.
 */
package com.valvolia.boya.main.activities

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AudioRecorderViewModelLambda(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier? = null,
    private val parameters: ParametersDefinition? = null,
) : Function0<ViewModel> {

    override fun invoke(): ViewModel {
        // Koin returns the instance already held for this owner if there is one, so repeated calls
        // give the same ViewModel while the owner lives.
        return owner.getViewModel(clazz = AudioRecorderViewModel::class,
            qualifier = qualifier,
            parameters = parameters)
    }

}
