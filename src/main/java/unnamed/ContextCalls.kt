package unnamed

import android.content.Context

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ContextCalls {
    const val GET_SHARED_PREFERENCES: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        GET_SHARED_PREFERENCES -> (receiver as Context).getSharedPreferences(args[0] as String?, args[1] as Int)
        else -> null
    }

    @JvmStatic
    fun call(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)
}
