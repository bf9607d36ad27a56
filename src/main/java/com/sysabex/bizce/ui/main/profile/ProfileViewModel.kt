/*
 * Backs the profile screen by loading the profile menu and default user info as soon as it is
 * built, and by offering CMS-driven labels to data binding through an inner observable. Every
 * repository call here follows one pattern: post loading true, push results into private LiveData
 * in the success callback, push the error to apiExceptionLiveData in the failure callback, and
 * clear loading in the third callback. Outside code reads results through read-only LiveData
 * getters. Sending the contact form and submitting profile info each run on their own, apart from
 * the first load.
 */
package com.sysabex.bizce.ui.main.profile

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.sysabex.bizce.client.dto.base.PopupDTO
import com.sysabex.bizce.client.dto.contactus.ContactUsRequestDto
import com.sysabex.bizce.client.dto.contactus.ContactUsResponseDto
import com.sysabex.bizce.client.dto.menu.ProfileListItem
import com.sysabex.bizce.client.dto.profile.Profile
import com.sysabex.bizce.data.cms.CmsManager
import com.sysabex.bizce.data.cms.PageManager
import com.sysabex.bizce.data.repository.ProfileRepository
import com.sysabex.bizce.ui.BaseViewModel

class ProfileViewModel constructor(
    private val profileRepository: ProfileRepository,
    private val cmsManager: CmsManager
) : BaseViewModel() {

    var contactUsForm: ContactUsRequestDto? = null
    private val profileItemSuccess = MutableLiveData<Boolean>()
    private val profileItemList = MutableLiveData<List<ProfileListItem>>()
    private val isMessageSentLiveData = MutableLiveData<ContactUsResponseDto>()
    private val isMessageSuccessLiveData = MutableLiveData<Boolean>()
    private val isUserProfileInfoUpdateSuccessLiveData = MutableLiveData<Boolean>()
    private val profileUserInfo = MutableLiveData<Profile>()
    /**
     * Holds the profileInfo that arrives with the first list load, kept apart from
     * profileUserInfo, which holds the result of an update request.
     */
    private var profileInfoDefault = MutableLiveData<Profile>()
    val updateProfilePopupLiveData = MutableLiveData<PopupDTO>()
    /**
     * Kotlin runs property initializers and init blocks in the order they are declared, so this
     * must stay above init, or notifyProperties would run on an unset field.
     */
    var observable = ProfileObservable()


    init {
        getProfile()
        observable.notifyProperties()
    }

    private fun getProfile() {
        // postValue is used throughout so the repository callbacks may run off the main thread.
        loading.postValue(true)
        profileRepository.getProfileList(
            {
                val profileItems: MutableList<ProfileListItem> = mutableListOf()
                // Null entries are dropped, then the list is sorted by itemOrder; sortBy is
                // stable, so items with orders 3, 1, 2 come out as 1, 2, 3, and equal orders keep
                // the server's order.
                profileItems.addAll(it.profileList.filterNotNull())
                profileInfoDefault.postValue(it.profileInfo)
                profileItems.sortBy { items -> items.itemOrder }
                profileItemList.postValue(profileItems)
                profileItemSuccess.postValue(true)
            },
            {
                apiExceptionLiveData.postValue(it)
            },
            {
                // The third callback balances the postValue(true) above, whatever the outcome.
                this.loading.postValue(false)
            }
        )
    }

    /**
     * Keys are always looked up against the profile page manager; defaultValue is passed through
     * unchanged.
     */
    fun getCmsString(key: String, defaultValue: String? = null): String =
        cmsManager.getString(getPageManager(), key, defaultValue)

    private fun getPageManager(): PageManager = PageManager.ProfilePageManager

    fun sendRequestForm(form: ContactUsRequestDto) {

        // Kotlin's toString on a null field gives the text "null", so these strings are never
        // null.
        val email = form.email.toString()
        val fullName = form.fullName.toString()
        val message = form.message.toString()
        val msisdn = form.msisdn.toString()
        val subject = form.subject.toString()

        // Arguments are positional, so their order must match the constructor's parameter order.
        val request =
            ContactUsRequestDto(
                fullName, email, msisdn, subject, message
            )

        loading.postValue(true)

        profileRepository.sendContactUsMessage(
            {
                isMessageSentLiveData.postValue(it)
                isMessageSuccessLiveData.postValue(true)
            },
            {
                apiExceptionLiveData.postValue(it)
            },
            {
                loading.postValue(false)
            }, request
        )

    }

    fun sendRequestProfileInfo(profile: Profile) {

        loading.postValue(true)
        // The profile passed in is sent as the last argument; the response is split into the
        // updated info, the popup to show, and a success flag.
        profileRepository.getProfileUserInfo({
            profileUserInfo.postValue(it.profileInfoDto)
            updateProfilePopupLiveData.postValue(it.popUp)
            isUserProfileInfoUpdateSuccessLiveData.postValue(true)
        }, {
            apiExceptionLiveData.postValue(it)
        }, {
            loading.postValue(false)
        }, profile)
    }


    val profileItemListLiveData: LiveData<List<ProfileListItem>>
        get() = profileItemList

    val profileItemSuccessLiveData: LiveData<Boolean>
        get() = profileItemSuccess

    val profileUserInfoLiveData: LiveData<Profile>
        get() = profileUserInfo

    val userProfileDefaultInfoLiveData: LiveData<Profile>
        get() = profileInfoDefault

    val userProfileUpdateSuccessLiveData: LiveData<Boolean>
        get() =
            isUserProfileInfoUpdateSuccessLiveData

    fun isMessageSentLiveData(): LiveData<ContactUsResponseDto> {
        return isMessageSentLiveData
    }

    fun isMessageSuccessLiveData(): LiveData<Boolean> {
        return isMessageSuccessLiveData
    }

    /**
     * Inner, so that its getters can reach the outer getCmsString.
     */
    inner class ProfileObservable : BaseObservable() {

        @get:Bindable
        val userNameHint: String
            get() = getCmsString("update.profile.firstname")

        @get:Bindable
        val userSurnameHint: String
            get() = getCmsString("update.profile.lastname")

        @get:Bindable
        val profileTitle: String
            get() = getCmsString("update.profile.title")

        @get:Bindable
        val userEmailHint: String
            get() = getCmsString("update.profile.eposta")

        @get:Bindable
        val userBirthdayHint: String
            get() = getCmsString("update.profile.birthdate")

        @get:Bindable
        val profileUpdateButtonText: String
            get() = getCmsString("update.profile.approve.button")


        /**
         * Each bindable getter reads the CMS again on every call, so this refresh makes bound
         * views show the current strings.
         */
        internal fun notifyProperties() {
            // Field id 0 notifies all bindable properties
            notifyPropertyChanged(0)
        }
    }

}
