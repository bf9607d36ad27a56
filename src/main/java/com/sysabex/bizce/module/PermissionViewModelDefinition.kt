/*
 * Koin definition creating a PermissionViewModel with the PermissionRepository obtained from the
 * scope, leaving the ParametersHolder argument untouched.
 */
package com.sysabex.bizce.module

import com.sysabex.bizce.data.repository.PermissionRepository
import com.sysabex.bizce.ui.splash.PermissionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PermissionViewModelDefinition: (Scope, ParametersHolder) -> PermissionViewModel {
    override fun invoke(p1: Scope, p2: ParametersHolder): PermissionViewModel {
        return PermissionViewModel(
            p1.get(PermissionRepository::class))
    }
}
