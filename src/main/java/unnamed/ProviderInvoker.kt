package unnamed

import javax.inject.Provider

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ProviderInvoker {
    const val GET_METHOD: Int = 1
    const val getMethodId: Int = 2

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        GET_METHOD -> (receiver as Provider<*>).get()
        getMethodId -> (receiver as Provider<*>).get()
        else -> null
    }

    @JvmStatic
    fun invoke(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)
}
