package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ActivityCallDispatcher {
    const val CLOSE_ACTIVITY: Int = 1
    const val FRAGMENT_MANAGER: Int = 2
    const val LIFECYCLE_SCOPE: Int = 3

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        LIFECYCLE_SCOPE -> (args[0] as LifecycleOwner).lifecycleScope
        else -> null
    }
}
