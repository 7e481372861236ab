/*
 * Collects ViewItems in insertion order in a publicly exposed mutable list.
 */
package unnamed

open class ShowItemList {
    val items = mutableListOf<ViewItem>()

    fun add(viewItem: ViewItem) {
        items.add(viewItem)
    }

    fun addAll(iterable: Iterable<ViewItem>) {
        items.addAll(iterable)
    }
}
