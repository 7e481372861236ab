/*
 * Stores the given LoginMethod as the latest one through LoginRepository.setLatestLoginMethod and
 * returns that suspend call's result unchanged.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.model.LoginMethod
import com.selrilia.domain.repository.LoginRepository

import javax.inject.Inject

/**
 * 마지막 로그인 방법 설정
 */
class SetLatestLoginMethodUseCase @Inject constructor(
    private val loginRepository: LoginRepository
) {
    suspend operator fun invoke(method: LoginMethod) = loginRepository.setLatestLoginMethod(method)
}
