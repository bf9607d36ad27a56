package app.recycler

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * The block of RecyclerView.setUp: what it sets is kept in an AdapterConfig. viewType and
 * layout(...) name the row layout like layoutRes does, since every row has the same layout.
 */
class RecyclerSetUp<T> internal constructor(internal val config: AdapterConfig<T>) {
    var layoutManager: RecyclerView.LayoutManager?
        get() = config.getLayoutManager()
        set(value) {
            value?.let { config.setLayoutManager(it) }
        }

    @get:LayoutRes
    var layoutRes: Int
        get() = config.getLayoutRes()
        set(value) = config.setLayoutRes(value)

    @get:LayoutRes
    var viewType: Int
        get() = config.getLayoutRes()
        set(value) = config.setLayoutRes(value)

    var items: List<T>
        get() = List(config.items.size) { config.items[it] }
        set(value) = config.submitItems(value)

    fun layout(@LayoutRes layoutRes: Int) = config.setLayoutRes(layoutRes)

    fun submitItems(items: List<T>) = config.submitItems(items)

    /** Binds each row with the row's view as receiver, its item and its position. */
    fun bindIndexed(block: View.(item: T, position: Int) -> Unit) {
        config.setBinder { view, item, position -> view.block(item, position) }
    }
}

/**
 * Gives the RecyclerView a ConfigAdapter built from the block and returns it; a layout manager
 * set in the block replaces the view's own.
 */
fun <T> RecyclerView.setUp(block: RecyclerSetUp<T>.() -> Unit): ConfigAdapter<T> {
    val setUp = RecyclerSetUp(AdapterConfig<T>()).apply(block)
    setUp.layoutManager?.let { layoutManager = it }
    val adapter = ConfigAdapter(setUp.config)
    this.adapter = adapter
    return adapter
}
