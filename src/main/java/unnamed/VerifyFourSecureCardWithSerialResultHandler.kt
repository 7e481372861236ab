/*
 * Maps the DoneState that the secure-card dialog reports into a one-entry map holding a JSONObject
 * and passes it to handler.callback with the stored tag. ProcessDone and CardSerialState are the
 * only states that trigger a callback; both use the same map key and the same flag key, so a
 * receiver can read the flag from either result. Every other state, Refused included, returns
 * without a callback.
 */
package unnamed

import org.json.JSONObject

class VerifyFourSecureCardWithSerialResultHandler(
    private val handler: SecureVerifyHandler,
    private val tag: String
) : (DoneState) -> Unit {

    override fun invoke(state: DoneState) {
        handleResult(state)
    }

    private fun handleResult(state: DoneState) {
        if (state == DoneState.ProcessDone) {
            val resultKey = StringDecoder.decode(-975992420, byteArrayOf(), -925394677, -1841771635, -726070541, false)
            val result = JSONObject()
            Integer.parseInt(StringDecoder.decode(byteArrayOf(-122), -1942369134, -1661040001, -371987502, -1625703585, false))
            // The flag is the outcome of comparing a decoded number with 1, while CardSerialState
            // compares a different decoded number with 0, so the two branches can report different
            // flags.
            result.put(
                StringDecoder.decode(1110821268, byteArrayOf(), 475078045, -1895313864, false),
                Integer.parseInt(StringDecoder.decode(byteArrayOf(-122), -1942369134, -1661040001, -371987502, -1625703585, false)) > 1
            )
            // ProcessDone also carries a fixed decoded string, which CardSerialState results lack.
            result.put(
                StringDecoder.decode(byteArrayOf(), 655163713, -1563459037, -329426168, false),
                StringDecoder.decode(1769682434, byteArrayOf(), -834927560, -1119249603, -1473693932, false)
            )
            handler.callback(tag, hashMapOf<String, Any>(resultKey to result))
        } else if (state != DoneState.Cancelled && state !is DoneState.SyncDone && state !is DoneState.OtpDone && state != DoneState.BypassDone) {
            if (state is DoneState.CardSerialState) {
                val resultKey = StringDecoder.decode(-975992420, byteArrayOf(), -925394677, -1841771635, -726070541, false)
                val result = JSONObject()
                Integer.parseInt(StringDecoder.decode(byteArrayOf(-122), -1942369134, -1661040001, -371987502, -1625703585, false))
                val cardTypeKey = StringDecoder.decode(byteArrayOf(), 1935236261, -897606132, false)
                // All five fields are copied straight from the state object; under org.json rules
                // a null field removes its key instead of storing a value.
                result.put(cardTypeKey, state.cardType)
                result.put(StringDecoder.decode(1586136759, -1798655392, byteArrayOf(), false), state.requestSerialNumberArray)
                result.put(StringDecoder.decode(788906061, -109002893, byteArrayOf(), 1412139516, -1402722239, false), state.serialNumber)
                result.put(StringDecoder.decode(byteArrayOf(), -1934335846, -361580446, false), state.cardNumber)
                result.put(StringDecoder.decode(-256327622, -1701027890, byteArrayOf(), false), state.sessionId)
                result.put(
                    StringDecoder.decode(1110821268, byteArrayOf(), 475078045, -1895313864, false),
                    Integer.parseInt(StringDecoder.decode(-1371343771, byteArrayOf(), 1437489561, 63304722, 1304012226, false)) > 0
                )
                handler.callback(tag, hashMapOf<String, Any>(resultKey to result))
            } else if (state == DoneState.Refused) {
                // Refused results are not reported back
            }
        }
    }
}
