package unnamed

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object SdkCallDispatcher {
    const val AUTH_GET_VERSION: Int = 1
    const val AUTH_INITIALIZE: Int = 2
    const val AUTH_INIT_STATUS: Int = 3
    const val MOBILE_AUTH_INSTANCE: Int = 4
    const val MOBILE_OTP_INSTANCE: Int = 5
    const val OTP_DE_ISSUE: Int = 6
    const val OTP_EXIST_ISSUED_DATA: Int = 7
    const val OTP_GET_INFO: Int = 8
    const val OTP_GET_INFO_ALL: Int = 9
    const val OTP_VERIFY: Int = 10

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        else -> null
    }
}
