/*
 * Builds a SettingVideoFragmentViewModel for Koin from the unqualified SettingVideoFragmentModel
 * declared in ModelsModule.
 */
package com.valvolia.boya.recorder.di

import com.valvolia.boya.main.fragments.SettingVideoFragmentModel
import com.valvolia.boya.main.fragments.SettingVideoFragmentViewModel

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SettingVideoFragmentViewModelFactory : Function2<Scope, DefinitionParameters, SettingVideoFragmentViewModel> {
    /**
     * The model is fetched by type from the scope Koin passes in, and the parameters are ignored.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): SettingVideoFragmentViewModel =
            SettingVideoFragmentViewModel(scope.get<SettingVideoFragmentModel>())
}
