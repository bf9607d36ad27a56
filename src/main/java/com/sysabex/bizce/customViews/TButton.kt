/*
 * AppCompat button whose default style comes from the theme attribute tButtonStyle when no style
 * is passed.
 */
package com.sysabex.bizce.customViews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.sysabex.bizce.R

class TButton @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null,
  defStyleAttr: Int = R.attr.tButtonStyle,
) : AppCompatButton(context, attrs, defStyleAttr)
