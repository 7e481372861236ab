/*
 * Builds a coroutine body that fetches the OTP version through a use case and sends it to the
 * presenter's callback. The version use case is taken out of the given MobileOtpUseCase and called
 * with only the current continuation, suspending until a MobileOtp arrives. The flag, text and
 * extra text go into a HashMap, a MobileOtp.Version also adds its version text, and the callback
 * receives reqID with the map.
 */
package unnamed

import com.selrilia.domain.model.MobileOtp
import com.selrilia.domain.usecase.GetVersionMobileOTPUseCase
import com.selrilia.domain.usecase.MobileOtpUseCase
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The returned suspend lambda does nothing until a coroutine builder runs it with a CoroutineScope
 * receiver.
 */
fun fetchVersion(useCase: MobileOtpUseCase, owner: OtpPresenter, reqID: String): suspend CoroutineScope.() -> Unit = {
    val versionUseCase = VersionDispatcher.dispatch(useCase, VersionDispatcher.VERSION_USE_CASE_GETTER,
            arrayOfNulls<Any>(if (Integer.parseInt(EncodedStrings.decodeBytesSecondWide(-1657221831, byteArrayOf(49), -1581792915,
                    1707359089, -522565655, false)) > 1) 1 else 0)) as GetVersionMobileOTPUseCase
    // The use case is called through the dispatcher, which may suspend on the given continuation.
    val otp = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        val args = arrayOfNulls<Any>(if (Integer.parseInt(EncodedStrings.decodeBytesThird(-2128698996, 1942570197, byteArrayOf(),
                false)) > 0) 1 else 0)
        // The array made just above has zero or one slot; with zero slots this store throws
        // ArrayIndexOutOfBoundsException before the dispatch.
        args[if (Integer.parseInt(EncodedStrings.decodeBytesSecondWide(-1657221831, byteArrayOf(49), -1581792915, 1707359089,
                -522565655, false)) > 1) 1 else 0] = continuation
        // The dispatched method may return a MobileOtp at once or the suspended marker, in which
        // case this coroutine resumes later with the result.
        VersionDispatcher.dispatch(versionUseCase, VersionDispatcher.VERSION_REQUEST, args)
    } as MobileOtp

    val map = HashMap<String, Any>()
    Integer.parseInt(EncodedStrings.decodeBytesSecondWide(-1657221831, byteArrayOf(49), -1581792915, 1707359089, -522565655, false))
    val flagKey = EncodedStrings.decodeBytesFirst(byteArrayOf(), -1346919667, -2107311473, false)
    val flagValue = TraceDispatcher.dispatch(otp, TraceDispatcher.OTP_FLAG_GETTER, arrayOf<Any?>()) as Boolean
    val boxedFlag = TraceDispatcher.dispatch(null, TraceDispatcher.BOX_BOOLEAN, arrayOf<Any?>(flagValue)) as Boolean
    TraceDispatcher.dispatch(map, TraceDispatcher.MAP_PUT, arrayOf<Any?>(flagKey, boxedFlag))
    val textKey = EncodedStrings.decodeBytesFirst(byteArrayOf(), -1487661860, -1750341917, false)
    val textValue = TraceDispatcher.dispatch(otp, TraceDispatcher.OTP_TEXT_GETTER, arrayOf<Any?>()) as String
    TraceDispatcher.dispatch(map, TraceDispatcher.MAP_PUT, arrayOf<Any?>(textKey, textValue))
    val extraKey = EncodedStrings.decodeBytesSecond(-1466504808, byteArrayOf(), -1105406912, -1112709836, false)
    val extraValue = TraceDispatcher.dispatch(otp, TraceDispatcher.OTP_EXTRA_TEXT_GETTER, arrayOf<Any?>()) as String
    TraceDispatcher.dispatch(map, TraceDispatcher.MAP_PUT, arrayOf<Any?>(extraKey, extraValue))
    if (otp is MobileOtp.Version) {
        // Only the Version subtype contributes this entry, and unlike the info path it is stored
        // even when the version text is empty.
        val versionKey = EncodedStrings.decodeBytesThird(2043844800, -655642255, byteArrayOf(), false)
        val versionValue = VersionDispatcher.dispatch(otp, VersionDispatcher.VERSION_TEXT_GETTER, arrayOf<Any?>()) as String
        // The callback below therefore receives three or four entries depending on the MobileOtp
        // subtype returned.
        TraceDispatcher.dispatch(map, TraceDispatcher.MAP_STORE, arrayOf<Any?>(versionKey, versionValue))
    }
    val callback = owner.callback()
    TraceDispatcher.dispatch(callback, TraceDispatcher.FUNCTION_INVOKE, arrayOf<Any?>(reqID, map))
}
