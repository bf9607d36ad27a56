/*
 * Supplies Koin with the discount-list data source as a remote implementation that takes one
 * service dependency.
 */
package com.sysabex.bizce.module

import com.sysabex.bizce.data.repository.data.source.DiscountListDataSource
import com.sysabex.bizce.data.repository.data.source.remote.DiscountListRemoteDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The service resolves by type from the scope; parameters go unused.
 */
internal val DiscountListDataSourceProvider: (Scope, ParametersHolder) -> DiscountListDataSource =
    { scope, _ ->
        DiscountListRemoteDataSource(
            service = scope.get()
        )
    }
