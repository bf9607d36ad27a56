/*
 * Restyles a Material BottomNavigationView by changing each item view. It adds bottom padding to
 * label layouts, turns off shifting and label scaling by writing private fields through
 * reflection, and gives the home item a larger icon with no default margin. It depends on the menu
 * view being child 0 and on the library's private field names. A missing field throws inside the
 * try; the error is logged, and that item and every later one are left partly or wholly unchanged.
 */
package com.sysabex.bizce.util

import android.annotation.SuppressLint
import android.util.Log
import android.view.ViewGroup
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.internal.BaselineLayout
import com.sysabex.bizce.R

@SuppressLint("RestrictedApi")
object BottomNavigationItemViewHelper {

    const val SHIFTHING = 0f
    const val BOTTOM_PADDING = 7f
    const val MARGIN = 0
    const val CENTER_ICON_SIZE_ROUND = 40


    fun setShifting(bottomNavigationView: BottomNavigationView) {
        // This cast is outside the try, so a ClassCastException here reaches the caller.
        val menuView = bottomNavigationView.getChildAt(0) as BottomNavigationMenuView

        try {
            val itemCount = menuView.childCount

            for (iCount in 0 until itemCount) {
                val item = menuView.getChildAt(iCount) as BottomNavigationItemView

                val childCount = item.childCount

                for (i in 0 until childCount) {
                    if (item.getChildAt(i) is BaselineLayout) {
                        setBaselineLayoutBottomPadding(item.getChildAt(i) as BaselineLayout, BOTTOM_PADDING)
                    }
                }

                // getDeclaredField looks only at the exact runtime class, not its superclasses. A
                // subclassed item view therefore throws NoSuchFieldException.
                val shiftingMode = item.javaClass.getDeclaredField("shiftAmount")
                shiftingMode.isAccessible = true
                shiftingMode.setFloat(item, SHIFTHING)
                // Access is turned off again after each write. The same pattern repeats for every
                // field below.
                shiftingMode.isAccessible = false

                val scaleUpField = item.javaClass.getDeclaredField("scaleUpFactor")
                scaleUpField.isAccessible = true
                scaleUpField.setFloat(item, 1f)
                scaleUpField.isAccessible = false

                val scaleDownField = item.javaClass.getDeclaredField("scaleDownFactor")
                scaleDownField.isAccessible = true
                scaleDownField.setFloat(item, 1f)
                scaleDownField.isAccessible = false

                item.setShifting(false)


                // The home item gets a 40dp icon. For example, at 480dpi that is 40 * 480 / 160 =
                // 120px.
                if (item.id == R.id.destination_home) {
                    val marginField = item.javaClass.getDeclaredField("defaultMargin")
                    marginField.isAccessible = true
                    marginField.setInt(item, MARGIN)
                    marginField.isAccessible = false

                    val centerIconSize = DrawableUtil.dpToPx(CENTER_ICON_SIZE_ROUND, item.context)
                    item.setIconSize(centerIconSize)
                } else {
                    item.setIconSize(ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            }
        } catch (e: Throwable) {
            Log.d("BottomNavigationHelper", "Unable to get shift mode field", e)
        }

    }

    /**
     * The dp value is converted to pixels and cut to Int. Top padding becomes 0, and left and
     * right are kept. Example: 7dp at 420dpi is 18.375, which gives 18px.
     */
    private fun setBaselineLayoutBottomPadding(baselineLayout: BaselineLayout, dp: Float) {
        val paddingDp = DrawableUtil.dpToPixel(baselineLayout.context, dp)

        baselineLayout.setPadding(baselineLayout.paddingLeft, 0, baselineLayout.paddingRight, paddingDp.toInt())
    }

}
