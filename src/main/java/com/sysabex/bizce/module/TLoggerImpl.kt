/*
 * Sends each TLogger level to the matching android.util.Log method with the fixed tag Bizce.
 */
package com.sysabex.bizce.module

import android.util.Log
import com.sysabex.bizce.util.logger.TLogger

/**
 * The app's TLogger: every level goes to logcat under one tag.
 */
class TLoggerImpl : TLogger {
    override fun wtf(message: String) {
        Log.wtf(TAG, message)
    }

    override fun i(message: String) {
        Log.i(TAG, message)
    }

    /**
     * The only level that takes Any; it logs the value's toString().
     */
    override fun d(message: Any) {
        Log.d(TAG, message.toString())
    }

    override fun w(warn: String) {
        Log.w(TAG, warn)
    }

    override fun e(error: String) {
        Log.e(TAG, error)
    }

    private companion object {
        const val TAG = "Bizce"
    }
}
