/*
 * Declares two callback calls, one for the clarification text and one for the user agreement.
 */
package com.sysabex.bizce.data.repository

import com.sysabex.bizce.client.dto.permission.ShowLightingTextResponseDto
import com.sysabex.bizce.client.dto.permission.WriteUserAgreementResponseDto
import com.sysabex.bizce.network.ApiException

abstract class PermissionRepository : Repository {
    abstract fun acceptClarificationText(
        onSuccess: (ShowLightingTextResponseDto) -> Unit, onError: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null
    )

    /**
     * currenSource is nullable and defaults to null, so writeUserAgreement can be called with only
     * onSuccess and onError.
     */
    abstract fun writeUserAgreement(
        onSuccess: (WriteUserAgreementResponseDto) -> Unit, onError: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null, currenSource: String? = null
    )
}
