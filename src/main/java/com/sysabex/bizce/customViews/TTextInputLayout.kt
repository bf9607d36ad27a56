/*
 * Material text input layout that reads its default style from the theme attribute tTextInputStyle
 * when none is given.
 */
package com.sysabex.bizce.customViews

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout
import com.sysabex.bizce.R

class TTextInputLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.tTextInputStyle,
) : TextInputLayout(context, attrs, defStyleAttr)
