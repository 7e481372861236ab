/*
 * Maps the login auth type to a Korean label and sends it, with the cached user's customer number,
 * to SAuthRepository as a login notification.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.domain.repository.SAuthRepository
import javax.inject.Inject

/**
 * 생체, 패턴, 비밀번호 로그인 완료 후 알림을 추가한다.
 */
class AddLoginTypeNotificationUseCase @Inject constructor(
    private val repository: SAuthRepository,
    private val getCachedSpDeviceUser: GetCachedSpDeviceUser
){
    suspend operator fun invoke(type: SAuthTypeModel) : DomainResult<Unit> {
        val userModel = getCachedSpDeviceUser.invoke()
        // Without a cached user, an empty customer number is sent instead of failing.
        val cusNo = userModel?.cusNo ?: ""

        val typeString = when (type) {
            // AUTO has no label, so an empty type string is sent for it.
            SAuthTypeModel.AUTO -> ""
            SAuthTypeModel.PATTERN -> "패턴"
            SAuthTypeModel.BIO -> "생체"
            SAuthTypeModel.PIN -> "비밀번호"
        }

        repository.addLoginTypeNotification(cusNo, typeString)
        // The repository call's result is not inspected, so this returns Success.
        return DomainResult.Success(Unit)
    }
}
