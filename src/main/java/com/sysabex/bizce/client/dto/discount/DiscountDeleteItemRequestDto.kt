/*
 * Request DTO holding one nullable content id; it is declared open so other classes can extend it.
 */
package com.sysabex.bizce.client.dto.discount

import com.sysabex.bizce.client.dto.base.BaseRequestDTO

open class DiscountDeleteItemRequestDto(
        var contentId: String? = null
) : BaseRequestDTO()
