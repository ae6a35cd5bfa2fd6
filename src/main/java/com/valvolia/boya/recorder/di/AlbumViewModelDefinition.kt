/*
 * Koin definition that builds an AlbumViewModel with no dependencies; the scope and parameters
 * passed in are never read.
 */
package com.valvolia.boya.recorder.di

import com.belraro.atlas.ui.AlbumViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AlbumViewModelDefinition: Function2<Scope, DefinitionParameters, AlbumViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): AlbumViewModel {
        return AlbumViewModel()
    }
}
