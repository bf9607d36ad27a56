/*
 * Holds a signed-in user's profile and the CmsManager needed to choose the app icon. The secondary
 * constructor copies each field from a LoginResponseDto's profile, so every profile field is null
 * when the profile is missing. getAppIcon passes the stored CmsManager to getAppIconType.
 */
package com.sysabex.bizce.model

import com.sysabex.bizce.client.dto.login.LoginResponseDto
import com.sysabex.bizce.data.cms.CmsManager
import com.sysabex.bizce.util.getAppIconType

data class User(
    val firstname: String?,
    val lastname: String?,
    val imageUrl: String? = null,
    val msisdn: String?,
    val gender: String?,
    val customerType: String?,
    val paymentType: String?,
    val accountId: String?,
    val isCooperate: Boolean?,
    val nprd: String?,
    val cmsManager: CmsManager
) : IUser {

    /**
     * imageUrl is not mapped from the login response and keeps its default of null; isCooperate
     * comes from the profile's isCorporate.
     */
    constructor(loginResponse: LoginResponseDto,
        cmsManager: CmsManager
    ) : this(
        firstname =loginResponse.profile?.firstName ,
        lastname = loginResponse.profile?.lastName,
        msisdn = loginResponse.profile?.msisdn,
        gender = loginResponse.profile?.gender,
        customerType = loginResponse.profile?.customerType ,
        paymentType = loginResponse.profile?.paymentType,
        accountId = loginResponse.profile?.accountId,
        isCooperate = loginResponse.profile?.isCorporate,
        nprd =  loginResponse.profile?.nprd,
        cmsManager = cmsManager
    )

    override fun getAppIcon(): String {
        return getAppIconType(cmsManager)
    }
}
