/*
 * Turns the final DoneState of the secure card dialog into a result for
 * verifyHandler.resultCallback, always sent under the resultKey given at construction. The class
 * is itself a (DoneState) -> Unit, so verifyThreeSecureCardSuspend passes it straight to
 * SecureCardDialogFragment.show as the callback. Each reporting branch builds a fresh HashMap with
 * one entry whose value is a JSONObject. ProcessDone, SyncDone, Refused and BypassDone share one
 * outer key, while CardSerialState uses another and copies card details out of the state. A state
 * matched by no branch makes no call at all.
 */
package unnamed

import org.json.JSONObject

class SecureCardResultCallback(private val verifyHandler: SecureVerifyHandler, private val resultKey: String) : (DoneState) -> Unit {
    /**
     * At most one branch runs. ProcessDone, Cancelled, BypassDone and Refused are matched by
     * equality and the others by type with `is`, and that type check is what lets the
     * CardSerialState branch read the state's fields.
     */
    override operator fun invoke(state: DoneState) {
        // Cancelled and OTP-done states pass no result back
        if (state == DoneState.ProcessDone) {
            // The JSONObject gets a boolean and a string. Here the string comes from
            // decodeString9, and that is the only difference from the SyncDone and Refused
            // payloads.
            verifyHandler.resultCallback(
                resultKey,
                HashMap<String, Any>().apply {
                    put(
                        StringDecoder.decodeString3(-204399617, byteArrayOf(), 714973956, 299708593, -2041415523, false),
                        JSONObject().apply {
                            Integer.parseInt(StringDecoder.decodeString8(64401969, 251484028, -1472643140, byteArrayOf(), false))
                            // The boolean is whether the decoded number is greater than 1.
                            // Integer.parseInt throws NumberFormatException if the decoded text is
                            // not an integer, and because arguments are evaluated first,
                            // resultCallback is then never reached.
                            put(
                                StringDecoder.decodeString8(1781939878, 408919129, 1141984472, byteArrayOf(), false),
                                Integer.parseInt(StringDecoder.decodeString8(64401969, 251484028, -1472643140, byteArrayOf(), false)) > 1
                            )
                            put(
                                StringDecoder.decodeString1(800863843, 1853732275, -986135063, byteArrayOf(), -198048734, false),
                                StringDecoder.decodeString9(1300402361, byteArrayOf(), 104107402, false)
                            )
                        }
                    )
                }
            )
        } else if (state == DoneState.Cancelled) {
        } else if (state is DoneState.SyncDone) {
            // SyncDone sends exactly the same payload as Refused below, since both take the string
            // from decodeString11 with the same arguments.
            verifyHandler.resultCallback(
                resultKey,
                HashMap<String, Any>().apply {
                    put(
                        StringDecoder.decodeString3(-204399617, byteArrayOf(), 714973956, 299708593, -2041415523, false),
                        JSONObject().apply {
                            Integer.parseInt(StringDecoder.decodeString8(64401969, 251484028, -1472643140, byteArrayOf(), false))
                            put(
                                StringDecoder.decodeString8(1781939878, 408919129, 1141984472, byteArrayOf(), false),
                                Integer.parseInt(StringDecoder.decodeString8(64401969, 251484028, -1472643140, byteArrayOf(), false)) > 1
                            )
                            put(
                                StringDecoder.decodeString1(800863843, 1853732275, -986135063, byteArrayOf(), -198048734, false),
                                StringDecoder.decodeString11(781203431, 1476342353, byteArrayOf(), false)
                            )
                        }
                    )
                }
            )
        } else if (state is DoneState.OtpDone) {
        } else if (state == DoneState.BypassDone) {
            // Unlike the other result branches, this JSONObject holds only the boolean field. It
            // is computed by comparing against 0, using a number from decodeString11 rather than
            // decodeString8.
            verifyHandler.resultCallback(
                resultKey,
                HashMap<String, Any>().apply {
                    put(
                        StringDecoder.decodeString3(-204399617, byteArrayOf(), 714973956, 299708593, -2041415523, false),
                        JSONObject().apply {
                            Integer.parseInt(StringDecoder.decodeString8(64401969, 251484028, -1472643140, byteArrayOf(), false))
                            put(
                                StringDecoder.decodeString8(1781939878, 408919129, 1141984472, byteArrayOf(), false),
                                Integer.parseInt(StringDecoder.decodeString11(1624764195, 1022282472, byteArrayOf(), false)) > 0
                            )
                        }
                    )
                }
            )
        } else if (state is DoneState.CardSerialState) {
            // Uses a different outer key from every other branch. It reports the card as the state
            // carries it: cardType, requestSerialNumberArray, serialNumber, cardNumber and
            // sessionId, plus one boolean.
            verifyHandler.resultCallback(
                resultKey,
                HashMap<String, Any>().apply {
                    put(
                        StringDecoder.decode(1760916980, 1147592449, byteArrayOf(), 883651160, 1128883745, false),
                        JSONObject().apply {
                            // JSONObject.put removes the mapping when the value is null, so any of
                            // these fields that is null is left out of the object instead of being
                            // stored.
                            put(StringDecoder.decode(byteArrayOf(), -422600857, -2144651574, false), state.cardType)
                            put(StringDecoder.decode(-168972930, 394361818, byteArrayOf(), -1381474385, -1439694959, false), state.requestSerialNumberArray)
                            put(StringDecoder.decode(byteArrayOf(), -882464918, -1557946892, 1701757356, false), state.serialNumber)
                            put(StringDecoder.decode(byteArrayOf(), 2110729697, 1984031898, false), state.cardNumber)
                            put(StringDecoder.decode(231115577, -801806495, byteArrayOf(), false), state.sessionId)
                            put(StringDecoder.decode(1527136101, byteArrayOf(), 494650772, -31166350, -887786892, false), Integer.parseInt(StringDecoder.decode(194834648, 898997592, -2078114392, byteArrayOf(), -1543801762, false)) > 0)
                        }
                    )
                }
            )
        } else if (state == DoneState.Refused) {
            // The receiver cannot tell a refusal from a sync result using this payload alone.
            verifyHandler.resultCallback(
                resultKey,
                HashMap<String, Any>().apply {
                    put(
                        StringDecoder.decodeString3(-204399617, byteArrayOf(), 714973956, 299708593, -2041415523, false),
                        JSONObject().apply {
                            Integer.parseInt(StringDecoder.decodeString8(64401969, 251484028, -1472643140, byteArrayOf(), false))
                            put(
                                StringDecoder.decodeString8(1781939878, 408919129, 1141984472, byteArrayOf(), false),
                                Integer.parseInt(StringDecoder.decodeString8(64401969, 251484028, -1472643140, byteArrayOf(), false)) > 1
                            )
                            put(
                                StringDecoder.decodeString1(800863843, 1853732275, -986135063, byteArrayOf(), -198048734, false),
                                StringDecoder.decodeString11(781203431, 1476342353, byteArrayOf(), false)
                            )
                        }
                    )
                }
            )
        }
    }
}
