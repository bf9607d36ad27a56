/*
 * Mocks login and logout by reading response/login and response/logout through
 * MockHelper.getMockResponse, without checking the token. Every login therefore succeeds or fails
 * the same way, depending only on those assets, with results delivered asynchronously on a
 * background thread.
 */
package com.sysabex.bizce.data.repository.mock

import com.sysabex.bizce.client.dto.login.LoginResponseDto
import com.sysabex.bizce.client.dto.logout.LogoutResponseDto
import com.sysabex.bizce.core.BizceApp
import com.sysabex.bizce.data.repository.LoginRepository
import com.sysabex.bizce.network.ApiException

class LoginMockRepository(var app: BizceApp) : LoginRepository() {

    companion object {
        const val FILENAME_LOGIN = "login"
        const val FILENAME_LOGOUT = "logout"
    }

    /**
     * The token is never inspected, so any string gets the same LoginResponseDto.
     */
    override fun login(
        success: (LoginResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        completed: (() -> Unit)?,
        token: String
    ) {
        MockHelper.getMockResponse(app, FILENAME_LOGIN, LoginResponseDto::class.java, success, fail, completed)
    }

    override fun logout(
        success: (LogoutResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        completed: (() -> Unit)?
    ) {
        MockHelper.getMockResponse(app, FILENAME_LOGOUT, LogoutResponseDto::class.java, success, fail, completed)
    }

}
