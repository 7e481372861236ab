/*
 * Logs in with an Alimi PIN through LoginRepository, then hands every result, successful or not,
 * to ProcessWithLoginResultUseCase with auto-login left unchanged.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.model.AutoLoginSettingValue
import com.selrilia.domain.model.LoginResultModel
import com.selrilia.domain.model.SE2EModel
import com.selrilia.domain.repository.LoginRepository
import javax.inject.Inject

class LoginWithAlimiPinUseCase @Inject constructor(
    private val loginRepository: LoginRepository,
    private val processAfterLoginUseCase: ProcessWithLoginResultUseCase,
    private val setAlimiPinFailCountExceedUseCase: SetAlimiPinFailCountExceedUseCase,
) {
    suspend operator fun invoke(password: SE2EModel): LoginResultModel {
        val result = loginRepository.loginWithAlimiPin(password)

        if (result is LoginResultModel.InvalidCredential) {
            if (result.type == LoginResultModel.InvalidCredential.Type.NOT_MATCH_FAIL_COUNT_EXCEEDED) {
                // Only the fail-count-exceeded type of invalid credential is recorded; other
                // InvalidCredential types are not. The recording runs before post-login
                // processing.
                setAlimiPinFailCountExceedUseCase()
            }
        }
        processAfterLoginUseCase(result, AutoLoginSettingValue.NO_CHANGE)
        return result
    }
}
