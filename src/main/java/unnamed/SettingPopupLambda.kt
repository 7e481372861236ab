/*
 * Runs a popup setting action as a suspend lambda: the type string picks one of five use cases
 * from the popup scope, which is run with the popup id. A result JSON is then stored in params and
 * sent with the callback id through the handler's callback. An unmatched type skips the use cases
 * and reports a message naming the type instead.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

import kotlinx.coroutines.CoroutineScope

import org.json.JSONObject

import timber.log.Timber

/** Applies the setting named by [type] and reports the outcome through the handler's callback. */
class SettingPopupLambda(private val type: String?, private val handler: PopupActionHandler, private val activity: FragmentActivity, private val popupId: String, private val params: HashMap<String, Any>, private val callbackId: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Branches are checked in order, so the first decoded string equal to type wins.
        when (type) {
            StringDecoder.decode(byteArrayOf(), -44737017, -36782087, -727093896, -353366325, false) -> {
                // The popup scope is fetched from the handler and activity anew on each branch.
                PopupActionHandler.getPopupScope(handler, activity).superSolNotificationSettingUseCase().invoke(popupId)
            }
            StringDecoder.decode(byteArrayOf(), 1751795181, 734129845, false) -> {
                PopupActionHandler.getPopupScope(handler, activity).reIssueShinhanCertUseCase().invoke(popupId)
            }
            StringDecoder.decode(-1114354009, -1550183263, 1763070370, -1366582380, byteArrayOf(), false) -> {
                PopupActionHandler.getPopupScope(handler, activity).reIssueMobileOtpUseCase().invoke(popupId)
            }
            StringDecoder.decode(-862179717, 262527153, byteArrayOf(), false) -> {
                PopupActionHandler.getPopupScope(handler, activity).hasOverseasLoginUseCase().invoke(popupId)
            }
            StringDecoder.decode(byteArrayOf(), -111011290, -1429139205, false) -> {
                PopupActionHandler.getPopupScope(handler, activity).notificationSettingUseCase().invoke(popupId)
            }
            else -> {
                // Reached for any type matching no branch.
                Timber.d("MainPopup 설정 : Invalid type : $type")
                params.put(StringDecoder.decode(-811778233, -17056149, 1085505531, 779941107, byteArrayOf(), false), JSONObject().apply {
                    put(StringDecoder.decode(1519339137, -449776143, byteArrayOf(), false), StringDecoder.decode(-2013843603, 1104625576, byteArrayOf(), 53216615, 972182353, false))
                    put(StringDecoder.decode(-1327656452, -911990366, 894569835, byteArrayOf(), -1932208516, false), "Invalid type : $type")
                })
                // The early return keeps the shared result below from replacing this entry and
                // stops a second callback.
                handler.callback().invoke(callbackId, params)
                return
            }
        }
        // Uses the same params key as the unmatched-type path. If a use case throws, no callback
        // is made.
        params.put(StringDecoder.decode(-811778233, -17056149, 1085505531, 779941107, byteArrayOf(), false), JSONObject().apply {
            put(StringDecoder.decode(1519339137, -449776143, byteArrayOf(), false), StringDecoder.decode(-135803846, 965068389, 1936169892, byteArrayOf(), false))
        })
        handler.callback().invoke(callbackId, params)
    }
}
