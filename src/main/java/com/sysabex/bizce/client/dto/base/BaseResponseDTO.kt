/*
 * Base class for response payloads: a success flag that defaults to true, plus an optional popup
 * and trace code.
 */
package com.sysabex.bizce.client.dto.base

open class BaseResponseDTO(
        var success: Boolean = true,
        var popUp: PopupDTO? = null,
        var traceCode: TraceCode? = null
) : BaseDTO() {

    override fun toString(): String {
        return "BaseResponseDTO(success=$success, traceCode=$traceCode, popUp=$popUp)"
    }

}
