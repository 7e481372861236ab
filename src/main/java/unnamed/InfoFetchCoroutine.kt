/*
 * Builds a coroutine body that asks an OTP use case for info and passes the result to the
 * presenter's callback as a string-keyed map. The info use case is taken out of the given
 * MobileOtpUseCase, then called by suspending on the running coroutine's continuation. The
 * returned MobileOtp has its flag, text and extra text copied into a HashMap, plus the info text
 * for a non-empty MobileOtp.Info, and the callback receives reqID with that map.
 */
package unnamed

import com.selrilia.domain.model.MobileOtp
import com.selrilia.domain.usecase.InfoMobileOTPUseCase
import com.selrilia.domain.usecase.MobileOtpUseCase
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Calling fetchInfo runs nothing; the returned suspend lambda with a CoroutineScope receiver does
 * the work each time a coroutine builder starts it, so every launch sends its own request.
 */
fun fetchInfo(useCase: MobileOtpUseCase, owner: OtpPresenter, reqID: String): suspend CoroutineScope.() -> Unit = {
    val infoUseCase = MethodDispatcher.dispatch(useCase, MethodDispatcher.INFO_USE_CASE_GETTER,
            arrayOfNulls<Any>(if (Integer.parseInt(EncodedStrings.decodeBytesSecondWide(412412469, byteArrayOf(), 1971902155,
                    691823053, 643254409, false)) > 1) 1 else 0)) as InfoMobileOTPUseCase
    val requestFlag = Integer.parseInt(EncodedStrings.decodeBytesSecondWide(412412469, byteArrayOf(), 1971902155, 691823053,
            643254409, false)) > 1
    // The use case is called through the dispatcher, which may suspend on the given continuation.
    val otp = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        val args = arrayOfNulls<Any>(if (Integer.parseInt(EncodedStrings.decodeBytesFifth(917915390, -566354562, -14733851,
                -611671297, byteArrayOf(106), false)) > 1) 2 else 1)
        // The array made just above has one or two slots, sized by parsing a decoded string;
        // Integer.parseInt throws NumberFormatException on non-numeric text, which fails the
        // coroutine before any request goes out.
        args[if (Integer.parseInt(EncodedStrings.decodeBytesSecondWide(412412469, byteArrayOf(), 1971902155, 691823053,
                643254409, false)) > 1) 1 else 0] = requestFlag
        // The continuation is passed as a plain argument so the dispatched suspend method can
        // either return its result at once or return the suspended marker and resume this
        // coroutine later.
        args[if (Integer.parseInt(EncodedStrings.decodeBytesThirdWide(1383966719, -1697015773, byteArrayOf(2), 2066924671,
                1930422067, false)) > 0) 1 else 0] = continuation
        // The dispatch result becomes the block's value: a MobileOtp continues straight on, the
        // suspended marker pauses here until resumption, and any other resumed value makes the
        // cast throw ClassCastException.
        MethodDispatcher.dispatch(infoUseCase, MethodDispatcher.INFO_REQUEST, args)
    } as MobileOtp

    val map = HashMap<String, Any>()
    val flagKey = EncodedStrings.decodeBytesSecondWide(-726803344, byteArrayOf(), 130876771, -233781508, 1007622696, false)
    val flagValue = TraceDispatcher.dispatch(otp, TraceDispatcher.OTP_FLAG_GETTER, arrayOf<Any?>()) as Boolean
    val boxedFlag = TraceDispatcher.dispatch(null, TraceDispatcher.BOX_BOOLEAN, arrayOf<Any?>(flagValue)) as Boolean
    TraceDispatcher.dispatch(map, TraceDispatcher.MAP_PUT, arrayOf<Any?>(flagKey, boxedFlag))
    val textKey = EncodedStrings.decodeBytesFourth(-1484212085, 182986388, -128978340, byteArrayOf(), false)
    val textValue = TraceDispatcher.dispatch(otp, TraceDispatcher.OTP_TEXT_GETTER, arrayOf<Any?>()) as String
    TraceDispatcher.dispatch(map, TraceDispatcher.MAP_PUT, arrayOf<Any?>(textKey, textValue))
    val extraKey = EncodedStrings.decodeBytesFourthWide(1574088689, -373270633, 304384420, byteArrayOf(), -761275236, false)
    val extraValue = TraceDispatcher.dispatch(otp, TraceDispatcher.OTP_EXTRA_TEXT_GETTER, arrayOf<Any?>()) as String
    TraceDispatcher.dispatch(map, TraceDispatcher.MAP_PUT, arrayOf<Any?>(extraKey, extraValue))
    if (otp is MobileOtp.Info) {
        // Only the Info subtype adds this entry; other MobileOtp results reach the callback with
        // just the flag, text and extra text entries.
        val infoText = ConditionDispatcher.dispatch(otp, ConditionDispatcher.INFO_TEXT_GETTER, arrayOf<Any?>()) as String
        // Empty info text is skipped, so the key is left out of the map rather than mapped to an
        // empty string.
        if ((TraceDispatcher.dispatch(infoText, TraceDispatcher.CHAR_SEQUENCE_LENGTH, arrayOf<Any?>()) as Int) > 0) {
            val infoKey = EncodedStrings.decodeBytesThirdMid(-1964379070, 1708332437, byteArrayOf(), 1107082577, false)
            // The text is fetched again through the same getter on the same object instead of
            // reusing infoText.
            val infoValue = ConditionDispatcher.dispatch(otp, ConditionDispatcher.INFO_TEXT_GETTER, arrayOf<Any?>()) as String
            TraceDispatcher.dispatch(map, TraceDispatcher.MAP_STORE, arrayOf<Any?>(infoKey, infoValue))
        }
    }
    val callback = owner.callback()
    TraceDispatcher.dispatch(callback, TraceDispatcher.FUNCTION_INVOKE, arrayOf<Any?>(reqID, map))
}
