/*
 * Verifies a PIN through AuthFlowManager, then either finishes the flow directly or first shows an
 * alert dialog when the verification result carries an error. The FragmentManager and the confirm
 * label are both fetched through dispatcher calls on the activity. The JSON form of the result is
 * captured before branching. The same object therefore reaches completeFlow on success, or
 * PinAuthDialogCallback on error, where it is sent only after the dialog returns a result.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.ui.common.dialog.AlertDialogFragment
import com.selrilia.supersol.presentation.model.ShinhanCertPinAuthArgs as AuthRequest

class PinAuthCoroutine(
    private val authFlow: AuthFlowManager,
    private val activity: FragmentActivity,
    private val pinAuth: AuthRequest.PinAuth,
    private val text: String
) {
    suspend fun run() {
        // The argument array holds one null when the decoded value exceeds 1 and is empty
        // otherwise, because true compared with false gives 1 and false compared with false gives
        // 0.
        val dispatchedFragmentManager = CallDispatcher4.dispatch(
            activity,
            CallDispatcher4.FRAGMENT_MANAGER_ID,
            arrayOfNulls<Any>((StringDecoder.decodeString2(1732420113, byteArrayOf(86), -589631526, 534063951, 279250812, false).toInt() > 1).compareTo(false))
        ) as FragmentManager

        val result = AuthFlowManager.verifyPin(authFlow, dispatchedFragmentManager, pinAuth as AuthRequest)
        val json = result.toJson()
        val authError = result.toAuthError()
        // With a non-null error, the response is deferred to the dialog callback rather than sent
        // here.
        if (authError != null) {
            val dispatchedFragmentManager3 = CallDispatcher4.dispatch(
                activity,
                CallDispatcher4.FRAGMENT_MANAGER_ID,
                arrayOf<Any?>()
            ) as FragmentManager

            val confirmResId = R.string.confirm_label
            val confirmText = ReflectiveInvoker.invokeByCode(
                activity,
                ReflectiveInvoker.callCode042,
                arrayOf<Any?>(confirmResId)
            ) as String

            // The callback keeps the text and the JSON captured above, so the dialog outcome
            // cannot change what gets sent.
            val onResultCallback = PinAuthDialogCallback(result, authFlow, text, json)
            AlertDialogFragment.show(
                dispatchedFragmentManager3,
                null,
                authError,
                false,
                TextFactory.ofText(confirmText),
                null,
                onResultCallback
            )
        } else {
            AuthFlowManager.completeFlow(authFlow, text, json)
        }
    }
}
