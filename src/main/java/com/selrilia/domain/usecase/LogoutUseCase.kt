/*
 * Ends the login session and stops the session timer. With clearUser set, it also turns auto-login
 * off, clears the stored device user and calls the revoke-all-SAuth use case.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.DeviceUserRepository
import com.selrilia.domain.repository.LoginRepository
import com.selrilia.domain.repository.SessionTimerRepository
import javax.inject.Inject

class LogoutUseCase @Inject constructor(
    private val loginRepository: LoginRepository,
    private val sessionTimerRepository: SessionTimerRepository,
    private val deviceUserRepository: DeviceUserRepository,
    private val revokeAllSAuthUseCase: RevokeAllSAuthUseCase,
) {
    suspend operator fun invoke(clearUser: Boolean = false) {
        loginRepository.logout()
        sessionTimerRepository.killSessionTimer()
        // Defaults to false, so a plain logout leaves the auto-login status and the device user
        // untouched.
        if (clearUser) {
            loginRepository.setAutoLoginStatus(false)
            deviceUserRepository.clearDeviceUser()
            revokeAllSAuthUseCase()
        }
    }
}
