/*
 * Response holding the explore list's menu items, empty when not supplied.
 */
package com.sysabex.bizce.client.dto.menu

import com.sysabex.bizce.client.dto.base.BaseResponseDTO

data class ExploreListResponseDto(var menuList: MutableList<MenuListItem> = mutableListOf()) : BaseResponseDTO()
