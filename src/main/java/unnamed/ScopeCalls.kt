package unnamed

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ScopeCalls {
    const val CREATE_SCOPE: Int = 1
    const val GET_ENTRY_POINT: Int = 2

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        CREATE_SCOPE -> CoroutineScope(args[0] as CoroutineContext)
        GET_ENTRY_POINT -> EntryPointAccessors.fromApplication(args[0] as Context, args[1] as Class<Any>)
        else -> null
    }
}
