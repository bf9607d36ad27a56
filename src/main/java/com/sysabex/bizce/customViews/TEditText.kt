/*
 * AppCompat edit text styled by default from the theme attribute tEditTextStyle unless a style
 * attribute is passed.
 */
package com.sysabex.bizce.customViews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.sysabex.bizce.R

class TEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.tEditTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr)
