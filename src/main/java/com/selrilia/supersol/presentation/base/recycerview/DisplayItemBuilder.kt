/*
 * Collects Displayable items for a builder block. Unary plus appends one item, or every item of an
 * iterable, in call order.
 */
package com.selrilia.supersol.presentation.base.recycerview

open class DisplayItemBuilder {

    private val _items = mutableListOf<Displayable>()
    val items: List<Displayable> get() = _items

    operator fun Displayable.unaryPlus() {
        _items.add(this)
    }

    operator fun Iterable<Displayable>.unaryPlus() {
        _items.addAll(this)
    }
}
