/*
 * Declares callback-based login and logout; login's msisdn is required and follows the optional
 * onComplete, so it is usually passed by name.
 */
package com.sysabex.bizce.data.repository

import com.sysabex.bizce.client.dto.login.LoginResponseDto
import com.sysabex.bizce.client.dto.logout.LogoutResponseDto
import com.sysabex.bizce.network.ApiException

abstract class LoginRepository : Repository {
    abstract fun login(
        onSuccess: (LoginResponseDto) -> Unit, onError: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null, msisdn: String
    )

    abstract fun logout(
        onSuccess: (LogoutResponseDto) -> Unit, onError: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null
    )
}
