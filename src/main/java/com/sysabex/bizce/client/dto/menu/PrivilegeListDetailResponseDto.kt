/*
 * Response pairing an optional title with a mutable MenuListItem list that starts empty rather
 * than null.
 */
package com.sysabex.bizce.client.dto.menu

import com.sysabex.bizce.client.dto.base.BaseResponseDTO

data class PrivilegeListDetailResponseDto(
    var title: String? = null,
    var menuList: MutableList<MenuListItem?> = mutableListOf()
) : BaseResponseDTO()
