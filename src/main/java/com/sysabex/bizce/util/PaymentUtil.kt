/*
 * Builds the guest credit card ThreeD popup page URL under NetworkConstants.BASE_URL.
 */
package com.sysabex.bizce.util

import android.net.Uri
import android.text.TextUtils
import com.sysabex.bizce.network.NetworkConstants

object PaymentUtil {

    fun preparePaymentThreeDPopupPageUrl(tokenId: String): String {
        val uriBuilder = Uri.parse("${NetworkConstants.BASE_URL}/bizce/guest/payment/getCreditCardThreeDPopupPage.json").buildUpon()

        // tokenId is added as an encoded query parameter only when it is neither null nor empty.
        if (!TextUtils.isEmpty(tokenId)) {
            uriBuilder.appendQueryParameter("tokenId", tokenId)
        }

        return uriBuilder.build().toString()
    }

}
