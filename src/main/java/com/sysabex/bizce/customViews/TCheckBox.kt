/*
 * AppCompat check box that takes its default style from the theme's tCheckBoxStyle attribute, so a
 * theme can restyle every instance.
 */
package com.sysabex.bizce.customViews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import com.sysabex.bizce.R

class TCheckBox @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null,
    defStyleAttr: Int = R.attr.tCheckBoxStyle
) : AppCompatCheckBox(context, attributeSet, defStyleAttr)
