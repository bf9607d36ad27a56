/*
 * Builds the AppStartRepository for Koin by wrapping the scope's AppStartDataSource and SystemData
 * in an AppStartDataRepository.
 */
package com.sysabex.bizce.module

import com.sysabex.bizce.core.system.SystemData
import com.sysabex.bizce.data.repository.AppStartRepository
import com.sysabex.bizce.data.repository.data.AppStartDataRepository
import com.sysabex.bizce.data.repository.data.source.AppStartDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AppStartRepositoryDefinition : Function2<Scope, ParametersHolder, AppStartRepository> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): AppStartRepository {
        // Both dependencies are resolved from the same scope, in constructor order, and if either
        // has no binding Koin's get throws before any repository exists.
        return AppStartDataRepository(
            scope.get<AppStartDataSource>(),
            scope.get<SystemData>()
        )
    }
}
