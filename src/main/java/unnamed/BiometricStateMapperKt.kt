/*
 * Maps a biometric authentication state to either the registration result the bio screens hand
 * back or the error text shown for that state. Each function first passes the state and a decoded
 * name to EventDispatcher's EVENT_TRACE_TAG operation. It then tests the state against candidate
 * SAuthBioState values one at a time through OP_CHECK, and the first test that returns true picks
 * the output. The extension function and the BiometricStateMapper object only forward to the
 * top-level functions, so every calling style gets the same mapping, and nothing is kept between
 * calls.
 */
package unnamed

import com.selrilia.supersol.presentation.ui.sauth.bio.SAuthBioState

import com.selrilia.supersol.presentation.R
// The registration result the bio screens hand back (Parcelable).
import com.selrilia.supersol.presentation.model.ShinhanCertBioRegisterResult

/**
 * Maps a biometric state to its authentication result; [SAuthBioState.Ready] maps to null.
 */
fun resolveState(state: SAuthBioState): ShinhanCertBioRegisterResult? {
    // The trace runs before any mapping, so it happens on every call, including calls that end in
    // NoWhenBranchMatchedException.
    val parameterName = StringDecoder.decodeBytesSecond(899059013, byteArrayOf(), 428189745, false)
    // Each argument array's size, and the slot each argument goes into, come from integers parsed
    // out of decoded strings and compared with fixed thresholds. Integer.parseInt throws
    // NumberFormatException if a decoded string is not a decimal integer, and any slot left
    // unwritten reaches the dispatcher as null.
    val checkArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeB(1302393232, 345733205, -847080314, -880058615, byteArrayOf(-49), false)) > 3) 3 else 2)
    checkArgs[if (Integer.parseInt(StringDecoder.decodeC(-399761299, 322137333, -1158264297, byteArrayOf(-86), false)) > 1) 1 else 0] = state
    checkArgs[if (Integer.parseInt(StringDecoder.decodeD(-748458235, -1724037828, byteArrayOf(62), -1823605530, 790762506, false)) > 0) 1 else 0] = parameterName
    EventDispatcher.dispatch(null, EventDispatcher.EVENT_TRACE_TAG, checkArgs)
    val emptyArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeB(1302393232, 345733205, -847080314, -880058615, byteArrayOf(-49), false)) > 1) 2 else 1)
    emptyArgs[if (Integer.parseInt(StringDecoder.decodeC(-399761299, 322137333, -1158264297, byteArrayOf(-86), false)) > 1) 1 else 0] = state
    emptyArgs[if (Integer.parseInt(StringDecoder.decodeD(-748458235, -1724037828, byteArrayOf(62), -1823605530, 790762506, false)) > 0) 1 else 0] = SAuthBioState.Failure
    // Failure is tested first and builds a new Failure result on each call, while the later
    // matches return result values referenced without a constructor call.
    if (EventDispatcher.dispatch(null, EventDispatcher.OP_CHECK, emptyArgs) as Boolean) {
        return ShinhanCertBioRegisterResult.Failure()
    }
    val loadingArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeB(1302393232, 345733205, -847080314, -880058615, byteArrayOf(-49), false)) <= 3) 2 else 3)
    loadingArgs[if (Integer.parseInt(StringDecoder.decodeC(-399761299, 322137333, -1158264297, byteArrayOf(-86), false)) > 1) 1 else 0] = state
    loadingArgs[if (Integer.parseInt(StringDecoder.decodeD(-748458235, -1724037828, byteArrayOf(62), -1823605530, 790762506, false)) > 0) 1 else 0] = SAuthBioState.FingerprintDataChanged
    // The branches are tested in the order FingerprintDataChanged, HardwareUnavailable,
    // NotEnrolled, NotSupported, Ready, and the first OP_CHECK returning true wins. NotSupported
    // yields Cancel, not a result of its own name. A state that matches none of them reaches else
    // and throws, so a new SAuthBioState needs a branch here.
    return when {
        EventDispatcher.dispatch(null, EventDispatcher.OP_CHECK, loadingArgs) as Boolean -> ShinhanCertBioRegisterResult.FingerprintDataChanged
        EventDispatcher.dispatch(null, EventDispatcher.OP_CHECK, arrayOf<Any?>(state, SAuthBioState.HardwareUnavailable)) as Boolean -> ShinhanCertBioRegisterResult.HardwareUnavailable
        EventDispatcher.dispatch(null, EventDispatcher.OP_CHECK, arrayOf<Any?>(state, SAuthBioState.NotEnrolled)) as Boolean -> ShinhanCertBioRegisterResult.NotEnrolled
        EventDispatcher.dispatch(null, EventDispatcher.OP_CHECK, arrayOf<Any?>(state, SAuthBioState.NotSupported)) as Boolean -> ShinhanCertBioRegisterResult.Cancel
        EventDispatcher.dispatch(null, EventDispatcher.OP_CHECK, arrayOf<Any?>(state, SAuthBioState.Ready)) as Boolean -> null
        else -> throw kotlin.NoWhenBranchMatchedException()
    }
}

