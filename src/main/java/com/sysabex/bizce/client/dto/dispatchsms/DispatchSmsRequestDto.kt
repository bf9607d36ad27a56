/*
 * Request body naming the SMS number, keyword and offer id, plus a mail field, all nullable.
 */
package com.sysabex.bizce.client.dto.dispatchsms

import com.sysabex.bizce.client.dto.base.BaseRequestDTO

class DispatchSmsRequestDto(
    /**
     * sms numarası
     */
    var smsNumber: String? = null,

    /**
     * anahtar Kelime
     */
    var smsKeyword: String? = null,

    /**
     * Teklif id
     */
    var offerId: String? = null,

    var mail: String? = null
) : BaseRequestDTO()
