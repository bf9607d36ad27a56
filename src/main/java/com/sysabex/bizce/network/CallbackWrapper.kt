/*
 * Adapts an RxJava stream of Retrofit responses wrapping RestResponse into three callbacks:
 * onSuccess with the unwrapped content, or onFail with an ApiException, followed by onCompleted.
 */
package com.sysabex.bizce.network

import android.util.Log
import com.sysabex.bizce.client.dto.base.RestResponse
import io.reactivex.observers.DisposableObserver
import retrofit2.Response

abstract class CallbackWrapper<T> : DisposableObserver<Response<RestResponse<T>>>() {
    abstract fun onSuccess(content: T)

    abstract fun onFail(exception: ApiException)

    abstract fun onCompleted()

    /**
     * Each emission ends in exactly one of onSuccess or onFail, followed by onCompleted. An
     * unsuccessful HTTP status fails generically without reading the body.
     */
    override fun onNext(response: Response<RestResponse<T>>) {
        if (response.isSuccessful) {
            (response.body() as RestResponse<T>).let {
                // A missing status, or a success without content, reports a generic failure. Only
                // code "0" counts as success; any other code fails with that status's trace code
                // and popup.
                val status = it.status
                if (status != null) {
                    if (status.code == NetworkConstants.RESPONSE_CODE_SUCCESS) {
                        it.content?.let { content -> onSuccess(content) } ?: onFail(ApiException())
                    } else {
                        onFail(ApiException.fromResponseStatus(status))
                    }
                } else {
                    onFail(ApiException())
                }
            }
        } else {
            onFail(ApiException())
        }
        onCompleted()
    }

    /**
     * Stream errors are reported as a generic failure unless the observer has been disposed, but
     * onCompleted still runs in both cases, so subclasses must tolerate that call after disposal.
     */
    override fun onError(e: Throwable) {
        if (isDisposed.not()) {
            onFail(ApiException())
        }
        onCompleted()
    }

    override fun onComplete() {
        Log.d("CallbackWrapper", "onComplete")
    }
}
