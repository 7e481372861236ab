/*
 * Reads the stored auto-login setting from the login repository as a plain Boolean, with no error
 * wrapping.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.LoginRepository

import javax.inject.Inject

/**
 * 자동로그인 사용설정 정보 가져오기
 */
class GetAutoLoginStatusUseCase @Inject constructor(
    private val loginRepository: LoginRepository
) {

    suspend operator fun invoke(): Boolean =
        loginRepository.getAutoLoginStatus()

}
