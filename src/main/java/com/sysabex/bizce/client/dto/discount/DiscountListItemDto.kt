/*
 * One discount entry as carried in a list response. Every field is nullable: text and number
 * fields default to null and the flag fields default to false. Because the flags are typed
 * Boolean?, a reader still has to handle null, since a flag can be set to null explicitly.
 */
package com.sysabex.bizce.client.dto.discount

import com.sysabex.bizce.client.dto.base.BaseRequestDTO

data class DiscountListItemDto(
        var id: String? = null,
        var userId: String? = null,
        var imagesUrl: String? = null,
        var title: String? = null,
        var description: String? = null,
        var category: String? = null,
        var city: String? = null,
        var approvalStatus: Int? = null,
        var createDateStr: String? = null,
        var discountRatio: Int? = null,
        var brand: String? = null,
        var isLike: Boolean? = false,
        var isAd: Boolean? = false,
        var countLike: Int? = null,
        var edited: Boolean? = false,
        var canBeDelete: Boolean? = false
): BaseRequestDTO()