/**
 * Returns the error text shown for a biometric state.
 */
fun resolveErrorMessage(state: SAuthBioState): ErrorText {
    val parameterName = StringDecoder.decodeBytesSecond(899059013, byteArrayOf(), 428189745, false)
    val checkArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeB(1302393232, 345733205, -847080314, -880058615, byteArrayOf(-49), false)) > 1) 2 else 1)
    checkArgs[if (Integer.parseInt(StringDecoder.decodeC(-399761299, 322137333, -1158264297, byteArrayOf(-86), false)) > 1) 1 else 0] = state
    checkArgs[if (Integer.parseInt(StringDecoder.decodeD(-748458235, -1724037828, byteArrayOf(62), -1823605530, 790762506, false)) > 0) 1 else 0] = parameterName
    EventDispatcher.dispatch(null, EventDispatcher.EVENT_TRACE_TAG, checkArgs)
    // Failure is matched with a Kotlin is check instead of OP_CHECK, so any Failure instance gets
    // the default error text without a dispatcher call.
    if (state is SAuthBioState.Failure) {
        return TextFactory.ofStrings(R.string.biometrics_error_default, *arrayOfNulls<String>(if (Integer.parseInt(StringDecoder.decodeC(-399761299, 322137333, -1158264297, byteArrayOf(-86), false)) > 1) 1 else 0).requireNoNulls())
    }
    val notEnrolledArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeB(1302393232, 345733205, -847080314, -880058615, byteArrayOf(-49), false)) <= 3) 2 else 3)
    notEnrolledArgs[if (Integer.parseInt(StringDecoder.decodeC(-399761299, 322137333, -1158264297, byteArrayOf(-86), false)) > 1) 1 else 0] = state
    notEnrolledArgs[if (Integer.parseInt(StringDecoder.decodeD(-748458235, -1724037828, byteArrayOf(62), -1823605530, 790762506, false)) > 0) 1 else 0] = SAuthBioState.NotEnrolled
    if (EventDispatcher.dispatch(null, EventDispatcher.OP_CHECK, notEnrolledArgs) as Boolean) {
        return TextFactory.ofStrings(R.string.biometrics_error_not_enrolled, *arrayOfNulls<String>(if (Integer.parseInt(StringDecoder.decodeC(-399761299, 322137333, -1158264297, byteArrayOf(-86), false)) > 1) 1 else 0).requireNoNulls())
    }
    val failedArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeB(1302393232, 345733205, -847080314, -880058615, byteArrayOf(-49), false)) > 1) 2 else 1)
    failedArgs[if (Integer.parseInt(StringDecoder.decodeC(-399761299, 322137333, -1158264297, byteArrayOf(-86), false)) > 1) 1 else 0] = state
    // HardwareUnavailable and NotSupported share one message, and the NotSupported check is
    // dispatched only when the HardwareUnavailable check returns false.
    failedArgs[1] = SAuthBioState.HardwareUnavailable
    val hardwareUnavailable = if (EventDispatcher.dispatch(null, EventDispatcher.OP_CHECK, failedArgs) as Boolean) {
        true
    } else {
        EventDispatcher.dispatch(null, EventDispatcher.OP_CHECK, arrayOf<Any?>(state, SAuthBioState.NotSupported)) as Boolean
    }
    if (hardwareUnavailable) {
        return TextFactory.ofStrings(R.string.biometrics_error_hw_unavailable)
    }
    // Only FingerprintDataChanged is left to match here. A state that reaches this point and fails
    // this check ends in an IllegalArgumentException with no message instead of a text.
    if (!(EventDispatcher.dispatch(null, EventDispatcher.OP_CHECK, arrayOf<Any?>(state, SAuthBioState.FingerprintDataChanged)) as Boolean)) {
        throw IllegalArgumentException()
    }
    return TextFactory.ofStrings(R.string.biometrics_error_data_changed)
}

/** [resolveErrorMessage] in the extension form the recovery screen calls. */
@JvmName("resolveErrorMessageOf")
fun SAuthBioState.resolveErrorMessage(): ErrorText = resolveErrorMessage(this)

/** This file's mapping in the static form (file class) in which the registration screen calls it. */
object BiometricStateMapper {
    // The call is qualified with the package because an unqualified resolveState inside this
    // object resolves to this member and would recurse without end. The result, including null, is
    // passed through unchanged.
    fun resolveState(state: SAuthBioState): ShinhanCertBioRegisterResult? = unnamed.resolveState(state)
}
