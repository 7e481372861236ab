/*
 * Dispatches on the concrete kind of keypad input result, checking each kind in a fixed order.
 * Shown, Encrypted and Hidden only log. JointCertDone, Cancelled and FatalError add entries to the
 * shared map and hand it to owner.resultCallback. Counted reports through
 * SecureKeyHandler.getCallback instead, and Alert only shows a dialog. After JointCertDone,
 * SecureKeyHandler.callCheckSecureState runs, and only after the callback has already received the
 * map.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.model.AlertDialogResult
import com.selrilia.supersol.presentation.ui.common.dialog.AlertDialogFragment
import timber.log.Timber
import com.selrilia.supersol.presentation.model.LanteNiaInputResult as DataState

// Translates a keypad input result into log output, result map entries and callbacks.
class InputResultHandler(private val inputResult: DataState, private val actionId: String, private val map: HashMap<String, Any>, private val owner: SecureKeyHandler, private val activity: FragmentActivity) {
    suspend fun handle() {
        if (inputResult is DataState.Shown) {
            val state = inputResult as DataState.Shown
            // The message is the shown state's height. The vararg array holds zero nulls when the
            // parsed value is at most 1 and one null otherwise. Integer.parseInt throws
            // NumberFormatException if the decoded text is not an integer.
            Timber.d(
                "\ud0a4\ud328\ub4dc\uac00 \ud45c\uc2dc\ub428 \ub192\uc774 " + state.height,
                *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-1476764051, byteArrayOf(), 1823320100, 107821215, -468889224, false)) <= 1) 0 else 1)
            )
        } else if (inputResult is DataState.Encrypted) {
            val encrypted = inputResult as DataState.Encrypted
            Timber.d(
                "" + encrypted.value + "]",
                *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-1476764051, byteArrayOf(), 1823320100, 107821215, -468889224, false)) <= 1) 0 else 1)
            )
        } else if (inputResult is DataState.JointCertDone) {
            val financialCertDone = inputResult as DataState.JointCertDone
            Timber.d(
                "" + financialCertDone + ", actionId:" + actionId,
                *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-1476764051, byteArrayOf(), 1823320100, 107821215, -468889224, false)) > 1) 1 else 0)
            )
            Integer.parseInt(StringDecoder.decode(-1476764051, byteArrayOf(), 1823320100, 107821215, -468889224, false))
            map.put(StringDecoder.decode(1355726833, byteArrayOf(), -910049069, 1272597778, -1598726338, false), financialCertDone.dataForJointCertValue)
            map.put(StringDecoder.decode(byteArrayOf(), -2096288487, 1423036238, 275339292, false), financialCertDone.dataForSPlusClientValue)
            map.put(StringDecoder.decode(-1951074141, byteArrayOf(), 1789601852, -473216049, false), financialCertDone.dataForSPlus2ndValue)
            map.put(StringDecoder.decode(byteArrayOf(), 858647347, -1961906116, 1434071555, 265642957, false), financialCertDone.dummyData)
            map.put(StringDecoder.decode(1971391305, 852281489, -1113080477, byteArrayOf(), false), StringDecoder.decode(2133794907, byteArrayOf(), 308265235, false))
            owner.resultCallback.invoke(actionId, map)
            // This runs only after the callback has returned, so the callback sees the map before
            // any state check.
            SecureKeyHandler.callCheckSecureState(owner)
        } else if (inputResult is DataState.Counted) {
            val counted = inputResult as DataState.Counted
            Timber.d(
                "" + counted.count + ", actionId:" + actionId,
                *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-1476764051, byteArrayOf(), 1823320100, 107821215, -468889224, false)) > 1) 1 else 0)
            )
            Integer.parseInt(StringDecoder.decode(-1476764051, byteArrayOf(), 1823320100, 107821215, -468889224, false))
            // The decoded text is repeated count times. For example, a count of 3 yields three
            // copies and a count of 0 yields an empty string. A negative count makes repeat throw
            // IllegalArgumentException.
            map.put(StringDecoder.decode(-1540065378, 204186381, byteArrayOf(), 1474343866, false), StringDecoder.decode(-703045572, byteArrayOf(), -1608903808, 219474782, false).repeat(counted.count))
            map.put(StringDecoder.decode(-645663860, 1090869374, byteArrayOf(), 813194966, -1754538253, false), counted.count)
            // The third argument is true only when the parsed value is greater than 1.
            SecureKeyHandler.getCallback(owner).invoke(actionId, map, Integer.parseInt(StringDecoder.decode(-1476764051, byteArrayOf(), 1823320100, 107821215, -468889224, false)) > 1)
        } else if (inputResult is DataState.Alert) {
            val alert = inputResult as DataState.Alert
            Timber.d("" + alert.type + " " + alert.message)
            AlertDialogFragment.show(
                activity.supportFragmentManager,
                message = TextFactory.ofText(alert.message),
                positiveText = TextFactory.ofStrings(R.string.ok_label),
                onResult = { _: AlertDialogResult -> }
            )
        } else if (inputResult == DataState.Cancelled) {
            Timber.d(actionId)
            // Cancelled writes the same three keys as FatalError. The difference is that Cancelled
            // uses fixed decoded values where FatalError uses its reason name and message.
            map.put(StringDecoder.decode(-1571213002, 727917893, byteArrayOf(), false), false)
            map.put(StringDecoder.decode(-480014871, byteArrayOf(), 1982135964, -1176154290, -881600485, false), StringDecoder.decode(-1451999246, byteArrayOf(), -196193606, -2024457930, 1610493604, false))
            map.put(StringDecoder.decode(-631847429, byteArrayOf(), 1660850115, -1162957729, -1555782379, false), StringDecoder.decode(-682157943, -1966049583, 1644980482, byteArrayOf(), 940523250, false))
            owner.resultCallback.invoke(actionId, map)
        } else if (inputResult !is DataState.FatalError) {
            if (inputResult == DataState.Hidden) {
                Timber.d(StringDecoder.decode(1372823668, byteArrayOf(), 11018022, -1724491222, 1811623958, false))
            }
        } else {
            Timber.d("\ud0a4\ud328\ub4dc \uad6c\ub3d9 \ubd88\uac00, actionId:" + actionId)
            map.put(StringDecoder.decode(-1571213002, 727917893, byteArrayOf(), false), false)
            // The smart cast to FatalError is what makes reason and message accessible here.
            map.put(StringDecoder.decode(-480014871, byteArrayOf(), 1982135964, -1176154290, -881600485, false), inputResult.reason.name)
            map.put(StringDecoder.decode(-631847429, byteArrayOf(), 1660850115, -1162957729, -1555782379, false), inputResult.message)
            owner.resultCallback.invoke(actionId, map)
        }
    }
}
