/*
 * Supplies Koin with the login data source, a remote implementation built around one service.
 */
package com.sysabex.bizce.module

import com.sysabex.bizce.data.repository.data.source.LoginDataSource
import com.sysabex.bizce.data.repository.data.source.remote.LoginRemoteDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The service is resolved by type; parameters are unused.
 */
internal val LoginDataSourceProvider: (Scope, ParametersHolder) -> LoginDataSource =
    { scope, _ ->
        LoginRemoteDataSource(
            service = scope.get()
        )
    }
