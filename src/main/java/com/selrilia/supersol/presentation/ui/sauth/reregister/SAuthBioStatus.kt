package com.selrilia.supersol.presentation.ui.sauth.reregister

/**
 * Sealed: adding a state makes every exhaustive when over this type fail to compile until handled.
 */
sealed class SAuthBioStatus {
    data object NotReady: SAuthBioStatus()
    data object NotRegistered: SAuthBioStatus()
    data object Ready: SAuthBioStatus()
    data object FailCountOver: SAuthBioStatus()   //입력 실패몇회초과
    data object InvalidCredential: SAuthBioStatus() //키가 변조되었을때 or 키 교체가 됬을때
    data object BioDataChanged: SAuthBioStatus() // 지문 생체정보가 변경되었을 때

    data object TooManyAttempts: SAuthBioStatus()  // 일시적으로 깸

    data object Disabled: SAuthBioStatus() //사용안함으로 토글했을 때
}
