/*
 * Turns the sign-and-encrypt use case's invalid-credential output into the login result model,
 * mapping each credential failure type to its same-named counterpart and copying failCount
 * unchanged.
 */
package com.selrilia.domain.mapper

import com.selrilia.domain.model.LoginResultModel
import com.selrilia.domain.usecase.SignSAuthAndEncryptSe2eUseCase

fun SignSAuthAndEncryptSe2eUseCase.Output.InvalidCredential.toLoginResultModel() =
    LoginResultModel.InvalidCredential(
        type = when (type) {
            // Because this when is an expression with no else branch, it must cover every Type
            // constant, so adding a constant stops compilation until it is mapped here.
            SignSAuthAndEncryptSe2eUseCase.Output.InvalidCredential.Type.NOT_MATCH_RETRY ->
                LoginResultModel.InvalidCredential.Type.NOT_MATCH_RETRY

            SignSAuthAndEncryptSe2eUseCase.Output.InvalidCredential.Type.NOT_MATCH_FAIL_COUNT_EXCEEDED ->
                LoginResultModel.InvalidCredential.Type.NOT_MATCH_FAIL_COUNT_EXCEEDED

            SignSAuthAndEncryptSe2eUseCase.Output.InvalidCredential.Type.NOT_FOUND_CREDENTIAL ->
                LoginResultModel.InvalidCredential.Type.NOT_FOUND_CREDENTIAL
        },
        displayMessage = "",
        failCount = failCount
    )
