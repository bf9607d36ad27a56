/*
 * Declares two callback-based permission calls, each delivering its response DTO to onSuccess or
 * an ApiException to onError.
 */
package com.sysabex.bizce.data.repository.data.source

import com.sysabex.bizce.client.dto.permission.ShowLightingTextResponseDto
import com.sysabex.bizce.client.dto.permission.WriteUserAgreementResponseDto
import com.sysabex.bizce.network.ApiException

interface PermissionDataSource : BaseDataSource {
    /**
     * code is nullable here, unlike the non-null code taken by the profile settings call.
     */
    fun writeUserPermission(
        onSuccess: (WriteUserAgreementResponseDto) -> Unit ,
        onError: (ApiException) -> Unit,
        onFinished: (() -> Unit)? = null,
        code: String?
    )
    /**
     * Takes only callbacks, and its success type is ShowLightingTextResponseDto.
     */
    fun acceptClarificationText(
        onSuccess: (ShowLightingTextResponseDto) -> Unit ,
        onError: (ApiException) -> Unit,
        onFinished: (() -> Unit)? = null
    )
}
