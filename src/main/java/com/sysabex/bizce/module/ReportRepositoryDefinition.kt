/*
 * Builds the ReportRepository by passing the scope's ReportDataSource to a ReportDataRepository.
 */
package com.sysabex.bizce.module

import com.sysabex.bizce.data.repository.ReportRepository
import com.sysabex.bizce.data.repository.data.ReportDataRepository
import com.sysabex.bizce.data.repository.data.source.ReportDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReportRepositoryDefinition : Function2<Scope, ParametersHolder, ReportRepository> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): ReportRepository {
        // The data source comes from whatever ReportDataSource binding the scope holds, and
        // injection parameters are never read.
        return ReportDataRepository(
            scope.get<ReportDataSource>(),
        )
    }
}
