/*
 * Declares the startup call; uniqueDeviceID and version are nullable without defaults, so callers
 * must pass them, possibly as null.
 */
package com.sysabex.bizce.data.repository

import com.sysabex.bizce.client.dto.startup.StartAppResponseDto
import com.sysabex.bizce.network.ApiException

abstract class OnboardingRepository : Repository {
    abstract fun startApp(
        onSuccess: (StartAppResponseDto) -> Unit, onError: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null, uniqueDeviceID: String?, version: String?
    )
}
