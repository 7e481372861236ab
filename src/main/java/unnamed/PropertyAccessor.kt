package unnamed

import com.selrilia.domain.model.LoginUserModel

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
// CODE_DEVICE_ID has no entry: the S+ device user model holds no device id.
object PropertyAccessor {
    const val CODE_BIRYR_MMDD: Int = 1
    const val CODE_DEVICE_ID: Int = 2

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        CODE_BIRYR_MMDD -> (receiver as LoginUserModel).birthday
        else -> null
    }

    @JvmStatic
    fun access(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)
}
