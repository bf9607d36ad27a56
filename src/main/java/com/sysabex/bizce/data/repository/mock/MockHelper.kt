/*
 * Simulates asynchronous network calls by parsing a JSON asset under response/ into the requested
 * class on a fire-and-forget coroutine. The two functions run exactly the same steps: delay, load
 * and parse, then success or fail, then completed.
 */
package com.sysabex.bizce.data.repository.mock

import android.content.Context

import com.sysabex.bizce.network.ApiException
import com.sysabex.bizce.network.JsonException
import com.sysabex.bizce.util.FileUtil

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object MockHelper {

    /**
     * Joined directly to fileName with no separator handling, so "login" becomes "response/login".
     */
    const val RESPONSE_JSON_PATH_PREFIX = "response/"
    /**
     * Milliseconds to wait before reading, so callers only ever see a result after a suspension,
     * as with a real request.
     */
    const val DELAY = 100L

    fun <T> getMockResponse(context: Context, fileName: String, clazz: Class<T>, success: (T) -> Unit, fail: (ApiException) -> Unit, completed: (() -> Unit)? = null) {
        // GlobalScope with no dispatcher runs on Dispatchers.Default, so the callbacks run on a
        // worker thread and the job is not tied to any screen's lifetime.
        GlobalScope.launch {
            delay(DELAY)

            FileUtil.getAssetJsonAs(context, "$RESPONSE_JSON_PATH_PREFIX$fileName", clazz).also { response ->
                if (response != null) {
                    success.invoke(response)
                } else {
                    fail.invoke(JsonException())
                }
            }

            // Runs after either success or fail, but is skipped if either of them throws.
            completed?.invoke()
        }
    }

    fun <T> getRestMockResponse(context: Context, fileName: String, clazz: Class<T>, success: (T) -> Unit, fail: (ApiException) -> Unit, completed: (() -> Unit)? = null) {
        GlobalScope.launch {
            delay(DELAY)
            FileUtil.getAssetJsonAs(context, "$RESPONSE_JSON_PATH_PREFIX$fileName", clazz).also { response ->
                if (response != null) {
                    success.invoke(response)
                } else {
                    fail.invoke(JsonException())
                }
            }

            completed?.invoke()
        }
    }
}
