package unnamed

import kotlinx.coroutines.CoroutineStart

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object CoreDispatcher {
    const val ARE_EQUAL: Int = 1
    const val CHECK_EXPRESSION_VALUE: Int = 2
    const val CHECK_NOT_NULL: Int = 3
    const val EVENT_TRACE_TAG: Int = 4
    const val INT_VALUE: Int = 5
    const val callbackCall: Int = 6
    const val coroutineStartCall: Int = 7
    const val mapEntryCall: Int = 8
    const val resultCheckCall: Int = 9
    const val valueCheckCall: Int = 10

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        ARE_EQUAL -> if (args.size >= 2) args[0] == args[1] else receiver == args[0]
        CHECK_EXPRESSION_VALUE -> checkParameter(args[0], args[1])
        CHECK_NOT_NULL -> checkParameter(args[0], args.getOrNull(1))
        EVENT_TRACE_TAG -> checkParameter(args[0], args.getOrNull(1))
        INT_VALUE -> (receiver as Number).toInt()
        callbackCall -> when (args.size) {
            1 -> (receiver as Function1<Any?, Any?>).invoke(args[0])
            else -> (receiver as Function2<Any?, Any?, Any?>).invoke(args[0], args[1])
        }
        coroutineStartCall -> CoroutineStart.DEFAULT
        mapEntryCall -> (receiver as MutableMap<Any?, Any?>).put(args[0], args[1])
        resultCheckCall -> { throwOnFailure(args[0]); null }
        valueCheckCall -> checkParameter(args[0], args[1])
        else -> null
    }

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
