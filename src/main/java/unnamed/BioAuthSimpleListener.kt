/*
 * Maps biometric results to AuthResult2 exactly as the logging listener does, but as a when
 * expression and without the Splunk report, so a failure produces only a Timber error line and at
 * most one callback.
 */
package unnamed

import com.telrenor.android.lantenia.sbio.listener.DSBioResultListener
import com.telrenor.lib.lantenia.tags.DSBioErrsEnum
import timber.log.Timber
import com.selrilia.supersol.presentation.ui.sauth.bio.SAuthBioResult as AuthResult2

/**
 * 생체 인증 결과 간단 리스너 (로깅 미포함)
 *
 * DSBioResultListener 인터페이스를 구현하여 생체 인증 결과를 처리합니다.
 * Timber 로그만 포함합니다 (Splunk 로깅 없음).
 *
 * @param callback 생체 인증 결과 콜백
 */
internal class BioAuthSimpleListener(
    private val callback: (AuthResult2) -> Unit
) : DSBioResultListener {
    override fun onFail(errorCode: String?, errorMessage: String?) {
        Timber.e("DSBioResultListener onFail: code : $errorCode message : $errorMessage")

        // The when has no else branch, so an error code matching none of the three cases leaves
        // the callback uncalled and the caller waiting for a result.
        when (errorCode) {
            DSBioErrsEnum.ERR_FAIL_LANTENIA_BIO_AUTH_FAILED.code -> {
                callback(AuthResult2.Cancelled)
            }
            DSBioErrsEnum.BIOMETRIC_ERROR_FINGERPRINT_TOO_MANY_ATTEMPTS.code -> {
                callback(
                    AuthResult2.TooManyAttempts(
                        isTemporary = STLnwi.STLnwx(448706206, 564790304, byteArrayOf(79), false).toInt() > 1
                    )
                )
            }
            STLnwi.STLnwz(-502388998, byteArrayOf(-9), -1362247765, -879937500, false) -> {
                callback(
                    AuthResult2.TooManyAttempts(
                        isTemporary = STLnwi.STLnxg(-414954454, 443206391, 789795593, 1502420308, byteArrayOf(2), false)
                            .toInt() > 0
                    )
                )
            }
        }
    }

    /**
     * Success receives the SDK's unique value unchanged, and nothing here checks whether it is
     * empty.
     */
    override fun onSucc(uniqueValue: String) {
        Timber.d("DSBioResultListener onSucc: $uniqueValue")
        callback(AuthResult2.Success(uniqueValue))
    }
}
