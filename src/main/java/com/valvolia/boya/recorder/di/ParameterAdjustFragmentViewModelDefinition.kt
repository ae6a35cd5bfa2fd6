/*
 * Koin definition that builds a ParameterAdjustFragmentViewModel, resolving its
 * ParameterAdjustFragmentModel from the scope it is called with.
 */
package com.valvolia.boya.recorder.di

import com.valvolia.boya.main.fragments.ParameterAdjustFragmentModel
import com.valvolia.boya.main.fragments.ParameterAdjustFragmentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ParameterAdjustFragmentViewModelDefinition: Function2<Scope, DefinitionParameters, ParameterAdjustFragmentViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ParameterAdjustFragmentViewModel {
        // Koin throws here if no ParameterAdjustFragmentModel can be resolved; parameters are not
        // consulted.
        return ParameterAdjustFragmentViewModel(scope.get<ParameterAdjustFragmentModel>())
    }
}
