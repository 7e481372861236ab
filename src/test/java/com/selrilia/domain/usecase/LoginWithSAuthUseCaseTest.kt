package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.error.LoginError
import com.selrilia.domain.error.NetworkError
import com.selrilia.domain.error.SAuthError
import com.selrilia.domain.fake
import com.selrilia.domain.model.AutoLoginSettingValue
import com.selrilia.domain.model.JsonObjectString
import com.selrilia.domain.model.LoginMethod
import com.selrilia.domain.model.LoginResultModel
import com.selrilia.domain.model.LoginUserAuthType
import com.selrilia.domain.model.LoginUserModel
import com.selrilia.domain.model.LoginUserType
import com.selrilia.domain.model.SAuthCertType
import com.selrilia.domain.model.SAuthLoginModel
import com.selrilia.domain.model.SAuthLoginWithSignedResultModel
import com.selrilia.domain.model.SAuthStatus
import com.selrilia.domain.model.SAuthStatusModel
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.domain.model.SimpleTokenTranslateType
import com.selrilia.domain.repository.LoginRepository
import com.selrilia.domain.repository.ReductionSignRepository
import com.selrilia.domain.repository.SAuthRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LoginWithSAuthUseCaseTest {
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private var translated: DomainResult<String> = DomainResult.Success("token")
    private var signResult: DomainResult<String> = DomainResult.Success("signed")
    private var status: SAuthStatusModel = SAuthStatusModel.Error("", "")
    private val loggedIn = LoginResultModel.Success(
        LoginMethod.SAUTH_PIN, "g", LoginUserModel(
            LoginUserType.SPLUS_APP_USER, "", "", "", "", false, false, false, false, "", false, "", "", "",
            LoginUserAuthType.SPLUS_APP_USER_AUTH, "", ""
        ), JsonObjectString("{}"), null, null, "N"
    )

    private fun record(method: String, args: List<Any?>) = calls.add(method to args)

    private val sAuth = fake<SAuthRepository> { m, a ->
        record(m, a)
        when (m) {
            "translateToSimpleToken" -> translated
            "sign" -> signResult
            "checkStatus" -> status
            else -> error(m)
        }
    }
    private val reductionSign = fake<ReductionSignRepository> { m, _ ->
        if (m == "makeLoginContent") DomainResult.Failure(NetworkError(Exception())) else error(m)
    }
    private val login = fake<LoginRepository> { m, a ->
        record(m, a)
        if (m == "loginWithSAuth") loggedIn else Unit
    }
    private val useCase = LoginWithSAuthUseCase(
        TranslateToSimpleTokenUseCase(sAuth),
        SignSAuthAndEncryptSe2eUseCase(sAuth),
        login,
        ProcessWithLoginResultUseCase(login),
        MakeReductionSignLoginContentUseCase(reductionSign),
        GetSAuthPinRegisterUseCase(login),
    )

    private fun loginWithPin(autoLogin: AutoLoginSettingValue = AutoLoginSettingValue.ENABLE) =
        runBlocking { useCase(SAuthLoginModel(SAuthTypeModel.PIN, "pin-unique", autoLogin)) }

    private fun args(method: String) = calls.single { it.first == method }.second

    @Test
    fun signsTheFallbackContentLogsInAndStoresTheAutoLoginChoice() {
        assertEquals(loggedIn, loginWithPin())

        assertEquals(SimpleTokenTranslateType(SAuthCertType.SAuth, SAuthTypeModel.PIN, false), args("translateToSimpleToken")[0])
        assertEquals(listOf(SAuthTypeModel.PIN, "token", "0000000000"), args("sign"))
        assertEquals(SAuthLoginWithSignedResultModel(SAuthTypeModel.PIN, "signed", null), args("loginWithSAuth")[0])
        assertEquals(listOf(true), args("setAutoLoginStatus"))
    }

    @Test
    fun noChangeKeepsTheAutoLoginSetting() {
        loginWithPin(AutoLoginSettingValue.NO_CHANGE)
        assertTrue(calls.none { it.first == "setAutoLoginStatus" })
    }

    @Test
    fun aFailedTranslationStopsBeforeSigning() {
        translated = DomainResult.Failure(SAuthError("E1", "refused"))

        assertEquals(LoginResultModel.Exception(LoginError.SimpleTokenTranslateFailed), loginWithPin())
        assertTrue(calls.none { it.first == "sign" || it.first == "loginWithSAuth" })
    }

    @Test
    fun aRefusedCredentialIsTypedByItsSAuthStatus() {
        signResult = DomainResult.Failure(SAuthError("E2", "not match"))
        fun refusedWith(pin: SAuthStatus): LoginResultModel {
            status = SAuthStatusModel.Enabled(SAuthStatus(true, 0), pin, SAuthStatus(true, 0), SAuthStatus(true, 0))
            return loginWithPin()
        }

        val retry = refusedWith(SAuthStatus(true, 2)) as LoginResultModel.InvalidCredential
        assertEquals(LoginResultModel.InvalidCredential.Type.NOT_MATCH_RETRY to 2, retry.type to retry.failCount)
        val exceeded = refusedWith(SAuthStatus(true, 5)) as LoginResultModel.InvalidCredential
        assertEquals(LoginResultModel.InvalidCredential.Type.NOT_MATCH_FAIL_COUNT_EXCEEDED, exceeded.type)
        val gone = refusedWith(SAuthStatus(false, 0)) as LoginResultModel.InvalidCredential
        assertEquals(LoginResultModel.InvalidCredential.Type.NOT_FOUND_CREDENTIAL, gone.type)
        assertTrue(calls.none { it.first == "loginWithSAuth" })
    }

    @Test
    fun aSignFailureThatIsNoSAuthAnswerIsAnException() {
        val cause = NetworkError(Exception("offline"))
        signResult = DomainResult.Failure(cause)

        assertEquals(LoginResultModel.Exception(cause), loginWithPin())
        assertTrue(calls.none { it.first == "checkStatus" })
    }
}
