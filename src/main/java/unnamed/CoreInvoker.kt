package unnamed

import android.os.Bundle

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object CoreInvoker {
    const val BUNDLE_STRING: Int = 1
    const val RESULT_OF: Int = 2

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        BUNDLE_STRING -> (receiver as Bundle).getString(args[0] as String?, args[1] as String?)
        RESULT_OF -> kotlin.Result.success(args[0])
        else -> null
    }

    @JvmStatic
    fun invoke(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)
}
