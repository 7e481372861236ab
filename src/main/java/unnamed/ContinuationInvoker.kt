package unnamed

import kotlin.coroutines.Continuation

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ContinuationInvoker {
    const val RESUME_WITH: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        RESUME_WITH -> { (receiver as Continuation<Any?>).resumeWith(kotlin.Result.success(args[0])); null }
        else -> null
    }

    @JvmStatic
    fun invoke(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)
}
