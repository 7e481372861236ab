/*
 * Turns CommonUiEvent values into UI on one BaseActivity. handleEvent picks a handler by subtype.
 * Loading events call the activity's showLoading or hideLoading, and strict alerts go to the
 * StrictAlert.show extension. The system error opens SystemErrorBottomSheetFragment. Server,
 * network and unknown errors each build an AlertBottomSheetDialogFragment with the common title,
 * an OK button and both cancel flags false. All dialogs go through the activity's
 * supportFragmentManager, and any other event is only logged.
 */
package com.selrilia.supersol.presentation.ui.common

import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseActivity
import com.selrilia.supersol.presentation.model.CommonUiEvent
import com.selrilia.supersol.presentation.model.asUiText
import com.selrilia.supersol.presentation.ui.common.bottomsheet.AlertBottomSheetDialogFragment
import com.selrilia.supersol.presentation.ui.common.bottomsheet.SystemErrorBottomSheetFragment
import timber.log.Timber

class CommonUiEventHandler(
    private val baseActivity: BaseActivity<*>
) {
    fun handleEvent(event: CommonUiEvent) {
        Timber.d("handle event $event")
        if (event is CommonUiEvent.LoadingEvent) {
            handleLoadingEvent(event)
        } else if (event is CommonUiEvent.StrictAlert) {
            handleStrictAlert(event)
        } else if (event is CommonUiEvent.ServerAlert) {
            handleServerAlert(event)
        } else if (event is CommonUiEvent.NetworkAlert) {
            handleNetworkAlert(event)
        } else if (event is CommonUiEvent.SystemErrorAlert) {
            handleSystemErrorAlert()
        } else if (event is CommonUiEvent.Unknown) {
            handleUnknownError(event)
        }
    }

    private fun handleLoadingEvent(event: CommonUiEvent.LoadingEvent) {
        if (event is CommonUiEvent.LoadingEvent.Show) {
            baseActivity.showLoading(event.message)
        } else if (event is CommonUiEvent.LoadingEvent.Hide) {
            baseActivity.hideLoading()
        }
    }

    private fun handleStrictAlert(event: CommonUiEvent.StrictAlert) {
        event.show(baseActivity.supportFragmentManager)
    }

    private fun handleServerAlert(event: CommonUiEvent.ServerAlert) {
        AlertBottomSheetDialogFragment.Builder(baseActivity.supportFragmentManager)
            .setTitle(R.string.error_common_title.asUiText())
            .setMessage("${event.message}\n\n\n[${event.code} :: ${event.trxCd}]".asUiText())
            .setPositiveButton(R.string.ok_label.asUiText()) {

            }
            .setCancelable(false)
            .setCancelableOnCloseClick(false)
            .show()
    }

    private fun handleUnknownError(event: CommonUiEvent.Unknown) {
        AlertBottomSheetDialogFragment.Builder(baseActivity.supportFragmentManager)
            .setTitle(R.string.error_common_title.asUiText())
            .setMessage(
                R.string.error_unknown_msg_format.asUiText(
                    "\n\n\n[${event.code}]\n${event.message ?: ""}"
                )
            )
            .setPositiveButton(R.string.ok_label.asUiText()) {

            }
            .setCancelable(false)
            .setCancelableOnCloseClick(false)
            .show()
    }

    private fun handleNetworkAlert(event: CommonUiEvent.NetworkAlert) {
        AlertBottomSheetDialogFragment.Builder(baseActivity.supportFragmentManager)
            .setTitle(R.string.error_common_title.asUiText())
            .setMessage(event.message)
            .setPositiveButton(R.string.ok_label.asUiText()) {

            }
            .setCancelable(false)
            .setCancelableOnCloseClick(false)
            .show()
    }

    private fun handleSystemErrorAlert() {
        // with puts the companion in scope so that its FragmentManager.show() extension runs on
        // the activity's manager.
        with(SystemErrorBottomSheetFragment) { baseActivity.supportFragmentManager.show() }
    }
}
