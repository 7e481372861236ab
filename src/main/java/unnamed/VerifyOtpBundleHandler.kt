/*
 * Converts a result Bundle into a one-entry map holding a JSONObject, chosen by an int status read
 * from the Bundle, and forwards it to handler.callback with the stored tag. Status 0 reports a
 * flag and a string copied out of the Bundle; statuses 1 and 2 report a flag and a fixed string
 * that differs between them. Any other status returns early, so no callback is made.
 */
package unnamed

import android.os.Bundle
import org.json.JSONObject

class VerifyOtpBundleHandler(
    private val handler: SecureVerifyHandler,
    private val tag: String
) : (Bundle) -> Unit {

    override fun invoke(resultBundle: Bundle) {
        handleBundle(resultBundle)
    }

    private fun handleBundle(resultBundle: Bundle) {
        // Bundle.getInt yields 0 when the key is missing, so a Bundle without a status is handled
        // as status 0 and then needs the string read below.
        val resultMap = when (resultBundle.getInt(StringDecoder.decode(byteArrayOf(), 2000570530, 700104047, false))) {
            0 -> {
                val resultKey = StringDecoder.decode(byteArrayOf(), -54705851, 929760683, false)
                val result = JSONObject()
                Integer.parseInt(StringDecoder.decode(118655771, byteArrayOf(), 2097974102, 256506813, 406247844, false))
                // Status 0 compares a decoded number with 0, while statuses 1 and 2 compare
                // another with 1, so their flags may differ.
                result.put(
                    StringDecoder.decode(-2068018531, -371317593, byteArrayOf(), false),
                    Integer.parseInt(StringDecoder.decode(983587737, -724323794, byteArrayOf(), false)) > 0
                )
                val valueKey = StringDecoder.decode(-1133328274, byteArrayOf(), 1285935972, -309041975, 131198876, false)
                // The !! throws NullPointerException when the Bundle lacks this string, so status
                // 0 requires it; valueKey uses the same decode arguments, so the value is stored
                // under the key it was read from.
                val value = resultBundle.getString(
                    StringDecoder.decode(-1133328274, byteArrayOf(), 1285935972, -309041975, 131198876, false)
                )!!
                result.put(valueKey, value)
                hashMapOf<String, Any>(resultKey to result)
            }
            1 -> {
                val resultKey = StringDecoder.decode(byteArrayOf(), -54705851, 929760683, false)
                val result = JSONObject()
                Integer.parseInt(StringDecoder.decode(118655771, byteArrayOf(), 2097974102, 256506813, 406247844, false))
                result.put(
                    StringDecoder.decode(-2068018531, -371317593, byteArrayOf(), false),
                    Integer.parseInt(StringDecoder.decode(118655771, byteArrayOf(), 2097974102, 256506813, 406247844, false)) > 1
                )
                // Statuses 1 and 2 share this key and differ only in the string stored under it.
                result.put(
                    StringDecoder.decode(315966807, 1132976988, 1917993665, byteArrayOf(), false),
                    StringDecoder.decode(1872395227, -881692724, byteArrayOf(), false)
                )
                hashMapOf<String, Any>(resultKey to result)
            }
            2 -> {
                val resultKey = StringDecoder.decode(byteArrayOf(), -54705851, 929760683, false)
                val result = JSONObject()
                Integer.parseInt(StringDecoder.decode(118655771, byteArrayOf(), 2097974102, 256506813, 406247844, false))
                result.put(
                    StringDecoder.decode(-2068018531, -371317593, byteArrayOf(), false),
                    Integer.parseInt(StringDecoder.decode(118655771, byteArrayOf(), 2097974102, 256506813, 406247844, false)) > 1
                )
                result.put(
                    StringDecoder.decode(315966807, 1132976988, 1917993665, byteArrayOf(), false),
                    StringDecoder.decode(-662292280, -785051895, byteArrayOf(), false)
                )
                hashMapOf<String, Any>(resultKey to result)
            }
            else -> return
        }
        // Reached only for statuses 0, 1 and 2, since every other status returned from the when.
        handler.callback(tag, resultMap)
    }
}
