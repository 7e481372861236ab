package unnamed

import javax.inject.Provider

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ProviderCallDispatcher {
    const val GET_CALL_ID: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        GET_CALL_ID -> (receiver as Provider<*>).get()
        else -> null
    }
}
