/*
 * Supplies control data at app start without a server call in this class. getControlJson hands
 * MockHelper the "controlSim" file name and the GetControlJsonResponseDto class, together with the
 * success, fail and completed callbacks, all unchanged. systemData is passed straight to the
 * AppStartRepository constructor.
 */
package com.sysabex.bizce.data.repository.mock

import com.sysabex.bizce.core.BizceApp
import com.sysabex.bizce.core.system.SystemData
import com.sysabex.bizce.data.repository.AppStartRepository
import com.sysabex.bizce.network.ApiException
import com.sysabex.bizce.network.response.GetControlJsonResponseDto

class AppStartMockRepository(
    var app: BizceApp,
    var systemData: SystemData
) : AppStartRepository(systemData) {

    companion object {
        const val FILENAME_CONTROL = "controlSim"
    }

    override fun getControlJson(
        success: (GetControlJsonResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        completed: (() -> Unit)?
    ) {
        MockHelper.getMockResponse(
            app,
            FILENAME_CONTROL,
            GetControlJsonResponseDto::class.java,
            success,
            fail,
            completed
        )
    }
}
