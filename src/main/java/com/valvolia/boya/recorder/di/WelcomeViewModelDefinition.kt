/*
 * Koin definition that builds a WelcomeViewModel with the WelcomeModel resolved from the calling
 * scope.
 */
package com.valvolia.boya.recorder.di

import com.valvolia.boya.main.activities.WelcomeModel
import com.valvolia.boya.main.activities.WelcomeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WelcomeViewModelDefinition: Function2<Scope, DefinitionParameters, WelcomeViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): WelcomeViewModel {
        // Parameters are ignored; Koin throws if no WelcomeModel is registered.
        return WelcomeViewModel(scope.get<WelcomeModel>())
    }
}
