package unnamed

import com.lorvadex.mobilersign.command.MobileRSign

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object LoginContentCalls {
    const val MAKE_LOGIN_CONTENT: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        MAKE_LOGIN_CONTENT -> (receiver as MobileRSign).makeLoginContent(args[0] as String)
        else -> null
    }

    @JvmStatic
    fun call(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)
}
