package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object LifecycleCalls {
    const val LIFECYCLE_SCOPE_ID: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        LIFECYCLE_SCOPE_ID -> (args[0] as LifecycleOwner).lifecycleScope
        else -> null
    }
}
