/* Stand-in for the Obsalio SDK's logger (see Obsalio.kt): logcat, while the configuration asks for logging. */
package com.obsalio

import android.util.Log

class ObsalioLogger {
    fun loggingEnabled(): Boolean = Obsalio.configuration?.logging == true

    fun i(message: String) { if (loggingEnabled()) Log.i(TAG, message) }
    fun d(message: String) { if (loggingEnabled()) Log.d(TAG, message) }
    fun e(message: String) { if (loggingEnabled()) Log.e(TAG, message) }

    private companion object {
        const val TAG = "Obsalio"
    }
}
