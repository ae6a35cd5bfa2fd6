/*
 * Koin definition that builds an EquipmentActivityViewModel, pulling its EquipmentActivityModel
 * from the scope it is invoked with.
 */
package com.valvolia.boya.recorder.di

import com.valvolia.boya.main.activities.EquipmentActivityModel
import com.valvolia.boya.main.activities.EquipmentActivityViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EquipmentActivityViewModelDefinition: Function2<Scope, DefinitionParameters, EquipmentActivityViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): EquipmentActivityViewModel {
        // Resolution fails with a Koin exception if the scope cannot supply an
        // EquipmentActivityModel.
        return EquipmentActivityViewModel(scope.get<EquipmentActivityModel>())
    }
}
