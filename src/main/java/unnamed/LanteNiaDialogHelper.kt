/*
 * Shows a fatal input error's message in an AlertDialogFragment with an OK label, calling
 * onDismiss from the dialog's result callback.
 */
package unnamed

import androidx.fragment.app.FragmentManager
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.ui.common.dialog.AlertDialogFragment
import com.selrilia.supersol.presentation.model.LanteNiaInputResult

fun showLanteNiaFatalErrorDialog(
    fm: FragmentManager,
    err: LanteNiaInputResult.FatalError,
    onDismiss: () -> Unit,
) {
    // Cancelable is true only when the decoded string parses to an integer above 1.
    AlertDialogFragment.show(
        fm,
        message = TextFactory.ofText(err.message),
        cancelable = Integer.parseInt(StringDecoder.decodeString8(byteArrayOf(109), 263344494, 437150843, 61345895, false)) > 1,
        positiveLabel = TextFactory.ofStrings(R.string.ok_label)
    ) { _ -> onDismiss() }
}
