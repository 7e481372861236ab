/*
 * Converts error throwables into presentation Alert models. toErrorModel dispatches by type to one
 * helper per error category, falling back to an Unknown alert built from the class name and
 * message.
 */
package unnamed

import com.selrilia.domain.error.NetworkError
import com.selrilia.domain.error.ServerError
import com.selrilia.domain.error.StrictError
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.model.UiText

fun Throwable.toErrorModel(): Alert {
    // Branches are checked top to bottom and the first matching type wins.
    return when (this) {
        is StrictError -> toStrictErrorModel()
        is ServerError.SolHost -> toSolHostErrorModel()
        is ServerError.SPlusHost -> toSPlusHostErrorModel()
        is NetworkError -> toNetworkErrorModel()
        // Any other throwable is reported by its class name and message
        else -> Alert.Unknown(
            javaClass.simpleName,
            message
        )
    }
}

fun StrictError.toStrictErrorModel(): Alert.ServiceAlert {
  // As an expression without else, this must cover every StrictError subtype; only DuplicateLogin
  // carries no message or code.
  return when (this) {
        is StrictError.DuplicateLogin -> Alert.ServiceAlert.DuplicateLogin
        is StrictError.RestrictService -> Alert.ServiceAlert.RestrictService(
            message = displayMessage,
            code = code
        )
        is StrictError.SessionExpired -> Alert.ServiceAlert.SessionExpired(
            message = displayMessage,
            code = code
        )
        is StrictError.DuplicateSignUp -> Alert.ServiceAlert.DuplicateSignUp(
            message = displayMessage,
            code = code
        )
    }
}

private fun ServerError.SolHost.toSolHostErrorModel(): Alert.ServerAlert {
    return Alert.ServerAlert(
        message = displayMessage,
        code = code,
        trxCd = trxCd
    )
}

/**
 * Unlike the SolHost mapping, this takes message rather than displayMessage.
 */
private fun ServerError.SPlusHost.toSPlusHostErrorModel(): Alert.ServerAlert {
    return Alert.ServerAlert(
        message = message,
        code = code,
        trxCd = trxCd
    )
}

private fun NetworkError.toNetworkErrorModel(): Alert.NetworkAlert {
  // The alert text comes from a format resource and a fixed argument; nothing from the
  // NetworkError itself is used.
  return Alert.NetworkAlert(
      message = ofStrings(
          R.string.error_data_not_received_format,
          STLnwi.STLnxb(431788356, -941059508, 1549018992, ByteArray(0), false)
      ),
  )
}
