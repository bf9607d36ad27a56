/*
 * Fetches the app deep link for a web link through MainRepository and exposes the link, a success
 * flag and the loading state as LiveData.
 */
package com.sysabex.bizce.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sysabex.bizce.data.repository.MainRepository
import com.sysabex.bizce.ui.BaseViewModel

class MainActivityDeepLinkViewModel(private val mainRepository: MainRepository) :
    BaseViewModel() {
    private val deeplinkUrl = MutableLiveData<String>()



    private  val  isWebLinkSuccessLiveData= MutableLiveData<Boolean>()
     /**
      * Results are sent with postValue, so the callbacks may run off the main thread; an error
      * leaves the success flag unchanged.
      */
     fun getAppDeeplink(webLink: String) {
        loading.postValue(true)
        mainRepository.getAppDeeplink(
            { response ->
                deeplinkUrl.postValue(response.deepLink)
                isWebLinkSuccessLiveData.postValue(true)
            },
            { error ->
                apiExceptionLiveData.postValue(error)
            }, {

                loading.postValue(false)
            }
            , encryptedUrl =webLink
        )

    }
    fun appDeeplinkLiveData(): LiveData<String> {
        return deeplinkUrl
    }



    fun isWebLinkSuccessLiveData():LiveData<Boolean>{
        return isWebLinkSuccessLiveData
    }

    /**
     * Uses setValue, so it must run on the main thread.
     */
    fun setDeepLink(link: String?) {
        deeplinkUrl.value = link
    }
}
