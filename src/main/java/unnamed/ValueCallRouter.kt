package unnamed

import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ValueCallRouter {
    const val BOX_BOOLEAN: Int = 1
    const val BOX_INT: Int = 2
    const val LIFECYCLE_SCOPE: Int = 3
    const val PUT_EXTRA: Int = 4

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        BOX_BOOLEAN -> args[0] as Boolean?
        BOX_INT -> args[0] as Int?
        LIFECYCLE_SCOPE -> (args[0] as LifecycleOwner).lifecycleScope
        PUT_EXTRA -> (receiver as Intent).putExtra(args[0] as String?, args[1] as String?)
        else -> null
    }

    @JvmStatic
    fun route(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)
}
