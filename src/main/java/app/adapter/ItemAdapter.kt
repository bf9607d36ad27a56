/*
 * Backs a RecyclerView with an ItemList, using its size as the item count and handing each
 * position's item to the holder's bind.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView

abstract class ItemAdapter<T, H : ItemViewHolder<T>>(
    private val itemList: ItemList<T>
) : RecyclerView.Adapter<H>() {

    final override fun onBindViewHolder(holder: H, position: Int) {
        holder.bind(itemList[position])
    }

    fun getItem(position: Int) = itemList[position]

    override fun getItemCount() = itemList.size
}
