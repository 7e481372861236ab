/*
 * Models the outcomes of a biometric registration flow for the Shinhan certificate as a parcelable
 * sealed hierarchy. Callers turn a result into output in two ways: createAlertMessage picks a
 * user-facing string resource, or null when no alert should show, and toOutputJson builds a
 * resultCode/resultMessage JSON payload. Both are exhaustive when-expressions, so a new subtype
 * will not compile until both handle it.
 */
package com.selrilia.supersol.presentation.model

import android.os.Parcelable
import com.selrilia.supersol.common.extension.putString
import com.selrilia.supersol.presentation.R
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

sealed class ShinhanCertBioRegisterResult : Parcelable {
    @Parcelize
    data class Success(val simpleToken: String?) : ShinhanCertBioRegisterResult()

    @Parcelize
    data class Failure(val message: String = "") : ShinhanCertBioRegisterResult()

    @Parcelize
    data object NotEnrolled : ShinhanCertBioRegisterResult()

    @Parcelize
    data object HardwareUnavailable : ShinhanCertBioRegisterResult()

    @Parcelize
    data object NotSupported : ShinhanCertBioRegisterResult()

    @Parcelize
    data object FingerprintDataChanged : ShinhanCertBioRegisterResult()

    @Parcelize
    data object LockAuth : ShinhanCertBioRegisterResult()

    @Parcelize
    data object Cancel : ShinhanCertBioRegisterResult()

    /**
     * A null return means the caller shows no alert, which holds only for Cancel and Success.
     */
    fun createAlertMessage(): UiText? {
        return when (this) {
            is ShinhanCertBioRegisterResult.Failure -> {
                // 기타 상태
                R.string.biometrics_error_default.asUiText()
            }

            // Both device-capability failures share one message, although their JSON resultCode
            // values differ.
            ShinhanCertBioRegisterResult.HardwareUnavailable,
            ShinhanCertBioRegisterResult.NotSupported -> {
                // 디바이스에서 지원하지 않거나(NotSupported) 디바이스 장비 오류(HardwareUnavailable)
                R.string.biometrics_error_hw_unavailable.asUiText()
            }

            ShinhanCertBioRegisterResult.FingerprintDataChanged -> {
                // 지문데이터 변경 (지문 분실)
                R.string.biometrics_error_data_changed.asUiText()
            }

            ShinhanCertBioRegisterResult.NotEnrolled -> {
                // 생체정보가 없는 경우
                R.string.biometrics_error_not_enrolled.asUiText()
            }

            ShinhanCertBioRegisterResult.LockAuth -> {
                // 인증/등록 시도 초과로 PIN 잠김
                R.string.login_shinhan_cert_pin_auth_too_many_attempts.asUiText()
            }

            ShinhanCertBioRegisterResult.Cancel,
            is ShinhanCertBioRegisterResult.Success -> {
                null
            }
        }
    }

    /**
     * Every branch sets resultCode to a fixed uppercase constant and resultMessage to a Korean
     * description, except Failure, which uses its own message.
     */
    fun toOutputJson(): JSONObject {
        val json = JSONObject()
        return when (this) {
            is ShinhanCertBioRegisterResult.Success -> {
                json.putString("resultCode", "SUCCESS")
                json.putString("resultMessage", "지문 등록 성공")
                // Only Success adds a third key.
                json.putString("simpleToken", simpleToken)
            }

            is ShinhanCertBioRegisterResult.Failure -> {
                json.putString("resultCode", "FAIL")
                json.putString("resultMessage", message)
            }

            ShinhanCertBioRegisterResult.NotEnrolled -> {
                json.putString("resultCode", "NOT_ENROLLED")
                json.putString("resultMessage", "등록된 바이오가 없음")
            }

            ShinhanCertBioRegisterResult.HardwareUnavailable -> {
                json.putString("resultCode", "HW_UNAVAILABLE")
                json.putString("resultMessage", "바이오 장치를 사용할 수 없는 상태")
            }

            ShinhanCertBioRegisterResult.NotSupported -> {
                json.putString("resultCode", "NOT_SUPPORTED")
                json.putString("resultMessage", "바이오를 지원하지 않음")
            }

            ShinhanCertBioRegisterResult.FingerprintDataChanged -> {
                json.putString("resultCode", "FINGERPRINT_DATA_CHANGED")
                json.putString("resultMessage", "바이오 정보가 변경됨")
            }

            ShinhanCertBioRegisterResult.LockAuth -> {
                json.putString("resultCode", "LOCK_AUTH")
                json.putString("resultMessage", "신한인증서 PIN 잠김")
            }

            ShinhanCertBioRegisterResult.Cancel -> {
                json.putString("resultCode", "CANCEL")
                json.putString("resultMessage", "사용자가 취소함")
            }
        }
    }
}
