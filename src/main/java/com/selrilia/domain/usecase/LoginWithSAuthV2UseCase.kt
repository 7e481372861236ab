/*
 * Sends already-signed SAuth data straight to the login repository, with no token translation or
 * signing step. It then reduces the LoginResultModel to a DomainResult carrying no payload.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.error.SAuthError
import com.selrilia.domain.model.LoginResultModel
import com.selrilia.domain.model.SAuthLoginWithSignedResultModel
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.domain.repository.LoginRepository
import javax.inject.Inject

class LoginWithSAuthV2UseCase @Inject constructor(
    private val repository: LoginRepository
) {

    suspend operator fun invoke(authType: SAuthTypeModel, signedData: String): DomainResult<Unit> {
        val result = repository.loginWithSAuth(
            SAuthLoginWithSignedResultModel(
                authType = authType,
                signedURLEncodedBase64String = signedData,
                needUserName = null
            )
        )
        // Exception keeps its error. InvalidCredential becomes an SAuthError built from the type's
        // enum name and displayMessage. Every other result counts as success.
        return when (result) {
            is LoginResultModel.Exception -> DomainResult.Failure(result.error)
            is LoginResultModel.InvalidCredential -> DomainResult.Failure(SAuthError(result.type.name, result.displayMessage))
            else -> DomainResult.Success(Unit)
        }
    }
}
