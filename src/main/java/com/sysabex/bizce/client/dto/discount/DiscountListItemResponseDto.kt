/*
 * Response pairing a list of discount entries, empty by default, with an optional total count.
 */
package com.sysabex.bizce.client.dto.discount

import com.sysabex.bizce.client.dto.base.BaseResponseDTO

class DiscountListItemResponseDto(
        var discountList: List<DiscountListItemDto> = ArrayList(),
        var totalCount: Int? = null
): BaseResponseDTO()
