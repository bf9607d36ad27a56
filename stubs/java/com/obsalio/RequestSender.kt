/* Stand-in for the Obsalio SDK's request sender (see Obsalio.kt): the events it is given go nowhere. */
package com.obsalio

class RequestSender {
    fun send(event: Any) {}
}
