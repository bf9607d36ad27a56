/*
 * Koin definition that creates an ExploredViewModel backed by the HomeRepository resolved from the
 * scope; call-site parameters passed in p2 are not used.
 */
package com.sysabex.bizce.module

import com.sysabex.bizce.data.repository.HomeRepository
import com.sysabex.bizce.ui.main.explore.ExploredViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ExploredViewModelDefinition: (Scope, ParametersHolder) -> ExploredViewModel {
    override fun invoke(p1: Scope, p2: ParametersHolder): ExploredViewModel {
        return ExploredViewModel(
            p1.get(HomeRepository::class))
    }
}
