/*
 * Serves the profile, ETK permission, contact-us and profile-creation calls of ProfileRepository
 * from stored mock responses instead of the network. Every override makes one call to
 * MockHelper.getRestMockResponse. It passes the kept app instance, its own file-name key, the DTO
 * class to parse into, and the caller's success, fail and complete callbacks. Results and errors
 * therefore reach the caller only through those callbacks. The reply is chosen by the key alone,
 * so the same response comes back whatever request values are passed.
 */
package com.sysabex.bizce.data.repository.mock

import com.sysabex.bizce.client.dto.contactus.ContactUsRequestDto
import com.sysabex.bizce.client.dto.contactus.ContactUsResponseDto
import com.sysabex.bizce.client.dto.menu.ProfileResponseDto
import com.sysabex.bizce.client.dto.permission.GetETKPermissionResponseDto
import com.sysabex.bizce.client.dto.permission.GetETKTKodListResponsetDto
import com.sysabex.bizce.client.dto.permission.WriteETKPermissionResponeDto
import com.sysabex.bizce.client.dto.profile.Profile
import com.sysabex.bizce.client.dto.profile.ProfileEditResponseDto
import com.sysabex.bizce.core.BizceApp
import com.sysabex.bizce.data.repository.ProfileRepository
import com.sysabex.bizce.network.ApiException

class ProfileMockRepository(
    app: BizceApp
) : ProfileRepository() {
    /**
     * Keys naming the mock response each override loads. Each key is used by exactly one method,
     * so renaming one changes only that call's reply.
     */
    companion object {
        const val FILENAME_PROFILE = "getProfile"
        const val FILENAME_ETK_KODLIST = "getETKKodList"
        const val FILENAME_CONTACT_US_MESSAGE = "contactUsMessage"
        const val FILENAME_PROFILE_USER_INFO = "getProfileUserInfo"
        const val FILENAME_PROFILE_SETTINGS_PERMISSION = "getSettingsPermission"
        const val FILENAME_PROFILE_SETTINGS_PERMISSION_ACTIVE = "activeSettingsPermission"
        const val FILENAME_CREATE_PROFILE = "createProfile"
    }

    /**
     * Set once in init from the constructor argument. Because it is a var, reassigning it changes
     * which app instance later helper calls receive.
     */
    var app: BizceApp

    init {
        this.app = app
    }

    override fun getProfileList(
        success: (Response: ProfileResponseDto) -> Unit,
        fail: (error: ApiException) -> Unit,
        complete: (() -> Unit)?
    ) {
        // The type argument and the class literal must name the same DTO, since the parsed object
        // is handed to success as that type.
        MockHelper.getRestMockResponse<ProfileResponseDto>(
            app,
            FILENAME_PROFILE,
            ProfileResponseDto::class.java,
            success,
            fail,
            complete
        )
    }

    override fun getETKKodList(
        success: (Response: GetETKTKodListResponsetDto) -> Unit,
        fail: (error: ApiException) -> Unit,
        complete: (() -> Unit)?
    ) {
        MockHelper.getRestMockResponse<GetETKTKodListResponsetDto>(
            app,
            FILENAME_ETK_KODLIST,
            GetETKTKodListResponsetDto::class.java,
            success,
            fail,
            complete
        )
    }

    override fun sendContactUsMessage(
        success: (Response: ContactUsResponseDto) -> Unit,
        fail: (error: ApiException) -> Unit,
        complete: (() -> Unit)?,
        contactUsRequestDto: ContactUsRequestDto
    ) {
        // complete is passed on as nullable, so whether and when it runs is left to MockHelper.
        MockHelper.getRestMockResponse<ContactUsResponseDto>(
            app,
            FILENAME_CONTACT_US_MESSAGE,
            ContactUsResponseDto::class.java,
            success,
            fail,
            complete
        )
    }

    override fun getProfileUserInfo(
        success: (Response: ProfileEditResponseDto) -> Unit,
        fail: (error: ApiException) -> Unit,
        complete: (() -> Unit)?,
        profileInfo: Profile
    ) {
        // Shares ProfileEditResponseDto with createProfile but reads its own key, so the two calls
        // can return different mock content.
        MockHelper.getRestMockResponse<ProfileEditResponseDto>(
            app,
            FILENAME_PROFILE_USER_INFO,
            ProfileEditResponseDto::class.java,
            success,
            fail,
            complete
        )
    }

    override fun getSettingsPermission(
        success: (Response: GetETKPermissionResponseDto) -> Unit,
        fail: (error: ApiException) -> Unit,
        complete: (() -> Unit)?
    ) {
        MockHelper.getRestMockResponse<GetETKPermissionResponseDto>(
            app,
            FILENAME_PROFILE_SETTINGS_PERMISSION,
            GetETKPermissionResponseDto::class.java,
            success,
            fail,
            complete
        )
    }

    override fun activeSettingsPermission(
        success: (Response: WriteETKPermissionResponeDto) -> Unit,
        fail: (error: ApiException) -> Unit,
        complete: (() -> Unit)?,
        activeStatus: Boolean,
        version: String
    ) {
        MockHelper.getRestMockResponse<WriteETKPermissionResponeDto>(
            app,
            FILENAME_PROFILE_SETTINGS_PERMISSION_ACTIVE,
            WriteETKPermissionResponeDto::class.java,
            success,
            fail,
            complete
        )
    }

    override fun createProfile(
        success: (Response: ProfileEditResponseDto) -> Unit,
        fail: (error: ApiException) -> Unit,
        complete: (() -> Unit)?,
        profile: Profile
    ) {
        MockHelper.getRestMockResponse<ProfileEditResponseDto>(
            app,
            FILENAME_CREATE_PROFILE,
            ProfileEditResponseDto::class.java,
            success,
            fail,
            complete
        )
    }
}
