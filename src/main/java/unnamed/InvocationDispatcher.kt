package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object InvocationDispatcher {
    const val ENTER_ID: Int = 1
    const val EXIT_ID: Int = 2

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        ENTER_ID -> COROUTINE_SUSPENDED
        EXIT_ID -> { throwOnFailure(args[0]); null }
        else -> null
    }

    // A failed kotlin.Result as a coroutine hands it on: its exception is thrown.
    private fun throwOnFailure(value: Any?) {
        if (value != null && value.javaClass.name == "kotlin.Result\$Failure") throw value.javaClass.getField("exception").get(value) as Throwable
    }
}
