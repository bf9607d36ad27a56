/*
 * Forwards the app start call to an OnboardingDataSource, and the StartAppResponseDto comes back
 * only through success.
 */
package com.sysabex.bizce.data.repository.data

import com.sysabex.bizce.client.dto.startup.StartAppResponseDto
import com.sysabex.bizce.data.repository.OnboardingRepository
import com.sysabex.bizce.data.repository.data.source.OnboardingDataSource
import com.sysabex.bizce.network.ApiException

class OnboardingDataRepository(
    var dataSource: OnboardingDataSource
) : OnboardingRepository() {

    /**
     * appLocale and latestAppVersion are nullable and are passed on as given, so this layer
     * supplies no default when either is null.
     */
    override fun startApp(
        success: (StartAppResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        complete: (() -> Unit)?,
        appLocale: String?,
        latestAppVersion: String?
    ) {
        dataSource.startApp(success, fail, complete, appLocale, latestAppVersion)
    }

}
