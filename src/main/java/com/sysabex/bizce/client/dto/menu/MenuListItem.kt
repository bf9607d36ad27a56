/*
 * One menu entry kept as a plain data holder; every field is nullable and defaults to null.
 */
package com.sysabex.bizce.client.dto.menu

import com.sysabex.bizce.client.dto.base.BaseDTO

data class MenuListItem(
        var deepLink: String? = null,
        var title: String? = null,
        var itemOrder: Int? = null,
        var image: String? = null,
        var imageExplorePage: String? = null,
        var imageDetailPage: String? = null,
        var termsAndConditionsTitle: String? = null,
        var termsAndConditionsDescription: String? = null,
        var description: String? = null,
        var contentType: ContentType? = null,
        var urlPostfix: String? = null
) : BaseDTO()
