package app.adapter

/**
 * The items an ItemAdapter shows. submitList replaces them with a copy of the given list, so
 * later changes to that list do not reach the adapter until it is submitted again.
 */
class ItemList<T> {
    private var items: List<T> = emptyList()

    val size: Int
        get() = items.size

    operator fun get(index: Int): T = items[index]

    fun isEmpty() = items.isEmpty()

    fun submitList(list: List<T>) {
        items = list.toList()
    }
}
