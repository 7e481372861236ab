/*
 * Declares the data-access contract the domain layer calls without depending on how the data is
 * fetched. Every operation is a suspend function, so callers must invoke it from a coroutine. Each
 * grid or version lookup takes a complete URL rather than a path. The BXM requests come in pairs
 * with identical parameters, one of each pair named NoRetry.
 */
package com.selrilia.shared_platform.domain.repository

import com.selrilia.shared_platform.domain.model.ResponseAppLinkGridList
import com.selrilia.shared_platform.domain.model.ResponseBXMNewApp
import com.selrilia.shared_platform.domain.model.ResponseBXMPlus
import com.selrilia.shared_platform.domain.model.ResponseMenuGridList
import com.selrilia.shared_platform.domain.model.ResponseScenarioGridList
import com.selrilia.shared_platform.domain.model.entity.ResponseApiGridItem
import com.selrilia.shared_platform.domain.model.entity.ResponseScreenGridItem
import com.selrilia.shared_platform.domain.model.entity.ResponseVersionInfoItem
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

/**
 * Implementations supply the network or storage details, but the Response, ResponseBody and
 * JSONObject types in these signatures still tie callers to Retrofit, OkHttp and org.json.
 */
interface Repository {

    // 버전 정보
    suspend fun getVersionInfo(fullUrl:String) : List<ResponseVersionInfoItem>

    /**
     * Unlike the other lookups, this returns the raw Retrofit Response, so the caller must check
     * isSuccessful or the status code itself and must read or close the ResponseBody it holds.
     */
    suspend fun getJsonData(fullUrl: String): Response<ResponseBody>

    suspend fun getScenarioGridData(fullUrl: String): ResponseScenarioGridList

    /**
     * Returns a single ResponseScreenGridItem rather than a list type, unlike the scenario,
     * app-link and menu lookups.
     */
    suspend fun getScreenGridData(fullUrl: String): ResponseScreenGridItem

    suspend fun getAPIGridData(fullUrl: String): ResponseApiGridItem

    suspend fun getAppLinkGridData(fullUrl: String): ResponseAppLinkGridList

    suspend fun getMenuGridData(fullUrl: String): ResponseMenuGridList

    // BXM
    suspend fun reqBXMNewApp(endPoint:String,
                          trxCd:String,
                          udId:String,
                          subChannel:String,
                          dataHeader: JSONObject?,
                          dataBody: JSONObject?
    ) : ResponseBXMNewApp?

    suspend fun reqBXMNewAppNoRetry(endPoint:String,
                             trxCd:String,
                             udId:String,
                             subChannel:String,
                             dataHeader: JSONObject?,
                             dataBody: JSONObject?
    ) : ResponseBXMNewApp?

    suspend fun reqBXMPlus(endPoint:String,
                          trxCd:String,
                          udId:String,
                          subChannel:String,
                          dataHeader: JSONObject?,
                          dataBody: JSONObject?
    ) : ResponseBXMPlus?

    suspend fun reqBXMPlusNoRetry(endPoint:String,
                             trxCd:String,
                             udId:String,
                             subChannel:String,
                             dataHeader: JSONObject?,
                             dataBody: JSONObject?
    ) : ResponseBXMPlus?
}
