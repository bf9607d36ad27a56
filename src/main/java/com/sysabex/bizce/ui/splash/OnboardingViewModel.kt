/*
 * Starts the app session through OnboardingRepository. On a response, it reloads CmsManager's
 * property and bulk maps, then publishes the onboarding list and a success flag. Loading is set to
 * true before the call and turned off in the third callback. Errors go to the shared exception
 * LiveData.
 */
package com.sysabex.bizce.ui.splash

import androidx.lifecycle.MutableLiveData
import com.sysabex.bizce.client.dto.startup.OnboardingListItem
import com.sysabex.bizce.data.cms.CmsManager
import com.sysabex.bizce.data.repository.OnboardingRepository
import com.sysabex.bizce.ui.BaseViewModel
import java.util.ArrayList

class OnboardingViewModel(
    private val appStartRepository: OnboardingRepository,
    var cmsManager: CmsManager
) : BaseViewModel() {

    val onboardingListLiveData = MutableLiveData<List<OnboardingListItem>>()
    val onboardingSuccess = MutableLiveData<Boolean>()

    /**
     * Both tokens default to null and are passed unchanged to the repository.
     */
    fun startApp(deviceToken: String? = null, appVersionCode: String? = null, block: () -> Unit) {
        getLoading().postValue(true)

        appStartRepository.startApp(
            {
                // Each map is cleared before it is refilled, so the old contents are replaced
                // rather than merged. A null field in the response leaves that map empty.
                cmsManager.apply {
                    propertyMap.clear()
                    // The lambda parameter has the same name as the manager's map, so
                    // this.propertyMap is needed to reach the map.
                    it.propertyMap?.let { propertyMap ->
                        this.propertyMap.putAll(propertyMap)
                    }
                    cmsBulkMap.clear()
                    it.cmsBulk?.let { cmsBulk ->
                        cmsBulkMap.putAll(cmsBulk)
                    }
                }

                val onboardingList = it.onboardingList

                // The list is copied into a new ArrayList, so observers get a list separate from
                // the response object.
                onboardingListLiveData.postValue(ArrayList<OnboardingListItem>().apply {
                    addAll(onboardingList)
                })

                onboardingSuccess.postValue(true)

                // block runs only in the response callback, after both LiveData values have been
                // posted.
                block()
            },
            {
                getApiExceptionLiveData().postValue(it)
            },
            {
                getLoading().postValue(false)
            },
            deviceToken,
            appVersionCode
        )
    }

    override fun onCleared() {
        super.onCleared()
    }
}
