/*
 * Loads app info through the owner's helper, turns the device's usn into a fetched value with
 * UsnProvider, and writes two entries into the shared map before reporting it with actionId
 * through owner.resultCallback.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

// Looks up the device USN and reports it, together with whether it was found, through the result callback.
class AppInfoLoader(private val owner: SecureKeyHandler, private val activity: FragmentActivity, private val map: HashMap<String, Any>, private val actionId: String) {
    suspend fun load() {
        // A fresh helper is created from owner and activity on each call. Its use case is then
        // invoked directly as a function, which suspends until the model is available.
        val getAppInfoUseCase = SecureKeyHandler.createHelper(owner, activity).getAppInfoUseCase()

        val model = getAppInfoUseCase()
        val deviceModel = model.device
        val usn = deviceModel.usn
        val usnResult = UsnProvider.fetchUsn(usn, activity)
        // The value stored under this key depends only on whether usnResult has content. A null or
        // empty result selects the third decoded value; anything else selects the second. The raw
        // result is stored separately on the next line.
        map[StringDecoder.decode(-227998458, -998504472, -1357367115, byteArrayOf(), 1239812501, false)] = if (!usnResult.isNullOrEmpty()) StringDecoder.decode(byteArrayOf(), 1793866074, -124282683, -1108660893, 1074577668, false) else StringDecoder.decode(721089598, -1305282761, 1399004617, 162096038, byteArrayOf(), false)
        map[StringDecoder.decode(586030759, 1919501779, byteArrayOf(), false)] = usnResult
        // The callback receives the same map instance the caller passed in, with these two entries
        // added to whatever it already held.
        owner.resultCallback.invoke(actionId, map)
    }
}
