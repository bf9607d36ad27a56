/*
 * Result codes kept as strings: SUCCESS is "0" and FAILED is "100".
 */
package com.sysabex.bizce.client.dto.base

enum class CommonResultCode {

    SUCCESS("0"),
    FAILED("100")
    ;

    var code: String = "0"

    /**
     * This no-argument constructor leaves code at its default of "0".
     */
    constructor()
    constructor(resultCode: String) {
        this.code  = resultCode
    }


}
