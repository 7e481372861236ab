/*
 * Represents the four outcomes of a PIN check and maps each one to an optional alert text and to a
 * JSON object with resultCode and resultMessage. It uses the same codes as the pattern
 * registration result but is not Parcelable.
 */
package com.selrilia.supersol.presentation.model

import com.selrilia.supersol.common.extension.putString
import com.selrilia.supersol.presentation.R
import org.json.JSONObject

sealed class ShinhanCertPinAuthResult {
    /**
     * LockAuth and Failure each map to their own error string; Success and Cancel give null.
     */
    fun createAlertMessage(): UiText? {
        return when (this) {
            is LockAuth -> R.string.login_shinhan_cert_pin_auth_invalid_cert_msg.asUiText()
            is Failure -> R.string.login_shinhan_cert_pin_auth_default_error_msg.asUiText()
            is Success -> null
            is Cancel -> null
        }
    }

    fun toOutputJson(): JSONObject {
        val output = JSONObject()
        return when (this) {
            is Success -> {
                output.putString("resultCode", "SUCCESS")
                output.putString("resultMessage", "PIN 인증 성공")
                output.putString("simpleToken", this.simpleToken)
            }
            is Failure -> {
                output.putString("resultCode", "FAIL")
                // The stored Failure message is not used here; the JSON always carries this fixed
                // text.
                output.putString("resultMessage", "기타 에러")
            }
            is Cancel -> {
                output.putString("resultCode", "CANCEL")
                output.putString("resultMessage", "사용자가 취소함")
            }
            is LockAuth -> {
                output.putString("resultCode", "LOCK_AUTH")
                output.putString("resultMessage", "신한인증서 PIN 잠김")
            }
        }
    }

    /**
     * Only simpleToken reaches the JSON; encryptedPin and patternSAuthSimpleToken are left out of
     * toOutputJson.
     */
    data class Success(
        val encryptedPin: String,
        val simpleToken: String?,
        val patternSAuthSimpleToken: String?,
    ) : ShinhanCertPinAuthResult()

    data class Failure(val message: String) : ShinhanCertPinAuthResult()
    data object Cancel : ShinhanCertPinAuthResult()
    data object LockAuth : ShinhanCertPinAuthResult()
}
