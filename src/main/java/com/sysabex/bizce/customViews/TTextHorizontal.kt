/*
 * Text view drawn rotated a quarter turn. Measurement swaps width and height, and drawing rotates
 * the canvas before painting the text layout, so the text reads downward or upward depending on
 * gravity.
 */
package com.sysabex.bizce.customViews

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

@SuppressLint("AppCompatCustomView")
class TTextHorizontal(context: Context?, attributeSet: AttributeSet?) :
    TextView(context, attributeSet) {

    /**
     * Set once in init from the XML gravity; changing it later flips the drawing but not the
     * gravity.
     */
    var topDown = false

    init {
        // Top-aligned text is moved to the bottom and drawn bottom-up; anything else is drawn top-down
        val gravity = gravity
        topDown = when {
            // Example: top|start becomes bottom|start, and the text then reads bottom-up.
            Gravity.isVertical(gravity) && gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.TOP -> {
                setGravity(gravity and Gravity.HORIZONTAL_GRAVITY_MASK or Gravity.BOTTOM)
                false
            }
            else -> true
        }
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = currentTextColor
        canvas.save()
        if (topDown) {
            // Moves the origin to the right edge and turns clockwise, so lines run downward.
            canvas.translate(width.toFloat(), 0f)
            canvas.rotate(90f)
        } else {
            canvas.translate(0f, height.toFloat())
            canvas.rotate(-90f)
        }

        canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
        layout.draw(canvas)
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measures with the specs swapped so the layout wraps against the height, then swaps the
        // result back.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }
}
