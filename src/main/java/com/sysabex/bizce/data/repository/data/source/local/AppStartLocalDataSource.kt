/*
 * Local counterpart of the app-start data source: getControlJson has an empty body, so none of the
 * success, fail or completed callbacks is ever called.
 */
package com.sysabex.bizce.data.repository.data.source.local

import com.sysabex.bizce.core.BizceApp
import com.sysabex.bizce.data.repository.data.source.AppStartDataSource
import com.sysabex.bizce.network.ApiException
import com.sysabex.bizce.network.response.GetControlJsonResponseDto

class AppStartLocalDataSource constructor(
    app: BizceApp) : AppStartDataSource {
    override fun getControlJson(
        success: (response: GetControlJsonResponseDto) -> Unit,
        fail: (exception: ApiException) -> Unit,
        completed: (() -> Unit)?
    ) {

    }
}
