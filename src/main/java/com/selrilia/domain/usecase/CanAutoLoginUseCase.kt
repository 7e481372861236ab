package com.selrilia.domain.usecase

import javax.inject.Inject

/**
 * 간편로그인 가능 여부 조회 UseCase
 *
 * 자동로그인 기능의 통합 상태를 확인하는 UseCase입니다.
 * 1. 자동로그인 기능 활성화 상태 확인
 * 2. 기기 보안 상태 확인
 *
 * @property checkIfDeviceIsSecureForAutoLoginUseCase 기기 보안 상태 확인 UseCase
 * @property getAutoLoginStatusUseCase 자동로그인 상태 조회 UseCase
 */
class CanAutoLoginUseCase @Inject constructor(
    private val checkIfDeviceIsSecureForAutoLoginUseCase: CheckIfDeviceIsSecureForAutoLoginUseCase,
    private val getAutoLoginStatusUseCase: GetAutoLoginStatusUseCase,
) {

    /**
     * 간편로그인 가능 여부 결과
     *
     * - [Available]: 자동로그인 사용 가능
     * - [Disabled]: 자동로그인 기능이 비활성화됨
     * - [NotDeviceSecure]: 기기 보안 미설정
     */
    sealed class Output {
        /** 자동로그인 사용 가능 */
        data object Available : Output()

        /** 자동로그인 비활성화 상태 */
        data object Disabled : Output()

        /** 기기 보안 미설정 */
        data object NotDeviceSecure : Output()
    }

    /**
     * 자동로그인 가능 여부를 확인한다.
     *
     * @return [Output.Available] — 자동로그인 사용 가능,
     *         [Output.Disabled] — 기능 비활성화,
     *         [Output.NotDeviceSecure] — 기기 보안 미설정
     */
    suspend operator fun invoke(): Output {
        // The enabled flag is checked first, so a disabled feature reports Disabled even on an
        // insecure device, and the security check is skipped.
        val isEnabled = getAutoLoginStatusUseCase()
        if (!isEnabled) {
            return Output.Disabled
        }

        val securityResult = checkIfDeviceIsSecureForAutoLoginUseCase()
        // This when has no else branch, so a new security output will not compile until it is
        // mapped here.
        return when (securityResult) {
            CheckIfDeviceIsSecureForAutoLoginUseCase.Output.Secure -> Output.Available
            CheckIfDeviceIsSecureForAutoLoginUseCase.Output.NotSecure -> Output.NotDeviceSecure
        }
    }
}
