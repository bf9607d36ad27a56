/*
 * Forwards the control JSON request to an AppStartDataSource and hands the success, fail and
 * complete callbacks through unchanged, adding no caching or mapping of its own.
 */
package com.sysabex.bizce.data.repository.data

import com.sysabex.bizce.core.system.SystemData
import com.sysabex.bizce.data.repository.AppStartRepository
import com.sysabex.bizce.data.repository.data.source.AppStartDataSource
import com.sysabex.bizce.network.ApiException
import com.sysabex.bizce.network.response.GetControlJsonResponseDto

/**
 * systemData only goes to the AppStartRepository constructor, and this class keeps no reference to
 * it.
 */
class AppStartDataRepository(
    var dataSource: AppStartDataSource,
    systemData: SystemData
): AppStartRepository(systemData) {

    override fun getControlJson(
        success: (GetControlJsonResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        complete: (() -> Unit)?
    ) {
        dataSource.getControlJson(success, fail, complete)
    }
}
