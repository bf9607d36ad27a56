/*
 * Sends a Profile to ProfileRepository and turns its callbacks into LiveData. The loading flag
 * brackets the request, failures go to apiExceptionLiveData, and each response posts its popup and
 * then a success flag.
 */
package com.sysabex.bizce.ui.main.profile.create

import androidx.lifecycle.MutableLiveData
import com.sysabex.bizce.client.dto.base.PopupDTO
import com.sysabex.bizce.client.dto.profile.Profile
import com.sysabex.bizce.data.repository.ProfileRepository
import com.sysabex.bizce.ui.BaseViewModel

class CreateProfileViewModel(private val profileRepository: ProfileRepository) :
    BaseViewModel() {

    val createProfileSuccess = MutableLiveData<Boolean>()
    private val createProfileSuccessLiveData = MutableLiveData<Profile>()

    val createProfilePopupLiveData = MutableLiveData<PopupDTO>()


    fun createProfile(profile: Profile) {
        loading.postValue(true)
        profileRepository.createProfile({
            createProfilePopupLiveData.postValue(it.popUp)
            // A success result needs both the success flag and a non-null profileInfoDto. The
            // popup is posted before the flag, so the activity's observer can read it when the
            // flag arrives.
            if (it.success && it.profileInfoDto != null) {
                createProfileSuccessLiveData.postValue(it.profileInfoDto)
                createProfileSuccess.postValue(true)
            } else {
                createProfileSuccess.postValue(false)
            }
        }, {
            apiExceptionLiveData.postValue(it)
        }, {
            loading.postValue(false)
        }, profile)
    }


}
