package app.adapter

/**
 * The items an ItemAdapter shows. submitList keeps the given list itself, so a caller that changes
 * that list and then notifies the adapter sees the change.
 */
class ItemList<T> {
    private var items: List<T> = emptyList()

    val size: Int
        get() = items.size

    operator fun get(index: Int): T = items[index]

    fun isEmpty() = items.isEmpty()

    fun submitList(list: List<T>) {
        items = list
    }
}
