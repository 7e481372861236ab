package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import org.json.JSONObject

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object EventTrace {
    const val ARE_EQUAL: Int = 1
    const val EQUALS: Int = 2
    const val EQUALS_ID: Int = 3
    const val EVENT_TRACE_TAG: Int = 4
    const val GET: Int = 5
    const val GET_STRING_ID: Int = 6
    const val HASH_CODE: Int = 7
    const val HASH_MAP_ID: Int = 8
    const val INT_VALUE: Int = 9
    const val INVOKE_ID: Int = 10
    const val LAUNCH_ID: Int = 11
    const val LENGTH_ID: Int = 12
    const val MAP_OF_ID: Int = 13
    const val PAIR_FACTORY_TAG: Int = 14
    const val PAIR_ID: Int = 15
    const val PUT_ID: Int = 16
    const val REGISTER_ID: Int = 17
    const val SIZE: Int = 18
    const val TO_INT_OR_NULL: Int = 19
    const val TYPE_OF_ID: Int = 20

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        ARE_EQUAL -> if (args.size >= 2) args[0] == args[1] else receiver == args[0]
        EQUALS -> if (args.size >= 2) args[0] == args[1] else receiver == args[0]
        EQUALS_ID -> if (args.size >= 2) args[0] == args[1] else receiver == args[0]
        EVENT_TRACE_TAG -> checkParameter(args[0], args.getOrNull(1))
        GET -> (receiver as List<*>)[args[0] as Int]
        GET_STRING_ID -> (receiver as JSONObject).optString(args[0] as String)
        HASH_CODE -> (if (receiver == null && args.isNotEmpty()) args[0] else receiver).hashCode()
        HASH_MAP_ID -> hashMapOf(*(args[0] as Array<out Pair<Any?, Any?>>))
        INT_VALUE -> (receiver as Number).toInt()
        INVOKE_ID -> when (args.size) {
            0 -> (receiver as Function0<Any?>).invoke()
            1 -> (receiver as Function1<Any?, Any?>).invoke(args[0])
            else -> (receiver as Function2<Any?, Any?, Any?>).invoke(args[0], args[1])
        }
        LAUNCH_ID -> (args[0] as CoroutineScope).launch((args[1] as CoroutineContext?) ?: EmptyCoroutineContext, (args[2] as CoroutineStart?) ?: CoroutineStart.DEFAULT, args[3] as suspend CoroutineScope.() -> Unit)
        LENGTH_ID -> (receiver as CharSequence).length
        MAP_OF_ID -> hashMapOf(*(args[0] as Array<out Pair<Any?, Any?>>))
        PAIR_FACTORY_TAG -> Pair(args[0], args[1])
        PAIR_ID -> Pair(args[0], args[1])
        PUT_ID -> (receiver as MutableMap<Any?, Any?>).put(args[0], args[1])
        REGISTER_ID -> checkParameter(args[0], args[1])
        SIZE -> (receiver as Collection<*>).size
        TO_INT_OR_NULL -> (args[0] as String).toIntOrNull()
        TYPE_OF_ID -> receiver.hashCode()
        else -> null
    }

    @JvmStatic
    fun dispatch(receiver: Any?, code: Int, first: Any?, second: Any?): Any? = dispatch(receiver, code, arrayOf(first, second))

    // A non-null parameter or value check: a null value is refused with its name.
    private fun checkParameter(value: Any?, name: Any?): Any? {
        if (value == null) throw NullPointerException(name as String?)
        return null
    }
}
