/*
 * Builds the SmileWinRepository by wrapping the SmileWinDataSource that the Koin scope resolves in
 * a SmileWinDataRepository.
 */
package com.sysabex.bizce.module

import com.sysabex.bizce.data.repository.SmileWinRepository
import com.sysabex.bizce.data.repository.data.SmileWinDataRepository
import com.sysabex.bizce.data.repository.data.source.SmileWinDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SmileWinRepositoryDefinition : Function2<Scope, ParametersHolder, SmileWinRepository> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): SmileWinRepository {
        // The data source is looked up on every invoke, and parametersHolder is never read, so
        // parameters passed at injection change nothing.
        return SmileWinDataRepository(
            scope.get<SmileWinDataSource>(),
        )
    }
}
