/*
 * An InBoxEvent handler that ignores every event it receives and returns Unit.
 */
package unnamed

object LimitPreviewOnSelect : (InBoxEvent) -> Unit {
    override fun invoke(event: InBoxEvent) = onSelect(event)
    fun onSelect(event: InBoxEvent) = Unit
}
