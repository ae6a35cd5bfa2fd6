/*
 * Koin definition that constructs a WebPrivacyActivityViewModel around the WebPrivacyActivityModel
 * taken from the scope.
 */
package com.valvolia.boya.recorder.di

import com.valvolia.boya.main.activities.WebPrivacyActivityModel
import com.valvolia.boya.main.activities.WebPrivacyActivityViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WebPrivacyActivityViewModelDefinition: Function2<Scope, DefinitionParameters, WebPrivacyActivityViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): WebPrivacyActivityViewModel {
        // Every invocation returns a new instance; if the scope lacks a WebPrivacyActivityModel,
        // Koin throws.
        return WebPrivacyActivityViewModel(scope.get<WebPrivacyActivityModel>())
    }
}
