/*
 * Response holding an optional total like count, null when not supplied.
 */
package com.sysabex.bizce.client.dto.discount

import com.sysabex.bizce.client.dto.base.BaseResponseDTO

class DiscountItemResponseDto(
        var totalLikeCount: Int? = null
): BaseResponseDTO()
