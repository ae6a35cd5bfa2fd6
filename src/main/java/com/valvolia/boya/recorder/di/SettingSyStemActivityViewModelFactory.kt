/*
 * Builds a SettingSyStemActivityViewModel for Koin, handing it the SettingSyStemActivityModel
 * singleton from ModelsModule.
 */
package com.valvolia.boya.recorder.di

import com.valvolia.boya.main.activities.SettingSyStemActivityModel
import com.valvolia.boya.main.activities.SettingSyStemActivityViewModel

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SettingSyStemActivityViewModelFactory : Function2<Scope, DefinitionParameters, SettingSyStemActivityViewModel> {
    /**
     * Caller parameters are unused, and if the model is not declared, scope.get throws here
     * instead of returning null.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): SettingSyStemActivityViewModel =
            SettingSyStemActivityViewModel(scope.get<SettingSyStemActivityModel>())
}
