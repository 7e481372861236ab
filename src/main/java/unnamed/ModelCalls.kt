package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ModelCalls {
    const val ACCOUNT_ARG_10: Int = 1
    const val ACCOUNT_ARG_11: Int = 2
    const val ACCOUNT_ARG_12: Int = 3
    const val ACCOUNT_ARG_13: Int = 4
    const val ACCOUNT_ARG_14: Int = 5
    const val ACCOUNT_ARG_15: Int = 6
    const val ACCOUNT_ARG_16: Int = 7
    const val ACCOUNT_ARG_17: Int = 8
    const val ACCOUNT_ARG_18: Int = 9
    const val ACCOUNT_ARG_19_CODE: Int = 10
    const val ACCOUNT_ARG_20: Int = 11
    const val ACCOUNT_ARG_21: Int = 12
    const val ACCOUNT_ARG_22: Int = 13
    const val ACCOUNT_ARG_23: Int = 14
    const val ACCOUNT_ARG_24: Int = 15
    const val ACCOUNT_ARG_25: Int = 16
    const val ACCOUNT_ARG_26: Int = 17
    const val ACCOUNT_ARG_27: Int = 18
    const val ACCOUNT_ARG_28: Int = 19
    const val ACCOUNT_ARG_30: Int = 20
    const val ACCOUNT_ARG_31: Int = 21
    const val ACCOUNT_ARG_32: Int = 22
    const val ACCOUNT_ARG_33: Int = 23
    const val ACCOUNT_ARG_34: Int = 24
    const val ACCOUNT_ARG_35: Int = 25
    const val ACCOUNT_ARG_36: Int = 26
    const val ACCOUNT_ARG_37: Int = 27
    const val ACCOUNT_ARG_38: Int = 28
    const val ACCOUNT_ARG_39: Int = 29
    const val ACCOUNT_ARG_3_TEXT: Int = 30
    const val ACCOUNT_ARG_4: Int = 31
    const val ACCOUNT_ARG_40: Int = 32
    const val ACCOUNT_ARG_41: Int = 33
    const val ACCOUNT_ARG_43: Int = 34
    const val ACCOUNT_ARG_5: Int = 35
    const val ACCOUNT_ARG_53: Int = 36
    const val ACCOUNT_ARG_6: Int = 37
    const val ACCOUNT_ARG_7: Int = 38
    const val ACCOUNT_ARG_8: Int = 39
    const val ACCOUNT_ARG_9: Int = 40
    const val CHECKING_HISTORIES: Int = 41
    const val CHECKING_INFO_ARG_10: Int = 42
    const val CHECKING_INFO_ARG_11: Int = 43
    const val CHECKING_INFO_ARG_13_SOURCE: Int = 44
    const val CHECKING_INFO_ARG_4: Int = 45
    const val CHECKING_INFO_ARG_5: Int = 46
    const val CHECKING_INFO_ARG_6: Int = 47
    const val CHECKING_INFO_ARG_9: Int = 48
    const val HISTORY_CODE: Int = 49
    const val HISTORY_MATCHED_AMOUNT: Int = 50
    const val HISTORY_OTHER_AMOUNT: Int = 51
    const val SIZE_OR_DEFAULT: Int = 52

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        else -> null
    }

    @JvmStatic
    fun call(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)
}
