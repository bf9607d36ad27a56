/*
 * Request holding a URL postfix and two nullable Boolean flags.
 */
package com.sysabex.bizce.client.dto.smile

import com.sysabex.bizce.client.dto.base.BaseRequestDTO

class SmileRequestDto : BaseRequestDTO {
    var urlPostfix: String? = null
    /**
     * Both flags start false, but the full constructor can still set them to null.
     */
    var contract: Boolean? = false
    var showAgainContract: Boolean? = false

    constructor(urlPostfix: String?, contract: Boolean?, showAgainContract: Boolean?) : super() {
        this.urlPostfix = urlPostfix
        this.contract = contract
        this.showAgainContract = showAgainContract
    }
    constructor() : super()
}
