/*
 * Holds one payment card's number, expiry, holder name and optional CVC, all as strings.
 */
package com.sysabex.bizce.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CreditCard(
    var ccNo: String,
    var expireMonth: String,
    var expireYear: String,
    var fullName: String,
    var cvcNo: String? = null,
    var cardtype: CARDTYPE = CARDTYPE.OTHER
) : Serializable {
    /**
     * Card brand, which defaults to OTHER when not given.
     */
    enum class CARDTYPE{
        MASTERCARD, VISA, OTHER
    }
}
