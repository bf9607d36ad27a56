/*
 * Response that adds one nullable sentenceOfTheDay field to the inherited base response fields.
 */
package com.sysabex.bizce.client.dto.mirror

import com.sysabex.bizce.client.dto.base.BaseResponseDTO

class MirrorRecognizeResponseDto(
        var sentenceOfTheDay:String?=null): BaseResponseDTO()
