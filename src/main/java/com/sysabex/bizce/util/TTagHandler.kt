/*
 * Formats lists for Html parsing: each opening li starts a new line with a tab and bullet, and
 * each closing ul adds a newline.
 */
package com.sysabex.bizce.util

import android.text.Editable
import android.text.Html
import org.xml.sax.XMLReader

class TTagHandler : Html.TagHandler {
    override fun handleTag(opening: Boolean, tag: String?, output: Editable?, xmlReader: XMLReader?) {

        if (tag == "ul" && !opening) output?.append("\n")

        if (tag == "li" && opening) output?.append("\n\t\u2022")

    }
}
