/*
 * Builds the app's shared networking objects for Dagger: one OkHttpClient with 60-second timeouts,
 * a cookie jar and a logging interceptor; one kotlinx Json configuration; and four Retrofit
 * instances told apart by the HostName qualifier. Every Retrofit reuses the single client, so
 * cookies and timeouts are shared across all hosts. Each one reads its base URL from
 * ServerSettings.serverType when it is first provided and keeps it as a singleton. Three of the
 * four also take the shared Json and add ResultCallAdapterFactory.
 */
package com.selrilia.supersol.di

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.selrilia.supersol.common.di.Host
import com.selrilia.supersol.common.di.HostName

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import kotlinx.serialization.json.Json

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

import timber.log.Timber
import unnamed.AppCookieJar
import unnamed.ResultCallAdapter.ResultCallAdapterFactory
import unnamed.ServerSettings
import unnamed.StringDecoder

@Module
class NetworkModule {

    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(60L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS)
            .writeTimeout(60L, TimeUnit.SECONDS)
            .cookieJar(AppCookieJar())

        // Log lines go to logHttpMessage, but with the level set to NONE the interceptor writes
        // nothing.
        val logging = HttpLoggingInterceptor { message -> logHttpMessage(message) }
        logging.level = HttpLoggingInterceptor.Level.NONE

        // This is a network interceptor, so it sees each request after redirects, along with the
        // headers OkHttp adds itself.
        return builder.addNetworkInterceptor(logging)
            .build()

    }

    @Provides
    @Singleton
    fun provideJson(): Json {
        // Each flag is set at runtime by comparing a StringDecoder result with 0 or 1, so the
        // settings in effect cannot be read from the source.
        return Json {
            ignoreUnknownKeys = StringDecoder.STLnxc(byteArrayOf(-78), -220593481, -194652286, 1826749067, 219084701, false).toInt() > 0
            isLenient = StringDecoder.STLnxc(byteArrayOf(-78), -220593481, -194652286, 1826749067, 219084701, false).toInt() > 0
            prettyPrint = StringDecoder.STLnxe(1703459161, 918280191, byteArrayOf(-33), -215786585, -1102087394, false).toInt() > 1

            encodeDefaults = StringDecoder.STLnxc(byteArrayOf(-78), -220593481, -194652286, 1826749067, 219084701, false).toInt() > 0
            coerceInputValues = StringDecoder.STLnxc(byteArrayOf(-78), -220593481, -194652286, 1826749067, 219084701, false).toInt() > 0
            explicitNulls = StringDecoder.STLnxe(1703459161, 918280191, byteArrayOf(-33), -215786585, -1102087394, false).toInt() > 1
            allowStructuredMapKeys = StringDecoder.STLnxc(byteArrayOf(-78), -220593481, -194652286, 1826749067, 219084701, false).toInt() > 0
        }
    }


    // Routes OkHttp's log output through Timber.
    private fun logHttpMessage(message: String) {
        Timber.tag(StringDecoder.STLnxf(-2142964008, 1735341502, -414772918, byteArrayOf(), 740868457, false)).d(message)
    }

    @Provides
    @Singleton
    @HostName(name = Host.LIFE)
    fun provideLifeRetrofit(client: OkHttpClient): Retrofit {
        // This host has only scalar conversion and no Result adapter, so its services can use only
        // String, primitive or boxed bodies with Retrofit's default return types.
        val builder = Retrofit.Builder()
            .baseUrl(ServerSettings.serverType.lifePushReceivedUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .client(client)

        return builder.build()
    }

    @Provides
    @Singleton
    @HostName(name = Host.SNT)
    fun provideSntRetrofit(client: OkHttpClient, json: Json): Retrofit {
        // This media type, decoded at runtime, becomes the content type the JSON converter writes
        // on request bodies.
        val contentType = StringDecoder.STLnxf(176432339, 1452927822, -1554307119, byteArrayOf(), -1432508637, false).toMediaType()

        // With only the JSON converter, every body type on this host goes through Json, String
        // included.
        val builder = Retrofit.Builder()
            .baseUrl(ServerSettings.serverType.sntUrl)
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .addConverterFactory(json.asConverterFactory(contentType))
            .client(client)

        return builder.build()
    }

    @Provides
    @Singleton
    @HostName(name = Host.SHINHAN_CERT)
    fun provideShinhanCertRetrofit(client: OkHttpClient, json: Json): Retrofit {
        // Scalars is registered before JSON, and Retrofit asks converters in that order. String
        // and primitive bodies therefore go through scalars, and all other types go through Json.
        val builder = Retrofit.Builder()
            .baseUrl(ServerSettings.serverType.shinhanSignUrl)
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(json.asConverterFactory(StringDecoder.STLnxf(176432339, 1452927822, -1554307119, byteArrayOf(), -1432508637, false).toMediaType()))
            .client(client)

        return builder.build()
    }

    @Provides
    @Singleton
    @HostName(name = Host.SAFE_ON_PNS)
    fun provideSafeOnPnsRetrofit(client: OkHttpClient, json: Json): Retrofit {
        // Same converter order and adapter as provideShinhanCertRetrofit; only the base URL
        // differs.
        val builder = Retrofit.Builder()
            .baseUrl(ServerSettings.serverType.safeOnPushUrl)
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(json.asConverterFactory(StringDecoder.STLnxf(176432339, 1452927822, -1554307119, byteArrayOf(), -1432508637, false).toMediaType()))
            .client(client)

        return builder.build()
    }
}
