package unnamed

import androidx.core.text.HtmlCompat

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object LogTag {
    const val BlankCheckCode: Int = 1
    const val EVENT_TRACE_TAG: Int = 2
    const val HTML_PARSE_CODE: Int = 3

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        BlankCheckCode -> (receiver as CharSequence).length
        EVENT_TRACE_TAG -> checkParameter(args[0], args.getOrNull(1))
        HTML_PARSE_CODE -> HtmlCompat.fromHtml(args[0] as String, HtmlCompat.FROM_HTML_MODE_LEGACY)
        else -> null
    }

    // A non-null parameter or value check: a null value is refused with its name.
    private fun checkParameter(value: Any?, name: Any?): Any? {
        if (value == null) throw NullPointerException(name as String?)
        return null
    }
}
