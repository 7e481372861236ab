package unnamed

import org.json.JSONObject

/** What the face-call web page hands the native screen through its JavaScript bridge ([StateHolder]). */
interface Listener {
    /** An event the page raises; the screen answers it back to the page. */
    fun onEvent(funcName: String, params: JSONObject)

    /** The page's answer to a call of the screen. */
    fun onResponse(funcName: String, params: JSONObject)

    /** A state change of the call (ring effect, completion). */
    fun onUpdate(event: IdentifiedItem)
}
