/*
 * Performs an SAuth login by chaining three steps. It translates the credential's unique value
 * into a simple token, signs and encrypts that token with a reduction sign login content string,
 * and posts the signed string through LoginRepository. The token translation step and the signing
 * step each short-circuit with a LoginResultModel error, so the repository is called only with a
 * successfully signed string. The repository's result then goes through post-login processing
 * before it is returned.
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

class LoginWithSAuthUseCase @Inject constructor(
    private val translateToSimpleTokenUseCase: TranslateToSimpleTokenUseCase,
    private val signSAuthAndEncryptSe2eUseCase: SignSAuthAndEncryptSe2eUseCase,
    private val repository: LoginRepository,
    private val processAfterLoginUseCase: ProcessWithLoginResultUseCase,
    private val makeReductionSignLoginContentUseCase: MakeReductionSignLoginContentUseCase,
    private val getSAuthPinRegisterUseCase: GetSAuthPinRegisterUseCase
) {
    /**
     * Returns LoginResultModel.Exception with SimpleTokenTranslateFailed when translation fails.
     * In that case signing and the network call never happen.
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

        // makeReductionSignLoginContentUseCase is called inline as an argument, so it runs once
        // for each login attempt before signing. A failure there never aborts the login. On
        // success, outPut.value becomes the signedURLEncodedBase64String sent to the server.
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
        // Post-processing receives whichever LoginResultModel the repository produced, successful
        // or not, plus credential.autoLogin. It must finish before the result is returned to the
        // caller.
        processAfterLoginUseCase(result, credential.autoLogin)
        return result
    }
}
