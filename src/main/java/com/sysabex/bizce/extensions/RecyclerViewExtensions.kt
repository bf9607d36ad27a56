/*
 * Adds helpers to RecyclerView and ViewPager2: one shortens long smooth scrolls, and the others
 * build a GeneralAdapter from a list, an item layout and bind and click callbacks, attach it, and
 * return it to the caller.
 */
package com.sysabex.bizce.extensions

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.sysabex.bizce.util.recyclerView.GeneralAdapter

/**
 * Betteri daha iyi bir scroll metodu
 */
fun RecyclerView.betterSmoothScrollToPosition(position: Int) {
    layoutManager?.apply {
        if (this is LinearLayoutManager) {
            val firstCompletelyVisibleItemPosition = this.findFirstVisibleItemPosition()
            // With a LinearLayoutManager, a target more than ten items from the first visible item
            // is first reached by an instant jump to ten items short of it, so the animation
            // covers at most ten items. For example, if item 50 is first visible and the target is
            // 5, diff is 45 and the list jumps to 15.
            val diff = firstCompletelyVisibleItemPosition - position
            val firstCompletelyVisibleItemPositionTemp = when {
                diff > 10 -> {
                    position + 10
                }
                diff < -10 -> {
                    position - 10
                }
                else -> {
                    firstCompletelyVisibleItemPosition
                }
            }
            if (firstCompletelyVisibleItemPositionTemp != firstCompletelyVisibleItemPosition) {
                scrollToPosition(firstCompletelyVisibleItemPositionTemp)
            }

            // This is posted so the animation starts after the jump, and it runs even when no jump
            // was made.
            post { smoothScrollToPosition(position) }
        } else {
            // Other layout managers get a plain smooth scroll, and with no layout manager nothing
            // happens.
            smoothScrollToPosition(position)
        }
    }
}

/**
 * Extension ekleyerek recyclerview' a adaptör ekleme ve layoutManager atama işlemi
 */
fun <ITEM> RecyclerView.setUp(
    items: List<ITEM>,
    @LayoutRes layoutId: Int,
    bindHolder: (view: View, item: ITEM) -> Unit,
    itemClick: (item: ITEM) -> Unit = {},
    manager: RecyclerView.LayoutManager = LinearLayoutManager(context)
) : GeneralAdapter<ITEM> {
    val adapter = GeneralAdapter(items, layoutId, bindHolder, itemClick)

    this.layoutManager = manager
    this.adapter = adapter
    return adapter
}


fun <ITEM> ViewPager2.setUp(
    items: List<ITEM>,
    @LayoutRes layoutId: Int,
    bindHolder: (view: View, item: ITEM) -> Unit,
    itemClick: (item: ITEM) -> Unit = {},
    manager: RecyclerView.LayoutManager = LinearLayoutManager(context)
) : GeneralAdapter<ITEM>{
    val adapter = GeneralAdapter(items, layoutId, bindHolder, itemClick)
    this.adapter = adapter
    return adapter
}
