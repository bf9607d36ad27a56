/* Stand-ins for the Obsalio SDK's view tracking events (see com/obsalio/Obsalio.kt), sent through RequestSender. */
package com.obsalio.events.tracking

enum class ViewActionType { CLICK }

class ShowViewEvent { var code: String? = null }

class ShowViewTestEvent { var path: String? = null }

class ViewActionEvent {
    var actionType: ViewActionType? = null
    var code: String? = null
}

class ViewActionTestEvent {
    var actionType: ViewActionType? = null
    var path: String? = null
}
