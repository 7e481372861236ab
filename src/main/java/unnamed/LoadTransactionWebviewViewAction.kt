/*
 * A View callback that leaves the given view unchanged on every call.
 */
package unnamed

import android.view.View

object LoadTransactionWebviewViewAction : (view: View) -> Unit {
    override fun invoke(view: View) {
        // Nothing to update.
    }
}
