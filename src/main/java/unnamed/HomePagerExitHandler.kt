/*
 * Builds the click callback for inbox items. The returned lambda closes over the activity and
 * onEvent, so each click can either open a dialog through the activity's fragment manager or
 * forward the item straight away.
 */
package unnamed

import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseActivity
import com.selrilia.supersol.presentation.ui.common.dialog.AlertDialogFragment
import unnamed.InBoxEvent

// Items with the matching tag and content type need a confirmation dialog first; all others go straight to onEvent.
fun HomePagerExitConfirmationHandler(
    activity: BaseActivity<*>,
    onEvent: (InBoxEvent) -> Unit
): (InboxItem) -> Unit = { inboxItem: InboxItem ->
    if (inboxItem.tag.enVal == STLnwi.STLnxe(1343035804, 2136254212, byteArrayOf(), -619014869, 932311963, false) &&
        inboxItem.args.contentType == STLnwi.STLnxe(1561232766, 1647558488, byteArrayOf(), -181323037, 1205594137, false)
    ) {
        // The item and onEvent go to HomePagerExitConfirmHandler, so nothing is sent from this
        // branch itself. The dialog's message and labels come from string resources.
        AlertDialogFragment.show(
            activity.supportFragmentManager,
            message = R.string.inbox_go_bank_home.asContentDescription(),
            confirmLabel = R.string.main_exit_confirm.asContentDescription(),
            confirmListener = HomePagerExitConfirmHandler(onEvent, inboxItem = inboxItem),
            cancelLabel = R.string.main_exit_cancel.asContentDescription()
        )
    } else {
        // Both comparisons above must match; if either one differs, the item is forwarded here as
        // a HomeActionClick.
        onEvent(InBoxEvent.HomeActionClick(inboxItem))
    }
}
