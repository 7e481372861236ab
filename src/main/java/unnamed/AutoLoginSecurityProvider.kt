package unnamed

import com.selrilia.domain.usecase.CheckIfDeviceIsSecureForAutoLoginUseCase

/**
 * Provides the use case that checks whether the device is secure enough for auto-login.
 */
interface AutoLoginSecurityProvider {
    val autoLoginSecureDeviceUseCase: CheckIfDeviceIsSecureForAutoLoginUseCase
}
