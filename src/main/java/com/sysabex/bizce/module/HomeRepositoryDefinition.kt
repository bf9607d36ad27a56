/*
 * Builds the HomeRepository by passing the scope's HomeDataSource to a HomeDataRepository.
 */
package com.sysabex.bizce.module

import com.sysabex.bizce.data.repository.HomeRepository
import com.sysabex.bizce.data.repository.data.HomeDataRepository
import com.sysabex.bizce.data.repository.data.source.HomeDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HomeRepositoryDefinition : Function2<Scope, ParametersHolder, HomeRepository> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): HomeRepository {
        // The data source comes from whatever HomeDataSource binding the scope holds, and
        // injection parameters are ignored.
        return HomeDataRepository(
            scope.get<HomeDataSource>(),
        )
    }
}
