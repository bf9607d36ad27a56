/*
 * Filter request for discount lists. Order defaults to descending, the category, city and brand
 * lists default to empty, and both flags default to false.
 */
package com.sysabex.bizce.client.dto.discount

import com.sysabex.bizce.client.dto.base.BaseRequestDTO
import com.sysabex.bizce.client.dto.base.OrderType

/**
 * Declared open, so other request classes may extend it.
 */
open class DiscountListItemRequestDto(
        var currentCount: Int? = null,
        var orderType: OrderType? = OrderType.DESC,
        var contentId: String? = null,
        var categoryList: List<String> = ArrayList(),
        var cityList: List<String> = ArrayList(),
        var myShare: Boolean? = false,
        var brandList: List<String> = ArrayList(),
        var myLikes: Boolean = false
): BaseRequestDTO()
