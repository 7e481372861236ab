package unnamed

import org.json.JSONObject

class SecureCardResultCallback(
    private val handler: SecureVerifyHandler,
    private val callbackId: String
) : (DoneState) -> Unit {

    override fun invoke(state: DoneState) {
        when (state) {
            DoneState.ProcessDone -> {
                val data = hashMapOf(
                    StringDecoder.decode(1760916980, 1147592449, byteArrayOf(), 883651160, 1128883745, false) to JSONObject().apply {
                        put(StringDecoder.decode(1527136101, byteArrayOf(), 494650772, -31166350, -887786892, false), Integer.parseInt(StringDecoder.decode(1253098896, byteArrayOf(), 1984370401, -99456666, 813193003, false)) > 1)
                        put(StringDecoder.decode(1456479913, -623766382, -695321721, byteArrayOf(), -1313234757, false), StringDecoder.decode(-1138304613, 1479201956, 645809823, byteArrayOf(), false))
                    }
                )
                handler.resultCallback().invoke(callbackId, data)
            }
            DoneState.Cancelled,
            is DoneState.SyncDone,
            is DoneState.OtpDone,
            DoneState.BypassDone -> {
                // Nothing is reported for these states
            }
            is DoneState.CardSerialState -> {
                val data = hashMapOf(
                    StringDecoder.decode(1760916980, 1147592449, byteArrayOf(), 883651160, 1128883745, false) to JSONObject().apply {
                        put(StringDecoder.decode(byteArrayOf(), -422600857, -2144651574, false), state.cardType)
                        put(StringDecoder.decode(-168972930, 394361818, byteArrayOf(), -1381474385, -1439694959, false), state.requestSerialNumberArray)
                        put(StringDecoder.decode(byteArrayOf(), -882464918, -1557946892, 1701757356, false), state.serialNumber)
                        put(StringDecoder.decode(byteArrayOf(), 2110729697, 1984031898, false), state.cardNumber)
                        put(StringDecoder.decode(231115577, -801806495, byteArrayOf(), false), state.sessionId)
                        put(StringDecoder.decode(1527136101, byteArrayOf(), 494650772, -31166350, -887786892, false), Integer.parseInt(StringDecoder.decode(194834648, 898997592, -2078114392, byteArrayOf(), -1543801762, false)) > 0)
                    }
                )
                handler.resultCallback().invoke(callbackId, data)
            }
            DoneState.ResultState.Other -> {
                // No-op for result other state
            }
        }
    }
}
