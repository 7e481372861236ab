package com.selrilia.supersol.presentation.ui.sauth.bio

import android.content.Context
import com.selrilia.supersol.presentation.model.ShinhanCertBioRegisterResult
import com.selrilia.supersol.presentation.model.UiText
import com.telrenor.android.lantenia.sbio.DSBioAuthManager
import com.telrenor.lib.lantenia.tags.DSBioErrsEnum

/** Whether SAuth biometrics can be used on this device, in the states the bio screens and bridges handle. */
object SAuthBioManager {

    /**
     * bioAuthMode is 1 for a registration and 2 for an authentication (see SAuthBioClient.BioAuthType); an
     * authentication also needs the registered key to open.
     */
    fun checkStatus(context: Context, bioAuthMode: Int): SAuthBioState =
        parseErrorCode(DSBioAuthManager.bioAuthCheck(bioAuthMode == 1, context))

    /** The state for a DSBioErrsEnum code of the bio SDK. */
    fun parseErrorCode(code: String?): SAuthBioState = when (code) {
        DSBioErrsEnum.LANTENIA_BIO_IS_ENABLE.code -> SAuthBioState.Ready
        DSBioErrsEnum.BIOMETRIC_ERROR_NO_HARDWARE.code,
        DSBioErrsEnum.BIOMETRIC_ERROR_HW_UNAVAILABLE.code -> SAuthBioState.HardwareUnavailable
        DSBioErrsEnum.BIOMETRIC_ERROR_UNSUPPORTED.code,
        DSBioErrsEnum.ERR_FAIL_LANTENIA_BIO_IS_NOT_ENABLE.code -> SAuthBioState.NotSupported
        DSBioErrsEnum.BIOMETRIC_ERROR_NONE_ENROLLED.code -> SAuthBioState.NotEnrolled
        DSBioErrsEnum.BIOMETRIC_ERROR_FINGERPRINT_DATA_CHANGED.code -> SAuthBioState.FingerprintDataChanged
        else -> SAuthBioState.Failure
    }
}

/** The bridges' registration answer for a device whose biometrics can't be used; null when they are ready. */
fun SAuthBioState.toBioRegistrationResult(): ShinhanCertBioRegisterResult? = when (this) {
    SAuthBioState.Ready -> null
    SAuthBioState.HardwareUnavailable -> ShinhanCertBioRegisterResult.HardwareUnavailable
    SAuthBioState.NotSupported -> ShinhanCertBioRegisterResult.NotSupported
    SAuthBioState.NotEnrolled -> ShinhanCertBioRegisterResult.NotEnrolled
    SAuthBioState.FingerprintDataChanged -> ShinhanCertBioRegisterResult.FingerprintDataChanged
    SAuthBioState.Failure -> ShinhanCertBioRegisterResult.Failure()
}

/** The alert shown for such a device, the same as for the registration answer. */
fun SAuthBioState.toAlertMessage(): UiText? = toBioRegistrationResult()?.createAlertMessage()
