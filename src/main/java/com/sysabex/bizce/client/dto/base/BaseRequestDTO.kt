/*
 * Base class for request payloads, carrying optional client and OS version strings, with osVersion
 * defaulting to "0".
 */
package com.sysabex.bizce.client.dto.base

open class BaseRequestDTO(
        var clientVersion: String? = null,
        var osVersion: String? = "0"
) : BaseDTO() {

    override fun toString(): String {
        return ""
    }
}
