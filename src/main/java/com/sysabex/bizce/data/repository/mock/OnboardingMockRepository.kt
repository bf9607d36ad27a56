/*
 * Mocks the startup call by returning the StartAppResponseDto stored in response/onboarding,
 * through MockHelper, after a short delay.
 */
package com.sysabex.bizce.data.repository.mock

import com.sysabex.bizce.client.dto.startup.StartAppResponseDto
import com.sysabex.bizce.core.BizceApp
import com.sysabex.bizce.data.repository.OnboardingRepository
import com.sysabex.bizce.network.ApiException

class OnboardingMockRepository(var app: BizceApp) : OnboardingRepository() {
    companion object {
        const val FILENAME_ONBOARDING = "onboarding"
    }

    /**
     * capabilities and user_agent may be null and are ignored either way, so the startup payload
     * never varies by device.
     */
    override fun startApp(
        success: (StartAppResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        completed: (() -> Unit)?,
        capabilities: String?,
        user_agent: String?
    ) {
        MockHelper.getRestMockResponse(
            app,
            FILENAME_ONBOARDING,
            StartAppResponseDto::class.java,
            success,
            fail,
            completed
        )
    }
}
