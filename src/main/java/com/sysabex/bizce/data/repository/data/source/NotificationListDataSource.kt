package com.sysabex.bizce.data.repository.data.source

import com.obsalio.ObsalioInbox
import com.sysabex.bizce.network.ApiException

interface NotificationListDataSource : BaseDataSource {
    fun getNotifications(
        onSuccess: (ObsalioInbox) -> Unit,
        onError: (ApiException) -> Unit,
        onFinished: (() -> Unit)? = null
    )

    /**
     * index is passed alongside inbox, so both must refer to the same ObsalioInbox.
     */
    fun markAsRead(
        inbox: ObsalioInbox,
        index: Int,
        onSuccess: () -> Unit,
        onError: (ApiException) -> Unit,
        onFinished: (() -> Unit)? = null
    )
}
