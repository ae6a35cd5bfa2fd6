/*
 * Koin definition that builds an AudioPlayFragmentViewModel around the AudioPlayFragmentModel
 * resolved from the calling scope.
 */
package com.valvolia.boya.recorder.di

import com.valvolia.boya.main.fragments.AudioPlayFragmentModel
import com.valvolia.boya.main.fragments.AudioPlayFragmentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AudioPlayFragmentViewModelDefinition: Function2<Scope, DefinitionParameters, AudioPlayFragmentViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): AudioPlayFragmentViewModel {
        // Every call constructs a new view model; Koin throws if no AudioPlayFragmentModel can be
        // resolved.
        return AudioPlayFragmentViewModel(scope.get<AudioPlayFragmentModel>())
    }
}
