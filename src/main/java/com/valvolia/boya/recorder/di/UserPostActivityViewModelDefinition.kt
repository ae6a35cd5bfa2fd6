/*
 * Koin definition that builds a UserPostActivityViewModel from the UserPostActivityModel resolved
 * in the given scope.
 */
package com.valvolia.boya.recorder.di

import com.valvolia.boya.main.activities.UserPostActivityModel
import com.valvolia.boya.main.activities.UserPostActivityViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserPostActivityViewModelDefinition: Function2<Scope, DefinitionParameters, UserPostActivityViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): UserPostActivityViewModel {
        // The injected parameters go unused; the scope alone must provide the
        // UserPostActivityModel, or Koin throws.
        return UserPostActivityViewModel(scope.get<UserPostActivityModel>())
    }
}
