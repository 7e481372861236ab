package com.selrilia.supersol.presentation.ui.sauth.bio

/**
 * SAuthBioClient reports these through onState only when creating DSBioAuthManager fails.
 */
sealed class SAuthBioState {
    /** 요청 시작 */
    data object Ready: SAuthBioState()
    /** 하드웨어 없음 */
    data object HardwareUnavailable : SAuthBioState()
    /** 단말 생체 지원 안함 */
    data object NotSupported : SAuthBioState()
    /** 생체정보 미등록 */
    data object NotEnrolled : SAuthBioState()
    /** 생체정보 변경 */
    data object FingerprintDataChanged : SAuthBioState()
    /** 사용에 실패 */
    data object Failure: SAuthBioState()

}
