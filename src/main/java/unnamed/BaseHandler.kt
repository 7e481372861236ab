/*
 * Answers bridge commands by testing the command's function name against two decoded names, using
 * Dispatcher's equality operation, and sending a JSON reply under the command's function id. A
 * match on the first name sends a reply with one entry, a match on the second sends a reply with
 * two entries, and any other name goes to fallback(). Both replies are filled through JsonUtil and
 * sent with the inherited send().
 */
package unnamed

import org.json.JSONObject

open class BaseHandler : BridgeHandler() {
    // Routes the call by its function name; unknown names go to the fallback.
    override fun process(command: BridgeCommand): HashMap<String, Any>? {
        // Dispatcher.dispatch returns an untyped value, so the equality result is cast to Boolean
        // before branching; the first name is checked before the second.
        when (Dispatcher.dispatch(
            null,
            Dispatcher.OP_EQUALS,
            arrayOf(
                command.getFunctionName(),
                StringDecoder.decodeStringC(
                    byteArrayOf(),
                    1412640713,
                    -2087165902,
                    -706264561,
                    false
                )
            )
        ) as Boolean) {
            true -> sendWithMap(command.getFunctionId(), command.params)
            false -> when (Dispatcher.dispatch(
                null,
                Dispatcher.OP_EQUALS,
                arrayOf(
                    command.getFunctionName(),
                    StringDecoder.decodeStringF(
                        -359329118,
                        -1684295747,
                        byteArrayOf(),
                        -1745142444,
                        false
                    )
                )
            ) as Boolean) {
                true -> sendWithDefaults(command.getFunctionId())
                else -> return fallback()
            }
        }
        // Both matching branches end here, so the caller gets null and the reply travels only
        // through send(); only the fallback path returns a value of its own.
        return null
    }

    private fun sendWithMap(fid: String?, params: Map<String, Any?>?) {
        val result = JSONObject()
        JsonUtil.putNullableString(
            result,
            StringDecoder.decodeStringB(2065271359, -662736371, byteArrayOf(), false),
            StringDecoder.decodeStringD(
                -19033333,
                byteArrayOf(),
                -855626560,
                false
            )
        )
        send(fid, result)
    }

    private fun sendWithDefaults(fid: String?) {
        val result = JSONObject()
        JsonUtil.putNullableString(
            result,
            StringDecoder.decodeStringB(2065271359, -662736371, byteArrayOf(), false),
            StringDecoder.decodeStringJ(
                -294198052,
                1980208212,
                -381931027,
                -1816853601,
                byteArrayOf(
                    -15,
                    88,
                ),
                false
            )
        )
        // This adds a second entry to the same object before sending, so this reply carries two
        // fields where sendWithMap's carries one.
        JsonUtil.putNullableString(
            result,
            StringDecoder.decodeStringC(byteArrayOf(), -1990368540, 344153229, 1417296224, false),
            StringDecoder.decodeStringB(-565914300, 424781047, byteArrayOf(), false)
        )
        send(fid, result)
    }

    companion object {
        @JvmField
        val LOG_TAG: String =
            StringDecoder.decodeStringB(710920816, -1003006289, byteArrayOf(), false)
    }
}
