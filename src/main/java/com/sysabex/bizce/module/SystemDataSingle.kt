/*
 * Koin definition that obtains SystemData through ApiModuleProvider, handing it the Android
 * context registered with Koin. androidContext() throws when Koin was started without one.
 */
package com.sysabex.bizce.module

import com.sysabex.bizce.core.system.SystemData
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SystemDataSingle : (Scope, ParametersHolder) -> SystemData {
    override fun invoke(p1: Scope, p2: ParametersHolder): SystemData {
        return ApiModuleProvider.provideSystemData(p1.androidContext()) as SystemData
    }
}
