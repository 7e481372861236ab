/*
 * Logs in with a test CI model through the repository, runs post-login processing on the result,
 * and returns that same result.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.model.AutoLoginSettingValue
import com.selrilia.domain.model.LoginResultModel
import com.selrilia.domain.model.TestCiLoginModel
import com.selrilia.domain.repository.LoginRepository
import javax.inject.Inject

class LoginWithTestCiUseCase @Inject constructor(
    private val loginRepository: LoginRepository,
    private val processAfterLoginUseCase: ProcessWithLoginResultUseCase
) {
    suspend operator fun invoke(loginModel: TestCiLoginModel): LoginResultModel {
        val result = loginRepository.loginWithTestCi(loginModel)
        // Passes NO_CHANGE rather than a value taken from the model, so this login path asks the
        // processor for no change to the auto-login setting.
        processAfterLoginUseCase(result, AutoLoginSettingValue.NO_CHANGE)
        return result
    }
}
