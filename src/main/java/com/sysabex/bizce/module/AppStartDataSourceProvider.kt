/*
 * Supplies Koin with the app-start data source, built as a remote implementation from dependencies
 * already in the scope.
 */
package com.sysabex.bizce.module

import com.sysabex.bizce.data.repository.data.source.AppStartDataSource
import com.sysabex.bizce.data.repository.data.source.remote.AppStartRemoteDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Service and system data resolve by type, but the URL string is looked up by its named qualifier;
 * injection parameters are unused.
 */
internal val AppStartDataSourceProvider: (Scope, ParametersHolder) -> AppStartDataSource =
    { scope, _ ->
        AppStartRemoteDataSource(
            service = scope.get(),
            systemData = scope.get(),
            controlJsonUrl = scope.get(qualifier = named(ModuleProvider.CONTROLJSON_URL_QUALIFIER))
        )
    }
