/*
 * Response combining an empty-by-default ProfileListItem list, whose elements may themselves be
 * null, with an optional Profile.
 */
package com.sysabex.bizce.client.dto.menu

import com.sysabex.bizce.client.dto.base.BaseResponseDTO
import com.sysabex.bizce.client.dto.profile.Profile

data class ProfileResponseDto(
    var profileList: MutableList<ProfileListItem?> = mutableListOf(),
    var profileInfo: Profile? = null
) : BaseResponseDTO()
