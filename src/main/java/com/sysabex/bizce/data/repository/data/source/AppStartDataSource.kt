/*
 * Declares a single data source call that fetches a GetControlJsonResponseDto, with onComplete
 * optional and defaulting to null.
 */
package com.sysabex.bizce.data.repository.data.source

import com.sysabex.bizce.network.ApiException
import com.sysabex.bizce.network.response.GetControlJsonResponseDto

interface AppStartDataSource : BaseDataSource {
    fun getControlJson(
        success: (GetControlJsonResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null,
    )
}
