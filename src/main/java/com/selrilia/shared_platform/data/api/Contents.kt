package com.selrilia.shared_platform.data.api

import com.selrilia.shared_platform.data.model.ResAppLinkGridList
import com.selrilia.shared_platform.data.model.ResMenuGridList
import com.selrilia.shared_platform.data.model.ResScenarioGridList
import com.selrilia.shared_platform.data.model.entity.ResApiGridItem
import com.selrilia.shared_platform.data.model.entity.ResScreenGridItem
import com.selrilia.shared_platform.data.model.entity.ResVersionInfoItem
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/** Retrofit service of the meta files (versions, grids, JSON data), each fetched from its full URL. */
interface Contents {
    @GET
    suspend fun getVersionInfo(@Url fullUrl: String): List<ResVersionInfoItem>

    @GET
    suspend fun getJsonData(@Url fullUrl: String): Response<ResponseBody>

    @GET
    suspend fun getAPIGridData(@Url fullUrl: String): ResApiGridItem

    @GET
    suspend fun getAppLinkGridData(@Url fullUrl: String): ResAppLinkGridList

    @GET
    suspend fun getScreenGridData(@Url fullUrl: String): ResScreenGridItem

    @GET
    suspend fun getMenuGridData(@Url fullUrl: String): ResMenuGridList

    @GET
    suspend fun getScenarioGridData(@Url fullUrl: String): ResScenarioGridList
}
