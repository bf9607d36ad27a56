/*
 * Builds the PermissionRepository by passing the scope's PermissionDataSource to a
 * PermissionDataRepository.
 */
package com.sysabex.bizce.module

import com.sysabex.bizce.data.repository.PermissionRepository
import com.sysabex.bizce.data.repository.data.PermissionDataRepository
import com.sysabex.bizce.data.repository.data.source.PermissionDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PermissionRepositoryDefinition : Function2<Scope, ParametersHolder, PermissionRepository> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): PermissionRepository {
        // The data source comes from whichever PermissionDataSource binding the scope holds, and
        // parameters given at injection time are ignored.
        return PermissionDataRepository(
            scope.get<PermissionDataSource>(),
        )
    }
}
