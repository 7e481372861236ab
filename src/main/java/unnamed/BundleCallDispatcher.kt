package unnamed

import android.os.Bundle

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object BundleCallDispatcher {
    const val STRING_BY_KEY: Int = 1
    const val emptyBundle: Int = 2

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        STRING_BY_KEY -> (receiver as Bundle).getString(args[0] as String?)
        emptyBundle -> Bundle()
        else -> null
    }
}
