/*
 * Response with one optional message, null unless set, compared by value.
 */
package com.sysabex.bizce.client.dto.discount

import com.sysabex.bizce.client.dto.base.BaseResponseDTO

data class DiscountImageResponseDto(
	var message: String? = null
) : BaseResponseDTO()
