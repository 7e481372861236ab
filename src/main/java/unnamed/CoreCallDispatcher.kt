package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object CoreCallDispatcher {
    const val ARE_EQUAL: Int = 1
    const val HASH_CODE: Int = 2
    const val INVOKE_FUNCTION: Int = 3
    const val LAUNCH: Int = 4
    const val STRING_EQUALS: Int = 5

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        ARE_EQUAL -> if (args.size >= 2) args[0] == args[1] else receiver == args[0]
        HASH_CODE -> (if (receiver == null && args.isNotEmpty()) args[0] else receiver).hashCode()
        INVOKE_FUNCTION -> (receiver as Function1<Any?, Any?>).invoke(args[0])
        LAUNCH -> (args[0] as CoroutineScope).launch((args[1] as CoroutineContext?) ?: EmptyCoroutineContext, (args[2] as CoroutineStart?) ?: CoroutineStart.DEFAULT, args[3] as suspend CoroutineScope.() -> Unit)
        STRING_EQUALS -> receiver == args[0]
        else -> null
    }
}
