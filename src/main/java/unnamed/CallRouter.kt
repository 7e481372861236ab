package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import org.json.JSONObject

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object CallRouter {
    const val FORMAT_AMOUNT: Int = 1
    const val FUNCTION_INVOKE: Int = 2
    const val JSON_TO_STRING: Int = 3
    const val LAUNCH: Int = 4
    const val MAP_PUT: Int = 5
    const val PROCESS_STRING: Int = 6
    const val STRING_EQUALS: Int = 7
    const val STRING_HASH_CODE: Int = 8

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        FUNCTION_INVOKE -> when (args.size) {
            0 -> (receiver as Function0<Any?>).invoke()
            1 -> (receiver as Function1<Any?, Any?>).invoke(args[0])
            else -> (receiver as Function2<Any?, Any?, Any?>).invoke(args[0], args[1])
        }
        JSON_TO_STRING -> (receiver as JSONObject?)?.toString()
        LAUNCH -> (args[0] as CoroutineScope).launch((args[1] as CoroutineContext?) ?: EmptyCoroutineContext, (args[2] as CoroutineStart?) ?: CoroutineStart.DEFAULT, args[3] as suspend CoroutineScope.() -> Unit)
        MAP_PUT -> (receiver as MutableMap<Any?, Any?>).put(args[0], args[1])
        PROCESS_STRING -> checkProvided(args[0])
        STRING_EQUALS -> receiver == args[0]
        STRING_HASH_CODE -> receiver.hashCode()
        else -> null
    }

    @JvmStatic
    fun call(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)

    @JvmStatic
    fun route(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)

    // A value that a @Provides method returned: null is refused, as Dagger refuses it.
    private fun checkProvided(value: Any?): Any =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}
