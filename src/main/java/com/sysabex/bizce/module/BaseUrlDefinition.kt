/*
 * Supplies NetworkConstants.BASE_URL as a Koin String definition, reading neither the scope nor
 * any injection parameters.
 */
package com.sysabex.bizce.module

import com.sysabex.bizce.network.NetworkConstants

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BaseUrlDefinition : Function2<Scope, ParametersHolder, String> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): String {
        return NetworkConstants.BASE_URL
    }
}
