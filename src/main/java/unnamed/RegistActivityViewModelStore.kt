/*
 * Returns the activity's ViewModelStore on each invocation, never caching it.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class RegistActivityViewModelStore(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
