/*
 * Shows a permission guide as an alert bottom sheet built from the caller's message. The user's
 * choice goes to the callback: true for the positive button and false for the negative one. Both
 * methods build an identical dialog with the same title and labels. Only the caller's handling of
 * the boolean tells a rationale prompt apart from a settings prompt.
 */
package com.selrilia.supersol.presentation.ui.permission

import androidx.fragment.app.FragmentManager
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.permission.FeaturePermissionUiInteraction
import com.selrilia.supersol.presentation.model.asUiText
import com.selrilia.supersol.presentation.ui.common.bottomsheet.AlertBottomSheetDialogFragment

class DialogPermissionUiInteraction(
    private val manager: FragmentManager
) : FeaturePermissionUiInteraction {
    override fun confirmRequestPermissionRationale(
        message: CharSequence,
        onConfirmed: (Boolean) -> Unit
    ) {
        AlertBottomSheetDialogFragment.Builder(manager).apply {
            setTitle(R.string.feature_permission_guide_title.asUiText())
            setMessage(message.toString().asUiText())
            setPositiveButton(R.string.feature_permission_ok_label.asUiText()) {
                onConfirmed(true)
            }
            setNegativeButton(R.string.feature_permission_cancel_label.asUiText()) {
                onConfirmed(false)
            }
            // Both cancel paths are turned off so that the user answers with one of the two
            // buttons, rather than closing the sheet and leaving onConfirmed uncalled.
            setCancelable(false)
            setCancelableOnCloseClick(false)
        }.show()
    }

    override fun confirmGoAppDetailsSettings(
        message: CharSequence,
        onConfirmed: (Boolean) -> Unit
    ) {
        AlertBottomSheetDialogFragment.Builder(manager).apply {
            setTitle(R.string.feature_permission_guide_title.asUiText())
            setMessage(message.toString().asUiText())
            setPositiveButton(R.string.feature_permission_ok_label.asUiText()) {
                onConfirmed(true)
            }
            setNegativeButton(R.string.feature_permission_cancel_label.asUiText()) {
                onConfirmed(false)
            }
            setCancelable(false)
            setCancelableOnCloseClick(false)
        }.show()
    }
}
