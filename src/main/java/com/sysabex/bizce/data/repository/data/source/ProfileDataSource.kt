/*
 * Declares the callback-based profile, settings-permission and contact-us calls that a profile
 * data source must provide. Every method reports a typed response DTO to onSuccess or an
 * ApiException to onError, and takes an optional onFinished that defaults to null. Request inputs
 * follow the callbacks, so a caller that omits onFinished has to pass those inputs by name.
 */
package com.sysabex.bizce.data.repository.data.source

import com.sysabex.bizce.client.dto.contactus.ContactUsRequestDto
import com.sysabex.bizce.client.dto.contactus.ContactUsResponseDto
import com.sysabex.bizce.client.dto.menu.ProfileResponseDto
import com.sysabex.bizce.client.dto.permission.GetETKPermissionResponseDto
import com.sysabex.bizce.client.dto.permission.GetETKTKodListResponsetDto
import com.sysabex.bizce.client.dto.permission.WriteETKPermissionResponeDto
import com.sysabex.bizce.client.dto.profile.Profile
import com.sysabex.bizce.client.dto.profile.ProfileEditResponseDto
import com.sysabex.bizce.network.ApiException

interface ProfileDataSource : BaseDataSource {
    /**
     * Takes the same Profile input and returns the same ProfileEditResponseDto type as
     * getProfileUserInfo, so callers can tell the two apart only by method name.
     */
    fun createProfile(
        onSuccess: (ProfileEditResponseDto) -> Unit ,
        onError: (ApiException) -> Unit,
        onFinished: (() -> Unit)? = null,
        profile: Profile
    )

    fun getProfileList(
        onSuccess: (ProfileResponseDto) -> Unit ,
        onError: (ApiException) -> Unit,
        onFinished: (() -> Unit)? = null
    )

    fun getProfileUserInfo(
        onSuccess: (ProfileEditResponseDto) -> Unit ,
        onError: (ApiException) -> Unit,
        onFinished: (() -> Unit)? = null,
        profile: Profile
    )

    fun getETKKodList(
        onSuccess: (GetETKTKodListResponsetDto) -> Unit ,
        onError: (ApiException) -> Unit,
        onFinished: (() -> Unit)? = null
    )

    fun getSettingsPermission(
        onSuccess: (GetETKPermissionResponseDto) -> Unit ,
        onError: (ApiException) -> Unit,
        onFinished: (() -> Unit)? = null
    )

    /**
     * Both enabled and code are non-null, so a caller must always supply a code, even when
     * disabling.
     */
    fun activeSettingsPermission(
        onSuccess: (WriteETKPermissionResponeDto) -> Unit ,
        onError: (ApiException) -> Unit,
        onFinished: (() -> Unit)? = null,
        enabled: Boolean,
        code: String
    )
    fun sendContactUsMessage(
        onSuccess: (ContactUsResponseDto) -> Unit ,
        onError: (ApiException) -> Unit,
        onFinished: (() -> Unit)? = null,
        dto: ContactUsRequestDto
    )
}
