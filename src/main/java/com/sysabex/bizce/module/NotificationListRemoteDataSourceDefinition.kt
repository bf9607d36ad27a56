/*
 * Supplies a NotificationListRemoteDataSource typed as NotificationListDataSource for Koin.
 */
package com.sysabex.bizce.module

import com.sysabex.bizce.data.repository.data.source.NotificationListDataSource
import com.sysabex.bizce.data.repository.data.source.remote.NotificationListRemoteDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NotificationListRemoteDataSourceDefinition : Function2<Scope, ParametersHolder, NotificationListDataSource> {
    /**
     * Nothing is taken from the scope, because this remote source is built with no arguments,
     * unlike the others here that take a BizceService.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): NotificationListDataSource =
        NotificationListRemoteDataSource()

}
