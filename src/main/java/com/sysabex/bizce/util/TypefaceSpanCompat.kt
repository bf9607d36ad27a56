/*
 * Applies a given typeface to text both when drawing and when measuring, so the measured widths
 * match the drawn glyphs.
 */
package com.sysabex.bizce.util

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TypefaceSpanCompat(private val typeface: Typeface?): MetricAffectingSpan() {
        override fun updateDrawState(paint: TextPaint) {
            paint.typeface = typeface
        }
        override fun updateMeasureState(paint: TextPaint) {
            paint.typeface = typeface
        }
}
