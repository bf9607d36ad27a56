/*
 * Records two user consents through PermissionRepository and publishes each outcome as a Boolean
 * LiveData. Both methods follow the same pattern: loading on, repository call, response flag
 * posted, errors to the shared exception LiveData, loading off in the third callback.
 */
package com.sysabex.bizce.ui.splash

import androidx.lifecycle.MutableLiveData
import com.sysabex.bizce.data.repository.PermissionRepository
import com.sysabex.bizce.ui.BaseViewModel

class PermissionViewModel(
    private val permissionRepository: PermissionRepository
) : BaseViewModel() {

    val writePermission = MutableLiveData<Boolean>()
    val acceptClarificationText = MutableLiveData<Boolean>()

    fun writeUserAgreement() {
        getLoading().postValue(true)

        permissionRepository.writeUserAgreement(
            {
                // The response's success flag is posted as is. An error passed to the second
                // callback leaves writePermission unchanged.
                if (it.success)
                    writePermission.postValue(true)
                else
                    writePermission.postValue(false)
            },
            {
                getApiExceptionLiveData().postValue(it)
            },
            {
                getLoading().postValue(false)
            }
        )
    }

    /**
     * This method has the same name as the LiveData property above, which Kotlin allows because
     * one is a function and the other a property.
     */
    fun acceptClarificationText() {
        getLoading().postValue(true)

        permissionRepository.acceptClarificationText(
            {
                // true or false follows it.success directly.
                if (it.success)
                    acceptClarificationText.postValue(true)
                else
                    acceptClarificationText.postValue(false)
            },
            {
                getApiExceptionLiveData().postValue(it)
            },
            {
                getLoading().postValue(false)
            }
        )
    }
}
