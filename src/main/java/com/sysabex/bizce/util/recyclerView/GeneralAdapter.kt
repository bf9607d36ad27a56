/*
 * Lambda-driven adapter: the bindHolder lambda fills each row, and itemClick receives the tapped
 * row's item rather than its position.
 */
package com.sysabex.bizce.util.recyclerView

import android.view.View

class GeneralAdapter<ITEM>(
    var items: List<ITEM>,
    layoutResId: Int,
    private val bindHolder: (view: View, item: ITEM) -> Unit
) : AbstractRecyclerAdapter<ITEM>(items, layoutResId) {
    private var itemClick: (item: ITEM) -> Unit = {}

    constructor(
        items: List<ITEM>,
        layoutResId: Int,
        bindHolder: (view: View, item: ITEM) -> Unit,
        itemClick: (item: ITEM) -> Unit = {}
    ) : this(items, layoutResId, bindHolder) {
        this.itemClick = itemClick
    }

    /**
     * Overriding this skips the base class's bind, so bindHolder is the only thing that fills a
     * row.
     */
    override fun onBindViewHolder(holder: AbstractRecyclerAdapter.Holder, position: Int) {
        bindHolder(holder.itemView, itemList[position])
    }
    override fun onItemClick(view: View, position: Int) {
        itemClick(itemList[position])
    }
}
