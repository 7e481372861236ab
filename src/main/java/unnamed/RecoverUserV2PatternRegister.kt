/*
 * Runs two writes in a fixed order. First it stores the pattern registration flag through
 * SetSAuthPatternRegisterUseCase via CallDispatcher. Then it passes false to the pattern-enabled
 * use case via InvokeDispatcher. The second call starts only after the first suspension has
 * resumed.
 */
package unnamed

import com.selrilia.domain.usecase.SetSAuthPatternRegisterUseCase
import com.selrilia.domain.usecase.SetShinhanCertPatternEnabledBooleanUseCase
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun recoverUserV2PatternRegister(
    setPatternRegister: SetSAuthPatternRegisterUseCase,
    setCertPatternEnabled: SetShinhanCertPatternEnabledBooleanUseCase
) {
    // The flag is true only when the decoded number is greater than 1, and the same number also
    // picks the flag's slot below.
    val registered = Integer.parseInt(
        StringDecoder.decode(byteArrayOf(35), 1426982338, -955132168, false)
    ) > 1
    // The use cases are reached through dispatchers, which take the continuation as their last argument
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        val args = arrayOfNulls<Any>(
            if (Integer.parseInt(
                    StringDecoder.decode(byteArrayOf(-126), 1318678716, -1306497989, -969615837, false)
                ) > 1
            ) 2 else 1
        )
        args[if (Integer.parseInt(
                StringDecoder.decode(byteArrayOf(35), 1426982338, -955132168, false)
            ) > 1
        ) 1 else 0] = registered
        // The continuation goes to slot 1 when this decoded number is positive, otherwise to slot
        // 0.
        args[if (Integer.parseInt(
                StringDecoder.decode(byteArrayOf(-102), 1300183479, -1550396536, -404569125, false)
            ) > 0
        ) 1 else 0] = continuation
        CallDispatcher.dispatchCall(setPatternRegister, CallDispatcher.SET_PATTERN_REGISTER, args)
    }
    // Here the argument layout is fixed: the literal false comes first and the continuation last,
    // and the returned value is discarded.
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        InvokeDispatcher.dispatch(
            setCertPatternEnabled,
            InvokeDispatcher.SET_CERT_PATTERN_ENABLED,
            arrayOf<Any?>(false, continuation)
        )
    }
}
