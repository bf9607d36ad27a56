/*
 * Implements the profile repository by forwarding every call unchanged to the ProfileDataSource
 * held in dataSource, with no caching, mapping or error handling of its own. Each method passes
 * along a success callback typed to its response, a fail callback taking an ApiException, an
 * optional onComplete and any request argument, in the same order the data source declares them.
 * Which callback runs, and when, is left entirely to the data source. Because dataSource is a
 * mutable property, each call goes to whichever data source is assigned at the moment of the call.
 */
package com.sysabex.bizce.data.repository.data

import com.sysabex.bizce.client.dto.contactus.ContactUsRequestDto
import com.sysabex.bizce.client.dto.contactus.ContactUsResponseDto
import com.sysabex.bizce.client.dto.menu.ProfileResponseDto
import com.sysabex.bizce.client.dto.permission.GetETKPermissionResponseDto
import com.sysabex.bizce.client.dto.permission.GetETKTKodListResponsetDto
import com.sysabex.bizce.client.dto.permission.WriteETKPermissionResponeDto
import com.sysabex.bizce.client.dto.profile.Profile
import com.sysabex.bizce.client.dto.profile.ProfileEditResponseDto
import com.sysabex.bizce.data.repository.ProfileRepository
import com.sysabex.bizce.data.repository.data.source.ProfileDataSource
import com.sysabex.bizce.network.ApiException

class ProfileDataRepository(var dataSource: ProfileDataSource) : ProfileRepository() {

    /**
     * The active flag and version string follow the callbacks here and are passed on exactly as
     * given.
     */
    override fun activeSettingsPermission(
        success: (WriteETKPermissionResponeDto) -> Unit,
        fail: (ApiException) -> Unit,
        onComplete: (() -> Unit)?,
        active: Boolean,
        version: String
    ) {
        dataSource.activeSettingsPermission(success, fail, onComplete, active, version)
    }

    override fun createProfile(
        success: (ProfileEditResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        onComplete: (() -> Unit)?,
        profileInfo: Profile
    ) {
        dataSource.createProfile(success, fail, onComplete, profileInfo)
    }

    override fun getETKKodList(
        success: (GetETKTKodListResponsetDto) -> Unit,
        fail: (ApiException) -> Unit,
        onComplete: (() -> Unit)?
    ) {
        dataSource.getETKKodList(success, fail, onComplete)
    }

    override fun getProfileList(
        success: (ProfileResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        onComplete: (() -> Unit)?
    ) {
        dataSource.getProfileList(success, fail, onComplete)
    }

    /**
     * Takes the same Profile argument and ProfileEditResponseDto success type as createProfile, so
     * the two differ only in which data source method they reach.
     */
    override fun getProfileUserInfo(
        success: (ProfileEditResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        onComplete: (() -> Unit)?,
        profileInfo: Profile
    ) {
        dataSource.getProfileUserInfo(success, fail, onComplete, profileInfo)
    }

    override fun getSettingsPermission(
        success: (GetETKPermissionResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        onComplete: (() -> Unit)?
    ) {
        dataSource.getSettingsPermission(success, fail, onComplete)
    }

    /**
     * onComplete is nullable and passed through untouched, so a null here reaches the data source
     * as null.
     */
    override fun sendContactUsMessage(
        success: (ContactUsResponseDto) -> Unit,
        fail: (ApiException) -> Unit,
        onComplete: (() -> Unit)?,
        contactUsRequestDto: ContactUsRequestDto
    ) {
        dataSource.sendContactUsMessage(success, fail, onComplete, contactUsRequestDto)
    }
}
