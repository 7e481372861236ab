package com.selrilia.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * push-token 등록 요청 UseCase
 *
 * 가입용 Push-token 등록 비동기 진행
 * 가입자 조회 실패, 푸시 토큰 등록 관련 실패 등을 무시한다.
 * */
class RegisterPushTokenInQuietlyAsyncUseCase @Inject constructor(
    private val registerPushTokenUseCase: RegisterPushTokenUseCase
) {
    operator fun invoke() {
        // Starts a new IO scope on every call, so the caller returns at once and the result is
        // discarded.
        CoroutineScope(Dispatchers.IO).launch {
            registerPushTokenUseCase()
        }
    }
}
