/*
 * Sends a web link to the remote service's deep-link call and passes the response or an
 * ApiException to the caller's lambdas. RequestFactory wraps the request, which runs on RxJava's
 * io scheduler and is observed on the Android main thread. A CallbackWrapper routes onFail,
 * onSuccess and onCompleted to the error, success and optional completed lambdas.
 */
package com.sysabex.bizce.data.repository.data.source.remote

import com.sysabex.bizce.client.dto.deeplink.DeepLinkRequestDto
import com.sysabex.bizce.client.dto.deeplink.DeepLinkResponseDto
import com.sysabex.bizce.data.repository.data.source.MainDataSource
import com.sysabex.bizce.data.repository.data.source.remote.helper.RequestFactory
import com.sysabex.bizce.network.ApiException
import com.sysabex.bizce.network.BizceService
import com.sysabex.bizce.network.CallbackWrapper

class MainRemoteDataSource constructor(var service: BizceService) : MainDataSource {
    override fun getAppDeeplink(
        success: (DeepLinkResponseDto) -> Unit,
        error: (ApiException) -> Unit,
        completed: (() -> Unit)?,
        webLink: String,
    ) {
        // webLink is passed unchanged as the only constructor argument of the DTO.
        val subscription = service.getDeepLink(RequestFactory.getRequestDto(DeepLinkRequestDto(webLink)))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeWith(object : CallbackWrapper<DeepLinkResponseDto>() {
                override fun onFail(apiException: ApiException) {
                    error.invoke(apiException)
                }

                override fun onSuccess(t: DeepLinkResponseDto) {
                    success.invoke(t)
                }

                override fun onCompleted() {
                    completed?.invoke()
                }
            })
    }
}
