/*
 * Request DTO holding one nullable content id, with data class equality and copy.
 */
package com.sysabex.bizce.client.dto.discount

import com.sysabex.bizce.client.dto.base.BaseRequestDTO

data class DiscountDetailItemRequestDto(
        var contentId: String? = null
) : BaseRequestDTO()
