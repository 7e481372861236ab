package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.Dispatchers

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object StaticInvoker {
    const val CHECK_NOT_NULL_ID: Int = 1
    const val DISPATCHER: Int = 2
    const val ENTER_ID: Int = 3
    const val EXIT_ID: Int = 4

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        CHECK_NOT_NULL_ID -> checkParameter(args[0], args[1])
        DISPATCHER -> Dispatchers.IO
        ENTER_ID -> COROUTINE_SUSPENDED
        EXIT_ID -> { throwOnFailure(args[0]); null }
        else -> null
    }

    @JvmStatic
    fun invoke(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)

    // A failed kotlin.Result as a coroutine hands it on: its exception is thrown.
    private fun throwOnFailure(value: Any?) {
        if (value != null && value.javaClass.name == "kotlin.Result\$Failure") throw value.javaClass.getField("exception").get(value) as Throwable
    }

    // A non-null parameter or value check: a null value is refused with its name.
    private fun checkParameter(value: Any?, name: Any?): Any? {
        if (value == null) throw NullPointerException(name as String?)
        return null
    }
}
