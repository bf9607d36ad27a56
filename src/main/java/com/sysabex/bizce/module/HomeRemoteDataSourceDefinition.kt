/*
 * Creates a HomeRemoteDataSource on top of the scope's BizceService and returns it as the
 * HomeDataSource interface.
 */
package com.sysabex.bizce.module

import com.sysabex.bizce.data.repository.data.source.HomeDataSource
import com.sysabex.bizce.data.repository.data.source.remote.HomeRemoteDataSource
import com.sysabex.bizce.network.BizceService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HomeRemoteDataSourceDefinition : Function2<Scope, ParametersHolder, HomeDataSource> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): HomeDataSource {
        // The HomeDataSource return type matches the get<HomeDataSource>() call in
        // HomeRepositoryDefinition; a missing BizceService binding makes Koin throw here.
        return HomeRemoteDataSource(
            scope.get<BizceService>(),
        )
    }
}
