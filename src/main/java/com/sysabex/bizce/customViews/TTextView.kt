/*
 * AppCompat text view styled from tTextViewStyle that copies each non-null text it is given into
 * its content description, so accessibility services read the shown text.
 */
package com.sysabex.bizce.customViews

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.sysabex.bizce.R

class TTextView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null,
    defstyleAttr: Int = R.attr.tTextViewStyle
) : AppCompatTextView(context, attributeSet, defstyleAttr) {

  override fun setText(charSequence: CharSequence?, bufferType: TextView.BufferType?) {
    super.setText(charSequence, bufferType)
    // Null text leaves the previous content description in place.
    if (charSequence != null) {
      try {
        contentDescription = charSequence
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }
}
