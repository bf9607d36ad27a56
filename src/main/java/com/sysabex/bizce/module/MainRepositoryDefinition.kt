/*
 * Builds the MainRepository by wrapping the scope's MainDataSource in a MainDataRepository.
 */
package com.sysabex.bizce.module

import com.sysabex.bizce.data.repository.MainRepository
import com.sysabex.bizce.data.repository.data.MainDataRepository
import com.sysabex.bizce.data.repository.data.source.MainDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MainRepositoryDefinition : Function2<Scope, ParametersHolder, MainRepository> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): MainRepository {
        // The data source comes from whatever MainDataSource binding the scope holds, and
        // injection parameters are never read.
        return MainDataRepository(
            scope.get<MainDataSource>(),
        )
    }
}
