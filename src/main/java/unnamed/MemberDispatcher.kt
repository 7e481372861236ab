package unnamed

import android.content.Context
import android.net.Uri
import androidx.core.content.ContextCompat
import kotlin.text.Charsets

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object MemberDispatcher {
    const val CHARSET_ID: Int = 1
    const val CHECK_SELF_PERMISSION: Int = 2
    const val ENCODE_CUSTOM_JSON: Int = 3
    const val ITERABLE_TO_LIST: Int = 4
    const val MIN_LENGTH_ID: Int = 5
    const val RECOGNIZE_TYPE_ID: Int = 6
    const val URI_BUILDER_AUTHORITY: Int = 7
    const val URI_BUILDER_SCHEME: Int = 8

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        CHARSET_ID -> Charsets.UTF_8
        CHECK_SELF_PERMISSION -> ContextCompat.checkSelfPermission(receiver as Context, args[0] as String)
        ENCODE_CUSTOM_JSON -> Uri.encode(args[0] as String?)
        ITERABLE_TO_LIST -> (args[0] as Iterable<Any?>).toList()
        MIN_LENGTH_ID -> minOf(args[0] as Int, args[1] as Int)
        URI_BUILDER_AUTHORITY -> (receiver as Uri.Builder).authority(args[0] as String?)
        URI_BUILDER_SCHEME -> (receiver as Uri.Builder).scheme(args[0] as String?)
        else -> null
    }
}
