package unnamed

import com.selrilia.domain.model.LoginResultModel
import com.selrilia.domain.model.LoginUserModel

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ModelAccessor {
    const val CODE_CUSNM: Int = 1
    const val CODE_DEVICE_USER_MODEL: Int = 2
    const val CODE_USER_MODEL: Int = 3

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        CODE_CUSNM -> (receiver as LoginUserModel).name
        CODE_DEVICE_USER_MODEL -> (receiver as LoginResultModel.Success).spDeviceUser
        CODE_USER_MODEL -> (receiver as LoginResultModel.Success).loginUser
        else -> null
    }

    @JvmStatic
    fun access(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)
}
