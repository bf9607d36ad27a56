/*
 * Creates a PermissionRemoteDataSource backed by the scope's BizceService and returns it typed as
 * PermissionDataSource.
 */
package com.sysabex.bizce.module

import com.sysabex.bizce.data.repository.data.source.PermissionDataSource
import com.sysabex.bizce.data.repository.data.source.remote.PermissionRemoteDataSource
import com.sysabex.bizce.network.BizceService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PermissionRemoteDataSourceDefinition : Function2<Scope, ParametersHolder, PermissionDataSource> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): PermissionDataSource {
        // The PermissionDataSource return type matches the get<PermissionDataSource>() call in
        // PermissionRepositoryDefinition, and a missing BizceService binding throws.
        return PermissionRemoteDataSource(
            scope.get<BizceService>(),
        )
    }
}
