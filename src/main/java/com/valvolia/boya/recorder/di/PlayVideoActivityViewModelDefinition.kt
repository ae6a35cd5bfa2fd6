/*
 * Koin definition that creates a PlayVideoActivityViewModel using the PlayVideoActivityModel found
 * in the scope.
 */
package com.valvolia.boya.recorder.di

import com.valvolia.boya.main.activities.PlayVideoActivityModel
import com.valvolia.boya.main.activities.PlayVideoActivityViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PlayVideoActivityViewModelDefinition: Function2<Scope, DefinitionParameters, PlayVideoActivityViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): PlayVideoActivityViewModel {
        // Each call yields a new view model, and resolution fails if the model type cannot be
        // resolved.
        return PlayVideoActivityViewModel(scope.get<PlayVideoActivityModel>())
    }
}
