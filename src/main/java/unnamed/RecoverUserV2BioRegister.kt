/*
 * Stores a biometric registration flag through SetSAuthBioRegisterUseCase, called via
 * CallDispatcher with SET_BIO_REGISTER, and suspends until the call completes. The flag value, the
 * argument array's size and the slot of each argument all come from decoded numbers.
 */
package unnamed

import com.selrilia.domain.usecase.SetSAuthBioRegisterUseCase
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun recoverUserV2BioRegister(setBioRegister: SetSAuthBioRegisterUseCase) {
    // The flag is true only when the decoded number is greater than 1.
    val registered = Integer.parseInt(
        StringDecoder.decode(-1272994530, byteArrayOf(111), -2109679317, 1583042424, 108319459, false)
    ) > 1
    // The use case is reached through the dispatcher, which takes the continuation as its last argument
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        val args = arrayOfNulls<Any>(
            if (Integer.parseInt(
                    StringDecoder.decode(482215856, 494442031, -627295903, byteArrayOf(), false)
                ) > 1
            ) 2 else 1
        )
        args[if (Integer.parseInt(
                StringDecoder.decode(-1272994530, byteArrayOf(111), -2109679317, 1583042424, 108319459, false)
            ) > 1
        ) 1 else 0] = registered
        args[if (Integer.parseInt(
                StringDecoder.decode(-607589742, byteArrayOf(127), -1989725092, -373616478, 1765024514, false)
            ) <= 0
        ) 0 else 1] = continuation
        // Any value the dispatcher returns, other than COROUTINE_SUSPENDED, ends the suspension
        // and is then discarded.
        CallDispatcher.dispatchCall(setBioRegister, CallDispatcher.SET_BIO_REGISTER, args)
    }
}
