/*
 * Performs automatic login by building a reduction-sign text, signing it through
 * SignSAuthAndEncryptSe2eUseCase for SAuthTypeModel.AUTO, and sending the signed value to
 * LoginRepository.loginWithSAuth. A signing failure returns early as a LoginResultModel, without
 * calling the repository or post-login processing. A repository result is processed with
 * auto-login left unchanged and then returned.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.mapper.toLoginResultModel
import com.selrilia.domain.model.AutoLoginSettingValue
import com.selrilia.domain.model.LoginResultModel
import com.selrilia.domain.model.SAuthLoginWithSignedResultModel
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.domain.repository.LoginRepository
import javax.inject.Inject

class LoginWithAutoUseCase @Inject constructor(
    private val signSAuthAndEncryptSe2eUseCase: SignSAuthAndEncryptSe2eUseCase,
    private val repository: LoginRepository,
    private val processAfterLoginUseCase: ProcessWithLoginResultUseCase,
    private val makeReductionSignLoginContentUseCase: MakeReductionSignLoginContentUseCase,
    private val getSAuthPinRegisterUseCase: GetSAuthPinRegisterUseCase,
) {
    suspend operator fun invoke(): LoginResultModel {
        // 축약 서명 원문 생성
        val reductionSignValue = when (val result = makeReductionSignLoginContentUseCase()) {
            is DomainResult.Success -> result.data
            is DomainResult.Failure -> "0000000000"
        }

        // Exception and InvalidCredential outputs leave invoke through a return inside the when,
        // so signed only ever holds the Success value.
        val signed = when (
            val signedResult = signSAuthAndEncryptSe2eUseCase(
                SAuthTypeModel.AUTO,
                null,
                reductionSignValue,
            )
        ) {
            is SignSAuthAndEncryptSe2eUseCase.Output.Exception -> return LoginResultModel.Exception(
                signedResult.error,
            )

            is SignSAuthAndEncryptSe2eUseCase.Output.InvalidCredential -> return signedResult.toLoginResultModel()
            is SignSAuthAndEncryptSe2eUseCase.Output.Success -> signedResult.value
        }

        val model = SAuthLoginWithSignedResultModel(
            authType = SAuthTypeModel.AUTO,
            signedURLEncodedBase64String = signed,
            needUserName = null,
        )
        val result = repository.loginWithSAuth(model)

        processAfterLoginUseCase(result, AutoLoginSettingValue.NO_CHANGE)

        return result
    }
}
