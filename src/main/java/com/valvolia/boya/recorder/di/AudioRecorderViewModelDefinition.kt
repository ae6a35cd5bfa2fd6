/*
 * Koin definition that wraps the scope's AudioRecorderModel in a new AudioRecorderViewModel.
 */
package com.valvolia.boya.recorder.di

import com.valvolia.boya.main.activities.AudioRecorderModel
import com.valvolia.boya.main.activities.AudioRecorderViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AudioRecorderViewModelDefinition: Function2<Scope, DefinitionParameters, AudioRecorderViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): AudioRecorderViewModel {
        // The definition parameters are ignored, so only the model registered for the scope can be
        // injected here.
        return AudioRecorderViewModel(scope.get<AudioRecorderModel>())
    }
}
