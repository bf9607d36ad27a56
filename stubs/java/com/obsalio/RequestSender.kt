/* Stand-in for the Obsalio SDK's request sender (see Obsalio.kt): the events it is given are written to the log. */
package com.obsalio

import android.util.Log
import com.google.gson.Gson

class RequestSender {
    fun send(event: Any) {
        Log.i("Obsalio", "send ${event.javaClass.simpleName} ${Gson().toJson(event)}")
    }
}
