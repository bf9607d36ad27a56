/*
 * Creates the second-brand BizceService from a Retrofit resolved by type, with no qualifier,
 * unlike the OMCC service.
 */
package com.sysabex.bizce.module

import com.sysabex.bizce.network.BizceService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SecondBrandServiceProvider: (Scope, ParametersHolder) -> BizceService = { scope, _ ->
    ApiModuleProvider.provideSecondBrandService(
        retrofit = scope.get()
    )
}
