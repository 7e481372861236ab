/*
 * Casts the application to ServiceProvider, which throws if it isn't one, and returns its factory.
 */
package unnamed

import android.app.Application

object ComponentFactory {
    fun createComponent(application: Application): ReductionSignActivityFactory {
        return (application as ServiceProvider).reductionSignActivityFactory()
    }
}
