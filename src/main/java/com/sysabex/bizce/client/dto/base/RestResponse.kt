/*
 * Generic envelope that pairs a ResponseStatus with typed content, usually assembled through the
 * fluent Builder.
 */
package com.sysabex.bizce.client.dto.base

class RestResponse<T>(
        val status: ResponseStatus? = null,
        val content: T? = null
) {

    /**
     * Each setter returns the same builder through apply, so calls chain; build copies the current
     * status and content into a new RestResponse, and any field left unset stays null.
     */
    data class Builder<T>(var content: T? = null, var status: ResponseStatus? = null) {
        fun status(status: ResponseStatus) = apply { this.status = status }
        fun content(content: T?) = apply { this.content = content }
        fun build() = RestResponse(status, content)
    }

    /**
     * Status block holding a string code, trace code and popup.
     */
    data class ResponseStatus(
        var code: String? = null,
        var statusTraceCode: TraceCode? = null,
        var statusPopup: PopupDTO? = null
    ): BaseDTO()

}
