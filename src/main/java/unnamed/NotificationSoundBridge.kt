/*
 * Handles three notification-sound commands from a bridge call: storing the sound on/off choice,
 * reading it back, and opening the system notification settings screen. execute matches
 * call.action against decoded strings and hands the callback id and params to one handler. The set
 * and get handlers take the activity's LifecycleCoroutineScope and launch a suspend block through
 * RuntimeCalls.LAUNCH; the block works through getUseCases and answers later with sendResult. The
 * settings handler runs synchronously, starts an Intent and answers at once through
 * getResultHandler.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.lifecycle.LifecycleCoroutineScope
import com.selrilia.domain.model.PushSoundModel
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import timber.log.Timber

// Framework and coroutine calls are routed through index-based dispatch tables.
class NotificationSoundBridge : BaseBridge() {

    /**
     * Each matched action returns null because its answer goes out later through the callback id;
     * an action that matches none of the three cases falls through to defaultResult(). If two case
     * strings were equal, the first matching branch would win.
     */
    override fun execute(call: BridgeCommand): HashMap<String, Any>? {
        EncodedStrings.decode(byteArrayOf(), -1541599514, 1716906135, -1254042063, false).toInt()
        when (call.action) {
            EncodedStrings.decode(-1833007141, -1386779452, byteArrayOf(), 1291700813, -1881663557, false) -> {
                launchSetSoundEnabled(call.callbackId, call.params)
                return null
            }
            EncodedStrings.decode(195870872, byteArrayOf(), -1864867197, false) -> {
                openNotificationSettings(call.callbackId, call.params)
                return null
            }
            EncodedStrings.decode(47109863, byteArrayOf(), -1154766395, -1241558835, 146839779, false) -> {
                launchGetSoundEnabled(call.callbackId, call.params)
                return null
            }
        }
        return defaultResult()
    }

    /**
     * Reads a boolean from the params JSON, turns it into a sound URI, rebuilds the notification
     * channels with that URI, stores the flag, then reports back. All of this runs inside a
     * coroutine bound to the activity's lifecycle, so this method returns before any of it is
     * done.
     */
    private fun launchSetSoundEnabled(callbackId: String, params: Map<String, Any>) {
        val activity = getActivity(params)
        // The array's size and, on the next line, the slot written are each picked by comparing a
        // decoded number. The store only succeeds when the chosen slot is below the chosen size,
        // otherwise it throws ArrayIndexOutOfBoundsException.
        val os = arrayOfNulls<Any>(
            if (EncodedStrings.decode(-2063409056, -166226774, 1154559865, -1433930286, byteArrayOf(), false)
                    .toInt() > 0) 1 else 0
        )
        os[if (EncodedStrings.decode(byteArrayOf(), -1541599514, 1716906135, -1254042063, false).toInt() > 1) 1
            else 0] = activity
        // A LifecycleCoroutineScope cancels its coroutines when the owner's lifecycle is
        // destroyed, so a block still pending at that point never reaches sendResult.
        val scope = ComponentCalls.call(null, ComponentCalls.LIFECYCLE_SCOPE, os) as LifecycleCoroutineScope
        // The steps run in order: the channels are recreated before the flag is stored. If
        // recreateChannels or the URI lookup throws, the stored flag is left unchanged and no
        // result is sent.
        val function: suspend CoroutineScope.() -> Unit = {
            val useCases = getUseCases(activity)
            val json = buildParams(params)
            val key = EncodedStrings.decode(-493611041, -1575557672, byteArrayOf(), -318237054, 1168919740, false)
            val os1 = arrayOfNulls<Any>(
                if (EncodedStrings.decode(byteArrayOf(-3), -1105024298, 1733677741, false).toInt() > 0) 1 else 0
            )
            os1[if (EncodedStrings.decode(-998444062, byteArrayOf(), -149134145, 166340517, -1199018466, false)
                    .toInt() > 1) 1 else 0] = key
            val booleanValue = JsonCalls.call(json, JsonCalls.GET_BOOLEAN, os1) as Boolean
            Timber.d(
                "setNotificationSoundEnabled " + (if (booleanValue)
                    EncodedStrings.decode(byteArrayOf(-3), -1105024298, 1733677741, false).toInt() > 0
                else
                    EncodedStrings.decode(-998444062, byteArrayOf(), -149134145, 166340517, -1199018466, false)
                        .toInt() > 1),
                *arrayOfNulls<Any>(
                    if (EncodedStrings.decode(-998444062, byteArrayOf(), -149134145, 166340517, -1199018466, false)
                            .toInt() > 1) 1 else 0
                )
            )
            val soundUri = useCases.getNotificationSoundUriString().invoke(
                if (booleanValue) PushSoundModel.Sound(EncodedStrings.decode(734277879, -1667075530, byteArrayOf(), false))
                else PushSoundModel.Silent
            )
            NotificationChannelManager.recreateChannels(activity, soundUri)
            val enable = if (booleanValue)
                EncodedStrings.decode(byteArrayOf(-3), -1105024298, 1733677741, false).toInt() > 0
            else
                EncodedStrings.decode(-998444062, byteArrayOf(), -149134145, 166340517, -1199018466, false)
                    .toInt() > 1
            useCases.setEnableNotificationSound().invoke(enable)
            val result = JSONObject()
            result.put(
                EncodedStrings.decode(-1813327211, 966030592, byteArrayOf(), false),
                EncodedStrings.decode(-993239993, byteArrayOf(), 1005966792, -1992761652, 133838299, false)
            )
            result.put(
                EncodedStrings.decode(-572006848, -1480668932, byteArrayOf(), false),
                EncodedStrings.decode(354702965, byteArrayOf(), 44730369, 2090667236, 185877234, false)
            )
            sendResult(callbackId, result)
        }
        // The mask is 4 or 3, chosen by a decoded comparison. It travels with the block in the
        // argument array for RuntimeCalls.LAUNCH.
        val mask = if (EncodedStrings.decode(byteArrayOf(94), -475400427, -792596758, false).toInt() > 4) 4 else 3
        // The array has six slots, and every write below picks its index by a decoded comparison.
        // Slots that no write reaches stay null, and a later write to the same index replaces an
        // earlier one.
        val os1 = arrayOfNulls<Any>(6)
        os1[if (EncodedStrings.decode(byteArrayOf(), -1541599514, 1716906135, -1254042063, false).toInt() > 1) 1
            else 0] = scope
        os1[if (EncodedStrings.decode(-2063409056, -166226774, 1154559865, -1433930286, byteArrayOf(), false)
                .toInt() > 0) 1 else 0] = null
        os1[if (EncodedStrings.decode(2059551700, 761445338, 488847002, byteArrayOf(), 149374204, false)
                .toInt() > 3) 3 else 2] = null
        os1[if (EncodedStrings.decode(byteArrayOf(94), -475400427, -792596758, false).toInt() > 4) 4 else 3] =
            function
        os1[if (EncodedStrings.decode(-650400154, byteArrayOf(), 284041970, false).toInt() > 3) 4 else 3] = mask
        os1[if (EncodedStrings.decode(-884236999, -1416853293, 1607985460, byteArrayOf(-114), false)
                .toInt() > 4) 5 else 4] = null
        // Starts the block in the activity scope and returns immediately. The caller already got
        // null back from execute.
        RuntimeCalls.call(null, RuntimeCalls.LAUNCH, os1)
    }

    /**
     * Reports the stored sound flag without touching channels or settings. It uses the same
     * scope-and-launch pattern as launchSetSoundEnabled, but its mask range and the index range of
     * its last slot differ.
     */
    private fun launchGetSoundEnabled(callbackId: String, params: Map<String, Any>) {
        val activity = getActivity(params)
        val os = arrayOfNulls<Any>(
            if (EncodedStrings.decode(-2063409056, -166226774, 1154559865, -1433930286, byteArrayOf(), false)
                    .toInt() > 0) 1 else 0
        )
        os[if (EncodedStrings.decode(byteArrayOf(), -1541599514, 1716906135, -1254042063, false).toInt() > 1) 1
            else 0] = activity
        val scope = ComponentCalls.call(null, ComponentCalls.LIFECYCLE_SCOPE, os) as LifecycleCoroutineScope
        // Builds a JSONObject holding the flag under a decoded key plus two decoded string pairs.
        // The flag is written through ValueCalls.PUT_BOOLEAN and the strings through
        // FrameworkCalls.PUT_STRING, then the object goes to sendResult.
        val function: suspend CoroutineScope.() -> Unit = {
            val enabled: Boolean = getUseCases(activity).getEnableNotificationSound().invoke()
            val result = JSONObject()
            EncodedStrings.decode(2088459429, 364372225, byteArrayOf(-96), -494406460, false).toInt()
            val key = EncodedStrings.decode(514802557, 312889960, byteArrayOf(), false)
            ValueCalls.call(result, ValueCalls.PUT_BOOLEAN, arrayOf<Any?>(key, enabled))
            val key1 = EncodedStrings.decode(539853189, byteArrayOf(), -1755266802, 1180874485, -1911589900, false)
            val value1 = EncodedStrings.decode(2001575908, -1048101170, 1086530565, 958515736, byteArrayOf(), false)
            FrameworkCalls.call(result, FrameworkCalls.PUT_STRING, arrayOf<Any?>(key1, value1))
            val key2 = EncodedStrings.decode(619484472, -894501209, -2103021481, byteArrayOf(), false)
            val value2 = EncodedStrings.decode(-1220712892, -2047313333, -1421192504, byteArrayOf(), 767132162, false)
            FrameworkCalls.call(result, FrameworkCalls.PUT_STRING, arrayOf<Any?>(key2, value2))
            sendResult(callbackId, result)
        }
        // Here the mask is 3 or 2, whereas the set path uses 4 or 3.
        val mask = if (EncodedStrings.decode(byteArrayOf(94), -475400427, -792596758, false).toInt() > 2) 3 else 2
        val os1 = arrayOfNulls<Any>(6)
        os1[if (EncodedStrings.decode(byteArrayOf(), -1541599514, 1716906135, -1254042063, false).toInt() > 1) 1
            else 0] = scope
        os1[if (EncodedStrings.decode(-2063409056, -166226774, 1154559865, -1433930286, byteArrayOf(), false)
                .toInt() > 0) 1 else 0] = null
        os1[if (EncodedStrings.decode(2059551700, 761445338, 488847002, byteArrayOf(), 149374204, false)
                .toInt() > 3) 3 else 2] = null
        os1[if (EncodedStrings.decode(byteArrayOf(94), -475400427, -792596758, false).toInt() > 2) 3 else 2] =
            function
        os1[if (EncodedStrings.decode(-650400154, byteArrayOf(), 284041970, false).toInt() > 3) 4 else 3] = mask
        os1[if (EncodedStrings.decode(-884236999, -1416853293, 1607985460, byteArrayOf(-114), false)
                .toInt() > 6) 6 else 5] = null
        RuntimeCalls.call(null, RuntimeCalls.LAUNCH, os1)
    }

    /**
     * Opens the system settings screen for this app's notifications and answers synchronously.
     * There is no coroutine here, so the result is delivered before this method returns.
     */
    private fun openNotificationSettings(callbackId: String, params: Map<String, Any>) {
        val activity = getActivity(params)
        val map = HashMap<String, Any>()
        val intent = Intent()
        EncodedStrings.decode(byteArrayOf(), -1541599514, 1716906135, -1254042063, false).toInt()
        // On API 26 and newer, the intent names the app through an extra keyed by a decoded
        // string. Older versions instead put the package in the intent's data URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val action = EncodedStrings.decode(-1657565005, -782335870, -85820473, -110848632, byteArrayOf(), false)
            val os = arrayOfNulls<Any>(
                if (EncodedStrings.decode(-2063409056, -166226774, 1154559865, -1433930286, byteArrayOf(), false)
                        .toInt() > 0) 1 else 0
            )
            os[if (EncodedStrings.decode(byteArrayOf(), -1541599514, 1716906135, -1254042063, false).toInt() > 1) 1
                else 0] = action
            FrameworkCalls.call(intent, FrameworkCalls.SET_ACTION, os)
            val extraKey = EncodedStrings.decode(-526116861, -1266660909, 144141801, byteArrayOf(), -1742512821, false)
            // Fetches the package name through FrameworkCalls and casts it to String. A non-String
            // return would throw ClassCastException at this cast.
            val packageName = FrameworkCalls.call(
                activity, FrameworkCalls.GET_PACKAGE_NAME,
                arrayOfNulls<Any>(
                    if (EncodedStrings.decode(byteArrayOf(), -1541599514, 1716906135, -1254042063, false)
                            .toInt() > 1) 1 else 0
                )
            ) as String
            // The size is 2 or 1, and the two writes below pick their slots independently.
            // ComponentCalls.PUT_EXTRA receives the key and the value only when they land in
            // different slots.
            val os1 = arrayOfNulls<Any>(
                if (EncodedStrings.decode(2059551700, 761445338, 488847002, byteArrayOf(), 149374204, false)
                        .toInt() > 1) 2 else 1
            )
            os1[if (EncodedStrings.decode(byteArrayOf(), -1541599514, 1716906135, -1254042063, false).toInt() > 1) 1
                else 0] = extraKey
            os1[if (EncodedStrings.decode(-2063409056, -166226774, 1154559865, -1433930286, byteArrayOf(), false)
                    .toInt() <= 0) 0 else 1] = packageName
            ComponentCalls.call(intent, ComponentCalls.PUT_EXTRA, os1)
        } else {
            val action = EncodedStrings.decode(byteArrayOf(), 2147036261, -541300687, -1331177931, false)
            val os = arrayOfNulls<Any>(
                if (EncodedStrings.decode(-2063409056, -166226774, 1154559865, -1433930286, byteArrayOf(), false)
                        .toInt() > 0) 1 else 0
            )
            os[if (EncodedStrings.decode(byteArrayOf(), -1541599514, 1716906135, -1254042063, false).toInt() > 1) 1
                else 0] = action
            FrameworkCalls.call(intent, FrameworkCalls.SET_ACTION, os)
            // Builds the URI by prefixing the package name, so a package named a.b gives
            // package:a.b.
            intent.data = Uri.parse(
                "package:" + (FrameworkCalls.call(
                    activity, FrameworkCalls.GET_PACKAGE_NAME,
                    arrayOfNulls<Any>(
                        if (EncodedStrings.decode(byteArrayOf(), -1541599514, 1716906135, -1254042063, false)
                                .toInt() <= 1) 0 else 1
                    )
                ) as String)
            )
        }
        // Runs before the result is built. If startActivity throws, for example
        // ActivityNotFoundException when no activity handles the intent, no result reaches the
        // callback.
        activity.startActivity(intent)

        // Unlike the coroutine paths, which pass a bare JSONObject to sendResult, this path wraps
        // the JSONObject in a HashMap under a decoded key before handing it to the result handler.
        val resultKey = EncodedStrings.decode(-1859529398, 1541572354, byteArrayOf(), false)
        val result = JSONObject()
        result.put(
            EncodedStrings.decode(1951401594, byteArrayOf(), -1220529860, false),
            EncodedStrings.decode(-57074037, -1012009676, -977715541, byteArrayOf(), -1631617217, false)
        )
        result.put(
            EncodedStrings.decode(-520145855, byteArrayOf(), -979432256, -1333141510, -307848927, false),
            EncodedStrings.decode(-319215970, byteArrayOf(), 1838965895, false)
        )
        map[resultKey] = result
        getResultHandler().invoke(callbackId, map)
    }

    companion object {
        @JvmField
        val NAME: String = EncodedStrings.decode(1379822856, byteArrayOf(), -170403221, 959457428, 650342952, false)
    }
}
