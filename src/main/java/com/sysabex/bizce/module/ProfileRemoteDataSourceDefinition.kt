/*
 * Creates a ProfileRemoteDataSource on top of the scope's BizceService and returns it as
 * ProfileDataSource.
 */
package com.sysabex.bizce.module

import com.sysabex.bizce.data.repository.data.source.ProfileDataSource
import com.sysabex.bizce.data.repository.data.source.remote.ProfileRemoteDataSource
import com.sysabex.bizce.network.BizceService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProfileRemoteDataSourceDefinition : Function2<Scope, ParametersHolder, ProfileDataSource> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): ProfileDataSource {
        // The ProfileDataSource return type matches what ProfileRepositoryDefinition requests, and
        // Koin throws if BizceService cannot be resolved.
        return ProfileRemoteDataSource(
            scope.get<BizceService>(),
        )
    }
}
