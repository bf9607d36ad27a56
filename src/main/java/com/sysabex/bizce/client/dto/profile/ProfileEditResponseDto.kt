/*
 * Edit response that returns one Profile, defaulting to null, alongside the base response fields.
 */
package com.sysabex.bizce.client.dto.profile

import com.sysabex.bizce.client.dto.base.BaseResponseDTO

class ProfileEditResponseDto(var profileInfoDto: Profile? = null) : BaseResponseDTO()
