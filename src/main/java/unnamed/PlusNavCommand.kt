/*
 * Value type pairing a menu id with optional JSON params, printed as SPlusNavCommand.
 */
package unnamed

import org.json.JSONObject

data class PlusNavCommand(val menuId: String, val params: JSONObject? = null) {
    override fun toString(): String = "SPlusNavCommand(menuId=$menuId, params=$params)"
}
