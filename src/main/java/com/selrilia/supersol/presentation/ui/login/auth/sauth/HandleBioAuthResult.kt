package com.selrilia.supersol.presentation.ui.login.auth.sauth

import com.selrilia.supersol.presentation.ui.sauth.bio.SAuthBioResult

/**
 * 생체 인증 결과에 따라 로그인을 수행하거나 실패 처리를 하는 함수.
 *
 * @param result 생체 인증 결과
 * @param model ViewModel 인스턴스
 */
private suspend fun handleBioAuthResult(result: SAuthBioResult, model: SAuthBioLoginViewModel) {
    when (result) {
        is SAuthBioResult.Success -> {
            // 로그인 수행
            model.performLogin(result.uniqueValue)
        }

        SAuthBioResult.AuthFail -> {
            // 로그인 실패 횟수만 증가시킨다.
            model.increaseLoginFailCountUseCase()
        }

        is SAuthBioResult.TooManyAttempts -> {
            // 로그인 실패 횟수를 증가시키고 UI 상태를 갱신한다.
            model.increaseLoginFailCountUseCase()
            model.setBioLoginUiStatus(SAuthBioLoginStatus.TooManyAttempts(result.isBioLocked))
        }

        else -> {
            // 그 외. 아무 처리도 하지 않는다.
        }
    }
}
