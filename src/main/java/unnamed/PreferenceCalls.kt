package unnamed

import android.content.SharedPreferences

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object PreferenceCalls {
    const val EDIT: Int = 1
    const val GET_STRING: Int = 2
    const val PUT_STRING: Int = 3
    const val SAVE_EDITS: Int = 4

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        EDIT -> (receiver as SharedPreferences).edit()
        GET_STRING -> (receiver as SharedPreferences).getString(args[0] as String?, args[1] as String?)
        PUT_STRING -> (receiver as SharedPreferences.Editor).putString(args[0] as String?, args[1] as String?)
        SAVE_EDITS -> { (receiver as SharedPreferences.Editor).apply(); null }
        else -> null
    }

    @JvmStatic
    fun call(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)
}
