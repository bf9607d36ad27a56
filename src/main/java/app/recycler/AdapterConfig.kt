/*
 * Holds the settings a ConfigAdapter reads: the shared item list, a layout resource, a per-item
 * binder and an optional layout manager. Setters fill these in, and validate then requires a
 * layout whenever items are present, so set the layout before building the adapter.
 */
package app.recycler

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemList
import app.exception.AdapterConfigException

class AdapterConfig<T> {
    private var layoutManager: RecyclerView.LayoutManager? = null

    fun getLayoutManager(): RecyclerView.LayoutManager? {
        return layoutManager
    }

    val items: ItemList<T> = ItemList()

    @LayoutRes
    private var layoutRes = -1

    fun getLayoutRes(): Int {
        return layoutRes
    }

    /**
     * Defaults to a no-op, so rows show the inflated layout unchanged until setBinder is called.
     */
    private var binder: (View, T, Int) -> Unit = { _, _, _ -> }

    fun getBinder(): (View, T, Int) -> Unit {
        return binder
    }

    val postBinder: (View, T) -> Unit
        get() = { _, _ -> }

    fun setBinder(block: (View, T, Int) -> Unit) {
        binder = block
    }

    fun submitItems(items: List<T>) {
        this.items.submitList(items)
    }

    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        this.layoutManager = layoutManager
    }

    fun setLayoutRes(@LayoutRes layoutRes: Int) {
        this.layoutRes = layoutRes
    }

    // A layout must be set once there are items to show.
    fun validate() {
        if (getLayoutRes() == -1 && !items.isEmpty()) {
            throw AdapterConfigException(
                "Adapter layout is not set, please declare it with withLayoutResId() function"
            )
        }
    }
}
