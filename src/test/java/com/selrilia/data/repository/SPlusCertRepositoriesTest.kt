package com.selrilia.data.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.selrilia.data.helper.LocalDataQueryImpl
import com.selrilia.data.local.IntroLocalDataSource
import com.selrilia.data.local.LoginUserLocalDataSource
import com.selrilia.data.local.SPlusLocalDataSource
import com.selrilia.data.remote.PushTokenRemoteDataSource
import com.selrilia.data.remote.SPlusRemoteDataSource
import com.selrilia.data.remote.ShinhanCertRemoteDataSource
import com.selrilia.data.remote.UserRemoteDataSource
import com.selrilia.data.remote.api.impl.SPlusApiSPlusImpl
import com.selrilia.data.remote.api.impl.UserApiImpl
import com.selrilia.data.remote.api.impl.UserOpenApiSPlusImpl
import com.selrilia.data.remote.helper.SPlusApiAdapter
import com.selrilia.data.remote.model.serializer.SolResponseSerializer
import com.selrilia.data.sharedplatform.SPlusApiClient
import com.selrilia.data.sharedplatform.SPlusManager
import com.selrilia.data.sharedplatform.SPlusOpenApiClient
import com.selrilia.domain.DomainResult
import com.selrilia.domain.error.ServerError
import com.selrilia.domain.fake
import com.selrilia.domain.model.AppVersionModel
import com.selrilia.domain.repository.CommonRepository
import com.selrilia.domain.repository.DeviceRepository
import com.selrilia.shared_platform.SHSPProperty
import com.selrilia.shared_platform.SHSharedPlatform
import java.net.InetAddress
import java.net.URI
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * SPlusRepositoryImpl's S-Plus call on the SOL host (a local server at the platform's address, shsp.server: the
 * answer stops in SolResponseSerializer, hidden serial name) and ShinhanCertRepositoryImpl (its host's paths are not
 * in the code), each made as its factory makes it.
 */
@RunWith(RobolectricTestRunner::class)
class SPlusCertRepositoriesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun DomainResult<*>.stop() = ((this as DomainResult.Failure).error as ServerError.InvalidResponse).cause

    @Test
    fun sPlusKeyVerificationIsSentAndStopsInTheSolSerializer() {
        // The app's Json (NetworkModule.provideJson) stops on its hidden flags: the library's default.
        val adapter = SPlusApiAdapter(SPlusApiClient(), SPlusOpenApiClient(), Json)
        val device = fake<DeviceRepository> { m, _ -> if (m == "getDeviceId") "device-1" else m }
        val common = fake<CommonRepository> { m, _ -> if (m == "getAppVersion") AppVersionModel("com.app", 7, "1.2.3") else m }
        val query = LocalDataQueryImpl(common, device, PushTokenRemoteDataSource())
        val repository = SPlusRepositoryImpl_Factory.newInstance(SPlusManager(app),
            SPlusRemoteDataSource(SPlusApiSPlusImpl(adapter), query), SPlusLocalDataSource(app), device, common,
            UserRemoteDataSource(UserApiImpl(adapter), UserOpenApiSPlusImpl(adapter), query))
        SHSharedPlatform.instance().initialize(app, SHSPProperty().apply { setSubChannel("03") })
        val address = URI.create(System.getProperty("shsp.server", "http://localhost:8080"))
        val server = MockWebServer()
        // Closed after the answer, so the platform's pooled connection does not outlive this server.
        server.enqueue(MockResponse().setHeader("Connection", "close").setHeader("Content-Type", "application/json")
            .setBody("{\"dataHeader\":{\"result\":\"SUCCESS\"},\"dataBody\":{}}"))
        server.start(InetAddress.getByName(address.host), address.port)
        try {
            val result = runBlocking { repository.verifyKey("key-1", "key-2") }
            val body = server.takeRequest(1, TimeUnit.SECONDS)!!.body.readUtf8()
            listOf("ESMSP5801A10", "key-1", "key-2", "device-1").forEach { assertTrue("$it not in $body", it in body) }
            val stop = result.stop()
            println("stopped: $stop")
            assertTrue("$stop", generateSequence(stop) { it.cause }
                .any { e -> e.stackTrace.any { it.className == SolResponseSerializer::class.java.name } })
        } finally {
            server.shutdown()
        }
    }

    private fun shinhanCert() = ShinhanCertRepositoryImpl_Factory.newInstance(ShinhanCertRemoteDataSource(),
        IntroLocalDataSource(), DataStoreRepositoryImpl(app), LoginUserLocalDataSource())

    @Test
    fun shinhanCertPushExceptionStopsBeforeItsHostPath() = runBlocking {
        assertTrue(shinhanCert().regSendPushExcept(Date()).stop() is NotImplementedError)
    }

    @Test
    fun shinhanCertPatternKeepsItsLinkedCertOnlyWhileEnabled() = runBlocking {
        val repository = shinhanCert()
        repository.setShinhanCertPatternEnabled(true, "seq-1")
        assertEquals(true, repository.getShinhanCertPatternEnabled())
        assertEquals("seq-1", repository.getLinkedShinhanCertSeqNoOrNull())
        repository.setShinhanCertPatternEnabled(false, "seq-1")
        assertEquals(false, repository.getShinhanCertPatternEnabled())
        assertNull(repository.getLinkedShinhanCertSeqNoOrNull())
    }
}
