/*
 * Turns biometric SDK results into AuthResult2 values for one callback. Every event is logged with
 * Timber, and every failure is also reported to SplunkLogger. onSucc forwards the unique value as
 * Success. onFail maps three error codes to Cancelled or TooManyAttempts and then always sends one
 * Splunk log, after any callback.
 */
package unnamed

import com.telrenor.android.lantenia.sbio.listener.DSBioResultListener
import com.telrenor.lib.lantenia.tags.DSBioErrsEnum
import timber.log.Timber
import com.selrilia.supersol.presentation.ui.sauth.bio.SAuthBioResult as AuthResult2

/**
 * 생체 인증 결과 리스너 (로깅 포함)
 *
 * DSBioResultListener 인터페이스를 구현하여 생체 인증 결과를 처리합니다.
 * Timber 로그와 Splunk 로깅을 포함합니다.
 *
 * @param callback 생체 인증 결과 콜백
 */
internal class BioAuthLoggingListener(
    private val callback: (AuthResult2) -> Unit
) : DSBioResultListener {
    override fun onFail(errorCode: String?, errorMessage: String?) {
        Timber.e("DSBioResultListener onFail: code : $errorCode message : $errorMessage")

        // The branches are tried in order and have no else, so a failure code matching none of
        // them sends nothing to the callback, though it is still logged below; callers cannot
        // count on one result per failure.
        if (errorCode == DSBioErrsEnum.ERR_FAIL_LANTENIA_BIO_AUTH_FAILED.code) {
            callback(AuthResult2.Cancelled)
        } else if (errorCode == DSBioErrsEnum.BIOMETRIC_ERROR_FINGERPRINT_TOO_MANY_ATTEMPTS.code) {
            // 지문 인증 시도 횟수 초과
            callback(
                AuthResult2.TooManyAttempts(
                    isTemporary = STLnwi.STLnwy(byteArrayOf(-19), 18334614, 1987249212, -1320919587, false)
                        .toInt() > 1
                )
            )
        } else if (errorCode == STLnwi.STLnwy(byteArrayOf(73), -307606843, -374207328, -1861084301, false)) {
            // This third code also yields TooManyAttempts, but its isTemporary flag comes from a
            // separately computed value compared with 0 rather than 1.
            callback(
                AuthResult2.TooManyAttempts(
                    isTemporary = STLnwi.STLnxe(-1972849891, 1110530372, byteArrayOf(-11), -219863173, 1330641967, false)
                        .toInt() > 0
                )
            )
        }

        // 생체 인증 실패시 로깅
        SplunkLogger.log(
            message = STLnwi.STLnxg(1918675825, 1627444712, -759064393, -2122776212, byteArrayOf(), false),
            tags = hashMapOf(
                STLnwi.STLnxb(1179787062, 300487219, -1676178458, byteArrayOf(), false) to
                    STLnwi.STLnxb(1997223641, 1577192731, 877520584, byteArrayOf(), false),
                STLnwi.STLnxf(-1112682669, -1146424895, -888058239, byteArrayOf(), 1370052392, false) to
                    (errorCode ?: STLnwi.STLnxa(78554460, 225439193, byteArrayOf(), -335604881, false)),
                STLnwi.STLnwz(597078629, byteArrayOf(), -1149794923, 957664538, false) to
                    (errorMessage ?: STLnwi.STLnxa(78554460, 225439193, byteArrayOf(), -335604881, false))
            )
        )
    }

    override fun onSucc(uniqueValue: String) {
        Timber.d("DSBioResultListener onSucc: $uniqueValue")
        callback(AuthResult2.Success(uniqueValue))
    }
}
