package unnamed

import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ComponentCalls {
    const val LIFECYCLE_SCOPE: Int = 1
    const val PUT_EXTRA: Int = 2

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        LIFECYCLE_SCOPE -> (args[0] as LifecycleOwner).lifecycleScope
        PUT_EXTRA -> (receiver as Intent).putExtra(args[0] as String?, args[1] as String?)
        else -> null
    }

    @JvmStatic
    fun call(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)
}
