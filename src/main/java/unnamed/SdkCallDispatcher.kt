package unnamed

import android.content.Context
import com.lorvadex.mobileauth.command.MobileAuth
import com.lorvadex.mobileotp.command.MobileOTP
import com.lorvadex.secure.callbacks.MobileSafeBoxCallback

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
// OTP_VERIFY names a call that the OTP SDK's class in the tree (com.lorvadex.mobileotp.command.MobileOTP) does not have: no entry.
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
        AUTH_GET_VERSION -> { (receiver as MobileAuth).getVersion(args[0] as MobileSafeBoxCallback); null }
        AUTH_INITIALIZE -> { (receiver as MobileAuth).initialize(args[0] as String, args[1] as String, args[2] as Context, args[3] as MobileSafeBoxCallback); null }
        AUTH_INIT_STATUS -> (receiver as MobileAuth).initialize(args[0] as String, args[1] as String, args[2] as Context)
        MOBILE_AUTH_INSTANCE -> MobileAuth.getInstance()
        MOBILE_OTP_INSTANCE -> MobileOTP.getInstance()
        OTP_DE_ISSUE -> { (receiver as MobileOTP).dissue(args[0] as String, args[1] as MobileSafeBoxCallback); null }
        OTP_EXIST_ISSUED_DATA -> { (receiver as MobileOTP).existIssuedData(args[0] as String, args[1] as MobileSafeBoxCallback); null }
        OTP_GET_INFO -> { (receiver as MobileOTP).getInfo(args[0] as MobileSafeBoxCallback); null }
        OTP_GET_INFO_ALL -> { (receiver as MobileOTP).getAllInfo(args[0] as MobileSafeBoxCallback); null }
        else -> null
    }
}
