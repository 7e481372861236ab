package com.selrilia.domain.usecase

import com.selrilia.domain.repository.LoginRepository
import javax.inject.Inject

class GetPatternFailCountUseCase @Inject constructor(
    private val localDataSource: LoginRepository
) {
    suspend operator fun invoke(): Boolean {
        // Five or more stored failures gives true, so 4 gives false and 5 gives true.
        return localDataSource.getLoginFailCount() >= 5		// 비밀번호 외 로그인 실패횟수 초과 시 5회
    }
}
