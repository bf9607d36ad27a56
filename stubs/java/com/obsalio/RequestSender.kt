/* Stand-in for the Obsalio SDK's request sender (see Obsalio.kt): the events it is given are kept in memory, in order. */
package com.obsalio

class RequestSender {
    val sent: MutableList<Any> = java.util.Collections.synchronizedList(mutableListOf())

    fun send(event: Any) {
        sent += event
    }
}
