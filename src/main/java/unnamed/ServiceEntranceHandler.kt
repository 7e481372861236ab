/*
 * Turns an attempt to enter a service into a single yes-or-no answer. The use case's result states
 * are collected inside a channel flow. Wait and block states go to the UI callback along with a
 * callback that later sends the answer, while success sends the answer right away. The first value
 * sent ends the call and cancels the collection, so any later states are ignored.
 */
package unnamed

import com.selrilia.domain.model.ServiceEntranceResultModel
import com.selrilia.domain.model.ServiceEntranceTicket
import com.selrilia.domain.usecase.TryEnterToServiceUseCase
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import org.json.JSONObject
import timber.log.Timber

class ServiceEntranceHandler(
    private val tryEnterToServiceUseCase: TryEnterToServiceUseCase,
    private val onUiEvent: suspend (ViewState) -> Unit
) {
    /**
     * Suspends until a result is sent into the channel; each boolean comes from comparing a
     * decoded value against a threshold, not from a literal.
     */
    suspend fun canEnterToService(ticket: ServiceEntranceTicket): Boolean {
        return channelFlow {
            // Upstream failures become an Idle UI state and send no answer; exceptions thrown
            // inside collect are not caught by this catch.
            tryEnterToServiceUseCase(ticket)
                .catch { onUiEvent(ViewState.Status.Idle) }
                .collect { state ->
                    Timber.d("Try enter to service state ${state}.")
                    // JSON keys, fallback text and sent flags are decoded at runtime
                    when (state) {
                        is ServiceEntranceResultModel.Wait -> {
                            onUiEvent(
                                ViewState.ShowOrUpdateWait(
                                    state.remainingTime,
                                    state.remainingPersonCount,
                                ) {
                                    // Runs only when the wait state's callback is invoked, so the
                                    // answer may arrive well after this state was shown.
                                    trySend(
                                        StringDecoder.decode(
                                            -1706517543, byteArrayOf(94), -2143235060, 31941833, 1672633663, false
                                        ).toInt() > 1
                                    )
                                }
                            )
                        }

                        is ServiceEntranceResultModel.Block -> {
                            // A null notice leaves both texts on the fallback, while a notice that
                            // is not valid JSON makes JSONObject throw, which ends the flow with
                            // that exception.
                            val jsonNot = state.notice?.let {
                                JSONObject(it)
                            }
                            // optString returns an empty string for a missing key, so the fallback
                            // applies only when there is no notice at all.
                            onUiEvent(
                                ViewState.ShowBlock(
                                    title = jsonNot?.optString(
                                        StringDecoder.decode(
                                            byteArrayOf(), -319095385, 272589339, -2058725169, -1714355918, false
                                        )
                                    ) ?: StringDecoder.decode(byteArrayOf(), -116164395, -806579682, false),
                                    message = jsonNot?.optString(
                                        StringDecoder.decode(12867322, byteArrayOf(), -375133946, false)
                                    ) ?: StringDecoder.decode(byteArrayOf(), -116164395, -806579682, false),
                                ) {
                                    trySend(
                                        StringDecoder.decode(
                                            -983011526, 1964076843, byteArrayOf(-80), -973797803, false
                                        ).toInt() > 1
                                    )
                                }
                            )
                        }

                        ServiceEntranceResultModel.Success -> {
                            trySend(
                                StringDecoder.decode(
                                    -156263231, byteArrayOf(-10), -681804360, 46702819, 1710612323, false
                                ).toInt() > 0
                            )
                        }
                    }
                }

            // Keeps the channel open after collection finishes so callbacks invoked later can
            // still send; without it, trySend from those callbacks would find a closed channel.
            awaitClose { }
        }.first()
    }
}
