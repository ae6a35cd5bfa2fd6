/*
 * Builds a LanguageActivityViewModel for Koin from the LanguageActivityModel singleton that
 * ModelsModule registers.
 */
package com.valvolia.boya.recorder.di

import com.valvolia.boya.main.activities.LanguageActivityModel
import com.valvolia.boya.main.activities.LanguageActivityViewModel

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LanguageActivityViewModelFactory : Function2<Scope, DefinitionParameters, LanguageActivityViewModel> {
    /**
     * The parameters are ignored, and scope.get fails if no LanguageActivityModel is declared.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): LanguageActivityViewModel =
            LanguageActivityViewModel(scope.get<LanguageActivityModel>())
}
