/*
 * Sends login and logout requests through LoginRepository and publishes the results as LiveData.
 * Each request first sets loading to true, then passes three callbacks: one handles the response,
 * one posts the error to the shared exception LiveData, and the last one turns loading off.
 */
package com.sysabex.bizce.ui.splash

import androidx.lifecycle.MutableLiveData
import com.sysabex.bizce.client.dto.login.LoginResponseDto
import com.sysabex.bizce.data.repository.LoginRepository
import com.sysabex.bizce.ui.BaseViewModel
import com.sysabex.bizce.ui.webview.WebViewInterface

class LoginViewModel(
    private val loginRepository: LoginRepository
) : BaseViewModel() {

    val loginResponse = MutableLiveData<LoginResponseDto>()
    val appLoginSuccess = MutableLiveData<Boolean>()

    fun login(firebaseToken: String) {
        getLoading().postValue(true)

        loginRepository.login(
            {
                loginResponse.postValue(it)
                // This copies a value from the response into a field on WebViewInterface, shared
                // state that code outside this view model can read.
                WebViewInterface.btkPermissionWebURL = it.btkPermissionWebURL
                appLoginSuccess.postValue(true)
            },
            {
                getApiExceptionLiveData().postValue(it)
            },
            {
                getLoading().postValue(false)
            },
            firebaseToken
        )
    }

    fun logout(block: () -> Unit) {
        getLoading().postValue(true)

        // The first callback is empty, so the logout response is discarded. Only block and the
        // loading flag react.
        loginRepository.logout(
            {  },
            {
                getApiExceptionLiveData().postValue(it)
            },
            {
                // block runs before loading is set to false, within the same callback.
                block()
                getLoading().postValue(false)
            }
        )
    }

    override fun onCleared() {
        super.onCleared()
    }
}
