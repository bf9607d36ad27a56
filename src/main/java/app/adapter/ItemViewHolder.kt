/*
 * Base holder; subclasses fill its view from one item in bind.
 */
package app.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class ItemViewHolder<T>(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: T)
}
