/*
 * Transforms ViewPager2 pages to give a peeking carousel effect, where neighbouring pages are
 * pulled toward the centre, faded and scaled.
 */
package com.sysabex.bizce.util

import android.content.res.Resources
import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.sysabex.bizce.R

class ViewPageTransformer(private val resources: Resources) : ViewPager2.PageTransformer {

    companion object {
        private val MIN_SCALE = 0.7f
        private val MIN_ALPHA = 0.3f
    }

    override fun transformPage(page: View, position: Float) {

        val pageMarginPx = resources.getDimensionPixelOffset(R.dimen.pageMargin)
        val offsetPx = resources.getDimensionPixelOffset(R.dimen.offset)
        // Relies on the ViewPager2 page sitting inside its internal RecyclerView, so the page's
        // grandparent is the pager.
        val viewPager = page.parent.parent as ViewPager2

        // With offsetPx 20 and pageMarginPx 10, a page at position 1 shifts by -50px, so part of
        // it shows beside the centred page. In RTL layouts the sign is flipped.
        val offset = position * -(2 * offsetPx + pageMarginPx)
        if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            if (ViewCompat.getLayoutDirection(viewPager) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                page.translationX = -offset
            } else {
                page.translationX = offset
            }
        } else {
            page.translationY = offset
        }

        // Alpha is 1.0 only within 0.05 of the centre; for example, position 0.02 gives
        // 0.5+0.03/0.05*0.5=0.8. From a distance of 0.05 outward it stays at 0.5.
        val alpha: Float = 0.5f + (Math.max(0.95f, 1f - Math.abs(position)) - 0.95f) / (1f - 0.95f) * (1f - 0.5f)
        page.alpha = alpha


        // Scale the page vertically by its distance from the center
        page.scaleY = 0.95f + Math.abs(1 - Math.abs(position)) / 12

    }
}
