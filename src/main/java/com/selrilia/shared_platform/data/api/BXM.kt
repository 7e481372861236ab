package com.selrilia.shared_platform.data.api

import com.selrilia.shared_platform.data.model.ResBXMNewApp
import com.selrilia.shared_platform.data.model.ResBXMPlus
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/** Retrofit service of the BXM gateways: a {dataHeader, dataBody} request posted to endPoint. */
interface BXM {
    @POST
    suspend fun reqBXMNewApp(@Url endPoint: String, @Body body: HashMap<String, HashMap<String, Any?>>): ResBXMNewApp

    @POST
    suspend fun reqBXMPlus(@Url endPoint: String, @Body body: HashMap<String, HashMap<String, Any?>>): ResBXMPlus
}
