/*
 * Models the outcome of a certificate authentication flow as a sealed set of cases and serializes
 * each one to a JSON object with resultCode and resultMessage keys; only Success adds a token and
 * an auto-login flag.
 */
package com.selrilia.supersol.presentation.model

import com.selrilia.supersol.common.extension.putString
import org.json.JSONObject

sealed class ShinhanCertAuthResult {
    fun toOutputJson(): JSONObject {
        return JSONObject().apply {
            // Captures the receiver as result so subclass properties such as simpleToken and
            // message are smart-cast and readable inside apply, where this refers to the
            // JSONObject.
            when (val result = this@ShinhanCertAuthResult) {
                is Success -> {
                    // The flag is written as a string, so true gives autoLoginEnabled "Y" and
                    // false gives "N".
                    val autoLoginEnabled = when(result.autoLoginEnabled) {
                        true -> "Y"
                        false -> "N"
                    }
                    putString("resultCode", "SUCCESS")
                    putString("resultMessage", "인증 성공")
                    putString("simpleToken", result.simpleToken)
                    putString("autoLoginEnabled", autoLoginEnabled)
                }
                is BioChangedStatus -> {
                    putString("resultCode", "BIO_CHANGED_STATUS")
                    putString("resultMessage", "OS 바이오 정보 변경")
                }
                is Cancel -> {
                    putString("resultCode", "CANCEL")
                    putString("resultMessage", result.message)
                }

                is Done -> {
                    putString("resultCode", "DONE")
                    putString("resultMessage", "로그인 완료")
                }

                is NotRegistered -> {
                    putString("resultCode", "NOT_REGISTERED")
                    putString("resultMessage", "미등록")
                }
            }
        }
    }

    /**
     * True only for NotRegistered and BioChangedStatus; Success, Cancel and Done all return false.
     */
    fun needCertInformation() = when (this) {
        is NotRegistered, is BioChangedStatus -> true
        else -> false
    }

    data class Success(val simpleToken: String, val autoLoginEnabled: Boolean) : ShinhanCertAuthResult()
    data object BioChangedStatus : ShinhanCertAuthResult()
    data class Cancel(val message: String = "사용자 취소") : ShinhanCertAuthResult()
    data object Done : ShinhanCertAuthResult()
    data object NotRegistered : ShinhanCertAuthResult()
}
