/*
 * Builds a WifiShareViewModel for Koin with no dependencies.
 */
package com.valvolia.boya.recorder.di

import com.valvolia.boya.wifishare.WifiShareViewModel

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WifiShareViewModelFactory : Function2<Scope, DefinitionParameters, WifiShareViewModel> {
    /**
     * Unlike the other factories, this one reads nothing from the scope or the parameters.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): WifiShareViewModel = WifiShareViewModel()
}
