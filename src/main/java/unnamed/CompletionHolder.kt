package unnamed

class CompletionHolder(
    val target: ItemType,
    val onComplete: () -> Unit
) : ViewItem(defaultLayout()) {
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
