/*
 * Logs a user in with an SAuth credential in three stages. First it turns the credential's unique
 * value into a simple token. Then it signs that token together with a reduction sign login content
 * string and encrypts the result. Finally it sends the signed string to the login repository.
 * Failures in the first two stages come back as a LoginResultModel instead of reaching the
 * repository, and post-login processing runs only after the repository call.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.error.LoginError
import com.selrilia.domain.mapper.toLoginResultModel
import com.selrilia.domain.model.LoginResultModel
import com.selrilia.domain.model.SAuthCertType
import com.selrilia.domain.model.SAuthLoginModel
import com.selrilia.domain.model.SAuthLoginWithSignedResultModel
import com.selrilia.domain.model.SimpleTokenTranslateType
import com.selrilia.domain.repository.LoginRepository
import javax.inject.Inject

class LoginWithSAuthPinUseCase @Inject constructor(
    private val translateToSimpleTokenUseCase: TranslateToSimpleTokenUseCase,
    private val signSAuthAndEncryptSe2eUseCase: SignSAuthAndEncryptSe2eUseCase,
    private val repository: LoginRepository,
    private val processAfterLoginUseCase: ProcessWithLoginResultUseCase,
    private val makeReductionSignLoginContentUseCase: MakeReductionSignLoginContentUseCase,
) {
    /**
     * isRegister is fixed to false, so the token is translated for a login rather than a
     * registration.
     */
    suspend operator fun invoke(credential: SAuthLoginModel): LoginResultModel {
        // 1) SAuth 간편인증 토큰 번역
        val token = when (
            val result = translateToSimpleTokenUseCase(
                SimpleTokenTranslateType(
                    certType = SAuthCertType.SAuth,
                    authType = credential.authType,
                    isRegister = false
                ),
                credential.uniqueValue
            )
        ) {
            is DomainResult.Success -> result.data
            is DomainResult.Failure -> return LoginResultModel.Exception(LoginError.SimpleTokenTranslateFailed)
        }

        // If building the reduction content fails, signing still goes ahead with a fixed fallback
        // string. Any signing output other than Success ends the flow: InvalidCredential is mapped
        // through toLoginResultModel, and Exception is wrapped together with its own error.
        val signed = when (
            val outPut = signSAuthAndEncryptSe2eUseCase(
                authType = credential.authType,
                token = token,
                // 생성 실패 시 기본값 사용
                reductionSignLoginContent = when (
                    val result = makeReductionSignLoginContentUseCase()
                ) {
                    is DomainResult.Success -> result.data
                    is DomainResult.Failure -> "0000000000"
                }
            )
        ) {
            is SignSAuthAndEncryptSe2eUseCase.Output.Success -> outPut.value
            is SignSAuthAndEncryptSe2eUseCase.Output.InvalidCredential -> return outPut.toLoginResultModel()
            is SignSAuthAndEncryptSe2eUseCase.Output.Exception -> return LoginResultModel.Exception(outPut.error)
        }

        // 로그인 API 호출
        val result = repository.loginWithSAuth(
            SAuthLoginWithSignedResultModel(
                authType = credential.authType,
                signedURLEncodedBase64String = signed,
                needUserName = null
            )
        )
        // The repository result is not checked first, so post-processing also runs on a failed
        // login, along with the autoLogin flag. The same result object is then returned unchanged.
        processAfterLoginUseCase(result, credential.autoLogin)
        return result
    }
}
