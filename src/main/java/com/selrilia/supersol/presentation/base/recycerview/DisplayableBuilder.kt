/*
 * Runs the block on a fresh DisplayItemBuilder and returns the items it added, in order.
 */
package com.selrilia.supersol.presentation.base.recycerview

fun displayItems(builder: DisplayItemBuilder.() -> Unit): List<Displayable> {
    val displayItemBuilder = DisplayItemBuilder()
    displayItemBuilder.builder()
    return displayItemBuilder.items
}
