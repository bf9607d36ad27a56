/*
 * Mocks the permission repository; the user-agreement write is answered from the bundled
 * response/writeUserAgreement asset through MockHelper.
 */
package com.sysabex.bizce.data.repository.mock

import android.util.Log

import com.sysabex.bizce.client.dto.permission.ShowLightingTextResponseDto
import com.sysabex.bizce.client.dto.permission.WriteUserAgreementResponseDto
import com.sysabex.bizce.core.BizceApp
import com.sysabex.bizce.data.repository.PermissionRepository
import com.sysabex.bizce.network.ApiException

class PermissionMockRepository(var app: BizceApp) : PermissionRepository() {
    companion object {
        const val FILENAME_USER_AGREEMENT = "writeUserAgreement"
    }

    override fun acceptClarificationText(
        success: (ShowLightingTextResponseDto) -> Unit,
        error: (ApiException) -> Unit,
        completed: (() -> Unit)?
    ) {
        Log.d("PMR","acceptClarificationText")
    }

    /**
     * textAcceptRejectOperation is not read, so accepting and rejecting return the same
     * WriteUserAgreementResponseDto. Success or fail is invoked from a background coroutine, and
     * completed runs after it.
     */
    override fun writeUserAgreement(
        success: (WriteUserAgreementResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        completed: (() -> Unit)?,
        textAcceptRejectOperation: String?
    ) {
        MockHelper.getRestMockResponse(
            app,
            FILENAME_USER_AGREEMENT,
            WriteUserAgreementResponseDto::class.java,
            success,
            fail,
            completed
        )
    }
}
