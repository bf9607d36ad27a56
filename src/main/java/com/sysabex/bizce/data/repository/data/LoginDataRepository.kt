/*
 * Passes login and logout straight to a LoginDataSource with the callbacks unchanged, so responses
 * and ApiException failures come back only through them.
 */
package com.sysabex.bizce.data.repository.data

import com.sysabex.bizce.client.dto.login.LoginResponseDto
import com.sysabex.bizce.client.dto.logout.LogoutResponseDto
import com.sysabex.bizce.data.repository.LoginRepository
import com.sysabex.bizce.data.repository.data.source.LoginDataSource
import com.sysabex.bizce.network.ApiException

class LoginDataRepository(var dataSource: LoginDataSource) : LoginRepository() {

    /**
     * The token string goes to the data source as the last argument, after the callbacks, while
     * logout takes no token here.
     */
    override fun login(
        success: (LoginResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        complete: (() -> Unit)?,
        token: String
    ) {
        dataSource.login(success, fail, complete, token)
    }

    override fun logout(
        success: (LogoutResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        complete: (() -> Unit)?
    ) {
        dataSource.logout(success, fail, complete)
    }
}
