/*
 * Builds the XML body of a card request from a CreditCard, escaping each field before putting it
 * between tags.
 */
package com.sysabex.bizce.util

import com.sysabex.bizce.model.CreditCard

object StringUtil {

    fun getOmccRequestBody(creditCard: CreditCard): String {
        return "" +
                "<?xml version=\"1.0\"?>" +
                "<ccRequest>" +
                "<ccNo>${escapeXml(creditCard.ccNo)}</ccNo>" +
                "<ccAuthor>${escapeXml(creditCard.fullName)}</ccAuthor>" +
                "<cvcNo>${escapeXml(creditCard.cvcNo)}</cvcNo>" +
                "<expDateMonth>${escapeXml(creditCard.expireMonth)}</expDateMonth>" +
                "<expDateYear>${escapeXml(creditCard.expireYear)}</expDateYear>" +
                "</ccRequest>"
    }

    // Escapes XML special characters so card fields cannot alter the request structure
    private fun escapeXml(value: Any?): String {
        // A null field becomes the text "null". "&" is replaced first, so the entities added by
        // later replacements are not escaped again. Example: "A&B<" becomes "A&amp;B&lt;".
        return value.toString()
                .replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&apos;")
    }

}
