/*
 * Loads and updates the settings permission and the ETK code list through ProfileRepository,
 * exposing each result as a value plus a success flag. Both loads start in init, so they are under
 * way before the fragment observes anything. Each request turns on the shared loading state, posts
 * errors to the base class's API exception stream, and turns loading off in its third callback.
 * Success flags are only ever posted true, so a failure leaves them unset.
 */
package com.sysabex.bizce.ui.main.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sysabex.bizce.data.cms.CmsManager
import com.sysabex.bizce.data.repository.ProfileRepository
import com.sysabex.bizce.ui.BaseViewModel

class SettingsViewModel(
    private val profileRepository: ProfileRepository,
    private val cmsManager: CmsManager
) :
    BaseViewModel() {

    /**
     * The fragment waits for each success flag and then reads the matching value.
     */
    private val permissionSuccess = MutableLiveData<Boolean>()
    private val isPermittedPermission = MutableLiveData<Boolean>()
    private val permissionActivateSuccess = MutableLiveData<Boolean>()
    private val isActivatedPermission = MutableLiveData<Boolean>()
    private val isETKKodListGetSuccessLiveData = MutableLiveData<Boolean>()
    private val getETKKodListLiveData = MutableLiveData<List<String>>()

    fun getETKKodListLiveData(): LiveData<List<String>> = getETKKodListLiveData
    val permissionLiveData: LiveData<Boolean> get() = isPermittedPermission
    val settingsPermissionSuccessLiveData: LiveData<Boolean> get() = permissionSuccess
    val isActivatedPermissionLiveData: LiveData<Boolean> get() = isActivatedPermission
    val isActivatedPermissionSuccessLiveData: LiveData<Boolean> get() = permissionActivateSuccess
    val isETKKodListSuccessLiveData: LiveData<Boolean> get() = isETKKodListGetSuccessLiveData

    init {
        getPermission()
        getETKKodList()
    }

    private fun getETKKodList() {
        getLoading().postValue(true)
        profileRepository.getETKKodList(
            {
                // The value is posted before its flag, and main-thread posts run in order, so the
                // flag's observer sees the new value.
                getETKKodListLiveData.postValue(it.kodList)
                isETKKodListGetSuccessLiveData.postValue(true)
            },
            {
                getApiExceptionLiveData().postValue(it)
            },
            {
                getLoading().postValue(false)
            }
        )
    }

    private fun getPermission() {
        getLoading().postValue(true)
        profileRepository.getSettingsPermission(
            {
                isPermittedPermission.postValue(it.permitted)
                permissionSuccess.postValue(true)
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
     * The fragment calls this on each user toggle-off. isActivatedPermission holds the server's
     * success field, which the fragment checks apart from the flag.
     */
    fun setActivatePermission(isActive: Boolean, version: String) {
        getLoading().postValue(true)
        profileRepository.activeSettingsPermission(
            {
                isActivatedPermission.postValue(it.success)
                permissionActivateSuccess.postValue(true)
            },
            {
                getApiExceptionLiveData().postValue(it)
            },
            {
                getLoading().postValue(false)
            },
            isActive,
            version
        )
    }
}
