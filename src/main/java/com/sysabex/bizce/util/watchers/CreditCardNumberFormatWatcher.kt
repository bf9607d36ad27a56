/*
 * Reformats a card-number field as digits in groups of four while the user types. The two logging
 * callbacks record only the text length.
 */
package com.sysabex.bizce.util.watchers

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log

class CreditCardNumberFormatWatcher : TextWatcher {

    /**
     * Holds the last formatted text. Comparing against it stops the rewrite at the end from
     * triggering another reformat.
     */
    private var current = ""

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        // the card number itself is kept out of the log
        Log.d("beforeTextChanged", "beforeTextChanged: ${charSequence.length} chars")
    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        Log.d("onTextChanged", "onTextChanged: ${charSequence.length} chars")
    }

    override fun afterTextChanged(editable: Editable) {
        if (editable.toString() != current) {
            val replaced = editable.toString()
                .replace("[^\\d]".toRegex(), "")

            // more than 16 digits: the last accepted text is written back
            if (replaced.length <= 16) {
                val formattedNumber = StringBuilder()
                // A space is added before every fourth digit. For example, 12345 becomes "1234 5".
                replaced.forEachIndexed { index, c ->
                    if (index % 4 == 0 && index > 0) {
                        formattedNumber.append(" ")
                    }

                    formattedNumber.append(c)
                }

                current = formattedNumber.toString()
                // Filters are removed so that an existing filter cannot block the replace below.
                editable.filters = arrayOf<InputFilter>()
            }

            editable.replace(0, editable.length, current, 0, current.length)
        }
    }
}
