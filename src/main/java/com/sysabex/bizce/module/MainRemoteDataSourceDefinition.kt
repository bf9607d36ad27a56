/*
 * Creates a MainRemoteDataSource backed by the scope's BizceService and returns it typed as
 * MainDataSource.
 */
package com.sysabex.bizce.module

import com.sysabex.bizce.data.repository.data.source.MainDataSource
import com.sysabex.bizce.data.repository.data.source.remote.MainRemoteDataSource
import com.sysabex.bizce.network.BizceService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MainRemoteDataSourceDefinition : Function2<Scope, ParametersHolder, MainDataSource> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): MainDataSource {
        // The MainDataSource return type matches the get<MainDataSource>() call in
        // MainRepositoryDefinition; Koin throws if BizceService is unbound.
        return MainRemoteDataSource(
            scope.get<BizceService>(),
        )
    }
}
