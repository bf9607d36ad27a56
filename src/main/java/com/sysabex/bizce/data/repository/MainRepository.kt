/*
 * Declares one call that sends an encryptedUrl and returns a DeepLinkResponseDto to onSuccess or
 * an ApiException to onError.
 */
package com.sysabex.bizce.data.repository

import com.sysabex.bizce.client.dto.deeplink.DeepLinkResponseDto
import com.sysabex.bizce.network.ApiException

abstract class MainRepository : Repository {
    abstract fun getAppDeeplink(
        onSuccess: (DeepLinkResponseDto) -> Unit, onError: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null, encryptedUrl: String
    )
}
