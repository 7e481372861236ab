/*
 * Turns Alert events into UI: a loading indicator or a bottom-sheet dialog. handleEvent is the
 * single entry point; it matches on the Alert subtype and routes each case to its own private
 * handler. Every handler works through the BaseActivity given at construction, using either its
 * loading methods or its supportFragmentManager. The server, network and unknown handlers each
 * build an AlertBottomSheetDialogFragment with the common error title, an OK button whose click
 * action is empty, and dismissal and cancellation turned off.
 */
package unnamed

import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseActivity
import com.selrilia.supersol.presentation.ui.common.bottomsheet.AlertBottomSheetDialogFragment
import com.selrilia.supersol.presentation.ui.common.bottomsheet.SystemErrorBottomSheetFragment
import timber.log.Timber

class UiEventHandler(private val activity: BaseActivity<*>) {

    /**
     * Idle is not a no-op here: it shows the system error sheet.
     */
    fun handleEvent(event: Alert) {
        Timber.d("handle event $event")

        when (event) {
            is Alert.Message2 -> handleLoading(event)
            is Alert.ServiceAlert -> handleFragmentEvent(event)
            is Alert.ServerAlert -> handleServerAlert(event)
            is Alert.NetworkAlert -> handleNetworkAlert(event)
            is Alert.Idle -> handleSystemError()
            is Alert.Unknown -> handleUnknownError(event)
        }
    }

    /**
     * Both branches call into the activity, so the loading state is kept there, not in this
     * handler.
     */
    private fun handleLoading(loadingState: Alert.Message2) {
        when (loadingState) {
            is Alert.Message2.Show -> activity.showLoading(loadingState.message)
            is Alert.Message2.Dismiss -> activity.hideLoading()
        }
    }

    /**
     * The message is the server text, then three newlines, then code and trxCd in brackets; code
     * 500 with trxCd AB12 ends the text with "[500 :: AB12]".
     */
    private fun handleServerAlert(event: Alert.ServerAlert) {
        activity.supportFragmentManager.let { fm ->
            AlertBottomSheetDialogFragment.Builder(fm)
                .setTitle(ofStrings(R.string.error_common_title))
                .setMessage(ofText(
                    "${event.message}\n\n\n[${event.code} :: ${event.trxCd}]",
                ))
                .setPositiveButton(
                    ofStrings(R.string.ok_label),
                    onClick = {},
                )
                .setDismissible(false)
                .setCancelable(false)
                .show()
        }
    }

    private fun handleFragmentEvent(event: Alert.ServiceAlert) {
        activity.supportFragmentManager.let { fm ->
            showSessionError(
                alert = event,
                manager = fm,
            )
        }
    }

    private fun handleNetworkAlert(event: Alert.NetworkAlert) {
        activity.supportFragmentManager.let { fm ->
            AlertBottomSheetDialogFragment.Builder(fm)
                .setTitle(ofStrings(R.string.error_common_title))
                .setMessage(event.message)
                .setPositiveButton(
                    ofStrings(R.string.ok_label),
                    onClick = {},
                )
                .setDismissible(false)
                .setCancelable(false)
                .show()
        }
    }

    /**
     * with makes SystemErrorBottomSheetFragment the receiver, so its show extension on
     * FragmentManager can be called on fm.
     */
    private fun handleSystemError() {
        activity.supportFragmentManager.let { fm ->
            with(SystemErrorBottomSheetFragment) { fm.show() }
        }
    }

    private fun handleUnknownError(error: Alert.Unknown) {
        // For code 404 and message "x" this gives three newlines, "[404]", a newline and "x",
        // which then fills error_unknown_msg_format; a null message takes the STLnwz result
        // instead.
        val errorMsg = "\n\n\n[${error.code}]\n${
            error.message ?: STLnwi.STLnwz(-118523701, byteArrayOf(), 1407474417, -864228881, false)
        }"
        activity.supportFragmentManager.let { fm ->
            AlertBottomSheetDialogFragment.Builder(fm)
                .setTitle(ofStrings(R.string.error_common_title))
                .setMessage(
                    ofStrings(R.string.error_unknown_msg_format, errorMsg)
                )
                .setPositiveButton(
                    ofStrings(R.string.ok_label),
                    onClick = {},
                )
                .setDismissible(false)
                .setCancelable(false)
                .show()
        }
    }

    companion object {
        const val MAX_ATTEMPTS = 8
    }
}
