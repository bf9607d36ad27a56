/*
 * Texture view that, once given an aspect ratio, shrinks its measured size to the largest box of
 * that ratio that fits the parent's offered width and height.
 */
package com.sysabex.bizce.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import android.view.View

class AutoFitTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : TextureView(context, attrs, defStyle) {

  private var ratioWidth = 0
  private var ratioHeight = 0

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    val width = View.MeasureSpec.getSize(widthMeasureSpec)
    val height = View.MeasureSpec.getSize(heightMeasureSpec)
    // A zero in either part of the ratio, which is the initial state, keeps the plain measured
    // size.
    if (0 == ratioWidth || 0 == ratioHeight) {
      setMeasuredDimension(width, height)
    } else {
      // Example with ratio 4:3, width 1080 and height 1920: 1080 < 2560, so the size becomes 1080
      // x 810; integer division truncates.
      if (width < height * ratioWidth / ratioHeight) {
        setMeasuredDimension(width, width * ratioHeight / ratioWidth)
      } else {
        setMeasuredDimension(height * ratioWidth / ratioHeight, height)
      }
    }
  }

  fun setAspectRatio(width: Int, height: Int) {
    if (width < 0 || height < 0) {
      throw IllegalArgumentException("Size cannot be negative.")
    }
    ratioWidth = width
    ratioHeight = height
    requestLayout()
  }
}
