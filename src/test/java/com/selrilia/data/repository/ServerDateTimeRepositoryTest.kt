package com.selrilia.data.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.selrilia.data.remote.ServerDateRemoteDataSource
import com.selrilia.data.remote.api.impl.ServerDateTimeApiImpl
import com.selrilia.data.remote.helper.LocalDataQuery
import com.selrilia.data.remote.helper.SPlusApiAdapter
import com.selrilia.data.remote.model.serializer.SolResponseSerializer
import com.selrilia.data.sharedplatform.SPlusApiClient
import com.selrilia.data.sharedplatform.SPlusOpenApiClient
import com.selrilia.domain.DomainResult
import com.selrilia.domain.error.ServerError
import com.selrilia.domain.fake
import com.selrilia.shared_platform.SHSPProperty
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.supersol.di.NetworkModule
import java.net.InetAddress
import java.net.URI
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The server business date (ServerDateTimeRepositoryImpl) as the app joins it: remote data source, the S-Plus api
 * implementation and the shared platform's request, against a local server at the platform's address (shsp.server).
 */
@RunWith(RobolectricTestRunner::class)
class ServerDateTimeRepositoryTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun repository(): ServerDateTimeRepositoryImpl {
        SHSharedPlatform.instance().initialize(app, SHSPProperty().apply { setSubChannel("03") })
        val localDataQuery = fake<LocalDataQuery> { m, _ -> if (m == "getDeviceId") "device-1" else error(m) }
        // The app's Json (NetworkModule.provideJson) stops on its hidden flags (see the last test): the library's default.
        val adapter = SPlusApiAdapter(SPlusApiClient(), SPlusOpenApiClient(), Json)
        return ServerDateTimeRepositoryImpl(ServerDateRemoteDataSource(ServerDateTimeApiImpl(adapter), localDataQuery))
    }

    private fun <T> served(answer: MockResponse, call: (MockWebServer) -> T): T {
        val address = URI.create(System.getProperty("shsp.server", "http://localhost:8080"))
        val server = MockWebServer()
        server.enqueue(answer)
        server.start(InetAddress.getByName(address.host), address.port)
        try {
            return call(server)
        } finally {
            server.shutdown()
        }
    }

    @Test
    fun bizDateIsPostedAndItsAnswerStopsInTheSolAnswerSerializer() = served(
        MockResponse().setHeader("Content-Type", "application/json")
            .setBody("{\"dataHeader\":{\"result\":\"SUCCESS\"},\"dataBody\":{\"currentDate\":{\"value\":\"20261215\"}}}")
    ) { server ->
        val result = runBlocking { repository().getServerBizDate("yyyyMMdd") }

        val body = server.takeRequest(1, TimeUnit.SECONDS)!!.body.readUtf8()
        assertTrue(body, body.contains("yyyyMMdd") && body.contains("device-1"))
        val error = ((result as DomainResult.Failure).error as ServerError.InvalidResponse).cause!!
        println("getServerBizDate stopped: $error")  // the serializer's serial name is a hidden (blank) string
        assertTrue(error.stackTrace.any { it.className == SolResponseSerializer::class.java.name })
    }

    @Test
    fun aServerFaultReachesTheCallerAsAnSPlusHostError() = served(MockResponse().setResponseCode(500)) {
        val result = runBlocking { repository().getServerBizDate("yyyyMMdd") }

        println("getServerBizDate on HTTP 500: $result")
        assertTrue((result as DomainResult.Failure).error is ServerError.SPlusHost)
    }

    @Test
    fun theAppsJsonStopsOnAHiddenNumber() {
        val stop = assertThrows(NumberFormatException::class.java) { NetworkModule().provideJson() }
        assertTrue(stop.stackTrace.any { it.className.startsWith(NetworkModule::class.java.name) && it.methodName.startsWith("provideJson") })
    }
}
