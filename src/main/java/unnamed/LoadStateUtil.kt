/*
 * Logs the checked load state through EventTrace, then returns a Boolean chosen by whether the
 * state is Ready or Expired.
 */
package unnamed

// Ready, Expired 가 아닌 상태인지에 따라 결과를 나누는 유틸함수
object LoadStateUtil {
    fun isPendingState(state: LoadState): Boolean {
        val traceLabel = StringDecoder.decodeStatus(-1511894912, 939902044, 1408477827, byteArrayOf(), false)
        val traceCode = EventTrace.EVENT_TRACE_TAG
        // The array length and both slot indices below come from decoded values compared with
        // fixed thresholds.
        val traceArgs = arrayOfNulls<Any>(if (StringDecoder.decodeSize(byteArrayOf(122), -2047361148, 456615434, 1305439923, -1464047134, false).toInt() > 1) 2 else 1)
        traceArgs[if (StringDecoder.decodeTag(-1990439647, byteArrayOf(49), -334625310, false).toInt() > 1) 1 else 0] = state
        traceArgs[if (StringDecoder.decodeFlag(-455665208, -494032182, byteArrayOf(15), 1180679421, -303135969, false).toInt() > 0) 1 else 0] = traceLabel
        EventTrace.dispatch(null, traceCode, traceArgs)
        // A state that is neither Ready nor Expired returns the decodeTag comparison used for the
        // state's slot; any other state returns the decodeFlag comparison used for the label's
        // slot.
        return if (state !is LoadState.Ready && state !is LoadState.Expired) StringDecoder.decodeTag(-1990439647, byteArrayOf(49), -334625310, false).toInt() > 1 else StringDecoder.decodeFlag(-455665208, -494032182, byteArrayOf(15), 1180679421, -303135969, false).toInt() > 0
    }
}
