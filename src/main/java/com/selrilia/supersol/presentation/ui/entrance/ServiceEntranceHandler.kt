/*
 * Turns the service-entrance state stream into a single yes/no answer and shows matching dialogs.
 * canEnterToService collects the use case's states inside a callbackFlow. It passes wait and block
 * states to onUiEvent as events carrying click callbacks, then suspends until success or a click
 * sends a value. handleServiceEntranceUiEvent is the screen side, mapping each event to a
 * FragmentManager dialog call.
 */
package com.selrilia.supersol.presentation.ui.entrance

import androidx.fragment.app.FragmentManager
import com.selrilia.domain.model.ServiceEntranceResultModel
import com.selrilia.domain.model.ServiceEntranceTicket
import com.selrilia.domain.usecase.TryEnterToServiceUseCase
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.model.SystemAlertDialogArgs
import com.selrilia.supersol.presentation.model.asUiText
import com.selrilia.supersol.presentation.ui.common.dialog.SystemAlertDialogFragment
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onCompletion
import org.json.JSONObject
import timber.log.Timber

class ServiceEntranceHandler(
    private val tryEnterToServiceUseCase: TryEnterToServiceUseCase,
    private val onUiEvent: suspend (ServiceEntranceUiEvent) -> Unit,
) {
    /**
     * Returns true on Success and false when the user cancels waiting or presses the block
     * dialog's button. Whichever value is sent first wins, because first() takes one element and
     * then cancels the collection.
     */
    suspend fun canEnterToService(ticket: ServiceEntranceTicket): Boolean {
        return callbackFlow<Boolean> {
            // onCompletion requests dismissal of the wait dialog whenever the state stream
            // finishes or its collection is cancelled by first().
            tryEnterToServiceUseCase(ticket)
                .onCompletion { onUiEvent(ServiceEntranceUiEvent.DismissWait) }
                .collect { state ->
                    Timber.d("Try enter to service state $state.")
                    when (state) {
                        is ServiceEntranceResultModel.Wait -> {
                            onUiEvent(
                                ServiceEntranceUiEvent.ShowOrUpdateWait(
                                    state.remainingTime,
                                    state.remainingPersonCount,
                                ) { trySend(false) }
                            )
                        }

                        is ServiceEntranceResultModel.Block -> {
                            // A null notice gives both messages as empty strings, and a missing
                            // key gives optString's empty default.
                            val json = state.notice?.let(::JSONObject)
                            onUiEvent(
                                ServiceEntranceUiEvent.ShowBlock(
                                    json?.optString("topMessage") ?: "",
                                    json?.optString("bottomMessage") ?: "",
                                ) { trySend(false) }
                            )
                        }

                        ServiceEntranceResultModel.Success -> {
                            trySend(true)
                        }
                    }
                }
            // Reached only if the state stream ends without a decision; it keeps the channel open
            // so a dialog callback can still deliver the answer.
            awaitClose { }
        }.first()
    }
}

fun handleServiceEntranceUiEvent(manager: FragmentManager, event: ServiceEntranceUiEvent) {
    when (event) {
        is ServiceEntranceUiEvent.ShowOrUpdateWait -> ServiceEntranceDialogFragment.showOrUpdate(
            manager,
            event.remainingPersonCount,
            event.remainingTime,
            event.onCancelClick,
        )

        ServiceEntranceUiEvent.DismissWait -> ServiceEntranceDialogFragment.dismiss(manager)

        is ServiceEntranceUiEvent.ShowBlock -> SystemAlertDialogFragment.show(
            manager = manager,
            dialogArgs = SystemAlertDialogArgs(
                message = event.topMessage,
                description = event.bottomMessage,
                actionButtonText = R.string.app_exit_label.asUiText(),
            ),
            callback = event.onActionClick,
        )
    }
}
