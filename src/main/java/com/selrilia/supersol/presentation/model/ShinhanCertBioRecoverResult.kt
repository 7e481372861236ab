/*
 * Models the four outcomes of recovering bio login for a certificate and maps each to an optional
 * alert text or a JSON result. Both methods branch exhaustively on the sealed type, so adding a
 * subtype makes both fail to compile until it is handled.
 */
package com.selrilia.supersol.presentation.model

import android.os.Parcelable
import com.selrilia.supersol.common.extension.putArray
import com.selrilia.supersol.common.extension.putString
import com.selrilia.supersol.presentation.R
import kotlinx.parcelize.Parcelize
import org.json.JSONArray
import org.json.JSONObject

sealed class ShinhanCertBioRecoverResult : Parcelable {
    @Parcelize
    data object Success : ShinhanCertBioRecoverResult()

    @Parcelize
    data class Failure(val message: String = "") : ShinhanCertBioRecoverResult()

    @Parcelize
    data object LockAuth : ShinhanCertBioRecoverResult()

    @Parcelize
    data object Cancel : ShinhanCertBioRecoverResult()

    /**
     * Cancel yields null so that callers can skip showing any alert.
     */
    fun createAlertMessage(): UiText? = when (this) {
        is Success -> R.string.recover_shinhan_cert_success.asUiText()
        is Failure -> R.string.recover_shinhan_cert_failure.asUiText()
        is LockAuth -> R.string.login_shinhan_cert_pin_auth_invalid_cert_msg.asUiText()
        is Cancel -> null
    }

    /**
     * Every branch writes resultCode and resultMessage, and only Success adds
     * registeredAuthMethods, which lists the pattern method before the bio method. The method
     * returns whatever the last put call in the matched branch yields.
     */
    fun toOutputJson(): JSONObject {
        val outputDataJson = JSONObject()
        return when (this) {
            is Success -> {
                val authTYpeList = JSONArray().apply {
                    put("SHINHANCERT_PATTERN")
                    put("SHINHANCERT_BIO")
                }
                outputDataJson.putString("resultCode", "SUCCESS")
                outputDataJson.putString("resultMessage", "패턴,바이오 재등록 성공")
                outputDataJson.putArray("registeredAuthMethods", authTYpeList)
            }
            is Failure -> {
                outputDataJson.putString("resultCode", "FAIL")
                outputDataJson.putString("resultMessage", message)
            }
            is LockAuth -> {
                outputDataJson.putString("resultCode", "LOCK_AUTH")
                outputDataJson.putString("resultMessage", "신한인증서 PIN 잠김")
            }
            is Cancel -> {
                outputDataJson.putString("resultCode", "CANCEL")
                outputDataJson.putString("resultMessage", "사용자가 취소함")
            }
        }
    }
}
