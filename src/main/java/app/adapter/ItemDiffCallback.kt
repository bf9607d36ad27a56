/*
 * Feeds DiffUtil the old and new item lists, and answers its identity and content checks through
 * optional comparators that fall back to equals.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback<T>(
    private val oldItems: List<T>,
    private val newItems: List<T>,
    private val contentsComparator: ((oldItem: T, newItem: T) -> Boolean)? = null,
    private val itemsComparator: ((oldItem: T, newItem: T) -> Boolean)? = null
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // Without itemsComparator, identity is plain equality, so an item whose contents changed
        // counts as removed and reinserted rather than changed.
        return itemsComparator?.invoke(oldItem, newItem) ?: (oldItem == newItem)
    }

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return contentsComparator?.invoke(oldItem, newItem) ?: (oldItem == newItem)
    }
}
