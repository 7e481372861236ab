package unnamed

import javax.inject.Provider

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object MethodInvoker {
    const val ArgsLookupTag: Int = 1
    const val GET_METHOD: Int = 2
    const val revokeAll2DispatchCode: Int = 3

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        ArgsLookupTag -> (receiver as Lazy<*>).value
        GET_METHOD -> (receiver as Provider<*>).get()
        else -> null
    }

    @JvmStatic
    fun call(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)

    @JvmStatic
    fun invoke(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)
}
