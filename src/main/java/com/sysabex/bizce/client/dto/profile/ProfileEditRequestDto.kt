/*
 * Edit request that wraps one Profile, which defaults to null.
 */
package com.sysabex.bizce.client.dto.profile

import com.sysabex.bizce.client.dto.base.BaseRequestDTO

class ProfileEditRequestDto(var profileInfoDto: Profile? = null) : BaseRequestDTO()
