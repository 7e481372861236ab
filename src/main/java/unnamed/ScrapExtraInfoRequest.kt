/*
 * Gives a JSON object its own request type through an inline value class.
 */
package unnamed

import org.json.JSONObject

@JvmInline
value class ScrapExtraInfoRequest(
    val value: JSONObject,
)
