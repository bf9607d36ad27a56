/*
 * Forwards login and logout to the remote service and reports each outcome through lambdas
 * supplied by the caller. Each method wraps its request DTO with RequestFactory.getRequestDto and
 * runs the call on RxJava's io scheduler. Results are delivered on the Android main thread, so the
 * lambdas may touch UI state. A CallbackWrapper subclass maps onFail, onSuccess and onCompleted
 * one to one onto the error, success and optional completed lambdas.
 */
package com.sysabex.bizce.data.repository.data.source.remote

import com.sysabex.bizce.client.dto.login.LoginRequestDto
import com.sysabex.bizce.client.dto.login.LoginResponseDto
import com.sysabex.bizce.client.dto.logout.LogoutRequestDto
import com.sysabex.bizce.client.dto.logout.LogoutResponseDto
import com.sysabex.bizce.data.repository.data.source.LoginDataSource
import com.sysabex.bizce.data.repository.data.source.remote.helper.RequestFactory
import com.sysabex.bizce.network.ApiException
import com.sysabex.bizce.network.BizceService
import com.sysabex.bizce.network.CallbackWrapper

class LoginRemoteDataSource constructor(var service: BizceService) : LoginDataSource {
    override fun login(
            success: (LoginResponseDto) -> Unit,
            error: (ApiException) -> Unit,
            completed: (() -> Unit)?,
        token: String,
    ) {
        // The login token is the only input: it goes inside a LoginRequestDto, which
        // RequestFactory wraps before the service call.
        val subscription = service.login(RequestFactory.getRequestDto(LoginRequestDto(loginToken = token)))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeWith(object : CallbackWrapper<LoginResponseDto>() {
                override fun onFail(apiException: ApiException) {
                    error.invoke(apiException)
                }

                override fun onSuccess(t: LoginResponseDto) {
                    success.invoke(t)
                }

                override fun onCompleted() {
                    // Because completed is optional, the safe call skips it when the caller passes
                    // null.
                    completed?.invoke()
                }
            })
    }

    override fun logout(
        success: (LogoutResponseDto) -> Unit,
        error: (ApiException) -> Unit,
        completed: (() -> Unit)?,
    ) {
        // Logout builds its LogoutRequestDto with no arguments, so no caller data goes into the
        // request.
        val subscription = service.logout(RequestFactory.getRequestDto(LogoutRequestDto()))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeWith(object : CallbackWrapper<LogoutResponseDto>() {
                override fun onFail(apiException: ApiException) {
                    error.invoke(apiException)
                }

                override fun onSuccess(t: LogoutResponseDto) {
                    success.invoke(t)
                }

                override fun onCompleted() {
                    completed?.invoke()
                }
            })
    }
}
