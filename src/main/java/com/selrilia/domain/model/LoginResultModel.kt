/*
 * Models a login outcome as one of three sealed cases for exhaustive when checks: success with
 * user data, credential rejection with a type and message, or a wrapped domain error.
 */
package com.selrilia.domain.model

import com.selrilia.domain.error.DomainError

sealed class LoginResultModel {

    data class Success(
        val loginMethod: LoginMethod,
        val globalId : String,
        val loginUser: LoginUserModel,
        val loginUserRawJson : JsonObjectString,
        val spDeviceUser: SpDeviceUserModel?,
        val testCi : TestCiModel? = null,
        val showShcertYn : String,
    ) : LoginResultModel()

    data class InvalidCredential(
        val type : Type,
        val displayMessage : String,
        val failCount: Int = -1,
    ): LoginResultModel() {
        enum class Type {
            NOT_MATCH_RETRY,
            NOT_MATCH_FAIL_COUNT_EXCEEDED,
            NOT_FOUND_CREDENTIAL,
        }
    }

    data class Exception(
        val error: DomainError
    ) : LoginResultModel()
}
