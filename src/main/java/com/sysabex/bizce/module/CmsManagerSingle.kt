/*
 * Koin definition that returns a new CmsManager on every call, using neither the scope nor the
 * parameters.
 */
package com.sysabex.bizce.module

import com.sysabex.bizce.data.cms.CmsManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CmsManagerSingle : (Scope, ParametersHolder) -> CmsManager {
    override fun invoke(p1: Scope, p2: ParametersHolder): CmsManager {
        return CmsManager()
    }
}
