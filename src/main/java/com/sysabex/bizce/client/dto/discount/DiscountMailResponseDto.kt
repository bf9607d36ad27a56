/*
 * Response body pairing a recipient's full name, email and msisdn with the mail's subject and
 * message.
 */
package com.sysabex.bizce.client.dto.discount

import com.sysabex.bizce.client.dto.base.BaseResponseDTO

data class DiscountMailResponseDto(

    var fullName: String? = null,
    var email: String? = null,
    var msisdn: String? = null,
    var subject: String? = null,
    var message: String? = null
) : BaseResponseDTO()
