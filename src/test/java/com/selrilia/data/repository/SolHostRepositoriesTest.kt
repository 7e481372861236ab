package com.selrilia.data.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.selrilia.data.helper.LocalDataQueryImpl
import com.selrilia.data.local.AlimiCompatDataSource
import com.selrilia.data.local.IntroLocalDataSource
import com.selrilia.data.local.LoginLocalDataSource
import com.selrilia.data.local.LoginUserLocalDataSource
import com.selrilia.data.local.SystemErrorInfoDataSource
import com.selrilia.data.local.UserLocalDataSource
import com.selrilia.data.local.model.SpDeviceUserLocalData
import com.selrilia.data.remote.AlimiPinRemoteDataSource
import com.selrilia.data.remote.EncryptDecryptDataSource
import com.selrilia.data.remote.FDSRemoteDataSource
import com.selrilia.data.remote.IntroRemoteDataSource
import com.selrilia.data.remote.LoginRemoteDataSource
import com.selrilia.data.remote.PushRemoteDataSource
import com.selrilia.data.remote.PushTokenRemoteDataSource
import com.selrilia.data.remote.SAuthPinRemoteDataSource
import com.selrilia.data.remote.SuperSolLanteNiaRemoteDataSource
import com.selrilia.data.remote.SuperSolSAuthRemoteDataSource
import com.selrilia.data.remote.UserRemoteDataSource
import com.selrilia.data.remote.VerifySecurityMediaDataSource
import com.selrilia.data.remote.api.impl.AlimiPinSPlusImpl
import com.selrilia.data.remote.api.impl.FDSApiImpl
import com.selrilia.data.remote.api.impl.IntroApiSPlusImpl
import com.selrilia.data.remote.api.impl.IntroSgpApiSPlusImpl
import com.selrilia.data.remote.api.impl.LoginApiImpl
import com.selrilia.data.remote.api.impl.PushApiSPlusImpl
import com.selrilia.data.remote.api.impl.PushOpenApiSPlusImpl
import com.selrilia.data.remote.api.impl.SAuthApiSPlusImpl
import com.selrilia.data.remote.api.impl.SecurityMediaApiSPlusImpl
import com.selrilia.data.remote.api.impl.UserApiImpl
import com.selrilia.data.remote.api.impl.UserOpenApiSPlusImpl
import com.selrilia.data.remote.error.ApiError
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.SpDeviceUserRemoteData
import com.selrilia.data.remote.helper.SPlusApiAdapter
import com.selrilia.data.remote.model.serializer.SolResponseSerializer
import com.selrilia.data.sharedplatform.SPlusApiClient
import com.selrilia.data.sharedplatform.SPlusOpenApiClient
import com.selrilia.domain.DomainResult
import com.selrilia.domain.error.ServerError
import com.selrilia.domain.fake
import com.selrilia.domain.model.AlimiPinCheckResultModel
import com.selrilia.domain.model.AppVersionModel
import com.selrilia.domain.model.LoginResultModel
import com.selrilia.domain.model.NativeRtnVal
import com.selrilia.domain.model.SE2EModel
import com.selrilia.domain.model.SAuthStatusModel
import com.selrilia.domain.repository.CommonRepository
import com.selrilia.domain.repository.DeviceRepository
import com.selrilia.shared_platform.SHSPProperty
import com.selrilia.shared_platform.SHSharedPlatform
import java.net.InetAddress
import java.net.URI
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The repositories behind the SOL host as the app joins them (data source, S-Plus api implementation, the shared
 * platform's request) against a local server at the platform's address (shsp.server): each sends its own request, and
 * every SOL answer stops in SolResponseSerializer (hidden serial name), which the caller gets as its failure. The SAuth
 * status check of a device with no registration sends nothing.
 */
@RunWith(RobolectricTestRunner::class)
class SolHostRepositoriesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = MockWebServer()
    // The app's Json (NetworkModule.provideJson) stops on its hidden flags: the library's default.
    private val adapter = SPlusApiAdapter(SPlusApiClient(), SPlusOpenApiClient(), Json)
    private val device = fake<DeviceRepository> { m, _ ->
        when (m) {
            "getDeviceId" -> "device-1"
            "getPhoneNo", "getUUID1", "getUUID2", "getSimOperatorAlpha", "getSum" -> m
            else -> error(m)
        }
    }
    private val query = LocalDataQueryImpl(fake<CommonRepository> { m, _ ->
        if (m == "getAppVersion") AppVersionModel("com.app", 7, "1.2.3") else error(m)
    }, device, PushTokenRemoteDataSource())
    private val userRemote = UserRemoteDataSource(UserApiImpl(adapter), UserOpenApiSPlusImpl(adapter), query)
    private val deviceUser = DeviceUserRepositoryImpl(AlimiCompatDataSource(app), UserLocalDataSource(app), userRemote,
        fake { m, _ -> error(m) }, SystemErrorInfoDataSource(app))

    /** Answers every request with a SOL answer whose header is a success, runs [job], and hands back what was sent. */
    private fun <T> served(job: suspend () -> T): Pair<T, String> {
        SHSharedPlatform.instance().initialize(app, SHSPProperty().apply { setSubChannel("03") })
        val address = URI.create(System.getProperty("shsp.server", "http://localhost:8080"))
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setHeader("Connection", "close")
                .setHeader("Content-Type", "application/json")
                .setBody("{\"dataHeader\":{\"result\":\"SUCCESS\"},\"dataBody\":{}}")
        }
        server.start(InetAddress.getByName(address.host), address.port)
        try {
            val result = runBlocking { job() }
            return result to (server.takeRequest(1, TimeUnit.SECONDS) ?: error("no request: $result")).body.readUtf8()
        } finally {
            server.shutdown()
        }
    }

    private fun assertSent(body: String, vararg values: String) =
        values.forEach { assertTrue("$it not in $body", body.contains(it)) }

    private fun assertStopsInSolSerializer(error: Throwable?) {
        println("stopped: $error")
        assertTrue("$error", generateSequence(error) { it.cause }
            .any { e -> e.stackTrace.any { it.className == SolResponseSerializer::class.java.name } })
    }

    private fun DomainResult<*>.stop() = ((this as DomainResult.Failure).error as ServerError.InvalidResponse).cause

    @Test
    fun userEncryptedRrn() {
        val (result, body) = served { UserRepositoryImpl(userRemote, LoginUserLocalDataSource()).getEncryptedRrn() }
        assertSent(body, "ESMSP5801A05", "device-1")
        assertStopsInSolSerializer(result.stop())
    }

    @Test
    fun introIsFetchedForTheDeviceUserRow() {
        val remote = IntroRemoteDataSource(IntroApiSPlusImpl(adapter), IntroSgpApiSPlusImpl(adapter), query)
        val (result, body) = served { IntroRepositoryImpl(remote, IntroLocalDataSource()).fetchIntro("row-1") }
        assertSent(body, "ESMSP5701A01", "row-1", "1.2.3")
        assertStopsInSolSerializer(result.stop())
    }

    @Test
    fun alimiPinLoginFirstFetchesTheStoredDeviceUserAndStopsThere() {
        runBlocking { UserLocalDataSource(app).setDeviceUser(SpDeviceUserLocalData(SpDeviceUserLocalData.Type.SPLUS_APP_USER, "row-1"), false) }
        val login = LoginRepositoryImpl(LoginRemoteDataSource(LoginApiImpl(adapter), query), LoginLocalDataSource(app),
            LoginUserLocalDataSource(), deviceUser, fake { m, _ -> error(m) }, fake { m, _ -> error(m) }, device, query)
        val (result, body) = served { login.loginWithAlimiPin(SE2EModel("enc-pin")).also { deviceUser.clearDeviceUser() } }
        assertSent(body, "ESMSP5904A02", "row-1")
        assertStopsInSolSerializer(((result as LoginResultModel.Exception).error as ServerError.InvalidResponse).cause)
    }

    @Test
    fun alimiPinMatchCheck() {
        val repository = AlimiPinRepositoryImpl(AlimiPinRemoteDataSource(AlimiPinSPlusImpl(adapter), query),
            LoginUserLocalDataSource(), UserLocalDataSource(app), deviceUser)
        val (result, body) = served { repository.checkCurrentPasswordMatch("enc-pin") }
        assertSent(body, "ESMSP3301A01", "enc-pin", "device-1")
        assertStopsInSolSerializer((result as AlimiPinCheckResultModel.Exception).cause)
    }

    @Test
    fun sAuthPinSimpleTokenCancel() {
        val api = SAuthApiSPlusImpl(adapter)
        val repository = SAuthRepositoryImpl(app, SuperSolSAuthRemoteDataSource(api, query),
            SAuthPinRemoteDataSource(api, query), SuperSolLanteNiaRemoteDataSource(api, query))
        val (result, body) = served { repository.pinSimpleTokenCancel("cus-1") }
        assertSent(body, "ESMSP5901A03", "cus-1")
        assertStopsInSolSerializer(result.stop())
    }

    @Test
    fun sAuthStatusWithNoRegisteredCertificateEndsAsNoAnswer() = runBlocking {
        // No serial is stored: the client fails with E0704 before it sends anything.
        val api = SAuthApiSPlusImpl(adapter)
        val repository = SAuthRepositoryImpl(app, SuperSolSAuthRemoteDataSource(api, query),
            SAuthPinRemoteDataSource(api, query), SuperSolLanteNiaRemoteDataSource(api, query))
        assertEquals(SAuthStatusModel.Error("", ""), withTimeout(5000) { repository.checkStatus() })
    }

    @Test
    fun alimiPinLoginForSpUserCarriesTheChannelData() {
        val remote = LoginRemoteDataSource(LoginApiImpl(adapter), query)
        val (_, body) = served { remote.loginWithAlimiPinForSpUser("enc-pin", SpDeviceUserRemoteData("ci-1", "cus-1")) }
        assertSent(body, "\"trmNatvNoS200\":\"device-1\"", "\"macAdr1S64\":\"getUUID1\"", "\"macAdr2S64\":\"getUUID2\"")
    }

    @Test
    fun fdsRuleIsSentWithTheAppAndItsChecks() {
        val repository = FDSRepositoryImpl(FDSRemoteDataSource(FDSApiImpl(adapter), query))
        val (_, body) = served { repository.sendFDSRule(listOf(NativeRtnVal("C1", "ROOTING", "[\"su\"]")), "rule-1") }
        // The repository drops the answer (it stops in the serializer): only the request is seen.
        assertSent(body, "ESMSP2001A01", "rule-1", "SuperSOL", "ROOTING", "1.2.3")
    }

    @Test
    fun otpVerification() {
        val repository = VerifySecurityMediaRepositoryImpl(VerifySecurityMediaDataSource(SecurityMediaApiSPlusImpl(adapter), query))
        val (result, body) = served { repository.verifyOtp("SVC-1", "otp-123456", "SVC-2") }
        assertSent(body, "ESMSP8100A01", "otp-123456", "SVC-2")
        assertStopsInSolSerializer(result.stop())
    }

    @Test
    fun cardPushRegistrationStopsBeforeItsOpenApiRouteIsKnown() = runBlocking {
        // Open-API routes come with the platform's meta update (not run here); with them, the request would stop at
        // the native signing (README, shared_platform).
        val remote = PushRemoteDataSource(PushApiSPlusImpl(adapter), PushOpenApiSPlusImpl(adapter),
            fake { m, _ -> error(m) }, query, fake { m, _ -> error(m) })
        val repository = PushRepositoryImpl(remote, PushTokenRemoteDataSource(), UserLocalDataSource(app),
            EncryptDecryptDataSource())
        assertTrue((remote.requestRegInfoCard() as ApiResult.Failure).cause is ApiError.SPlusResponse)
        assertEquals(false, repository.requestRegInfoCard())
    }
}
