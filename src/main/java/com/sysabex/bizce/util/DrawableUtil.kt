/*
 * Converts dp to pixels as dp * densityDpi / 160 (DENSITY_DEFAULT). dpToPixel returns the exact
 * Float, while dpToPx cuts the result toward zero.
 */
package com.sysabex.bizce.util

import android.content.Context
import android.util.DisplayMetrics

object DrawableUtil {

    fun dpToPixel(context: Context, dp: Float): Float {
        val resources = context.resources
        val metrics = resources.displayMetrics
        return dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    fun dpToPx(dp: Int, context: Context): Int {
        // This calls the private Float overload, not itself.
        return dpToPx(dp.toFloat(), context)
    }

    private fun dpToPx(dp: Float, context: Context): Int {
        return (dp * context.resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT).toInt()
    }

}
