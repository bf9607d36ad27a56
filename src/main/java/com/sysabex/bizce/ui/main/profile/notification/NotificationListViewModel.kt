/*
 * Loads the notification inbox through the repository and exposes it, plus a count, as LiveData
 * for the fragment. The loading and apiExceptionLiveData streams come from BaseViewModel.
 * markAsRead works only on an inbox already fetched.
 */
package com.sysabex.bizce.ui.main.profile.notification

import androidx.lifecycle.MutableLiveData
import com.obsalio.ObsalioInbox
import com.sysabex.bizce.data.repository.NotificationListRepository
import com.sysabex.bizce.ui.BaseViewModel

class NotificationListViewModel(
    private val notificationListRepository: NotificationListRepository
) : BaseViewModel() {

    val notificationListResponse = MutableLiveData<ObsalioInbox>()
    /**
     * Holds countForStatus(2) of the latest inbox and starts at 0.
     */
    val notificationCount = MutableLiveData(0)

    fun getNotificationList() {
        // postValue is used throughout, so repository callbacks can run on any thread.
        loading.postValue(true)
        notificationListRepository.getNotifications(
            onSuccess = {
                notificationListResponse.postValue(it)
                notificationCount.postValue(it.countForStatus(2))
            },
            onError = {
                apiExceptionLiveData.postValue(it)
            },
            onComplete = {
                loading.postValue(false)
            }
        )
    }

    fun markAsRead(position: Int) {
        // If no inbox has loaded yet, this does nothing and loading is not raised.
        notificationListResponse.value?.let {
            loading.postValue(true)
            notificationListRepository.markAsRead(
                inbox = it,
                currentItemPosition = position,
                onStart = { getNotificationList() },
                onError = {
                    apiExceptionLiveData.postValue(it)
                    loading.postValue(false)
                },
                onComplete = null
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
    }
}
