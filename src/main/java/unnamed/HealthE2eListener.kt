/*
 * Turns an SE end-to-end health-check callback into the result of a suspended coroutine. Whichever
 * of onFail or onSuccess runs sends a trace event, logs through Timber and resumes the held
 * Continuation with a Boolean. A Continuation may be resumed only once, so an instance serves a
 * single check. The Boolean each callback returns is computed from a decoded number compared with
 * a constant, not written as a literal.
 */
package unnamed

import com.telrenor.android.sauth.connector.SEResultListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import timber.log.Timber

class HealthE2eListener(private val continuation: Continuation<Boolean>) : SEResultListener {

  // Slot counts and positions of the trace arguments come from decoded values.
  override fun onFail(errCode: String) {
    val s = StringDecoder.decodeStr1(-2109865723, 1713849173, byteArrayOf(), false)
    val os = arrayOfNulls<Any>(if (StringDecoder.decodeStr5(482977438, -419883081, byteArrayOf(52), -2126236205, false).toInt() > 1) 2 else 1)
    os[if (StringDecoder.decodeStr3(1101795261, 877325034, -900088901, byteArrayOf(46), false).toInt() > 1) 1 else 0] = errCode
    os[if (StringDecoder.decodeStr4(-1566352690, 1494008057, byteArrayOf(16), 1644492080, -60863551, false).toInt() > 0) 1 else 0] = s
    TraceLogger.dispatch(null, TraceLogger.EVENT_TRACE_TAG, *os)
    // errCode is already interpolated into the message, so the vararg is only an empty array or a
    // single null, sized by the same decoded check that picks errCode's slot.
    Timber.e(
      "Fail SE2E health check. $errCode",
      *arrayOfNulls<Any>(if (StringDecoder.decodeStr3(1101795261, 877325034, -900088901, byteArrayOf(46), false).toInt() > 1) 1 else 0)
    )
    // The failure outcome comes from the same "> 1" comparison that placed errCode in the trace
    // array.
    continuation.resume(StringDecoder.decodeStr3(1101795261, 877325034, -900088901, byteArrayOf(46), false).toInt() > 1)
  }

  override fun onSuccess(result: String) {
    // Builds the same trace payload as onFail, with result in place of errCode and a different
    // decoded label.
    val s = StringDecoder.decodeStr6(-1169013756, byteArrayOf(), -1754725940, 2137744212, 1910198384, false)
    val os = arrayOfNulls<Any>(if (StringDecoder.decodeStr5(482977438, -419883081, byteArrayOf(52), -2126236205, false).toInt() > 1) 2 else 1)
    os[if (StringDecoder.decodeStr3(1101795261, 877325034, -900088901, byteArrayOf(46), false).toInt() > 1) 1 else 0] = result
    os[if (StringDecoder.decodeStr4(-1566352690, 1494008057, byteArrayOf(16), 1644492080, -60863551, false).toInt() > 0) 1 else 0] = s
    TraceLogger.dispatch(null, TraceLogger.EVENT_TRACE_TAG, *os)
    Timber.d(
      "Success SE2E health check. $result",
      *arrayOfNulls<Any>(if (StringDecoder.decodeStr3(1101795261, 877325034, -900088901, byteArrayOf(46), false).toInt() > 1) 1 else 0)
    )
    // The success outcome uses the "> 0" comparison that placed the label, not the check onFail
    // uses.
    continuation.resume(StringDecoder.decodeStr4(-1566352690, 1494008057, byteArrayOf(16), 1644492080, -60863551, false).toInt() > 0)
  }
}
