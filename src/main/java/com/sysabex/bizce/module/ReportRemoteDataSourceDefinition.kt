/*
 * Creates a ReportRemoteDataSource backed by the scope's BizceService and returns it typed as
 * ReportDataSource.
 */
package com.sysabex.bizce.module

import com.sysabex.bizce.data.repository.data.source.ReportDataSource
import com.sysabex.bizce.data.repository.data.source.remote.ReportRemoteDataSource
import com.sysabex.bizce.network.BizceService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReportRemoteDataSourceDefinition : Function2<Scope, ParametersHolder, ReportDataSource> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): ReportDataSource {
        // The ReportDataSource return type matches the get<ReportDataSource>() call in
        // ReportRepositoryDefinition, and Koin throws if BizceService is unbound.
        return ReportRemoteDataSource(
            scope.get<BizceService>(),
        )
    }
}
