package unnamed

import java.util.Locale

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object TextCalls {
    const val LOWERCASE_ID: Int = 1
    const val SUBSTRING_AFTER_ID: Int = 2
    const val SUBSTRING_BEFORE_ID: Int = 3
    const val TO_STRING_ID: Int = 4

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        LOWERCASE_ID -> (receiver as String).lowercase(args[0] as Locale)
        SUBSTRING_AFTER_ID -> (args[0] as String).substringAfter(args[1] as String)
        SUBSTRING_BEFORE_ID -> (args[0] as String).substringBefore(args[1] as String)
        TO_STRING_ID -> receiver.toString()
        else -> null
    }
}
