/*
 * Creates a SmileWinRemoteDataSource backed by the scope's BizceService and returns it as
 * SmileWinDataSource.
 */
package com.sysabex.bizce.module

import com.sysabex.bizce.data.repository.data.source.SmileWinDataSource
import com.sysabex.bizce.data.repository.data.source.remote.SmileWinRemoteDataSource
import com.sysabex.bizce.network.BizceService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SmileWinRemoteDataSourceDefinition : Function2<Scope, ParametersHolder, SmileWinDataSource> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): SmileWinDataSource {
        // The SmileWinDataSource return type matches what SmileWinRepositoryDefinition requests,
        // and Koin throws here if BizceService has no binding.
        return SmileWinRemoteDataSource(
            scope.get<BizceService>(),
        )
    }
}
