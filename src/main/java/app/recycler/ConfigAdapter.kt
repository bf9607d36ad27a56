/*
 * Shows the items of an AdapterConfig as RecyclerView rows: each holder inflates the configured
 * layout, binds through the configured binder and then postBinder, and forwards taps to
 * onItemClick. The config is validated in init, so it must be complete before construction.
 */
package app.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemAdapter
import app.adapter.ItemViewHolder

open class ConfigAdapter<T>(private val configuration: AdapterConfig<T>) :
    ItemAdapter<T, ItemViewHolder<T>>(configuration.items) {

    init {
        configuration.validate()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ItemViewHolder<T> {
        val view = LayoutInflater.from(parent.context).inflate(
            configuration.getLayoutRes(), parent, false
        )
        // The binder is fetched from the config on every bind, so a later setBinder call affects
        // rows bound after it.
        val viewHolder = object : ItemViewHolder<T>(view) {
            override fun bind(item: T) {
                configuration.getBinder().invoke(
                    itemView, item, adapterPosition
                )
                configuration.postBinder.invoke(itemView, item)
            }
        }
        viewHolder.itemView.setOnClickListener {
            // Taps while the row has no adapter position report NO_POSITION and are dropped.
            viewHolder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                ?.let {
                    onItemClick(viewHolder.itemView, it)
                }
        }
        return viewHolder
    }

    // Hook for subclasses; does nothing by default.
    open fun onItemClick(itemView: View, position: Int) {}
}
