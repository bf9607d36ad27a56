package com.sysabex.bizce.network

import android.util.Log
import com.sysabex.bizce.client.dto.base.RestResponse
import com.sysabex.bizce.extensions.ifNotNull
import io.reactivex.observers.DisposableObserver
import retrofit2.Response

abstract class CallbackWrapper<T> : DisposableObserver<Response<RestResponse<T>>>() {
    abstract fun onSuccess(content: T)

    abstract fun onFail(exception: ApiException)

    abstract fun onCompleted()

    override fun onNext(response: Response<RestResponse<T>>) {
        if (response.isSuccessful) {
            (response.body() as RestResponse<T>).let {
                // The fallback lambda reports a generic failure. Only code "0" counts as success;
                // any other code fails with that status's trace code and popup.
                ifNotNull(it.status, it.content, { status, content ->
                    if (status.code == NetworkConstants.RESPONSE_CODE_SUCCESS) {
                        onSuccess(content)
                    } else {
                        onFail(ApiException.fromResponseStatus(status))
                    }
                }, {
                    onFail(ApiException())
                })
            }
        } else {
            onFail(ApiException())
        }
        // onCompleted follows every response, after either onSuccess or onFail.
        onCompleted()
    }

    override fun onError(e: Throwable) {
        // A failure is reported only while still subscribed, but onCompleted runs either way.
        if (isDisposed.not()) {
            onFail(ApiException())
        }
        onCompleted()
    }

    override fun onComplete() {
        Log.d("CallbackWrapper", "onComplete")
    }
}
