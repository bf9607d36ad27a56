/*
 * Holds the login result, made of an optional Profile, a registration flag, agreement text and
 * version, lighting text and a web URL.
 */
package com.sysabex.bizce.client.dto.login

import com.sysabex.bizce.client.dto.base.BaseResponseDTO
import com.sysabex.bizce.client.dto.profile.Profile

/**
 * Only showRegistiration defaults to false and the other fields default to null; data-class
 * equality covers just these six.
 */
data class LoginResponseDto(
    var profile: Profile? = null,
    var showRegistiration: Boolean? = false,
    var userAgreement: String? = null,
    var lightingText: String? = null,
    var userAgreementVersion: String? = null,
    var btkPermissionWebURL : String? = null


) : BaseResponseDTO()
