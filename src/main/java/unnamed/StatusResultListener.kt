/*
 * Turns the NSA client's status callback into SettingState values sent to a ProducerScope. On
 * success it asks the client, through MethodDispatcher2 call codes, whether the feature is
 * enabled. It then reads four Boolean/Int pairs into AuthStatus2 objects and wraps them in Enabled
 * or Disabled. On failure it sends a Failure, unless the code matches one decoded value. The
 * client is fetched from NsaTokenService before each read, and a missing client is traced but
 * still passed to the dispatcher.
 */
package unnamed

import com.telrenor.android.nsa.NSAClient
import com.telrenor.android.nsa.listener.NSAResultListener
import kotlinx.coroutines.channels.ProducerScope
import timber.log.Timber

/**
 * Each callback sends at most one state to producer; only the filtered failure code sends none.
 */
class StatusResultListener(
  private val service: NsaTokenService,
  private val producer: ProducerScope<SettingState>
) : NSAResultListener {

  // Slot counts and positions of the trace arguments come from decoded values.
  override fun onSucc(code: String) {
    val s = StringDecoder.decodeStr6(1387738268, byteArrayOf(), 394064757, 777102293, 1034735508, false)
    val os = arrayOfNulls<Any>(if (StringDecoder.decodeStr4(1168390735, 879721643, byteArrayOf(), -1045193332, 496692676, false).toInt() <= 3) 2 else 3)
    os[if (StringDecoder.decodeStr4(220843378, -783506547, byteArrayOf(), 275320254, -818798397, false).toInt() > 1) 1 else 0] = code
    os[if (StringDecoder.decodeStr9(-1007712408, 1234529450, -2103125524, byteArrayOf(62), -939273397, false).toInt() > 0) 1 else 0] = s
    TraceLogger.dispatch(null, TraceLogger.EVENT_TRACE_TAG, *os)
    // First client read: a null is traced under the missing-value tag, and the dispatch still goes
    // ahead with null.
    val client1 = NsaTokenService.clientOf(service)
    if (client1 == null) {
      val s1 = StringDecoder.decodeStr7(byteArrayOf(), 372123717, -379252481, -1038903988, false)
      val os1 = arrayOfNulls<Any>(if (StringDecoder.decodeStr9(-1007712408, 1234529450, -2103125524, byteArrayOf(62), -939273397, false).toInt() > 0) 1 else 0)
      os1[if (StringDecoder.decodeStr4(220843378, -783506547, byteArrayOf(), 275320254, -818798397, false).toInt() > 1) 1 else 0] = s1
      TraceLogger.dispatch(null, TraceLogger.EVENT_MISSING_VALUE_TAG, *os1)
    }
    // The enabled check picks the branch, and its result is cast to Boolean. A null or non-Boolean
    // return makes the cast throw, which ends the callback before any state is sent.
    if (MethodDispatcher2.dispatch(
        client1,
        MethodDispatcher2.callCodeEnabled,
        *arrayOfNulls<Any>(if (StringDecoder.decodeStr4(220843378, -783506547, byteArrayOf(), 275320254, -818798397, false).toInt() > 1) 1 else 0)
      ) as Boolean
    ) {
      val client2 = NsaTokenService.clientOf(service)
      if (client2 == null) {
        val s1 = StringDecoder.decodeStr7(byteArrayOf(), 372123717, -379252481, -1038903988, false)
        val os1 = arrayOfNulls<Any>(if (StringDecoder.decodeStr9(-1007712408, 1234529450, -2103125524, byteArrayOf(62), -939273397, false).toInt() > 0) 1 else 0)
        os1[if (StringDecoder.decodeStr4(220843378, -783506547, byteArrayOf(), 275320254, -818798397, false).toInt() > 1) 1 else 0] = s1
        TraceLogger.dispatch(null, TraceLogger.EVENT_MISSING_VALUE_TAG, *os1)
      }
      // The first pair's Boolean comes from client2, and its Int from client3, which is fetched
      // just after.
      val firstFlag = MethodDispatcher2.dispatch(
        client2,
        MethodDispatcher2.callCode78,
        *arrayOfNulls<Any>(if (StringDecoder.decodeStr4(220843378, -783506547, byteArrayOf(), 275320254, -818798397, false).toInt() > 1) 1 else 0)
      ) as Boolean
      val client3 = NsaTokenService.clientOf(service)
      if (client3 == null) {
        val s1 = StringDecoder.decodeStr7(byteArrayOf(), 372123717, -379252481, -1038903988, false)
        val os1 = arrayOfNulls<Any>(if (StringDecoder.decodeStr9(-1007712408, 1234529450, -2103125524, byteArrayOf(62), -939273397, false).toInt() > 0) 1 else 0)
        os1[0] = s1
        TraceLogger.dispatch(null, TraceLogger.EVENT_MISSING_VALUE_TAG, *os1)
      }
      // The four pairs are read in fixed order: (78, 200), (133, 40), (192, Count), (Flag, 148).
      // Arguments run left to right, and each checkedClient() call fetches the client again.
      val state = SettingState.Enabled(
        AuthStatus2(
          firstFlag,
          MethodDispatcher2.dispatch(client3, MethodDispatcher2.callCode200) as Int
        ),
        AuthStatus2(
          MethodDispatcher2.dispatch(checkedClient(), MethodDispatcher2.callCode133) as Boolean,
          MethodDispatcher2.dispatch(checkedClient(), MethodDispatcher2.callCode40) as Int
        ),
        AuthStatus2(
          MethodDispatcher2.dispatch(checkedClient(), MethodDispatcher2.callCode192) as Boolean,
          MethodDispatcher2.dispatch(checkedClient(), MethodDispatcher2.callCodeCount) as Int
        ),
        AuthStatus2(
          MethodDispatcher2.dispatch(checkedClient(), MethodDispatcher2.callCodeFlag) as Boolean,
          MethodDispatcher2.dispatch(checkedClient(), MethodDispatcher2.callCode148) as Int
        )
      )
      Timber.d("checkStatus onSucc $state!!")
      // trySend does not suspend, and its result is ignored. If the channel is full or closed, the
      // state is dropped without an error.
      producer.trySend(state)
    } else {
      // Reads the same four pairs in the same order as the Enabled branch; only the wrapper type
      // differs, and every read here goes through checkedClient.
      val state = SettingState.Disabled(
        AuthStatus2(
          MethodDispatcher2.dispatch(checkedClient(), MethodDispatcher2.callCode78) as Boolean,
          MethodDispatcher2.dispatch(checkedClient(), MethodDispatcher2.callCode200) as Int
        ),
        AuthStatus2(
          MethodDispatcher2.dispatch(checkedClient(), MethodDispatcher2.callCode133) as Boolean,
          MethodDispatcher2.dispatch(checkedClient(), MethodDispatcher2.callCode40) as Int
        ),
        AuthStatus2(
          MethodDispatcher2.dispatch(checkedClient(), MethodDispatcher2.callCode192) as Boolean,
          MethodDispatcher2.dispatch(checkedClient(), MethodDispatcher2.callCodeCount) as Int
        ),
        AuthStatus2(
          MethodDispatcher2.dispatch(checkedClient(), MethodDispatcher2.callCodeFlag) as Boolean,
          MethodDispatcher2.dispatch(checkedClient(), MethodDispatcher2.callCode148) as Int
        )
      )
      Timber.d("checkStatus onSucc $state!!")
      producer.trySend(state)
    }
  }

  override fun onFail(code: String, message: String) {
    // First trace mirrors onSucc with code; the second carries message under another decoded
    // label.
    val s = StringDecoder.decodeStr6(1387738268, byteArrayOf(), 394064757, 777102293, 1034735508, false)
    val os = arrayOfNulls<Any>(if (StringDecoder.decodeStr4(1168390735, 879721643, byteArrayOf(), -1045193332, 496692676, false).toInt() <= 3) 2 else 3)
    os[if (StringDecoder.decodeStr4(220843378, -783506547, byteArrayOf(), 275320254, -818798397, false).toInt() > 1) 1 else 0] = code
    os[if (StringDecoder.decodeStr9(-1007712408, 1234529450, -2103125524, byteArrayOf(62), -939273397, false).toInt() > 0) 1 else 0] = s
    TraceLogger.dispatch(null, TraceLogger.EVENT_TRACE_TAG, *os)
    val s1 = StringDecoder.decodeStr6(424068242, byteArrayOf(), -648820091, 2081708643, -1510440365, false)
    // Sized 1 or 2 by a decoded number compared with 1, which is a different threshold from the
    // first array's 3.
    val os1 = arrayOfNulls<Any>(if (StringDecoder.decodeStr4(1168390735, 879721643, byteArrayOf(), -1045193332, 496692676, false).toInt() <= 1) 1 else 2)
    os1[if (StringDecoder.decodeStr4(220843378, -783506547, byteArrayOf(), 275320254, -818798397, false).toInt() > 1) 1 else 0] = message
    os1[if (StringDecoder.decodeStr9(-1007712408, 1234529450, -2103125524, byteArrayOf(62), -939273397, false).toInt() > 0) 1 else 0] = s1
    TraceLogger.dispatch(null, TraceLogger.EVENT_TRACE_TAG, *os1)
    Timber.d(
      "checkStatus onFail code=$code, msg=$message",
      *arrayOfNulls<Any>(if (StringDecoder.decodeStr4(220843378, -783506547, byteArrayOf(), 275320254, -818798397, false).toInt() <= 1) 0 else 1)
    )
    // A code equal to this decoded value returns without sending anything, so the collector gets
    // no state for this callback.
    if (code == StringDecoder.decodeStr7(byteArrayOf(), 1233869496, 1263806989, 1996695835, false)) {
      return
    }
    // Blank means empty or whitespace only, and both must be blank to use the decoded defaults.
    // For example, code " " with message "" gives the defaults, while code "E1" with message "" is
    // sent as given.
    val failure = if (code.isBlank() && message.isBlank()) {
      SettingState.Failure(StringDecoder.decodeStr8(-2118244522, byteArrayOf(), 1777678594, -1499020994, false), StringDecoder.decodeStr4(1172255415, -1995106118, byteArrayOf(), 1623077283, 590933561, false))
    } else {
      SettingState.Failure(code, message)
    }
    producer.trySend(failure)
  }

  // Reports a missing client and still hands it back as it is.
  private fun checkedClient(): NSAClient? {
    // Each call fetches the client again, so every dispatch in the state builders sees the client
    // as it is at that moment.
    val client = NsaTokenService.clientOf(service)
    if (client == null) {
      TraceLogger.dispatch(null, TraceLogger.EVENT_MISSING_VALUE_TAG, StringDecoder.decodeStr7(byteArrayOf(), 372123717, -379252481, -1038903988, false))
    }
    return client
  }
}
