/*
 * Fetches the control JSON through AppStartRepository and posts it to controlJsonReponseLiveData
 * for observers. Loading is set to true before the call and turned off in the third callback, and
 * errors go to the shared exception LiveData.
 */
package com.sysabex.bizce.ui.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sysabex.bizce.data.cms.CmsManager
import com.sysabex.bizce.data.repository.AppStartRepository
import com.sysabex.bizce.network.response.GetControlJsonResponseDto
import com.sysabex.bizce.ui.BaseViewModel
import kotlinx.coroutines.launch

class SplashViewModel(
    private val appStartRepository: AppStartRepository,
    var cmsManager: CmsManager
) : BaseViewModel() {

    val controlJsonReponseLiveData = MutableLiveData<GetControlJsonResponseDto>()

    fun getControlJson() {
        // Loading is posted before the coroutine starts, so observers see it at once.
        getLoading().postValue(true)
        // The coroutine belongs to viewModelScope and is cancelled when this view model is
        // cleared.
        viewModelScope.launch {
            appStartRepository.getControlJson(
                {
                    controlJsonReponseLiveData.postValue(it)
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

    override fun onCleared() {
        super.onCleared()
    }
}
