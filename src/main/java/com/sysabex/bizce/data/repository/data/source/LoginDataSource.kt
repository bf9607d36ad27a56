/*
 * Declares callback-based login and logout calls. Each delivers its response DTO to onSuccess or
 * an ApiException to onError.
 */
package com.sysabex.bizce.data.repository.data.source

import com.sysabex.bizce.client.dto.login.LoginResponseDto
import com.sysabex.bizce.client.dto.logout.LogoutResponseDto
import com.sysabex.bizce.network.ApiException

interface LoginDataSource : BaseDataSource {
    /**
     * data comes after the defaulted onFinished, so a caller that omits onFinished must pass data
     * by name.
     */
    fun login(
        onSuccess: (LoginResponseDto) -> Unit,
        onError: (ApiException) -> Unit,
        onFinished: (() -> Unit)? = null,
        data: String
    )

    fun logout(
        onSuccess: (LogoutResponseDto) -> Unit,
        onError: (ApiException) -> Unit,
        onFinished: (() -> Unit)? = null
    )
}
