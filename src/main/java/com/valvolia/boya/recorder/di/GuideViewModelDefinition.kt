/*
 * Koin definition that constructs a GuideViewModel from the GuideModel resolved in the given
 * scope.
 */
package com.valvolia.boya.recorder.di

import com.valvolia.boya.main.activities.GuideModel
import com.valvolia.boya.main.activities.GuideViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GuideViewModelDefinition: Function2<Scope, DefinitionParameters, GuideViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): GuideViewModel {
        // Any parameters passed at injection time are ignored by this lookup.
        return GuideViewModel(scope.get<GuideModel>())
    }
}
