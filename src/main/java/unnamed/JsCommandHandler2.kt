/*
 * Handles JavaScript bridge commands whose action equals ACTION_NAME and answers them through
 * sendResponse. execute runs the base handler first, parses the command params as JSON, and routes
 * matching actions to handleRequest and other actions to reportWarning; any exception goes to
 * reportError. handleRequest sends a Boolean response at once. It then reads one string from the
 * JSON, matches it against a fixed set of values by hash code and equality, and for some matches
 * sends a second response.
 */
package unnamed

import com.selrilia.supersol.presentation.web.param.JSCommand
import org.json.JSONObject

class JsCommandHandler2(
    listener: Listener
) : JsCommandHandler(
    listener
) {
    companion object {
        @JvmField
        val LOG_TAG = StringDecoder.decode(-86604906, byteArrayOf(), 476110624, 414190347, -1223551777, false)
        @JvmField
        val ACTION_NAME = StringDecoder.decode(byteArrayOf(), 1208419916, 1990823688, false)
    }

    // Sends the requested params value back when it is one of the accepted values.
    private fun handleRequest(requestId: String?, json: JSONObject) {
        // This first response goes out before the params are read, so it is sent even when the
        // lookup below yields null or an unmatched value.
        sendResponse(
            ScriptResult.BooleanResult(
                requestId,
                StringDecoder.decode(byteArrayOf(-33), 1023388183, 18593287, -2008415417, false).toInt() > 1
            )
        )
        val sanitizedLabel = StringDecoder.decode(byteArrayOf(), 314085872, -711164383, -965889893, -104489735, false)
        // The value is fetched through ApiCallDispatcher.JSON_STRING with sanitizedLabel in the
        // argument array. A null result skips all matching, and no second response is sent.
        val userMessage = ApiCallDispatcher.dispatch(
            json,
            ApiCallDispatcher.JSON_STRING,
            arrayOfNulls<Any>(if (StringDecoder.decode(248244416, byteArrayOf(4), -1250167490, -605441888, false).toInt() > 0) 1 else 0).apply {
                this[if (StringDecoder.decode(byteArrayOf(-33), 1023388183, 18593287, -2008415417, false).toInt() > 1) 1 else 0] = sanitizedLabel
            }
        ) as String?

        if (userMessage != null) {
            // Matching follows the usual string switch shape: the hash code picks a branch, then
            // STRING_EQUALS confirms the exact value. A different string with an equal hash
            // returns without a reply, and an unmatched hash returns at once.
            when (CallDispatcher.dispatch(
                userMessage,
                CallDispatcher.STRING_HASH_CODE,
                arrayOfNulls<Any>(if (StringDecoder.decode(byteArrayOf(-33), 1023388183, 18593287, -2008415417, false).toInt() > 1) 1 else 0)
            ) as Int) {
                -1221338914 -> {
                    // This branch, like the ones for 1839697471 and -440743323, leaves the when
                    // only on a confirmed match and then falls through to echo userMessage.
                    val dialogTitle = StringDecoder.decode(byteArrayOf(), -1167075039, 745749937, false)
                    if (!(CallDispatcher.dispatch(userMessage, CallDispatcher.STRING_EQUALS, arrayOf<Any?>(dialogTitle)) as Boolean)) {
                        return
                    }
                }

                3500592 -> {
                    val toastMsg = StringDecoder.decode(-1144958876, -959928673, byteArrayOf(), 739847121, 1833167484, false)
                    if (!(CallDispatcher.dispatch(userMessage, CallDispatcher.STRING_EQUALS, arrayOf<Any?>(toastMsg)) as Boolean)) {
                        return
                    }
                    // Only the 3500592 branch answers true directly, and it returns so that no
                    // StringResult follows. A confirmed match here yields one BooleanResult with
                    // true and nothing else.
                    sendResponse(ScriptResult.BooleanResult(requestId, true))
                    return
                }

                // This branch and the other compare-and-return branches below end the request
                // without a second response, whatever the equality result.
                871290927 -> {
                    val eventType = StringDecoder.decode(-188749699, 449956867, -1080795578, 1621655935, byteArrayOf(), false)
                    val trackerId = CallDispatcher.STRING_EQUALS
                    val dialogArgs = arrayOfNulls<Any>(if (StringDecoder.decode(248244416, byteArrayOf(4), -1250167490, -605441888, false).toInt() > 0) 1 else 0)
                    dialogArgs[if (StringDecoder.decode(byteArrayOf(-33), 1023388183, 18593287, -2008415417, false).toInt() <= 1) 0 else 1] = eventType
                    CallDispatcher.dispatch(userMessage, trackerId, dialogArgs) as Boolean
                    return
                }

                1839697471 -> {
                    val errorLabel = StringDecoder.decode(-1541460710, 1015401577, -541264804, byteArrayOf(), false)
                    if (!(CallDispatcher.dispatch(userMessage, CallDispatcher.STRING_EQUALS, arrayOf<Any?>(errorLabel)) as Boolean)) {
                        return
                    }
                }

                -1092257695 -> {
                    val optionKey = StringDecoder.decode(83092365, -1366691972, byteArrayOf(), -1251022759, 937441296, false)
                    CallDispatcher.dispatch(
                        userMessage,
                        CallDispatcher.STRING_EQUALS,
                        arrayOfNulls<Any>(if (StringDecoder.decode(248244416, byteArrayOf(4), -1250167490, -605441888, false).toInt() > 0) 1 else 0).apply {
                            this[if (StringDecoder.decode(byteArrayOf(-33), 1023388183, 18593287, -2008415417, false).toInt() <= 1) 0 else 1] = optionKey
                        }
                    ) as Boolean
                    return
                }

                -440743323 -> {
                    val termsKey = StringDecoder.decode(506407373, -1326504566, byteArrayOf(), 1979543164, false)
                    if (!(CallDispatcher.dispatch(userMessage, CallDispatcher.STRING_EQUALS, arrayOf<Any?>(termsKey)) as Boolean)) {
                        return
                    }
                }

                -826455209 -> {
                    val trackingKey = StringDecoder.decode(-973585799, -730885004, -1170355507, byteArrayOf(), false)
                    CallDispatcher.dispatch(userMessage, CallDispatcher.STRING_EQUALS, arrayOf<Any?>(trackingKey)) as Boolean
                    return
                }

                149692151 -> {
                    val createFlag = StringDecoder.decode(-1851860050, 883977447, -750667432, byteArrayOf(), false)
                    CallDispatcher.dispatch(userMessage, CallDispatcher.STRING_EQUALS, arrayOf<Any?>(createFlag)) as Boolean
                    return
                }

                -237039493 -> {
                    val timerKey = StringDecoder.decode(1262709711, byteArrayOf(), -606994979, 2024198243, 1178945930, false)
                    CallDispatcher.dispatch(
                        userMessage,
                        CallDispatcher.STRING_EQUALS,
                        arrayOfNulls<Any>(if (StringDecoder.decode(248244416, byteArrayOf(4), -1250167490, -605441888, false).toInt() > 0) 1 else 0).apply {
                            this[if (StringDecoder.decode(byteArrayOf(-33), 1023388183, 18593287, -2008415417, false).toInt() <= 1) 0 else 1] = timerKey
                        }
                    ) as Boolean
                    return
                }

                -664630497 -> {
                    val queueFlag = StringDecoder.decode(-1144308511, 1296726829, -207242462, byteArrayOf(), -624798020, false)
                    CallDispatcher.dispatch(userMessage, CallDispatcher.STRING_EQUALS, arrayOf<Any?>(queueFlag)) as Boolean
                    return
                }

                else -> return

            }
            // Reached only from the three fall-through branches, this echoes the matched string
            // back as a StringResult after the earlier BooleanResult.
            sendResponse(ScriptResult.StringResult(requestId, userMessage))
        }
    }

    /**
     * super.execute runs first, so the base handler's work happens even when this class then
     * rejects the action or fails to parse the params.
     */
    override fun execute(command: JSCommand) {
        super.execute(command)

        try {
            // Malformed params make the JSONObject constructor throw JSONException, which the
            // catch below hands to reportError before handleRequest can respond.
            val json = JSONObject(command.getParams())
            when {
                command.getAction() == ACTION_NAME -> handleRequest(command.getRequestId(), json)
                else -> {
                    val action = command.getAction()
                    reportWarning(action)
                }
            }
        } catch (e: Exception) {
            // Exceptions from parsing or from the casts inside handleRequest end here, so execute
            // does not pass them on to its caller.
            reportError(e)
        }
    }
}
