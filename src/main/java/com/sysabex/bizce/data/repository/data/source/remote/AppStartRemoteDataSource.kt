/*
 * Fetches the control JSON from controlJsonUrl through BizceService, running the request on the
 * RxJava io scheduler and delivering results on the Android main thread. A response with a body
 * goes to success; a null body goes to error with a default ApiException. A stream error goes to
 * error and then completed, and a normal end calls completed.
 */
package com.sysabex.bizce.data.repository.data.source.remote

import android.util.Log
import com.sysabex.bizce.core.system.SystemData
import com.sysabex.bizce.data.repository.data.source.AppStartDataSource
import com.sysabex.bizce.network.ApiException
import com.sysabex.bizce.network.BizceService
import com.sysabex.bizce.network.response.GetControlJsonResponseDto
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class AppStartRemoteDataSource(
    var service: BizceService,
    var systemData: SystemData,
    var controlJsonUrl: String)
    : AppStartDataSource {

    override fun getControlJson(
        success: (response: GetControlJsonResponseDto) -> Unit,
        error: (exception: ApiException) -> Unit,
        completed: (() -> Unit)?) {

        service.control(controlJsonUrl)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<Response<GetControlJsonResponseDto>>() {
                override fun onComplete() {
                    Log.d("AppStartRemoteDataSource","onComplete")
                    completed?.invoke()
                }

                override fun onError(e: Throwable) {
                    // A throwable with a null message becomes an ApiException with an empty
                    // message.
                    error(ApiException(e.message ?: ""))
                    // Called after error so the caller's completion step runs whether the stream
                    // ends normally or with an error.
                    completed?.invoke()
                }

                override fun onNext(t: Response<GetControlJsonResponseDto>) {
                    val dataItem = t.body()
                    if (dataItem != null) {
                        success(dataItem)
                    } else {
                        // Retrofit gives a null body for a non-2xx status, so such replies reach
                        // error here rather than onError, and completed still follows through
                        // onComplete.
                        error.invoke(ApiException())
                    }
                }

            })
    }

}
