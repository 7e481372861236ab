/*
 * Click handler that sends InBoxEvent.Clicked.Default only when there is no query, otherwise doing
 * nothing.
 */
package unnamed

private class EmptyRecentClickAction(
    private val hasQuery: Boolean,
    private val onEvent: (InBoxEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        if (!hasQuery) {
            onEvent(InBoxEvent.Clicked.Default)
        }
    }
}
