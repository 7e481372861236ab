/*
 * Wraps the library's DSBioAuthManager so that a screen can run a biometric prompt from either a
 * Fragment or a FragmentActivity. Each constructor takes the prompt's title, small title and mode
 * from a BioAuthType and adds the shared body and cancel texts. It also registers a listener that
 * turns the library's success and failure callbacks into SAuthBioResult values sent to onResult.
 * If building the manager throws a DSBioException, its code goes through
 * SAuthBioManager.parseErrorCode to onState instead. Callers construct first and then call
 * authenticate.
 */
package com.selrilia.supersol.presentation.ui.sauth.bio

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.selrilia.supersol.presentation.R
import com.telrenor.android.lantenia.sbio.DSBioAuthManager
import com.telrenor.android.lantenia.sbio.exception.DSBioException
import com.telrenor.android.lantenia.sbio.listener.DSBioResultListener
import com.telrenor.lib.lantenia.tags.DSBioErrsEnum
import timber.log.Timber

class SAuthBioClient() {

    /**
     * Each entry holds two string resource ids for the prompt and the mode passed to
     * DSBioAuthManager; entries whose names end in REG use mode 1 and the others use mode 2.
     */
    enum class BioAuthType(val title: Int, val smallTitle: Int, val authMode: Int) {
        SAUTH_BIO_REG(
            title = R.string.biometrics_auth_sauth_reg_title,
            smallTitle = R.string.biometrics_auth_sauth_reg_samll_title,
            authMode = 1
        ),

        SHINHAN_BIO_AUTH(
            title = R.string.biometrics_auth_shinhan_auth_title,
            smallTitle = R.string.biometrics_auth_shinhan_auth_samll_title,
            authMode = 2
        ),

        SHINHAN_BIO_REG(
            title = R.string.biometrics_auth_shinhan_reg_title,
            smallTitle = R.string.biometrics_auth_shinhan_reg_small_title,
            authMode = 1
        ),

        SAUTH_BIO_AUTH(
            title = R.string.biometrics_auth_sauth_auth_title,
            smallTitle = R.string.biometrics_auth_sauth_auth_small_title,
            authMode = 2
        ),

        /**
         * Shares SAUTH_BIO_AUTH's small title and mode, so only the main title differs.
         */
        SAUTH_BIO_AUTH_V2(
            title = R.string.biometrics_auth_sauth_auth_v2_title,
            smallTitle = R.string.biometrics_auth_sauth_auth_small_title,
            authMode = 2
        ),

    }

    /**
     * Set only when a constructor's DSBioAuthManager call returns; it stays null if only the
     * primary constructor runs or if that call throws.
     */
    private var bioAuthManager: DSBioAuthManager? = null

    /**
     * fragment, AUTH_TITLE, AUTH_SUB_TITLE, AUTH_DESC, AUTH_CANCEL_BTN, sauth 모드, 생체인증 Result 등록
     *
     * @param fragment Fragment
     * @param bioAuthType BioAuthType
     * @param onResult Function1<SAuthBioResult, Unit>
     * @param onState Function1<SAuthBioState, Unit>
     */
    constructor(
        fragment: Fragment,
        bioAuthType: BioAuthType,
        onResult: (SAuthBioResult) -> Unit,
        onState: (SAuthBioState) -> Unit
    ) : this() {
        try {
            // Arguments go in this order: host, mode, title, small title, body text, cancel button
            // label, result listener.
            bioAuthManager = DSBioAuthManager(
                fragment,
                bioAuthType.authMode,
                fragment.getString(bioAuthType.title),
                fragment.getString(bioAuthType.smallTitle),
                fragment.getString(R.string.biometrics_auth_body),
                fragment.getString(R.string.biometrics_auth_cancel),
                (object : DSBioResultListener {
                    override fun onSucc(uniqueValue: String) {
                        Timber.d("DSBioResultListener onSucc: $uniqueValue")
                        onResult.invoke(SAuthBioResult.Success(uniqueValue))
                    }

                    override fun onFail(errorCode: String?, errorMessage: String?) {
                        Timber.e("DSBioResultListener onFail: code : $errorCode message : $errorMessage")

                        // Only three codes produce a result; for any other code, including null,
                        // the failure is only logged and onResult is not called for that attempt.
                        // For example, "9" gives TooManyAttempts(true), while the library's
                        // too-many-attempts code gives TooManyAttempts(false).
                        when (errorCode) {
                            DSBioErrsEnum.ERR_FAIL_LANTENIA_BIO_AUTH_FAILED.code -> {
                                onResult.invoke(SAuthBioResult.AuthFail)
                            }
                            DSBioErrsEnum.BIOMETRIC_ERROR_FINGERPRINT_TOO_MANY_ATTEMPTS.code -> {
                                onResult.invoke(SAuthBioResult.TooManyAttempts(false))
                            }
                            "9" -> {
                                onResult.invoke(SAuthBioResult.TooManyAttempts(true))
                            }
                        }
                    }
                })
            )
        } catch (e: DSBioException) {
            // A construction failure goes to onState, not onResult, and leaves bioAuthManager
            // null.
            onState.invoke(SAuthBioManager.parseErrorCode(e.code))
        }
    }

    /**
     * activity, AUTH_TITLE, AUTH_SUB_TITLE, AUTH_DESC, AUTH_CANCEL_BTN, sauth 모드, 생체인증 Result 등록
     *
     * @param activity FragmentActivity
     * @param bioAuthType BioAuthType
     * @param onResult Function1<SAuthBioResult, Unit>
     * @param onState Function1<SAuthBioState, Unit>
     */
    constructor(
        activity: FragmentActivity,
        bioAuthType: BioAuthType,
        onResult: (SAuthBioResult) -> Unit,
        onState: (SAuthBioState) -> Unit
    ) : this() {
        // Same as the fragment constructor, but the activity hosts the prompt and its strings come
        // from the activity's resources.
        try {
            bioAuthManager = DSBioAuthManager(
                activity,
                bioAuthType.authMode,
                activity.getString(bioAuthType.title),
                activity.getString(bioAuthType.smallTitle),
                activity.getString(R.string.biometrics_auth_body),
                activity.getString(R.string.biometrics_auth_cancel),
                (object : DSBioResultListener {
                    override fun onSucc(uniqueValue: String) {
                        Timber.d("DSBioResultListener onSucc: $uniqueValue")
                        onResult.invoke(SAuthBioResult.Success(uniqueValue))
                    }

                    override fun onFail(errorCode: String?, errorMessage: String?) {
                        Timber.e("DSBioResultListener onFail: code : $errorCode message : $errorMessage")

                        // Same code mapping as in the fragment constructor; unmatched codes call
                        // nothing.
                        when (errorCode) {
                            DSBioErrsEnum.ERR_FAIL_LANTENIA_BIO_AUTH_FAILED.code -> {
                                onResult.invoke(SAuthBioResult.AuthFail)
                            }
                            DSBioErrsEnum.BIOMETRIC_ERROR_FINGERPRINT_TOO_MANY_ATTEMPTS.code -> {
                                onResult.invoke(SAuthBioResult.TooManyAttempts(false))
                            }
                            "9" -> {
                                onResult.invoke(SAuthBioResult.TooManyAttempts(true))
                            }
                        }
                    }
                })
            )
        } catch (e: DSBioException) {
            onState.invoke(SAuthBioManager.parseErrorCode(e.code))
        }
    }

    /**
     * Does nothing when bioAuthManager is null, so no prompt appears after a construction failure;
     * results arrive later through the listener registered in the constructor.
     */
    fun authenticate() {
        bioAuthManager?.authenticate()
    }

}
