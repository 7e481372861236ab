/*
 * Each invocation returns a new MutableIntState whose initial value is a freshly generated View
 * id.
 */
package unnamed

import android.view.View
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

object LoadInfoWebviewContainerIdState : () -> MutableIntState {
    override fun invoke(): MutableIntState {
        return mutableIntStateOf(View.generateViewId())
    }
}
