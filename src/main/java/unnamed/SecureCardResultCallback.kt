package unnamed

import org.json.JSONObject

class SecureCardResultCallback(private val verifyHandler: SecureVerifyHandler, private val resultKey: String) : (DoneState) -> Unit {
    override operator fun invoke(state: DoneState) {
        // Cancelled, OTP-done, rejected and any other states pass no result back
        if (state == DoneState.ProcessDone) {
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
                                StringDecoder.decodeString9(1300402361, byteArrayOf(), 104107402, false)
                            )
                        }
                    )
                }
            )
        } else if (state == DoneState.Cancelled) {
        } else if (state is DoneState.SyncDone) {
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
        } else if (state is DoneState.Rejected) {
        } else if (state == DoneState.Accepted) {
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
