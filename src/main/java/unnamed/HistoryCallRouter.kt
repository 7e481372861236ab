package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object HistoryCallRouter {
    const val AMOUNT: Int = 1
    const val INCOME: Int = 2
    const val INCOME_KIND: Int = 3
    const val INPUT_DATE: Int = 4
    const val INPUT_TIME: Int = 5
    const val IS_CANCELLED: Int = 6
    const val METHOD: Int = 7
    const val PENSION_HISTORY: Int = 8
    const val RATE: Int = 9
    const val TRANSACTION_DATE: Int = 10
    const val TRANSACTION_NAME: Int = 11

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        else -> null
    }

    @JvmStatic
    fun call(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)
}
