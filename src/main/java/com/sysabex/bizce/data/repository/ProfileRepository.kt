/*
 * Declares callback-based profile calls: reading the ETK code list and permission, writing that
 * permission, creating or fetching a profile from a Profile value, sending contact-us messages and
 * loading the profile list. Results come only through onSuccess with a typed DTO or through
 * onError with an ApiException, and onComplete may be left null.
 */
package com.sysabex.bizce.data.repository

import com.sysabex.bizce.client.dto.contactus.ContactUsRequestDto
import com.sysabex.bizce.client.dto.contactus.ContactUsResponseDto
import com.sysabex.bizce.client.dto.menu.ProfileResponseDto
import com.sysabex.bizce.client.dto.permission.GetETKPermissionResponseDto
import com.sysabex.bizce.client.dto.permission.GetETKTKodListResponsetDto
import com.sysabex.bizce.client.dto.permission.WriteETKPermissionResponeDto
import com.sysabex.bizce.client.dto.profile.Profile
import com.sysabex.bizce.client.dto.profile.ProfileEditResponseDto
import com.sysabex.bizce.network.ApiException

abstract class ProfileRepository : Repository {
    abstract fun getETKKodList(
        onSuccess: (GetETKTKodListResponsetDto) -> Unit,
        onError: (ApiException) -> Unit, onComplete: (() -> Unit)? = null
    )

    /**
     * getProfileUserInfo and createProfile take the same Profile argument and both deliver a
     * ProfileEditResponseDto, so only the method called distinguishes them.
     */
    abstract fun getProfileUserInfo(
        onSuccess: (ProfileEditResponseDto) -> Unit, onError: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null, profileUser: Profile
    )

    abstract fun createProfile(
        onSuccess: (ProfileEditResponseDto) -> Unit,
        onError: (ApiException) -> Unit, onComplete: (() -> Unit)? = null, profileUser: Profile
    )

    abstract fun getSettingsPermission(
        onSuccess: (GetETKPermissionResponseDto) -> Unit,
        onError: (ApiException) -> Unit, onComplete: (() -> Unit)? = null
    )

    /**
     * active and code are both required and follow onComplete, so they are usually passed by name.
     */
    abstract fun activeSettingsPermission(
        onSuccess: (WriteETKPermissionResponeDto) -> Unit,
        onError: (ApiException) -> Unit, onComplete: (() -> Unit)? = null,
        active: Boolean, code: String
    )

    abstract fun sendContactUsMessage(
        onSuccess: (ContactUsResponseDto) -> Unit, onError: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null, contactUsRequest: ContactUsRequestDto
    )

    abstract fun getProfileList(
        onSuccess: (ProfileResponseDto) -> Unit, onError: (ApiException) -> Unit,
        onComplete: (() -> Unit)? = null
    )
}
