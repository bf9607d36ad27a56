/*
 * Response DTO holding one nullable message; as a plain class it has no generated equals or copy.
 */
package com.sysabex.bizce.client.dto.discount

import com.sysabex.bizce.client.dto.base.BaseResponseDTO

class DiscountAddItemResponseDto(
        var message: String? = null
) : BaseResponseDTO()
