/*
 * Koin definition producing a FileManageViewModel whose only dependency, FileManageModel, comes
 * from the scope.
 */
package com.valvolia.boya.recorder.di

import com.valvolia.boya.main.activities.FileManageModel
import com.valvolia.boya.main.activities.FileManageViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FileManageViewModelDefinition: Function2<Scope, DefinitionParameters, FileManageViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): FileManageViewModel {
        // Each invocation yields a fresh view model; the params argument plays no part.
        return FileManageViewModel(scope.get<FileManageModel>())
    }
}
