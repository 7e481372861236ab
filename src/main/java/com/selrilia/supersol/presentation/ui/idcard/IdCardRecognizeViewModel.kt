/*
 * Drives an ID card recognition screen, holding its UI state and sending one-off events to it.
 * Start requests and recognition results come in through the public methods, which run in
 * viewModelScope. Each one first rewrites button and visibility flags in _uiState and then may
 * emit an event on _event, in that order inside the same coroutine. onRecognizeResult turns a
 * numeric result code into a log message and then does one of four things: switches to manual
 * crop, reports success, only logs, or reports failure.
 */
package com.selrilia.supersol.presentation.ui.idcard

import com.selrilia.supersol.presentation.base.app.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.FlowExt
import unnamed.ForwardingFlow
import unnamed.ReplayFlow
import unnamed.StringDecoder

class IdCardRecognizeViewModel @Inject constructor(

) : BaseViewModel() {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(-1349390676, byteArrayOf(), -525999915, 131047762, 189591736, false)
    }

    /**
     * Events are emitted only to this private field; observers get the ForwardingFlow wrapper
     * built from it.
     */
    private val _event = ReplayFlow<IdCardRecognizeEvent>()
    val event: ForwardingFlow<IdCardRecognizeEvent> = FlowExt.asForwarding(_event)

    /**
     * Starts from the state type's default values; every later change goes through update and
     * copy, so any flag a method leaves out keeps its previous value.
     */
    private val _uiState = MutableStateFlow(IdCardRecognizeUiState())
    val uiState: StateFlow<IdCardRecognizeUiState> = _uiState.asStateFlow()

    /**
     * Used only for logging; any code not listed here falls through to the else message.
     */
    private fun getRecognizeResultMessageForDeveloper(resultValue: Int) = when (resultValue) {
        -1568496640 ->
            StringDecoder.decode(1539701794, byteArrayOf(), 1114280004, 1836482893, -1922697933, false)
        -1465865984 ->
            StringDecoder.decode(byteArrayOf(), 131571113, -1567240761, false)
        353637664 ->
            StringDecoder.decode(byteArrayOf(), 2066821124, -1448724804, 333837817, 833643359, false)
        707275328 ->
            StringDecoder.decode(-1655597426, -17042822, byteArrayOf(), -2091113302, -2068625494, false)
        1157974016 ->
            StringDecoder.decode(byteArrayOf(), -1908615237, -245073517, 1116534801, 2054819880, false)
        1414550656 ->
            StringDecoder.decode(-1207444848, 1917879964, 1085215840, byteArrayOf(), false)
        else ->
            StringDecoder.decode(byteArrayOf(), 2065927762, 1691375962, false)
    }

    /**
     * Each flag comes from Integer.parseInt on decoded text compared against a threshold. Note the
     * description flag uses > 1 while the others use > 0. parseInt throws NumberFormatException if
     * the text is not an integer.
     */
    private fun setUiStateToManualCrop() {
        // update retries the lambda if another writer changed the state at the same time, so the
        // lambda must stay free of side effects.
        _uiState.update { uiState ->
            uiState.copy(
                isClickableRecognizeStartButton = Integer.parseInt(
                    StringDecoder.decode(-787266217, 1787922347, byteArrayOf(), -1751830024, 490890874, false)
                ) > 0,
                isFocusableRecognizeStartButton = Integer.parseInt(
                    StringDecoder.decode(-787266217, 1787922347, byteArrayOf(), -1751830024, 490890874, false)
                ) > 0,
                isVisibleManualCropDescriptionTextView = Integer.parseInt(
                    StringDecoder.decode(35252524, 191145690, 1411489214, byteArrayOf(117), 687293169, false)
                ) > 1,
                isVisibleManualCropStartButton = Integer.parseInt(
                    StringDecoder.decode(-787266217, 1787922347, byteArrayOf(), -1751830024, 490890874, false)
                ) > 0,
                isVisibleRecognizedCroppedIdCardImage = Integer.parseInt(
                    StringDecoder.decode(-787266217, 1787922347, byteArrayOf(), -1751830024, 490890874, false)
                ) > 0
            )
        }
    }

    fun onRecognizeResult(resultValue: Int) {
        viewModelScope.launch {
            val message = getRecognizeResultMessageForDeveloper(resultValue)

            // The codes here must match the cases in getRecognizeResultMessageForDeveloper, or the
            // log message and the chosen action will not agree.
            when (resultValue) {
                -1568496640,
                -1465865984,
                707275328 -> {
                    Timber.d(message)

                    // These three codes do not emit an event; the screen is expected to react to
                    // the new state alone.
                    setUiStateToManualCrop()
                }
                353637664 -> {
                    // message is passed as a format string with one decoded argument.
                    Timber.d(message, StringDecoder.decode(2072821792, 999258773, -281727606, byteArrayOf(), false))

                    _event.emit(IdCardRecognizeEvent.Success)
                }
                // These two codes are only logged and change neither state nor events.
                1157974016,
                1414550656 -> {
                    Timber.d(message)
                }
                else -> {
                    // Unknown codes are logged as warnings that include the raw value, so it can
                    // still be traced.
                    Timber.w(
                        "$message. resultValue=$resultValue",
                        StringDecoder.decode(2072821792, 999258773, -281727606, byteArrayOf(), false)
                    )
                    // The raw code travels with the Failure event so observers can tell which
                    // result failed.
                    _event.emit(IdCardRecognizeEvent.Failure(resultValue))
                }
            }
        }
    }

    fun startRecognizeViaAutoCrop() {
        viewModelScope.launch {
            // The manual crop start button's visibility is not set here, so it keeps whatever
            // setUiStateToManualCrop left.
            _uiState.update { uiState ->
                uiState.copy(
                    isClickableRecognizeStartButton = Integer.parseInt(
                        StringDecoder.decode(byteArrayOf(-95), 569418760, -1337159359, 1932181976, false)
                    ) > 1,
                    isFocusableRecognizeStartButton = Integer.parseInt(
                        StringDecoder.decode(byteArrayOf(-95), 569418760, -1337159359, 1932181976, false)
                    ) > 1,
                    isVisibleManualCropDescriptionTextView = Integer.parseInt(
                        StringDecoder.decode(-882788962, byteArrayOf(), 433031792, false)
                    ) > 0,
                    isVisibleRecognizedCroppedIdCardImage = false
                )
            }

            // The event is emitted only after the state update, so observers see the disabled
            // button first.
            _event.emit(IdCardRecognizeEvent.StartRecognizeViaAutoCrop)
        }
    }

    fun startRecognizeViaManualCrop() {
        viewModelScope.launch {
            // Unlike the auto-crop path, the focusable flag is not touched and keeps its previous
            // value.
            _uiState.update { uiState ->
                uiState.copy(
                    isClickableRecognizeStartButton = Integer.parseInt(
                        StringDecoder.decode(1805015311, byteArrayOf(), -1457798204, 1017594446, -744781488, false)
                    ) > 1,
                    isVisibleManualCropDescriptionTextView = Integer.parseInt(
                        StringDecoder.decode(-849177846, -1351556187, byteArrayOf(), 1939801844, -1845121388, false)
                    ) > 0,
                    isVisibleRecognizedCroppedIdCardImage = false
                )
            }

            _event.emit(IdCardRecognizeEvent.StartRecognizeViaManualCrop)
        }
    }

}
