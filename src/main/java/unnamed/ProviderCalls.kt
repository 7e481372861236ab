package unnamed

import javax.inject.Provider

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ProviderCalls {
    const val PROVIDER_GET: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        PROVIDER_GET -> (receiver as Provider<*>).get()
        else -> null
    }

    @JvmStatic
    fun invoke(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)
}
