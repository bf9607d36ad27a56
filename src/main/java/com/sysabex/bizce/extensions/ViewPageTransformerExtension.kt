/*
 * Sets up a ViewPager2 so that neighbouring pages peek in beside the current one. Pages fade as
 * they move away from the centre and can also shrink.
 */
package com.sysabex.bizce.extensions

import android.view.View

import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2

import com.sysabex.bizce.R

import kotlin.math.abs
import kotlin.math.max

/**
 * @param shrinkToPixelOffset if true, pages are also scaled vertically depending on their position
 */
fun ViewPager2.applyForTransform(shrinkToPixelOffset: Boolean = false) {
    clipToPadding = false
    clipChildren = false
    offscreenPageLimit = 3
    val margin = resources.getDimensionPixelOffset(R.dimen.pagePrivilegesMargin)
    val offset = resources.getDimensionPixelOffset(R.dimen.offsetPrivileges)

    setPageTransformer { page, position ->
        val parent = page.parent.parent as ViewPager2
        // Each page is pulled toward the centre by twice the offset plus the margin for every page
        // of distance. With offset 20 and margin 10, the page at position 1 moves back 50 px.
        val offsetPx = -(offset * 2 + margin) * position

        if (parent.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            if (ViewCompat.getLayoutDirection(parent) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                page.translationX = -offsetPx
            } else {
                page.translationX = offsetPx
            }
        } else {
            page.translationY = offsetPx
        }

        val minimumAlpha = 0.7f

        val minimumScale = 0.95f

        // This reduces to max(0.7, 1 - |position|), so position 0.2 gives alpha 0.8.
        page.alpha = (max(minimumAlpha, 1 - abs(position)) - minimumAlpha) / (1 - minimumAlpha) *
                (1 - minimumAlpha) + minimumAlpha

        // The scale is 1.0 at the centre and 0.95 one page away.
        if (shrinkToPixelOffset) page.scaleY = kotlin.math.abs(1 - kotlin.math.abs(position)) / 20 + minimumScale
    }
}
