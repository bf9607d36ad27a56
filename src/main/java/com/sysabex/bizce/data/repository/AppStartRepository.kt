/*
 * Declares the callback-based contract for fetching the control JSON at app start: results arrive
 * through onSuccess or onError, with an optional onComplete.
 */
package com.sysabex.bizce.data.repository

import com.sysabex.bizce.core.system.SystemData
import com.sysabex.bizce.network.ApiException
import com.sysabex.bizce.network.response.GetControlJsonResponseDto

abstract class AppStartRepository(systemData: SystemData) : Repository {
    abstract fun getControlJson(
        onSuccess: (GetControlJsonResponseDto) -> Unit,
        onError: (ApiException) -> Unit,
        onComplete: (() -> Unit)?
    )
}
