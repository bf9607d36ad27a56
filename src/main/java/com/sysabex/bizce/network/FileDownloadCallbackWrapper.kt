/*
 * Turns a Retrofit response body into a temporary PDF file and reports it through onSuccess, or
 * through onFail on any HTTP or write failure. Every response or error is followed by onCompleted.
 */
package com.sysabex.bizce.network

import android.util.Log
import io.reactivex.observers.DisposableObserver
import java.io.File
import okhttp3.ResponseBody
import okio.BufferedSink
import okio.buffer
import okio.sink
import retrofit2.Response

abstract class FileDownloadCallbackWrapper<T> : DisposableObserver<Response<ResponseBody>>() {
    abstract fun onSuccess(file: File)

    abstract fun onFail(exception: ApiException)

    abstract fun onCompleted()

    /**
     * Streams the whole body into a new temp file whose name comes from the current time. The sink
     * is closed by use, and on any exception the partly written file is deleted and null is
     * returned.
     */
    private fun getFileFromBody(body: ResponseBody): File? {
        var file: File? = null
        return try {
            file = File.createTempFile(System.currentTimeMillis().toString(), ".pdf")
            val bufferedSink: BufferedSink = file.sink().buffer()
            bufferedSink.use {
                bufferedSink.writeAll(body.source())
                bufferedSink.flush()
            }
            file
        } catch (ex: Exception) {
            file?.delete()
            null
        }
    }

    override fun onNext(response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            val file = getFileFromBody(response.body() as ResponseBody)
            if (file != null) {
                onSuccess(file)
            } else {
                onFail(ApiException())
            }
        } else {
            onFail(ApiException())
        }
        onCompleted()
    }

    /**
     * Disposed observers skip onFail but still get onCompleted.
     */
    override fun onError(e: Throwable) {
        if (isDisposed.not()) {
            onFail(ApiException())
        }
        onCompleted()
    }

    override fun onComplete() {
        Log.d("onComplete", "onComplete")
    }
}
