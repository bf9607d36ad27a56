/*
 * Koin definition that constructs a HomeViewModel, fetching its single HomeRepository dependency
 * from the scope passed as p1 and ignoring p2.
 */
package com.sysabex.bizce.module

import com.sysabex.bizce.data.repository.HomeRepository
import com.sysabex.bizce.ui.main.home.HomeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class HomeViewModelDefinition: (Scope, ParametersHolder) -> HomeViewModel {
    override fun invoke(p1: Scope, p2: ParametersHolder): HomeViewModel {
        return HomeViewModel(
                p1.get(HomeRepository::class))
    }
}
