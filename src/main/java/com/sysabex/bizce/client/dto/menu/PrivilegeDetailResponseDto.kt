/*
 * Response holding an optional title and a single PrivilegeDetailItem, each null unless set.
 */
package com.sysabex.bizce.client.dto.menu

import com.sysabex.bizce.client.dto.base.BaseResponseDTO

data class PrivilegeDetailResponseDto(
    var title: String? = null,
    var item: PrivilegeDetailItem? = null
) : BaseResponseDTO()
