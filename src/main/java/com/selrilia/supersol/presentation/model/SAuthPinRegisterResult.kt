/*
 * Models the outcome of PIN registration as four parcelable cases and turns each case into a JSON
 * reply or an optional alert text. toOutputJson gives every case a resultCode and resultMessage,
 * and only Success adds simpleToken; createAlertMessage returns text only for Failure and
 * LockAuth.
 */
package com.selrilia.supersol.presentation.model

import android.os.Parcelable
import com.selrilia.supersol.common.extension.putString
import com.selrilia.supersol.presentation.R
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

sealed class SAuthPinRegisterResult() : Parcelable {
    @Parcelize
    data class Success(val encryptedPin: String) : SAuthPinRegisterResult()

    @Parcelize
    data class Failure(val message: String) : SAuthPinRegisterResult()

    @Parcelize
    data object Cancel: SAuthPinRegisterResult()

    @Parcelize
    data object LockAuth: SAuthPinRegisterResult()

    fun toOutputJson(): JSONObject {
        return JSONObject().also { json ->
            when (this) {
                Cancel -> {
                    json.putString("resultCode", "CANCEL")
                    json.putString("resultMessage", "사용자가 취소함")
                }

                is Failure -> {
                    // Failure's own message is not written to the JSON; the fixed FAIL text is
                    // used instead.
                    json.putString("resultCode", "FAIL")
                    json.putString("resultMessage", "기타 에러")
                }

                LockAuth -> {
                    json.putString("resultCode", "LOCK_AUTH")
                    json.putString("resultMessage", "예시인증서 PIN 잠김")
                }

                is Success -> {
                    json.putString("resultCode", "SUCCESS")
                    json.putString("resultMessage", "PIN 인증 성공")
                    json.putString("simpleToken", encryptedPin)
                }
            }
        }
    }

    fun createAlertMessage(): UiText? {
        return when (this) {
            is Failure -> {
                R.string.login_shinhan_cert_pin_auth_default_error_msg.asUiText()
            }

            LockAuth -> {
                R.string.login_shinhan_cert_pin_auth_invalid_cert_msg.asUiText()
            }

            else -> {
                null
            }
        }
    }
}
