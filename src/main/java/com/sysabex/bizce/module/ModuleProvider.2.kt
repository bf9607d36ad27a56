package com.sysabex.bizce.module

import com.sysabex.bizce.core.system.SystemData
import com.sysabex.bizce.data.cms.CmsManager
import com.sysabex.bizce.data.prefs.PrefHelper
import org.koin.dsl.module

object ModuleProvider {

    /**
     * PrefHelper tekil örneğini sağlayan Koin modülü.
     */
    val prefModule = module {
        single { PrefHelper() }
    }

    /**
     * SystemData ve CmsManager tekil örneklerini sağlayan Koin modülü.
     */
    val systemModule = module {
        // Each single is built once, on first request, and the same instance is returned on every
        // later request.
        single<SystemData>(definition = SystemDataSingle())

        /**
         * Cms Manager
         */
        single<CmsManager>(definition = CmsManagerSingle())
    }
}
