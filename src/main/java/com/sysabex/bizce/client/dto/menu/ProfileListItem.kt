/*
 * One profile entry with two titles, an itemOrder, icon and deeplink, every field nullable and
 * null by default.
 */
package com.sysabex.bizce.client.dto.menu

import com.sysabex.bizce.client.dto.base.BaseDTO

data class ProfileListItem(
    var title: String? = null,
    var titleEN: String? = null,
    var itemOrder: Int? = null,
    var icon: String? = null,
    var deeplink: String? = null
) : BaseDTO()
