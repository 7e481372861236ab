package com.selrilia.domain.usecase

import javax.inject.Inject

/**
 * 모바일 OTP 관리 클래스.
 * 모바일 OTP 관련 전체 UseCase 세트입니다.
 */
class MobileOtpUseCase @Inject constructor(
    val getVersionUseCase: GetVersionMobileOTPUseCase,
    val issueUseCase: IssueMobileOTPUseCase,
    val deIssueUseCase: DeIssueMobileOTPUseCase,
    val getInfoUseCase: InfoMobileOTPUseCase,
    val generateUseCase: GenerateMobileOTPUseCase,
    val setMobileOTPValidStatusUseCase: SetMobileOTPValidStatusUseCase,
    val getMobileOTPValidStatusUseCase: GetMobileOTPValidStatusUseCase,
)
