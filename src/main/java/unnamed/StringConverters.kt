package unnamed

import org.json.JSONException
import org.json.JSONObject

/** Text conversions of the push payload (`FCMPushService`). */
object StringConverters {
    /** The JSON object a payload value holds, or null when it is not one. */
    fun toJsonObject(text: String): JSONObject? = try {
        JSONObject(text)
    } catch (e: JSONException) {
        null
    }

    /** The push sequence as text (the caller takes its last digits and parses them). */
    fun toPushSeqText(value: Any?): String? = value?.toString()
}
