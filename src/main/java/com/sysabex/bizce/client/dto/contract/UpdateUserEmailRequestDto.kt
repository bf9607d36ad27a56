/*
 * Request pairing an msisdn with a new userMail value; both are nullable.
 */
package com.sysabex.bizce.client.dto.contract

import com.sysabex.bizce.client.dto.base.BaseRequestDTO

data class UpdateUserEmailRequestDto(
    var msisdn: String? = null,
    var userMail: String? = null
) : BaseRequestDTO()
