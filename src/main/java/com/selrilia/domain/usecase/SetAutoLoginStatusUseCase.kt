/*
 * Saves the auto-login flag via LoginRepository.setAutoLoginStatus and returns that suspend call's
 * result unchanged to the caller.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.LoginRepository

import javax.inject.Inject

/**
 * 자동 로그인 설정
 */
class SetAutoLoginStatusUseCase @Inject constructor(
    private val loginRepository: LoginRepository
) {
    suspend operator fun invoke(autoLogin: Boolean) = loginRepository.setAutoLoginStatus(autoLogin)
}
