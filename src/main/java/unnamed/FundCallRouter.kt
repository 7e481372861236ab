package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object FundCallRouter {
    const val ACCOUNT_NAME: Int = 1
    const val ACCOUNT_NUMBER: Int = 2
    const val BALANCE: Int = 3
    const val FUND_CODE: Int = 4
    const val FUND_NAME: Int = 5
    const val HEADER_TEXT: Int = 6
    const val HISTORY: Int = 7
    const val TITLE_AMOUNT: Int = 8

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        else -> null
    }

    @JvmStatic
    fun call(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)
}
