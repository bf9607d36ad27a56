/*
 * Carries an update request made of a urlPostfix and two contract flags.
 */
package com.sysabex.bizce.client.dto.flower

import com.sysabex.bizce.client.dto.base.BaseRequestDTO

/**
 * Both flags are nullable yet default to false, so they are null only when set so explicitly.
 */
class FlowerUpdateRequestDto(
        var urlPostfix: String? = null,
        var contract: Boolean? = false,
        var showAgainContract: Boolean? = false

) : BaseRequestDTO()
