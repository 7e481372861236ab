/*
 * Gives a JSONArray its own type, usually stored as the bare array at runtime.
 */
package unnamed

import org.json.JSONArray

@JvmInline value class ScrapTasks(
    val value: JSONArray
)
