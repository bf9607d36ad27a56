/*
 * Creates a DiscountListDataRepository around the DiscountListDataSource that the given Koin scope
 * resolves.
 */
package com.sysabex.bizce.module

import com.sysabex.bizce.data.repository.DiscountListRepository
import com.sysabex.bizce.data.repository.data.DiscountListDataRepository
import com.sysabex.bizce.data.repository.data.source.DiscountListDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DiscountListRepositoryDefinition : Function2<Scope, ParametersHolder, DiscountListRepository> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): DiscountListRepository {
        // Every invoke constructs a new repository, and parametersHolder is never read, so
        // parameters passed when injecting change nothing.
        return DiscountListDataRepository(
            scope.get<DiscountListDataSource>(),
        )
    }
}
