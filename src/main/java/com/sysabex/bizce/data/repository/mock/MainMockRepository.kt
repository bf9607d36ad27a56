/*
 * Answers deep-link requests from the bundled response/getAppDeeplink asset via MockHelper. The
 * webLink argument is ignored, so every link yields the same DeepLinkResponseDto.
 */
package com.sysabex.bizce.data.repository.mock

import com.sysabex.bizce.client.dto.deeplink.DeepLinkResponseDto
import com.sysabex.bizce.core.BizceApp
import com.sysabex.bizce.data.repository.MainRepository
import com.sysabex.bizce.network.ApiException

class MainMockRepository(var app: BizceApp) : MainRepository() {
    companion object {
        const val FILENAME_CONTACT_US_MESSAGE = "getAppDeeplink"
    }

    /**
     * Callbacks fire off the main thread after about 100 ms.
     */
    override fun getAppDeeplink(
        success: (DeepLinkResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        completed: (() -> Unit)?,
        webLink: String
    ) {
        MockHelper.getRestMockResponse(app, FILENAME_CONTACT_US_MESSAGE, DeepLinkResponseDto::class.java, success, fail, completed)
    }

}
