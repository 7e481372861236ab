package unnamed

import com.selrilia.domain.error.NetworkError
import com.selrilia.domain.error.ServerError
import com.selrilia.domain.error.StrictError
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.mapper.toStrictAlertUiEvent
import com.selrilia.supersol.presentation.model.CommonUiEvent
import com.selrilia.supersol.presentation.model.asUiText

/**
 * The common screen event for an error a view model did not handle itself (`BaseViewModel.handleException`):
 * strict errors as their alerts, a SOL host answer as a server alert, a failed connection as the network alert,
 * an HTTP status as an unknown answer, anything else as the system error.
 */
fun Throwable.toCommonUiEvent(): CommonUiEvent = when (this) {
    is StrictError -> toStrictAlertUiEvent()
    is ServerError.SolHost -> CommonUiEvent.ServerAlert(trxCd, code, displayMessage)
    is ServerError.Http -> CommonUiEvent.Unknown(code.toString(), message)
    is NetworkError -> CommonUiEvent.NetworkAlert(R.string.error_data_not_received.asUiText())
    else -> CommonUiEvent.SystemErrorAlert
}
