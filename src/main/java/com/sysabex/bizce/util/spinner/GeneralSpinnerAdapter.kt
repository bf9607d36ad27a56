/*
 * Spinner adapter that passes binding to the two given lambdas and makes the first row
 * unselectable.
 */
package com.sysabex.bizce.util.spinner

import android.content.Context
import android.view.View

import androidx.annotation.LayoutRes

class GeneralSpinnerAdapter<ITEM>(
    context: Context,
    items: List<ITEM>,
    @LayoutRes layoutResId: Int,
    @LayoutRes dropDownLayoutResId: Int,
    private val bindHolder: (view: View, item: ITEM) -> Unit,
    private val dropdownBindHolder: (view: View, item: ITEM) -> Unit
) :
    AbstractSpinnerAdapter<ITEM>(context, items, layoutResId, dropDownLayoutResId) {

    /**
     * Only position 0 returns false. For example, a tap on row 0 is ignored and row 1 can be
     * chosen.
     */
    override fun isEnabled(position: Int): Boolean {
        return !(position == 0)
    }

    override fun bind(view: View, item: ITEM) {
        bindHolder(view, item)
    }

    override fun bindDropdown(view: View, item: ITEM) {
        dropdownBindHolder(view, item)
    }

}
