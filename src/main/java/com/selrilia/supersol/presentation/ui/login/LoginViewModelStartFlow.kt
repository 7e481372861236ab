package com.selrilia.supersol.presentation.ui.login

import timber.log.Timber
import unnamed.STLnwi

/**
 * 로그인 UI 를 시작함.
 *
 * @param uiType 시작하려는 로그인 UI 타입.
 */
internal suspend fun LoginViewModel.startLoginFlow(uiType: LoginUiType) {
    Timber.d(
        "Start login ui type is $uiType."
    )

    if (!isDeviceUserRegisteredUseCase.invoke()) {
        Timber.d(
            STLnwi.STLnxe(-1389845378, 1370701302, byteArrayOf(), 170844742, -1593259289, false)
        )

        _loginUiEvent.emit(
            LoginUiEvent.DeviceUserNotRegistered
        )

        return
    }

    val resolved = when (uiType) {
        LoginUiType.LATEST -> computeLoginUiTypeByLatestLoginMethod()
        else -> uiType
    }

    Timber.d(
        "Resolved login ui type is $resolved."
    )

    // 간편인증 타입은 바로 적용하고, 그 외에는 인증서 로그인 가능 여부를 확인함.
    val canLogin = when (resolved) {
        LoginUiType.SAUTH_PIN,
        LoginUiType.SAUTH_PATTERN,
        LoginUiType.SAUTH_BIO -> true
        else -> checkCanShinhanCertLogin()
    }

    if (canLogin) {
        setLoginUiType(resolved)
    }
}
