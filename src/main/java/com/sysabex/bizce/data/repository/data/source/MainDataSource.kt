/*
 * Declares one callback-based call that sends a deeplink string and delivers a DeepLinkResponseDto
 * to onSuccess or an ApiException to onError.
 */
package com.sysabex.bizce.data.repository.data.source

import com.sysabex.bizce.client.dto.deeplink.DeepLinkResponseDto
import com.sysabex.bizce.network.ApiException

interface MainDataSource : BaseDataSource {

    fun getAppDeeplink(
        onSuccess: (DeepLinkResponseDto) -> Unit ,
        onError: (ApiException) -> Unit,
        onFinished: (() -> Unit)? = null,
        deeplink: String
    )

}
