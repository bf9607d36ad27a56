/*
 * Builds a GeneralSpinnerAdapter from a list, with separate layouts and bind callbacks for the
 * closed spinner view and its dropdown rows, then attaches and returns it. Both layouts default to
 * the app's spinner item resources.
 */
package com.sysabex.bizce.extensions

import android.view.View
import android.widget.Spinner
import androidx.annotation.LayoutRes
import com.sysabex.bizce.R
import com.sysabex.bizce.util.spinner.GeneralSpinnerAdapter

fun <ITEM> Spinner.setUp(
    items: List<ITEM>,
    bindHolder : (view: View, item : ITEM) -> Unit,
    dropdownBindHolder : (view: View, item : ITEM) -> Unit,
    @LayoutRes layoutId : Int = R.layout.item_def_spinner,
    @LayoutRes dropdownLayoutId : Int = R.layout.item_def_spinner_dropdown_item
) : GeneralSpinnerAdapter<ITEM> {
    val adapter = GeneralSpinnerAdapter(
        context = context,
        items = items,
        layoutResId = layoutId,
        dropDownLayoutResId = dropdownLayoutId,
        bindHolder = bindHolder,
        dropdownBindHolder = dropdownBindHolder
    )

    this.adapter = adapter
    return adapter
}
