/*
 * Zero-argument click callback that always sends InBoxEvent.Navigate.More to onClick.
 */
package unnamed

import unnamed.InBoxEvent

class MoreButtonClick(
    private val onClick: (InBoxEvent) -> Unit
) : (() -> Unit) {

    override fun invoke() {
        onClick(InBoxEvent.Navigate.More)
    }
}
