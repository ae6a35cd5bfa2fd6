/*
 * Builds a VideoViewModel for Koin around the shared VideoModel singleton.
 */
package com.valvolia.boya.recorder.di

import com.valvolia.boya.main.activities.VideoModel
import com.valvolia.boya.main.activities.VideoViewModel

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VideoViewModelFactory : Function2<Scope, DefinitionParameters, VideoViewModel> {
    /**
     * The parameters go unused, and only the model is resolved from the scope.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): VideoViewModel =
            VideoViewModel(scope.get<VideoModel>())
}
