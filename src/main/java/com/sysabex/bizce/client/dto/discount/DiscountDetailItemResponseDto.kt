/*
 * Response DTO returning a discount item's content id, title, description, city, brand and image
 * URLs.
 */
package com.sysabex.bizce.client.dto.discount

import com.sysabex.bizce.client.dto.base.BaseResponseDTO

/**
 * imageUrlList has a non-null type and starts as a new empty ArrayList, while the other fields
 * start as null.
 */
data class DiscountDetailItemResponseDto(
        var contentId: String? = null,
        var title: String? = null,
        var description: String? = null,
        var city: String? = null,
        var imageUrlList: List<String> = ArrayList(),
        var brand: String? = null
) : BaseResponseDTO()
