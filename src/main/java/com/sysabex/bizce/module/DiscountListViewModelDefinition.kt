/*
 * Koin definition that builds a DiscountListViewModel from a DiscountListRepository and a
 * CmsManager. Both are looked up in the given scope and passed in the constructor's order, and the
 * parameters are ignored.
 */
package com.sysabex.bizce.module

import com.sysabex.bizce.data.cms.CmsManager
import com.sysabex.bizce.data.repository.DiscountListRepository
import com.sysabex.bizce.ui.main.discounts.DiscountListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class DiscountListViewModelDefinition: (Scope, ParametersHolder) -> DiscountListViewModel {
    override fun invoke(p1: Scope, p2: ParametersHolder): DiscountListViewModel {
        return DiscountListViewModel(
            p1.get(DiscountListRepository::class),
            p1.get(CmsManager::class))
    }
}
