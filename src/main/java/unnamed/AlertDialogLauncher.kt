/*
 * Runs a bridge command by showing an alert dialog when the command's title matches a fixed key,
 * and otherwise hands it to the parent's fallback. The dialog's title, message, button labels,
 * click listeners and a flag come from the command parameters. The dialog waits until the activity
 * is resumed, and the user's choice goes to the matching listener.
 */
package unnamed

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.model.AlertDialogResult
import com.selrilia.supersol.presentation.ui.common.dialog.AlertDialogFragment
import kotlinx.coroutines.launch

class AlertDialogLauncher : DialogAction() {
    /**
     * Any title other than the fixed key goes to fallback, so only one command shape opens a
     * dialog.
     */
    override fun perform(command: BridgeCommand): HashMap<String, Any> {
        val title = command.getTitle()
        return if (title == STLnwi.STLnxg(-66151075, 331494398, -479254746, 1810629278, byteArrayOf(), false)) {
            showDialog(command.getParams())
        } else {
            fallback()
        }
    }

    /**
     * 매개변수로 다이얼로그를 실행한다.
     */
    private fun showDialog(params: Map<String, Any>): HashMap<String, Any> {
        val activity = getActivity(params)
        val title: String? = getParam(params,
            STLnwi.STLnxc(byteArrayOf(), 466128758, 1585603620, 2008124720, -1532124914, false))
        // Unlike the title, the message is read as a non-null value, so every dialog has a
        // message.
        val message: String = getIndexedParam(params,
            STLnwi.STLnxg(-292548943, 621080520, -1683792029, 347750827, byteArrayOf(), false))
        val okButtonLabel: String? = getParam(params,
            STLnwi.STLnxc(byteArrayOf(), 396295626, 503323612, 1037311103, -716907657, false))
        // A value that is not a click listener becomes null through the safe cast, so that button
        // then does nothing.
        val okListener = params[STLnwi.STLnxd(584846308, byteArrayOf(), -1819405126, 484631760, 349817400, false)]
            as? DialogInterface.OnClickListener
        val cancelButtonLabel: String? = getParam(params,
            STLnwi.STLnwx(-1640423508, -1593905179, byteArrayOf(), false))
        val cancelListener = params[STLnwi.STLnww(-325872726, byteArrayOf(), -600650075, false)]
            as? DialogInterface.OnClickListener
        // A missing flag counts as false.
        val isUscl = getBooleanParam(params,
            STLnwi.STLnxa(1599684250, 1963224057, byteArrayOf(), 1823925469, false)) ?: false
        // The coroutine only queues the dialog, so perform returns before the user answers.
        activity.lifecycleScope.launch {
            activity.withResumed {
                AlertDialogFragment.show(
                    activity.supportFragmentManager,
                    title?.let { ofText(it) },
                    ofText(message),
                    isUscl,
                    okButtonLabel?.let { ofText(it) } ?: ofStrings(R.string.ok_label),
                    cancelButtonLabel?.let { ofText(it) },
                ) {
                    // Listeners always receive a null dialog and must not use it.
                    val res: DialogInterface? = null
                    when (it) {
                        AlertDialogResult.POSITIVE -> okListener?.onClick(res, DialogInterface.BUTTON_POSITIVE)
                        AlertDialogResult.NEGATIVE -> cancelListener?.onClick(res, DialogInterface.BUTTON_NEGATIVE)
                        // A cancel is reported as a negative click, so the cancel listener cannot
                        // tell the two apart.
                        AlertDialogResult.CANCEL -> cancelListener?.onClick(res, DialogInterface.BUTTON_NEGATIVE)
                        else -> {}
                    }
                }
            }
        }
        // The caller gets a copy of the input map, not the dialog result.
        return HashMap(params)
    }

    companion object {
        const val NONE = 0
        @JvmField
        val NAME: String = STLnwi.STLnwv(byteArrayOf(), 1873511612, -228979593, false)
    }
}
