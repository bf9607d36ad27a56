/*
 * Declares startApp, which takes a nullable language and platform and delivers a
 * StartAppResponseDto or an ApiException through its callbacks.
 */
package com.sysabex.bizce.data.repository.data.source

import com.sysabex.bizce.client.dto.startup.StartAppResponseDto
import com.sysabex.bizce.network.ApiException

interface OnboardingDataSource : BaseDataSource {
    fun startApp(
        onSuccess: (StartAppResponseDto) -> Unit ,
        onError: (ApiException) -> Unit,
        onFinished: (() -> Unit)? = null,
        language: String?,
        platform: String?
    )
}
