/*
 * Material text input edit text whose default style comes from the tEditTextStyle theme attribute,
 * which it shares with the plain edit text.
 */
package com.sysabex.bizce.customViews

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import com.sysabex.bizce.R

class TTextInputEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.tEditTextStyle,
) : TextInputEditText(context, attrs, defStyleAttr)
