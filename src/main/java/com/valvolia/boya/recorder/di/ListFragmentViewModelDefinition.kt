/*
 * Koin definition that builds a ListFragmentViewModel backed by the ListFragmentModel obtained
 * from the scope.
 */
package com.valvolia.boya.recorder.di

import com.valvolia.boya.main.fragments.ListFragmentModel
import com.valvolia.boya.main.fragments.ListFragmentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ListFragmentViewModelDefinition: Function2<Scope, DefinitionParameters, ListFragmentViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ListFragmentViewModel {
        // The model must be resolvable in this scope, otherwise Koin throws before the view model
        // exists.
        return ListFragmentViewModel(scope.get<ListFragmentModel>())
    }
}
