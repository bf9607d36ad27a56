/*
 * Request DTO describing a discount item by id, title, description, image URL, category, city,
 * integer ratio and brand.
 */
package com.sysabex.bizce.client.dto.discount

import com.sysabex.bizce.client.dto.base.BaseRequestDTO

/**
 * This is a plain class, not a data class, so equality is by reference; edited starts as false,
 * not null.
 */
class DiscountAddItemRequestDto(
        var id: String? = null,
        var title: String? = null,
        var description: String? = null,
        var imagesUrl: String? = null,
        var category: String? = null,
        var city: String? = null,
        var discountRatio: Int? = null,
        var brand: String? = null,
        var edited: Boolean? = false
) : BaseRequestDTO()
