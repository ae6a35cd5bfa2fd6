/*
 * Builds a SettingActivityViewModel for Koin by passing it the shared SettingActivityModel
 * registered in ModelsModule.
 */
package com.valvolia.boya.recorder.di

import com.valvolia.boya.main.activities.SettingActivityModel
import com.valvolia.boya.main.activities.SettingActivityViewModel

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SettingActivityViewModelFactory : Function2<Scope, DefinitionParameters, SettingActivityViewModel> {
    /**
     * Any DefinitionParameters are ignored, and lookup is by type alone, matching the unqualified
     * model declaration.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): SettingActivityViewModel =
            SettingActivityViewModel(scope.get<SettingActivityModel>())
}
