/*
 * Builds a coroutine body that issues an OTP through a use case and reports the outcome to the
 * presenter's callback. The issue use case is taken out of the given MobileOtpUseCase and called
 * with the three caller strings and the current continuation, suspending until it yields a
 * MobileOtp. Its flag, text and extra text are copied into a HashMap, which the callback receives
 * together with reqID; unlike the info and version paths, no subtype-specific entry is added.
 */
package unnamed

import com.selrilia.domain.model.MobileOtp
import com.selrilia.domain.usecase.IssueMobileOTPUseCase
import com.selrilia.domain.usecase.MobileOtpUseCase
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The three strings are only captured here and forwarded to the use case when the returned lambda
 * runs, so they are read once per launch.
 */
fun issueOtp(useCase: MobileOtpUseCase, userInfo: String, reqInfo: String, otherInfo: String, owner: OtpPresenter,
        reqID: String): suspend CoroutineScope.() -> Unit = {
    val issueMOTPUsecase = ConditionDispatcher.dispatch(useCase, ConditionDispatcher.ISSUE_USE_CASE_GETTER,
            arrayOfNulls<Any>(if (Integer.parseInt(EncodedStrings.decodeBytesSecond(-52893393, byteArrayOf(106), 1492237288,
                    1404005881, false)) > 1) 1 else 0)) as IssueMobileOTPUseCase
    // The use case is called through the dispatcher, which may suspend on the given continuation.
    val otp = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        val args = arrayOfNulls<Any>(if (Integer.parseInt(EncodedStrings.decodeBytesFourthWide(-2063081814, -603862723,
                1882075133, byteArrayOf(105), -1986131338, false)) > 3) 4 else 3)
        // Each slot index is chosen by comparing a parsed decoded string against a bound, and the
        // array itself holds three or four slots depending on another such comparison.
        args[if (Integer.parseInt(EncodedStrings.decodeBytesSecond(-52893393, byteArrayOf(106), 1492237288, 1404005881,
                false)) > 1) 1 else 0] = userInfo
        args[if (Integer.parseInt(EncodedStrings.decodeBytesThirdMid(235484043, 29214013, byteArrayOf(-117), 849877304,
                false)) > 0) 1 else 0] = reqInfo
        // If any parsed text is not a number, Integer.parseInt throws and the request is never
        // dispatched.
        args[if (Integer.parseInt(EncodedStrings.decodeBytesThird(-648804283, -1671983853, byteArrayOf(-10), false)) > 3) 3
                else 2] = otherInfo
        // The continuation travels as an ordinary argument so the called suspend method can resume
        // this coroutine when the issued OTP is ready.
        args[if (Integer.parseInt(EncodedStrings.decodeBytesSecondWide(-1556619244, byteArrayOf(92), 133641996, 315658656,
                -1742474375, false)) > 4) 4 else 3] = continuation
        // Returning the suspended marker pauses the coroutine here; a direct MobileOtp return
        // continues at once, and a non-MobileOtp result fails the cast.
        ConditionDispatcher.dispatch(issueMOTPUsecase, ConditionDispatcher.ISSUE_REQUEST, args)
    } as MobileOtp

    val map = HashMap<String, Any>()
    val flagKey = EncodedStrings.decodeBytesFourth(-2025938662, 1533216905, -1650115450, byteArrayOf(), false)
    val flagValue = TraceDispatcher.dispatch(otp, TraceDispatcher.OTP_FLAG_GETTER, arrayOf<Any?>()) as Boolean
    val boxedFlag = TraceDispatcher.dispatch(null, TraceDispatcher.BOX_BOOLEAN, arrayOf<Any?>(flagValue)) as Boolean
    TraceDispatcher.dispatch(map, TraceDispatcher.MAP_PUT, arrayOf<Any?>(flagKey, boxedFlag))
    val textKey = EncodedStrings.decodeBytesThirdWide(-1024622982, 847076373, byteArrayOf(), -481411997, 1933991224, false)
    val textValue = TraceDispatcher.dispatch(otp, TraceDispatcher.OTP_TEXT_GETTER, arrayOf<Any?>()) as String
    TraceDispatcher.dispatch(map, TraceDispatcher.MAP_PUT, arrayOf<Any?>(textKey, textValue))
    val extraKey = EncodedStrings.decodeBytesFifth(-1153105456, 122209509, 931146158, 1185110754, byteArrayOf(), false)
    val extraValue = TraceDispatcher.dispatch(otp, TraceDispatcher.OTP_EXTRA_TEXT_GETTER, arrayOf<Any?>()) as String
    TraceDispatcher.dispatch(map, TraceDispatcher.MAP_PUT, arrayOf<Any?>(extraKey, extraValue))
    val callback = owner.callback()
    TraceDispatcher.dispatch(callback, TraceDispatcher.FUNCTION_INVOKE, arrayOf<Any?>(reqID, map))
}
