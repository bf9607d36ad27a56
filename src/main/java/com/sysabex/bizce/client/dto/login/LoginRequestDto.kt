/*
 * Holds login input as msisdn, loginToken and loginType, each nullable and null by default.
 */
package com.sysabex.bizce.client.dto.login

import com.sysabex.bizce.client.dto.base.BaseRequestDTO

/**
 * As a data class, equals, hashCode and copy use only these three properties, not inherited ones.
 */
data class LoginRequestDto(
    var msisdn: String? = null,
    var loginToken: String? = null,
    var loginType: String? = null

) : BaseRequestDTO()
