/*
 * Declares a factory that turns an Activity into a MultiScrapUseCaseProvider.
 */
package unnamed

import android.app.Activity

interface ReductionSignActivityFactory {

    fun createSignScreen(
        activity: Activity
    ): MultiScrapUseCaseProvider
}
