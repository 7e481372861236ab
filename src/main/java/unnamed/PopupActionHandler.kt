/*
 * Handles three bridge commands that show native UI on the activity taken from the command params
 * and answer later through a callback. handle matches the command name by its action id plus a
 * containment check, starts the matching routine and returns null at once. Each routine runs in
 * the activity's lifecycleScope and suspends until the review flow or popup finishes, then calls
 * sendSuccess with the command's callback id. Popup callbacks become coroutine results through
 * suspendCancellableCoroutine, so the reply waits for the user. Commands that match no branch get
 * defaultResult.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class PopupActionHandler : BasePopupHandler() {

    companion object {
        @JvmField
        val TAG_CHECK_POPUP = StringDecoder.decodeStringA(142378158, 418523711, -900965956, 1142398443, ByteArray(0), false)

        @JvmField
        val KEY_POPUP_TITLE = StringDecoder.decodeStringB(-407999458, -1840065606, ByteArray(0), false)

        @JvmField
        val KEY_POPUP_BODY = StringDecoder.decodeStringC(345513621, ByteArray(0), 2040535892, -381100086, false)

        @JvmField
        val KEY_REVIEW_ACTION = StringDecoder.decodeStringD(ByteArray(0), -946622923, -1598544712, -2026097903, 719829338, false)

        @JvmField
        val KEY_SETTINGS_ACTION = StringDecoder.decodeStringB(162184461, 692675532, ByteArray(0), false)

        @JvmField
        val KEY_RESULT_STATUS = StringDecoder.decodeStringE(1873415249, 1311738760, -1496278142, ByteArray(0), -187764897, false)
    }

    /**
     * Runs the two review steps in order inside the activity's lifecycleScope, then reports one
     * fixed status, so the caller hears back only after the review flow's task completes.
     */
    private fun launchInAppReview(callbackId: String, params: Map<String, Any?>) {
        val activity = getActivity(params)
        activity.lifecycleScope.launch {
            val applicationContext = activity.applicationContext
            val reviewManager = AppReviewManagerFactory.create(applicationContext)

            @Suppress("DEPRECATION")
            val reviewTask = reviewManager.requestReviewFlow()
            val reviewInfo = reviewTask.awaitSuspend()
            val reviewFlowTask = reviewManager.launchReviewFlow(activity, reviewInfo)
            // If either awaitSuspend throws, the coroutine ends before sendSuccess, and no status
            // is sent for this callback id.
            reviewFlowTask.awaitSuspend()

            val result = HashMap<String, Any?>()
            result[KEY_RESULT_STATUS] = StringDecoder.decodeStringF(552496671, -917947200, ByteArray(0), 722482856, 1123133027, false)
            sendSuccess(callbackId, result)
        }
    }

    /**
     * The popup's three outcomes each resume the coroutine with a different Int, but that value is
     * discarded, so every outcome sends the same status.
     */
    private fun showCheckPopup(callbackId: String, params: Map<String, Any?>) {
        val activity = getActivity(params)
        activity.lifecycleScope.launch {

            // The isCancelled checks skip resuming once the coroutine has been cancelled, for
            // example when the activity's lifecycleScope is cancelled as the activity is
            // destroyed.
            suspendCancellableCoroutine<Int> { continuation ->
                showCheckPopup(
                    context = activity,
                    onPrimary = {
                        if (continuation.isCancelled.not()) {
                            continuation.resume(ACTION_PRIMARY, null)
                        }
                    },
                    onSecondary = {
                        if (continuation.isCancelled.not()) {
                            continuation.resume(ACTION_SECONDARY, null)
                        }
                    },
                    onDismiss = {
                        if (continuation.isCancelled.not()) {
                            continuation.resume(ACTION_NONE, null)
                        }
                    }
                )
            }

            val responseData = HashMap<String, Any?>()
            responseData[KEY_RESULT_STATUS] = StringDecoder.decodeStringF(2004316733, 388153153, ByteArray(0), -1320652649, 517932640, false)
            sendSuccess(callbackId, responseData)
        }
    }

    /**
     * title and body are read from the params JSON on the calling thread before the coroutine
     * starts, so a failed String cast throws from here rather than inside the coroutine.
     */
    private fun showSettingPopup(callbackId: String, params: Map<String, Any?>) {
        val activity = getActivity(params)
        val json = getParamsJson(params)
        val title = ApiCallDispatcher.dispatch(json, ApiCallDispatcher.CODE_READ_STRING, arrayOf<Any?>(StringDecoder.decodeStringE(-1189416482, 1035121839, 998648697, ByteArray(0), -2057354895, false))) as String
        val body = ApiCallDispatcher.dispatch(json, ApiCallDispatcher.CODE_READ_STRING, arrayOf<Any?>(StringDecoder.decodeStringF(-1176398143, 2122425928, ByteArray(0), -1224644983, -1205737776, false))) as String
        // Created outside the coroutine but filled only after the popup answers, so it stays empty
        // until then.
        val result = HashMap<String, Any?>()
        activity.lifecycleScope.launch {

            val fullPopupData = SettingPopupData(
                title = title,
                body = body,
                primaryButtonText = StringDecoder.decodeStringG(ByteArray(0), -1646981428, -138356972, false),
                secondaryButtonText = StringDecoder.decodeStringH(ByteArray(0), 1748262784, -759469579, -1465971599, false),
                linkText = StringDecoder.decodeStringE(-1581025209, -653013126, -977544681, ByteArray(0), 2139759473, false),
                linkUrl = StringDecoder.decodeStringH(ByteArray(0), 708228307, -1407645935, -996670701, false),
                checkboxText = StringDecoder.decodeStringG(ByteArray(0), -1470107182, -1744476942, false)
            )

            // Resumes with the chosen action and checkbox state, or null when dismissed
            val response = suspendCancellableCoroutine<Pair<String, String>?> { continuation ->
                showSettingsPopup(
                    context = activity,
                    data = fullPopupData,
                    onPrimary = { action, checked ->
                        if (continuation.isCancelled.not()) continuation.resume(Pair(action, checked))
                    },
                    onSecondary = { action, checked ->
                        if (continuation.isCancelled.not()) continuation.resume(Pair(action, checked))
                    },
                    onDismiss = {
                        if (continuation.isCancelled.not()) continuation.resume(null)
                    }
                )
            }

            // A primary or secondary tap produces a Pair: first is stored under KEY_REVIEW_ACTION
            // and second under KEY_SETTINGS_ACTION, next to a status.
            if (response != null) {
                result[KEY_REVIEW_ACTION] = response.first
                result[KEY_SETTINGS_ACTION] = response.second
                result[KEY_RESULT_STATUS] = StringDecoder.decodeStringF(1070950163, 1137036941, ByteArray(0), -968965148, -2113228778, false)
            } else {
                // A dismissal resumes with null, so the map carries only a status, computed by a
                // different decoder call from the one in the tap branch.
                result[KEY_RESULT_STATUS] = StringDecoder.decodeStringC(265338925, ByteArray(0), 702629029, 1109004484, false)
            }
            sendSuccess(callbackId, result)
        }
    }

    /**
     * Returns null whenever a routine was started, because that routine answers later through
     * sendSuccess. Otherwise it returns defaultResult.
     */
    override fun handle(command: BridgeCommand): HashMap<String, Any?>? {
        val method = command.getCommandName()

        // The action id selects a branch, and the containment test inside that branch must also
        // pass. If the id matches but the test fails, control falls out of the when to
        // defaultResult.
        when (TraceDispatcher.dispatch(method, TraceDispatcher.CODE_ACTION_ID, arrayOf<Any?>()) as Int) {
            -676491980 -> {
                if (TraceDispatcher.dispatch(method, TraceDispatcher.CODE_CONTAINS, arrayOf<Any?>(StringDecoder.decodeStringF(552496671, -917947200, ByteArray(0), 722482856, 1123133027, false))) as Boolean) {
                    launchInAppReview(
                        command.getCallbackId(),
                        command.getParams()
                    )
                    // Returns before the review finishes. Its result comes back later through
                    // sendSuccess.
                    return null
                }
            }
            -393139297 -> {
                if (TraceDispatcher.dispatch(method, TraceDispatcher.CODE_CONTAINS, arrayOf<Any?>(StringDecoder.decodeStringA(1733647192, -952368519, 1866624757, 713271482, ByteArray(0), false))) as Boolean) {
                    showCheckPopup(
                        command.getCallbackId(),
                        command.getParams()
                    )
                    return null
                }
            }
            1985941072 -> {
                if (TraceDispatcher.dispatch(method, TraceDispatcher.CODE_CONTAINS, arrayOf<Any?>(StringDecoder.decodeStringI(-760807296, ByteArray(0), 1311108905, false))) as Boolean) {
                    showSettingPopup(
                        command.getCallbackId(),
                        command.getParams()
                    )
                    return null
                }
            }
        }

        // Reached for an unknown action id or when a branch's containment check fails.
        return defaultResult()
    }
}
