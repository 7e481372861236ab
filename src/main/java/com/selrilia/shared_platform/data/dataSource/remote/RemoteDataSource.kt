/*
 * Declares the suspending remote calls the data layer uses: seven fetches that each take a
 * complete URL and return a parsed model or a raw response, and four BXM posts that send a nested
 * map body to an endpoint path. The BXM posts come in pairs that differ only by the NoRetry name,
 * so callers pick the variant per request.
 */
package com.selrilia.shared_platform.data.dataSource.remote

import com.selrilia.shared_platform.data.model.ResAppLinkGridList
import com.selrilia.shared_platform.data.model.ResBXMNewApp
import com.selrilia.shared_platform.data.model.ResBXMPlus
import com.selrilia.shared_platform.data.model.ResMenuGridList
import com.selrilia.shared_platform.data.model.ResScenarioGridList
import com.selrilia.shared_platform.data.model.entity.ResApiGridItem
import com.selrilia.shared_platform.data.model.entity.ResScreenGridItem
import com.selrilia.shared_platform.data.model.entity.ResVersionInfoItem
import okhttp3.ResponseBody
import retrofit2.Response

interface RemoteDataSource {
    suspend fun remoteGetVersionInfo(fullUrl: String): List<ResVersionInfoItem>

    /**
     * Returns the Retrofit Response wrapper rather than a parsed model, so the caller checks the
     * HTTP status itself and owns the OkHttp body, which must be read or closed.
     */
    suspend fun remoteGetJsonData(fullUrl: String): Response<ResponseBody>

    suspend fun remoteGetAPIGridData(fullUrl: String): ResApiGridItem

    suspend fun remoteGetAppLinkGridData(fullUrl: String): ResAppLinkGridList

    suspend fun remoteGetScreenGridData(fullUrl: String): ResScreenGridItem

    suspend fun remoteGetMenuGridData(fullUrl: String): ResMenuGridList

    suspend fun remoteGetScenarioGridData(fullUrl: String): ResScenarioGridList

    /**
     * The body is two levels deep: each outer key maps to an inner map whose values may be null.
     */
    suspend fun remoteReqBXMNewApp(
        endPoint: String,
        body: HashMap<String, HashMap<String, Any?>>,
    ): ResBXMNewApp

    suspend fun remoteReqBXMPlus(
        endPoint: String,
        body: HashMap<String, HashMap<String, Any?>>,
    ): ResBXMPlus

    /**
     * Same request and response shape as remoteReqBXMNewApp; only the NoRetry variant name
     * differs.
     */
    suspend fun remoteReqBXMNewAppNoRetry(
        endPoint: String,
        body: HashMap<String, HashMap<String, Any?>>,
    ): ResBXMNewApp

    suspend fun remoteReqBXMPlusNoRetry(
        endPoint: String,
        body: HashMap<String, HashMap<String, Any?>>,
    ): ResBXMPlus
}
