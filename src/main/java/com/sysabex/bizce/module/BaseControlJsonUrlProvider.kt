/*
 * Supplies Koin with a String taken from a fixed network constant, ignoring both scope and
 * parameters.
 */
package com.sysabex.bizce.module

import com.sysabex.bizce.network.NetworkConstants

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val BaseControlJsonUrlProvider: (Scope, ParametersHolder) -> String = { _, _ ->
    NetworkConstants.BASE_CONTROL_JSON_URL
}
