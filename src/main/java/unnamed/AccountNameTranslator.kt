package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
// TRANSLATE_ID turns an account product name into its display name; the translation table is not in the tree, so the name is handed back as it is.
object AccountNameTranslator {
    const val TRANSLATE_ID: Int = 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        TRANSLATE_ID -> args[0]
        else -> null
    }
}
