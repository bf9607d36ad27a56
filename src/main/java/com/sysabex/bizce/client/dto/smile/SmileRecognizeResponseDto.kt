/*
 * Response saying whether a face was found and whether it smiled, with an optional error message.
 */
package com.sysabex.bizce.client.dto.smile

import com.sysabex.bizce.client.dto.base.BaseResponseDTO

class SmileRecognizeResponseDto : BaseResponseDTO {
    var foundFace = false
    var smiled = false
    var errorMessage: String? = null

    constructor(foundFace: Boolean, smiled: Boolean, errorMessage: String?) : super() {
        this.foundFace = foundFace
        this.smiled = smiled
        this.errorMessage = errorMessage
    }
    /**
     * The no-argument constructor leaves both flags false and errorMessage null.
     */
    constructor() : super()
}
