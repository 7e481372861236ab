package com.selrilia.domain.usecase

import com.selrilia.domain.model.AutoLoginSettingValue
import com.selrilia.domain.model.LoginResultModel
import com.selrilia.domain.repository.LoginRepository
import javax.inject.Inject

/**
 * Runs after every login call. A successful login stores the auto-login choice that came with the
 * credential; NO_CHANGE and failed logins leave the stored setting as it is.
 */
class ProcessWithLoginResultUseCase @Inject constructor(
    private val loginRepository: LoginRepository,
) {
    suspend operator fun invoke(result: LoginResultModel, autoLogin: AutoLoginSettingValue) {
        if (result !is LoginResultModel.Success) return
        when (autoLogin) {
            AutoLoginSettingValue.ENABLE -> loginRepository.setAutoLoginStatus(true)
            AutoLoginSettingValue.DISABLE -> loginRepository.setAutoLoginStatus(false)
            AutoLoginSettingValue.NO_CHANGE -> Unit
        }
    }
}
