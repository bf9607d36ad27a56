/*
 * Stand-in for the PageIndicatorView library (com.rd.PageIndicatorView), which no registry serves.
 * It draws one dot per page in a row and marks the selected page's dot in a distinct colour; it
 * does not animate.
 */
package com.rd

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val radius = 6 * density
    private val spacing = 8 * density
    private val unselectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#BDBDBD") }
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#424242") }
    private var selectedPosition = 0

    /** The number of dots; the selection is kept inside the new range. */
    var count: Int = 0
        set(value) {
            field = value.coerceAtLeast(0)
            selectedPosition = selectedPosition.coerceIn(0, (field - 1).coerceAtLeast(0))
            requestLayout()
            invalidate()
        }

    fun getSelection(): Int = selectedPosition

    /** Marks the dot at position; a position outside 0 until count is clamped into it. */
    fun setSelection(position: Int) {
        selectedPosition = position.coerceIn(0, (count - 1).coerceAtLeast(0))
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val dotsWidth = if (count > 0) count * 2 * radius + (count - 1) * spacing else 0f
        val width = paddingLeft + paddingRight + Math.ceil(dotsWidth.toDouble()).toInt()
        val height = paddingTop + paddingBottom + Math.ceil((2 * radius).toDouble()).toInt()
        setMeasuredDimension(
            resolveSize(width, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        for (i in 0 until count) {
            val cx = paddingLeft + radius + i * (2 * radius + spacing)
            canvas.drawCircle(cx, cy, radius, if (i == selectedPosition) selectedPaint else unselectedPaint)
        }
    }
}
