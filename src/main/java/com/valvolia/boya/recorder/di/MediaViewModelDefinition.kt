/*
 * Koin definition creating a MediaViewModel around the MediaModel supplied by the scope.
 */
package com.valvolia.boya.recorder.di

import com.valvolia.boya.media.model.MediaModel
import com.valvolia.boya.media.model.MediaViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MediaViewModelDefinition: Function2<Scope, DefinitionParameters, MediaViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): MediaViewModel {
        // A new MediaViewModel is returned per call; the definition parameters are left unread.
        return MediaViewModel(scope.get<MediaModel>())
    }
}
