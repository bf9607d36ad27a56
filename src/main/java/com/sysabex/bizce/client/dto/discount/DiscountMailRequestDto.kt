/*
 * Request body holding a discount mail's subject, message and edited flag, which starts as false.
 */
package com.sysabex.bizce.client.dto.discount

import com.sysabex.bizce.client.dto.base.BaseRequestDTO

data class DiscountMailRequestDto(

    var subject: String? = null,
    var message: String? = null,
    var edited: Boolean? = false
) : BaseRequestDTO()
