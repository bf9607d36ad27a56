/*
 * Reports foundFlower, false unless set, with an optional errorNudeMessage text.
 */
package com.sysabex.bizce.client.dto.flower

import com.sysabex.bizce.client.dto.base.BaseResponseDTO

class FlowerRecognizeResponseDto(
        var foundFlower: Boolean = false,
        var errorNudeMessage: String? = null

) : BaseResponseDTO()
