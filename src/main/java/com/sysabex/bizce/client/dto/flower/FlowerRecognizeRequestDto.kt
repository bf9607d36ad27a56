/*
 * Carries one nullable image string, unset by default, as a recognition request.
 */
package com.sysabex.bizce.client.dto.flower

import com.sysabex.bizce.client.dto.base.BaseRequestDTO

class FlowerRecognizeRequestDto(
        var imageBase: String? = null
) : BaseRequestDTO()
