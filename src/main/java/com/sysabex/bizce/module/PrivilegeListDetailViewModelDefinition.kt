/*
 * Koin definition for PrivilegeListDetailViewModel that, unlike the privilege detail definition,
 * needs only the HomeRepository from the scope and no CmsManager.
 */
package com.sysabex.bizce.module

import com.sysabex.bizce.data.repository.HomeRepository
import com.sysabex.bizce.ui.main.home.detail.list.PrivilegeListDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PrivilegeListDetailViewModelDefinition: (Scope, ParametersHolder) -> PrivilegeListDetailViewModel {
    override fun invoke(p1: Scope, p2: ParametersHolder): PrivilegeListDetailViewModel {
        return PrivilegeListDetailViewModel(
                p1.get(HomeRepository::class))
    }
}
