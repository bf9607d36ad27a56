/*
 * Koin definition that builds a PrivilegeDetailViewModel from the scope's HomeRepository and
 * CmsManager. Each invoke looks both up again, so which instances it receives depends on how those
 * definitions were registered.
 */
package com.sysabex.bizce.module

import com.sysabex.bizce.data.cms.CmsManager
import com.sysabex.bizce.data.repository.HomeRepository
import com.sysabex.bizce.ui.main.home.detail.PrivilegeDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PrivilegeDetailViewModelDefinition: (Scope, ParametersHolder) -> PrivilegeDetailViewModel {
    override fun invoke(p1: Scope, p2: ParametersHolder): PrivilegeDetailViewModel {
        return PrivilegeDetailViewModel(
                p1.get(HomeRepository::class),
                p1.get(CmsManager::class))
    }
}
