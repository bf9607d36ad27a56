/*
 * Request carrying one image string in imageBase.
 */
package com.sysabex.bizce.client.dto.smile

import com.sysabex.bizce.client.dto.base.BaseRequestDTO

class SmileRecognizeRequestDto : BaseRequestDTO {
    var imageBase: String? = null

    constructor(imageBase: String?) : super(){
        this.imageBase = imageBase
    }
    /**
     * The no-argument constructor leaves imageBase null.
     */
    constructor() : super()
}
