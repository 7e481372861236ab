/*
 * Represents the four outcomes of pattern registration and maps each one to an optional alert text
 * and to a JSON object with resultCode and resultMessage. Being Parcelable, a result can travel
 * inside an Android Bundle or Intent.
 */
package com.selrilia.supersol.presentation.model

import android.os.Parcelable
import com.selrilia.supersol.common.extension.putString
import com.selrilia.supersol.presentation.R
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

sealed class ShinhanCertPatternRegisterResult : Parcelable {

    /**
     * Only Failure and LockAuth produce an alert; Success and Cancel give null, so nothing is
     * shown for them.
     */
    fun createAlertMessage(): UiText? {
        return when (this) {
            is Failure -> R.string.pattern_registration_error_default.asUiText()
            is LockAuth -> R.string.login_shinhan_cert_pin_auth_too_many_attempts.asUiText()
            is Success -> null
            is Cancel -> null
        }
    }

    fun toOutputJson(): JSONObject {
        val output = JSONObject()
        // The when is the return value, so each branch's last putString call supplies the returned
        // JSONObject; only Success adds a token field.
        return when (this) {
            is Success -> {
                output.putString("resultCode", "SUCCESS")
                output.putString("resultMessage", "패턴 등록 성공")
                output.putString("simpleToken", this.simpleToken)
            }
            is Failure -> {
                output.putString("resultCode", "FAIL")
                // Failure's message defaults to an empty string, so a Failure built without
                // arguments reports an empty resultMessage.
                output.putString("resultMessage", message)
            }
            is LockAuth -> {
                output.putString("resultCode", "LOCK_AUTH")
                output.putString("resultMessage", "신한인증서 PIN 잠김")
            }
            is Cancel -> {
                output.putString("resultCode", "CANCEL")
                output.putString("resultMessage", "사용자가 취소함")
            }
        }
    }

    @Parcelize
    data class Success(
        val simpleToken: String?,
        val patternSauthSimpleToken: String?,
    ) : ShinhanCertPatternRegisterResult(), Parcelable

    @Parcelize
    data class Failure(val message: String = "") : ShinhanCertPatternRegisterResult(), Parcelable

    @Parcelize
    data object Cancel : ShinhanCertPatternRegisterResult(), Parcelable

    @Parcelize
    data object LockAuth : ShinhanCertPatternRegisterResult(), Parcelable
}
