/*
 * Sends two remote calls, acceptClarificationText and writeUserAgreement, and reports each
 * response or ApiException through the caller's lambdas. Each method wraps a request DTO built
 * with no arguments using RequestFactory.getRequestDto. Each subscribes on RxJava's io scheduler
 * and observes on the Android main thread, so the callbacks run there. A CallbackWrapper subclass
 * forwards onFail, onSuccess and onCompleted to the error, success and optional completed lambdas.
 */
package com.sysabex.bizce.data.repository.data.source.remote

import com.sysabex.bizce.client.dto.permission.ShowLightingTextRequestDto
import com.sysabex.bizce.client.dto.permission.ShowLightingTextResponseDto
import com.sysabex.bizce.client.dto.permission.WriteUserAgreementRequestDto
import com.sysabex.bizce.client.dto.permission.WriteUserAgreementResponseDto
import com.sysabex.bizce.data.repository.data.source.PermissionDataSource
import com.sysabex.bizce.data.repository.data.source.remote.helper.RequestFactory
import com.sysabex.bizce.network.ApiException
import com.sysabex.bizce.network.BizceService
import com.sysabex.bizce.network.CallbackWrapper

class PermissionRemoteDataSource constructor(var service: BizceService) : PermissionDataSource {
    override fun acceptClarificationText(
        success: (ShowLightingTextResponseDto) -> Unit,
        error: (ApiException) -> Unit,
        completed: (() -> Unit)?,
    ) {
        // The ShowLightingTextRequestDto has no constructor arguments, so the request holds only
        // what that DTO and RequestFactory supply.
        val subscription = service.acceptClarificationText(RequestFactory.getRequestDto(ShowLightingTextRequestDto()))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeWith(object : CallbackWrapper<ShowLightingTextResponseDto>() {
                override fun onFail(apiException: ApiException) {
                    error.invoke(apiException)
                }

                override fun onSuccess(t: ShowLightingTextResponseDto) {
                    success.invoke(t)
                }

                override fun onCompleted() {
                    completed?.invoke()
                }
            })
    }

    override fun writeUserPermission(
        success: (WriteUserAgreementResponseDto) -> Unit,
        error: (ApiException) -> Unit,
        completed: (() -> Unit)?,
        permission: String?
    ) {
        // The request DTO is built with no arguments, so its content does not depend on the
        // permission argument.
        val subscription = service.writeUserAgreement(RequestFactory.getRequestDto(WriteUserAgreementRequestDto()))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeWith(object : CallbackWrapper<WriteUserAgreementResponseDto>() {
                override fun onFail(apiException: ApiException) {
                    error.invoke(apiException)
                }

                override fun onSuccess(t: WriteUserAgreementResponseDto) {
                    success.invoke(t)
                }

                override fun onCompleted() {
                    // As in acceptClarificationText, the safe call skips a null completed lambda.
                    completed?.invoke()
                }
            })

    }

}
