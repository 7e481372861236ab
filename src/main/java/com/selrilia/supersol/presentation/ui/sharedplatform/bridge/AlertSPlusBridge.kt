/*
 * Shows an alert dialog for a shared-platform caller. execute handles only "show". show reads the
 * title, message, button labels, click listeners and cancelable flag from the params. It then
 * starts a coroutine that shows the dialog once the activity is resumed. The dialog's result is
 * passed back to the caller's DialogInterface.OnClickListener objects. The method returns a copy
 * of the params at once, before the dialog appears.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.model.AlertDialogResult
import com.selrilia.supersol.presentation.model.asUiText
import com.selrilia.supersol.presentation.ui.common.dialog.AlertDialogFragment
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusBridge
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusBridgeCommand
import kotlinx.coroutines.launch

/**
 * Shared Platform 수퍼SOL alert 다이얼로그 브릿지
 *
 *
 */
class AlertSPlusBridge : SPlusBridge() {

	override fun execute(command: SPlusBridgeCommand): HashMap<String, Any?>? {
		return when (command.action) {
			ACTION_SHOW -> {
				show(command.params)
			}
			else -> null
		}
	}

	private fun show(params: Map<String, Any?>) : HashMap<String, Any?> {
		val activity = params.requireFragmentActivity()
		val title = params.getStringOrNull(KEY_TITLE)
		val message = params.getStringOrEmpty(KEY_MESSAGE)
		val confirm = params.getStringOrNull(KEY_CONFIRM)
		val confirmListener = params[KEY_CONFIRM_LISTENER] as? DialogInterface.OnClickListener
		val cancel = params.getStringOrNull(KEY_CANCEL)
		val cancelListener = params[KEY_CANCEL_LISTENER] as? DialogInterface.OnClickListener
		// The dialog is not cancelable unless the params say otherwise, because a null from
		// getBooleanOrNull becomes false.
		val cancelable = params.getBooleanOrNull(KEY_CANCELABLE) ?: false

		// withResumed waits until the lifecycle reaches RESUMED before it runs the block, so the
		// fragment transaction is not made while the activity is in the background.
		activity.lifecycleScope.launch {
			activity.lifecycle.withResumed {
				// The confirm text falls back to R.string.ok_label when CONFIRM is absent; no such
				// fallback is applied to the cancel text.
				AlertDialogFragment.show(
					manager = activity.supportFragmentManager,
					title = title?.asUiText(),
					message = message.asUiText(),
					cancelable = cancelable,
					positiveLabel = confirm?.asUiText() ?: R.string.ok_label.asUiText(),
					negativeLabel = cancel?.asUiText()
				) { action ->
					when (action) {
						// The listeners get a null DialogInterface, so they must not rely on that
						// argument.
						AlertDialogResult.POSITIVE -> confirmListener?.onClick(null, DialogInterface.BUTTON_POSITIVE)
						AlertDialogResult.NEGATIVE -> cancelListener?.onClick(null, DialogInterface.BUTTON_NEGATIVE)
						// A dismissal without a button press goes to the cancel listener as
						// BUTTON_NEGATIVE, so the caller cannot tell it apart from a press of the
						// negative button.
						AlertDialogResult.CANCEL -> cancelListener?.onClick(null, DialogInterface.BUTTON_NEGATIVE)
						else -> { /* do nothing */ }
					}
				}
			}
		}
		// The copy still holds the listener objects and the activity value that the params
		// carried.
		return HashMap<String, Any?>(params)
	}

	companion object {
		const val SERVICE_NAME = "Alert"

		/**
		 * Show alert dialog
		 */
		private const val ACTION_SHOW = "show"

		/**
		 * Dialog title
		 */
		private const val KEY_TITLE = "TITLE"

		/**
		 * Dialog message
		 */
		private const val KEY_MESSAGE = "MESSAGE"

		/**
		 * confirm text
		 */
		private const val KEY_CONFIRM = "CONFIRM"

		/**
		 * Listener for pressing confirm
		 */
		private const val KEY_CONFIRM_LISTENER = "CONFIRM_LISTENER"

		/**
		 * cancel text
		 */
		private const val KEY_CANCEL = "CANCEL"

		/**
		 * Listener for pressing cancel
		 */
		private const val KEY_CANCEL_LISTENER = "CANCEL_LISTENER"

		/**
		 * Cancelable or not
		 */
		private const val KEY_CANCELABLE = "CANCELABLE"
	}
}
