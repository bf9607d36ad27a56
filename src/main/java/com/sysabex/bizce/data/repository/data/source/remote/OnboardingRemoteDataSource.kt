/*
 * Sends the app start request to the remote service and reports the response or an ApiException
 * through the caller's lambdas. The call runs on RxJava's io scheduler and its results arrive on
 * the Android main thread. There a CallbackWrapper maps onFail, onSuccess and onCompleted onto the
 * error, success and optional completed lambdas.
 */
package com.sysabex.bizce.data.repository.data.source.remote

import com.sysabex.bizce.client.dto.startup.StartAppRequestDto
import com.sysabex.bizce.client.dto.startup.StartAppResponseDto
import com.sysabex.bizce.data.repository.data.source.OnboardingDataSource
import com.sysabex.bizce.data.repository.data.source.remote.helper.RequestFactory
import com.sysabex.bizce.network.ApiException
import com.sysabex.bizce.network.BizceService
import com.sysabex.bizce.network.CallbackWrapper

class OnboardingRemoteDataSource constructor(var service: BizceService) : OnboardingDataSource {
    override fun startApp(
        success: (StartAppResponseDto) -> Unit,
        error: (ApiException) -> Unit,
        completed: (() -> Unit)?,
        secondValue: String?,
        firstValue: String?,
    ) {
        // The method takes secondValue before firstValue, but the DTO receives firstValue first.
        // Either value may be null and is passed on as is.
        val subscription = service.startApp(RequestFactory.getRequestDto(StartAppRequestDto(firstValue, secondValue)))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeWith(object : CallbackWrapper<StartAppResponseDto>() {
                override fun onFail(apiException: ApiException) {
                    error.invoke(apiException)
                }

                override fun onSuccess(t: StartAppResponseDto) {
                    success.invoke(t)
                }

                override fun onCompleted() {
                    completed?.invoke()
                }
            })
    }

}
