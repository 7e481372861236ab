/*
 * Implements RemoteDataSource by handing each call straight to one of five service objects, with
 * no mapping, caching or error handling of its own, so exceptions and results reach the caller
 * unchanged. Every content fetch goes through serviceContents. Each BXM request goes to the
 * instance for its app and its retry variant, so four BXM instances exist behind one interface.
 * Defaults come from Module, so a no-argument constructor uses those services while callers may
 * pass others in. getProperDomain maps a mode string to one Domain host.
 */
package com.selrilia.shared_platform.data.dataSource.remote

import com.selrilia.shared_platform.data.api.BXM
import com.selrilia.shared_platform.data.api.Contents
import com.selrilia.shared_platform.data.api.Domain
import com.selrilia.shared_platform.data.model.ResAppLinkGridList
import com.selrilia.shared_platform.data.model.ResBXMNewApp
import com.selrilia.shared_platform.data.model.ResBXMPlus
import com.selrilia.shared_platform.data.model.ResMenuGridList
import com.selrilia.shared_platform.data.model.ResScenarioGridList
import com.selrilia.shared_platform.data.model.entity.ResApiGridItem
import com.selrilia.shared_platform.data.model.entity.ResScreenGridItem
import com.selrilia.shared_platform.data.model.entity.ResVersionInfoItem
import com.selrilia.shared_platform.di.Module
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Each default is evaluated only when that argument is omitted, so passing an instance skips the
 * matching Module call.
 */
class RemoteDataSourceImpl(
    private val serviceContents : Contents = Module.provideServiceContents(),
    private val serviceBxmNewApp: BXM = Module.provideServiceBXMNewApp(),
    private val serviceBxmPlus: BXM = Module.provideServiceBXMPlus(),
    private val serviceBxmNewAppNoRetry: BXM = Module.provideServiceBXMNewAppNoRetry(),
    private val serviceBxmPlusNoRetry: BXM = Module.provideServiceBXMPlusNoRetry(),

    ) : RemoteDataSource {
    //get version info
    override suspend fun remoteGetVersionInfo(fullUrl : String): List<ResVersionInfoItem> = serviceContents.getVersionInfo(fullUrl)
    
    /**
     * The Response is passed through unwrapped, so a non-2xx status is left for the caller to
     * inspect.
     */
    override suspend fun remoteGetJsonData(fullUrl: String): Response<ResponseBody> = serviceContents.getJsonData(fullUrl)

    override suspend fun remoteGetAPIGridData(fullUrl: String): ResApiGridItem = serviceContents.getAPIGridData(fullUrl)
    
    override suspend fun remoteGetAppLinkGridData(fullUrl: String): ResAppLinkGridList = serviceContents.getAppLinkGridData(fullUrl)
    
    override suspend fun remoteGetScreenGridData(fullUrl: String): ResScreenGridItem = serviceContents.getScreenGridData(fullUrl)

    override suspend fun remoteGetMenuGridData(fullUrl: String): ResMenuGridList = serviceContents.getMenuGridData(fullUrl)
    
    override suspend fun remoteGetScenarioGridData(fullUrl: String): ResScenarioGridList = serviceContents.getScenarioGridData(fullUrl)

    /**
     * Matching is exact and case-sensitive: "TEST" gives domain.test and "PRODUCT" gives
     * domain.pro, while "test", "" or any other string falls through the when.
     */
    private fun getProperDomain(mode: String, domain: Domain): String {
        // Starting from dev means any unmatched mode returns domain.dev, the same as "DEVELOP".
        var proper = domain.dev
        when(mode) {
            "DEVELOP" -> {
                proper = domain.dev
            }
            "TEST" -> {
                proper = domain.test
            }
            "PRODUCT" -> {
                proper = domain.pro
            }
        }
        return proper
    }

    /**
     * Uses the instance from provideServiceBXMNewApp; the NoRetry method below calls the same
     * service method on another instance.
     */
    override suspend fun remoteReqBXMNewApp(endPoint: String, body: HashMap<String, HashMap<String, Any?>>): ResBXMNewApp {
        return serviceBxmNewApp.reqBXMNewApp(endPoint, body)
    }

    override suspend fun remoteReqBXMPlus(endPoint: String, body: HashMap<String, HashMap<String, Any?>>): ResBXMPlus {
        return serviceBxmPlus.reqBXMPlus(endPoint, body)
    }
    /**
     * The call is identical to remoteReqBXMNewApp, so any difference in behaviour comes from how
     * Module built serviceBxmNewAppNoRetry.
     */
    override suspend fun remoteReqBXMNewAppNoRetry(endPoint: String, body: HashMap<String, HashMap<String, Any?>>): ResBXMNewApp {
        return serviceBxmNewAppNoRetry.reqBXMNewApp(endPoint, body)
    }
    /**
     * Same pairing as above: reqBXMPlus on the instance from provideServiceBXMPlusNoRetry instead
     * of serviceBxmPlus.
     */
    override suspend fun remoteReqBXMPlusNoRetry(endPoint: String, body: HashMap<String, HashMap<String, Any?>>): ResBXMPlus {
        return serviceBxmPlusNoRetry.reqBXMPlus(endPoint, body)
    }
}
