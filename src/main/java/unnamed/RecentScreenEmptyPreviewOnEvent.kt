/*
 * A callback that ignores every InBoxEvent it receives, so no event has any effect.
 */
package unnamed

private object RecentScreenEmptyPreviewOnEvent : (InBoxEvent) -> Unit {
    override fun invoke(event: InBoxEvent) {

    }
}
