/*
 * Builds a Retrofit proxy for BXM against the plus domain, with OkHttp allowed to retry after
 * connection failures. Like the other service providers, it maps "PRODUCT", "TEST" and "DEVELOP"
 * to the matching domain and decodes the chosen URL. It applies 60-second connect and write
 * timeouts with a 70-second read timeout. It sets neither a cookie jar nor a connection pool, so
 * OkHttp's defaults apply unless Module's builder supplies them.
 */
package com.selrilia.shared_platform.di

import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.data.api.BXM
import com.selrilia.shared_platform.data.api.Domain
import com.selrilia.shared_platform.utils.SHSPCommonUtil
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object ServiceBXMPlusProvider: () -> BXM {
    override fun invoke(): BXM {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        val baseURL = when (SHSharedPlatform.instance().stringProperty("environment")) {
            "PRODUCT" -> Domain.BXM_PLUS.pro
            "TEST" -> Domain.BXM_PLUS.test
            "DEVELOP" -> Domain.BXM_PLUS.dev
            else -> {
                Module.sendSplunkMintLogProperty()
                Domain.BXM_PLUS.test
            }
        }

        val retrofit = Retrofit.Builder()
            .baseUrl(SHSPCommonUtil.decodeDomain(baseURL))
            .client(
                (Module.unsafeOkHttpClient ?: OkHttpClient.Builder())
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(70, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .addInterceptor(loggingInterceptor)
                    .build()
            )
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        // Retrofit.create returns a proxy whose BXM calls go through the client above, with Gson
        // conversion.
        return retrofit.create(BXM::class.java)
    }
}
