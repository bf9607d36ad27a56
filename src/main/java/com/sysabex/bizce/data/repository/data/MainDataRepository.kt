/*
 * Resolves a web link into app deep link data by forwarding to a MainDataSource, and the
 * DeepLinkResponseDto reaches the caller only through success.
 */
package com.sysabex.bizce.data.repository.data

import com.sysabex.bizce.client.dto.deeplink.DeepLinkResponseDto
import com.sysabex.bizce.data.repository.MainRepository
import com.sysabex.bizce.data.repository.data.source.MainDataSource
import com.sysabex.bizce.network.ApiException

class MainDataRepository(var dataSource: MainDataSource) : MainRepository() {

    /**
     * webLink is passed on unchanged, with no parsing or checking in this layer.
     */
    override fun getAppDeeplink(
        success: (DeepLinkResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        complete: (() -> Unit)?,
        webLink: String
    ) {
        dataSource.getAppDeeplink(success, fail, complete, webLink)
    }

}
