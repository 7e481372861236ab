/*
 * Implements ReductionSignActivityFactory by wrapping the given Activity in a new
 * ActivityScrapUseCaseProvider on each call.
 */
package unnamed

import android.app.Activity

class ScreenFactory : ReductionSignActivityFactory {
    override fun createSignScreen(activity: Activity): MultiScrapUseCaseProvider {
        return ActivityScrapUseCaseProvider(activity)
    }
}
