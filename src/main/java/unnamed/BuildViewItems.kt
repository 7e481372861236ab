package unnamed

/** The items that [block] adds to a [ShowItemList], in order. */
fun buildViewItems(block: ShowItemList.() -> Unit): List<ViewItem> = ShowItemList().apply(block).items.toList()
