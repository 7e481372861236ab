/*
 * Returns the login info as the JSON string the login repository provides, or null when it has
 * none.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.LoginRepository
import javax.inject.Inject

/**
 * 로그인 정보를 JSON 문자열로 반환
 */
class GetLoginInfoJsonStringUseCase @Inject constructor(
    private val loginRepository: LoginRepository
) {
    suspend operator fun invoke(): String? {
        return loginRepository.getLoginInfo()
    }
}
