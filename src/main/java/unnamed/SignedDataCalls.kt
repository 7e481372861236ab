package unnamed

import com.lorvadex.mobilersign.command.MobileRSign

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object SignedDataCalls {
    const val MAKE_SIGNED_DATA: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        MAKE_SIGNED_DATA -> (receiver as MobileRSign).reducedSign(args[0] as ByteArray)
        else -> null
    }

    @JvmStatic
    fun call(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)
}
