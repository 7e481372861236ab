package com.selrilia.data.repository

import androidx.test.core.app.ApplicationProvider
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.selrilia.data.local.LoginUserLocalDataSource
import com.selrilia.data.local.MainPopupLocalDataStore
import com.selrilia.data.remote.PushRemoteDataSource
import com.selrilia.data.remote.ShinhanCertLanteNiaRemoteDataSource
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.serializer.SolResponseSerializer
import com.selrilia.domain.DomainResult
import com.selrilia.domain.fake
import com.selrilia.domain.model.CardInfoModel
import com.selrilia.domain.model.CardInfoResModel
import com.selrilia.supersol.di.SafeOnPNSModule
import com.selrilia.supersol.di.SuperSolApiModule
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import unnamed.CertApi
import unnamed.CertModule
import unnamed.ErrorMapper
import unnamed.NotificationSettingManager
import unnamed.ResultCallAdapter.ResultCallAdapterFactory

/**
 * The data sources on NetworkModule's own hosts (SafeOn push, SOL with its open-API inbox, certificate), each api made by its module from a
 * Retrofit built as NetworkModule builds that host's, against a local server. NetworkModule's Retrofits stop on hidden
 * values (base URLs, the JSON content type, the app's Json): the test gives a local base URL, "application/json" and
 * the library's default Json.
 */
@RunWith(RobolectricTestRunner::class)
class RetrofitHostRepositoriesTest {
    private val server = MockWebServer().apply { start() }
    private val retrofit = Retrofit.Builder().baseUrl(server.url("/"))
        .addCallAdapterFactory(ResultCallAdapterFactory())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(Json.asConverterFactory("application/json".toMediaType()))
        .build()

    @After
    fun stop() = server.shutdown()

    private fun <T> answered(job: suspend () -> T): T = runBlocking { withTimeout(2_000) { job() } }

    @Test
    fun safeOnPushReceiptStopsOnItsHiddenHeaderBeforeItIsSent() {
        val remote = PushRemoteDataSource(fake { m, _ -> error(m) }, fake { m, _ -> error(m) }, fake { m, _ -> error(m) },
            fake { m, _ -> error(m) }, SafeOnPNSModule().provideSafeOnPushApi(retrofit))
        val stop = assertThrows(IllegalArgumentException::class.java) { answered { remote.requestSafeOnPush("msg-1") } }
        assertTrue(stop.message, stop.message!!.contains("@Headers"))  // unnamed.PushApi's second header is blank
        assertEquals(0, server.requestCount)
    }

    @Test
    fun notificationSettingStopsInTheSolAnswerSerializerBeforeItIsSent() {
        val manager = NotificationSettingManager(SuperSolApiModule().provideNotificationSettingApi(retrofit),
            fake { m, _ -> if (m == "fetchDeviceId") "device-1" else error(m) })
        val repository = MainPopupRepositoryImpl(MainPopupLocalDataStore(ApplicationProvider.getApplicationContext()),
            manager, fake { m, _ -> if (m == "getCachedSpDeviceUser") null else error(m) })
        // Retrofit makes the answer's converter first: SolResponsePayload's serializer has a hidden (blank) name.
        val stop = runCatching { answered { repository.isOnNotificationSetting() } }.exceptionOrNull()
        assertTrue("$stop", generateSequence(stop) { it.cause }
            .any { e -> e.stackTrace.any { it.className == SolResponseSerializer::class.java.name } })
        assertEquals(0, server.requestCount)
    }

    @Test
    fun certHostSe2eInitIsPostedAndItsAnswerReachesTheKeypad() {
        // CertModule's provider stops on a hidden number: the api is made as the provider makes it.
        val provider = assertThrows(NumberFormatException::class.java) { CertModule().provideCertApi(retrofit) }
        assertTrue(provider.stackTrace.any { it.className == CertModule::class.java.name })
        val remote = ShinhanCertLanteNiaRemoteDataSource(retrofit.create(CertApi::class.java))
        server.enqueue(MockResponse().setBody("init-answer"))

        val result = answered { remote.initSE2E("{\"init\":1}") }

        val request = server.takeRequest(1, TimeUnit.SECONDS)!!
        assertEquals("POST /v2.0/lantenia/init {\"init\":1}", "${request.method} ${request.path} ${request.body.readUtf8()}")
        assertEquals("init-answer", (result as ApiResult.Success).value)
    }

    @Test
    fun aCertHostErrorStopsInTheErrorMapperAndTheCallerIsNeverAnswered() {
        // ResultCall maps an HTTP error (and a network fault) with ErrorMapper, which stops on a hidden number inside
        // retrofit's callback: the caller is not resumed.
        val remote = ShinhanCertLanteNiaRemoteDataSource(retrofit.create(CertApi::class.java))
        server.enqueue(MockResponse().setResponseCode(500))
        assertThrows(NumberFormatException::class.java) { ErrorMapper.mapError(Exception()) }
        assertThrows(TimeoutCancellationException::class.java) { answered { remote.initSE2E("{}") } }
    }

    @Test
    fun cardInboxRowsAreAskedThroughOpenApiServiceAndMappedToTheDomain() {
        val api = SuperSolApiModule()
        val repository = InBoxRepositoryImpl(api.provideOpenApiService(retrofit), api.provideBankApi(retrofit),
            fake { m, _ -> error(m) }, LoginUserLocalDataSource())
        server.enqueue(MockResponse().setBody("{\"header\":{\"successCode\":\"\",\"resultCode\":\"0\"},\"body\":{\"count\":\"1\"," +
            "\"grp001\":[{\"recvSenqo\":\"7\",\"readYn\":\"Y\",\"pmsgTilNm\":\"paid\",\"detailPageYn\":\"N\"}]}}"))

        val result = answered { repository.requestCardInfo(CardInfoModel("20", "key-1", "20260101", "20260131")) }

        val sent = server.takeRequest(1, TimeUnit.SECONDS)!!.body.readUtf8()
        assertTrue(sent, listOf("key-1", "20260101", "20260131").all { it in sent })
        assertEquals(CardInfoResModel(1, listOf(CardInfoResModel.Grp001(recvSenqo = "7", readYn = true, pmsgTilNm = "paid",
            detailPageYn = false))), (result as DomainResult.Success).data)
    }
}
