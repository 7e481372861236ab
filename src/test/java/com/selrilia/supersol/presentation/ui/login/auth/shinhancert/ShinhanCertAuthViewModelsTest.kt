package com.selrilia.supersol.presentation.ui.login.auth.shinhancert

import com.selrilia.domain.fake
import com.selrilia.domain.repository.LoginRepository
import com.selrilia.domain.repository.SAuthRepository
import com.selrilia.domain.repository.ShinhanCertRepository
import com.selrilia.domain.usecase.GetAuthBioRegisteredUseCase
import com.selrilia.domain.usecase.GetAutoLoginStatusUseCase
import com.selrilia.domain.usecase.GetShinhanCertPatternEnabledUseCase
import com.selrilia.domain.usecase.GetShinhanCertPatternFailCountUseCase
import com.selrilia.domain.usecase.SetAutoLoginStatusUseCase
import com.selrilia.domain.usecase.SetShinhanCertPatternFailCountUseCase
import com.selrilia.domain.usecase.TranslateToSimpleTokenUseCase
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The certificate pattern and biometric screens' view models, as their Hilt factories make them, stop in their texts. */
@RunWith(RobolectricTestRunner::class)
class ShinhanCertAuthViewModelsTest {
    @Test
    fun thePatternAndBiometricAuthenticationsStopOnAHiddenNumberInTheirTexts() {
        val sAuth = fake<SAuthRepository> { m, _ -> error(m) }
        val cert = fake<ShinhanCertRepository> { m, _ -> error(m) }
        val login = fake<LoginRepository> { m, _ -> error(m) }
        val pattern = assertThrows(NumberFormatException::class.java) {
            ShinhanCertPatternAuthViewModel_Factory.newInstance(TranslateToSimpleTokenUseCase(sAuth),
                GetShinhanCertPatternEnabledUseCase(cert), GetShinhanCertPatternFailCountUseCase(cert),
                SetShinhanCertPatternFailCountUseCase(cert), SetAutoLoginStatusUseCase(login), GetAutoLoginStatusUseCase(login))
        }
        val bio = assertThrows(NumberFormatException::class.java) {
            ShinhanCertBioAuthViewModel_Factory.newInstance(TranslateToSimpleTokenUseCase(sAuth),
                GetAuthBioRegisteredUseCase(cert), SetAutoLoginStatusUseCase(login), GetAutoLoginStatusUseCase(login))
        }
        for (stop in listOf(pattern, bio)) {
            assertTrue(stop.stackTrace.any { it.className == "unnamed.TextFactoryKt" && it.methodName == "ofText" })
        }
    }
}
