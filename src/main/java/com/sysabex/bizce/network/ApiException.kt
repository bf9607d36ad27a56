/*
 * Exception that carries an optional popup for the user; the companion builds one from a failed
 * response status.
 */
package com.sysabex.bizce.network

import com.sysabex.bizce.client.dto.base.PopupDTO
import com.sysabex.bizce.client.dto.base.RestResponse

open class ApiException(message: String? = "Şu anda işleminizi gerçekleştiremiyoruz", var popupDTO: PopupDTO? = null) : Exception(message) {

    companion object {

        /**
         * The exception's message becomes the status trace code as text.
         */
        fun fromResponseStatus(status: RestResponse.ResponseStatus): ApiException {
            val exception = ApiException(status.statusTraceCode.toString())
            exception.popupDTO = status.statusPopup
            return exception
        }
    }
}
