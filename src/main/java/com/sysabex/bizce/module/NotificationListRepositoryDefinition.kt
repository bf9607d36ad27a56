/*
 * Builds the NotificationListRepository by handing the scope's NotificationListDataSource to a
 * NotificationListDataRepository.
 */
package com.sysabex.bizce.module

import com.sysabex.bizce.data.repository.NotificationListRepository
import com.sysabex.bizce.data.repository.data.NotificationListDataRepository
import com.sysabex.bizce.data.repository.data.source.NotificationListDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NotificationListRepositoryDefinition : Function2<Scope, ParametersHolder, NotificationListRepository> {
    /**
     * The data source is the get<NotificationListDataSource>() result, which
     * NotificationListRemoteDataSourceDefinition's return type matches; injection parameters are
     * ignored.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): NotificationListRepository =
        NotificationListDataRepository(
            scope.get<NotificationListDataSource>(),
        )

}
