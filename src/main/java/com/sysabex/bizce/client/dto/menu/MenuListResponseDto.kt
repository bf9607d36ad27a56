/*
 * Response holding a mutable list of menu items, empty when not supplied.
 */
package com.sysabex.bizce.client.dto.menu

import com.sysabex.bizce.client.dto.base.BaseResponseDTO

data class MenuListResponseDto(var menuList: MutableList<MenuListItem> = mutableListOf()) : BaseResponseDTO()
