package com.selrilia.shared_platform.di

import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.SHSPConstants
import com.selrilia.shared_platform.core.action.SHSPActionNavigator
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.data.api.BXM
import com.selrilia.shared_platform.data.api.Contents
import com.selrilia.shared_platform.data.dataSource.remote.RemoteDataSource
import com.selrilia.shared_platform.data.repository.RepositoryImpl
import com.selrilia.shared_platform.domain.repository.Repository
import com.selrilia.shared_platform.domain.usecase.implementation.GetAPIGridDataUseCaseImpl
import com.selrilia.shared_platform.domain.usecase.implementation.GetAppLinkGridDataUseCaseImpl
import com.selrilia.shared_platform.domain.usecase.implementation.GetJsonDataUseCaseImpl
import com.selrilia.shared_platform.domain.usecase.implementation.GetMenuGridDataUseCaseImpl
import com.selrilia.shared_platform.domain.usecase.implementation.GetNewMetaDataUseCaseImpl
import com.selrilia.shared_platform.domain.usecase.implementation.GetScenarioGridDataUseCaseImpl
import com.selrilia.shared_platform.domain.usecase.implementation.GetScreenGridDataUseCaseImpl
import com.selrilia.shared_platform.domain.usecase.implementation.LoadVersionUseCaseImpl
import com.selrilia.shared_platform.domain.usecase.implementation.ReqBXMNewAppUseCaseImpl
import com.selrilia.shared_platform.domain.usecase.implementation.ReqBXMPlusUseCaseImpl
import java.net.CookieManager
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Hand-made dependency graph of the meta and BXM layers: one instance of each service, data source
 * and repository, made on first use, and new use cases over them.
 */
object Module {
    /** Set in test mode: a client builder that accepts the test servers' certificates. */
    var unsafeOkHttpClient: OkHttpClient.Builder? = null
        private set

    /** Keeps the gateways' session cookies across requests. */
    val cookieManager = CookieManager()

    val serviceContents: Contents by lazy {
        Retrofit.Builder()
            .baseUrl(SHSPConstants.domain().trimEnd('/') + "/")
            .client((unsafeOkHttpClient ?: OkHttpClient.Builder()).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(Contents::class.java)
    }
    val serviceBXMNewApp: BXM by lazy { ServiceBXMNewAppProvider() }
    val serviceBXMPlus: BXM by lazy { ServiceBXMPlusProvider() }
    val serviceBXMNewAppNoRetry: BXM by lazy { ServiceBXMNewAppNoRetryProvider() }
    val serviceBXMPlusNoRetry: BXM by lazy { ServiceBXMPlusNoRetryProvider() }
    val remoteDataSource: RemoteDataSource by lazy { RemoteDataSourceProvider() }
    val repository: Repository by lazy { RepositoryProvider() }

    fun setTestModeEnabled(enabled: Boolean) {
        unsafeOkHttpClient = if (!enabled) null else {
            val trustAll = object : X509TrustManager {
                override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {}
                override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {}
                override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
            }
            val context = SSLContext.getInstance("TLS")
            context.init(null, arrayOf(trustAll), null)
            OkHttpClient.Builder()
                .sslSocketFactory(context.socketFactory, trustAll)
                .hostnameVerifier { _, _ -> true }
        }
    }

    /** Reports an environment property that names no known server. */
    fun sendSplunkMintLogProperty() {
        try {
            val detail = JSONObject()
            detail.put("environment", SHSharedPlatform.instance().stringProperty("environment"))
            SHSPActionNavigator().splunkMintExtra("property", detail.toString())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
    }

    fun provideServiceContents(): Contents = serviceContents
    fun provideServiceBXMNewApp(): BXM = serviceBXMNewApp
    fun provideServiceBXMPlus(): BXM = serviceBXMPlus
    fun provideServiceBXMNewAppNoRetry(): BXM = serviceBXMNewAppNoRetry
    fun provideServiceBXMPlusNoRetry(): BXM = serviceBXMPlusNoRetry
    fun provideRemoteDataSource(): RemoteDataSource = remoteDataSource
    fun provideRepository(): Repository = repository

    fun provideGetAPIGridDataUseCase() = GetAPIGridDataUseCaseImpl(repository)
    fun provideGetAppLinkGridDataUseCase() = GetAppLinkGridDataUseCaseImpl(repository)
    fun provideGetJsonDataUseCase() = GetJsonDataUseCaseImpl(repository)
    fun provideGetMenuGridDataUseCase() = GetMenuGridDataUseCaseImpl(repository)
    fun provideGetNewMetaDataUseCase() = GetNewMetaDataUseCaseImpl(repository)
    fun provideGetScreenGridDataUseCase() = GetScreenGridDataUseCaseImpl(repository)
    fun provideScenarioGridDataUseCase() = ScenarioGridDataUseCaseProvider()
    fun provideLoadVersionUseCase() = LoadVersionUseCaseImpl(repository)
    fun provideReqBXMNewAppUseCase() = ReqBXMNewAppUseCaseProvider()
    fun provideReqBXMNewPlusUseCase() = ReqBXMPlusUseCaseProvider()
}
