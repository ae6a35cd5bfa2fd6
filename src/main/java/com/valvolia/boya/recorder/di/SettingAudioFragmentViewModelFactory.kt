/*
 * Builds a SettingAudioFragmentViewModel for Koin around the single SettingAudioFragmentModel
 * declared in ModelsModule.
 */
package com.valvolia.boya.recorder.di

import com.valvolia.boya.main.fragments.SettingAudioFragmentModel
import com.valvolia.boya.main.fragments.SettingAudioFragmentViewModel

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SettingAudioFragmentViewModelFactory : Function2<Scope, DefinitionParameters, SettingAudioFragmentViewModel> {
    /**
     * The model is resolved on each call, yet every view model built here gets the same model
     * instance.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): SettingAudioFragmentViewModel =
            SettingAudioFragmentViewModel(scope.get<SettingAudioFragmentModel>())
}
