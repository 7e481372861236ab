package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object EventTracker {
    const val CALL_ID: Int = 1
    const val ENTER_ID: Int = 2
    const val EXIT_ID: Int = 3
    const val UNBOX_ID: Int = 4

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        CALL_ID -> (receiver as Function1<Any?, Any?>).invoke(args[0])
        ENTER_ID -> COROUTINE_SUSPENDED
        EXIT_ID -> { throwOnFailure(args[0]); null }
        UNBOX_ID -> receiver as Boolean
        else -> null
    }

    // A failed kotlin.Result as a coroutine hands it on: its exception is thrown.
    private fun throwOnFailure(value: Any?) {
        if (value != null && value.javaClass.name == "kotlin.Result\$Failure") throw value.javaClass.getField("exception").get(value) as Throwable
    }
}
