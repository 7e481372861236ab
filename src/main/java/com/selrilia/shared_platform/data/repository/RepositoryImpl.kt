/*
 * Adapts remote calls to the domain Repository contract: each method calls one RemoteDataSource
 * function and passes its result through the matching translator in transmodel. The grid and
 * version getters take a full URL and return translated domain models. The four request methods
 * first build a nested map with a required "dataHeader" and an optional "dataBody", then send it
 * to an endpoint. The NoRetry variants build the same map and differ only in which remote function
 * they call. The raw JSON getter skips translation.
 */
package com.selrilia.shared_platform.data.repository

import com.selrilia.shared_platform.data.dataSource.remote.RemoteDataSource
import com.selrilia.shared_platform.data.repository.transmodel.transAsDomainGetAPIGridData
import com.selrilia.shared_platform.data.repository.transmodel.transAsDomainGetAppLinkGridData
import com.selrilia.shared_platform.data.repository.transmodel.transAsDomainGetMenuGridData
import com.selrilia.shared_platform.data.repository.transmodel.transAsDomainGetScenarioGridData
import com.selrilia.shared_platform.data.repository.transmodel.transAsDomainGetScreenGridData
import com.selrilia.shared_platform.data.repository.transmodel.transAsDomainGetVersionInfo
import com.selrilia.shared_platform.data.repository.transmodel.transAsDomainReqBXMNewApp
import com.selrilia.shared_platform.data.repository.transmodel.transAsDomainReqBXMPlus
import com.selrilia.shared_platform.di.Module
import com.selrilia.shared_platform.domain.model.ResponseAppLinkGridList
import com.selrilia.shared_platform.domain.model.ResponseBXMNewApp
import com.selrilia.shared_platform.domain.model.ResponseBXMPlus
import com.selrilia.shared_platform.domain.model.ResponseMenuGridList
import com.selrilia.shared_platform.domain.model.ResponseScenarioGridList
import com.selrilia.shared_platform.domain.model.entity.ResponseApiGridItem
import com.selrilia.shared_platform.domain.model.entity.ResponseScreenGridItem
import com.selrilia.shared_platform.domain.model.entity.ResponseVersionInfoItem
import com.selrilia.shared_platform.domain.repository.Repository
import com.selrilia.shared_platform.presentation.utils.toMap
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

/**
 * The data source defaults to the one from Module.provideRemoteDataSource(), and a different one
 * can be passed in through the constructor.
 */
class RepositoryImpl(private val remoteDataSource: RemoteDataSource = Module.provideRemoteDataSource()) : Repository {

    override suspend fun getVersionInfo(fullUrl:String): List<ResponseVersionInfoItem> {
        val versionInfo = remoteDataSource.remoteGetVersionInfo(fullUrl)
        // The translator's result is nullable, and !! turns a null result into a
        // NullPointerException thrown to the caller. The grid getters below behave the same way.
        return transAsDomainGetVersionInfo(versionInfo)!!
    }


    /**
     * Returns the Retrofit Response unchanged, so the caller must check the status code and read
     * or close the body itself.
     */
    override suspend fun getJsonData(fullUrl:String): Response<ResponseBody> {
        return remoteDataSource.remoteGetJsonData(fullUrl)
    }


    override suspend fun getAPIGridData(fullUrl: String): ResponseApiGridItem {
        return transAsDomainGetAPIGridData(remoteDataSource.remoteGetAPIGridData(fullUrl))!!
    }


    override suspend fun getAppLinkGridData(fullUrl: String): ResponseAppLinkGridList {
        return transAsDomainGetAppLinkGridData(remoteDataSource.remoteGetAppLinkGridData(fullUrl))!!
    }

    override suspend fun getScreenGridData(fullUrl: String): ResponseScreenGridItem {
        return transAsDomainGetScreenGridData(remoteDataSource.remoteGetScreenGridData(fullUrl))!!
    }

    override suspend fun getMenuGridData(fullUrl: String): ResponseMenuGridList {
        return transAsDomainGetMenuGridData(remoteDataSource.remoteGetMenuGridData(fullUrl))!!
    }

    override suspend fun getScenarioGridData(fullUrl: String): ResponseScenarioGridList {
        return transAsDomainGetScenarioGridData(remoteDataSource.remoteGetScenarioGridData(fullUrl))!!
    }

    /**
     * Builds a body shaped like {"dataHeader": {...}, "dataBody": {...}} and returns the
     * translated response. The translator's result is used without !!.
     */
    override suspend fun reqBXMNewApp(
        endPoint: String,
        trxCd: String,
        udId: String,
        subChannel: String,
        dataHeader: JSONObject?,
        dataBody: JSONObject?
    ): ResponseBXMNewApp {
        // The outer map only ever holds the keys "dataHeader" and "dataBody", each mapped to a
        // flat key-value map.
        val reqBodyMap = HashMap<String, HashMap<String, Any?>>()
        val dataHeaderMap = HashMap<String, Any?>()
        dataHeaderMap["trxCd"] = trxCd
        dataHeaderMap["udId"] = udId
        dataHeaderMap["subChannel"] = subChannel
        // The caller's header entries are merged after the three fixed keys, so they win on a
        // clash. For example, trxCd "A" with dataHeader {"trxCd":"B","x":1} sends a header of
        // trxCd "B", x 1, plus the udId and subChannel arguments.
        if (dataHeader != null)
            dataHeaderMap.putAll(dataHeader.toMap() as HashMap<String, Any?>)

        reqBodyMap["dataHeader"] = dataHeaderMap
        // When dataBody is null, the "dataBody" key is left out of the map entirely rather than
        // sent as an empty map.
        if (dataBody != null)
            reqBodyMap["dataBody"] = dataBody.toMap() as HashMap<String, Any?>

        return transAsDomainReqBXMNewApp(remoteDataSource.remoteReqBXMNewApp(endPoint, reqBodyMap))
    }

    /**
     * Builds the same header and body shape as reqBXMNewApp, but sends it through remoteReqBXMPlus
     * and the BXMPlus translator.
     */
    override suspend fun reqBXMPlus(
        endPoint: String,
        trxCd: String,
        udId: String,
        subChannel: String,
        dataHeader: JSONObject?,
        dataBody: JSONObject?
    ): ResponseBXMPlus {
        val reqBodyMap = HashMap<String, HashMap<String, Any?>>()
        val dataHeaderMap = HashMap<String, Any?>()
        dataHeaderMap["trxCd"] = trxCd
        dataHeaderMap["udId"] = udId
        dataHeaderMap["subChannel"] = subChannel
        if (dataHeader != null)
            dataHeaderMap.putAll(dataHeader.toMap() as HashMap<String, Any?>)


        reqBodyMap["dataHeader"] = dataHeaderMap
        if (dataBody != null)
            reqBodyMap["dataBody"] = dataBody.toMap() as HashMap<String, Any?>

        return transAsDomainReqBXMPlus(remoteDataSource.remoteReqBXMPlus(endPoint, reqBodyMap))
    }

    /**
     * Builds the same map as reqBXMNewApp and differs only in calling remoteReqBXMNewAppNoRetry.
     */
    override suspend fun reqBXMNewAppNoRetry(
        endPoint: String,
        trxCd: String,
        udId: String,
        subChannel: String,
        dataHeader: JSONObject?,
        dataBody: JSONObject?
    ): ResponseBXMNewApp {
        val reqBodyMap = HashMap<String, HashMap<String, Any?>>()
        val dataHeaderMap = HashMap<String, Any?>()
        dataHeaderMap["trxCd"] = trxCd
        dataHeaderMap["udId"] = udId
        dataHeaderMap["subChannel"] = subChannel
        if (dataHeader != null)
            dataHeaderMap.putAll(dataHeader.toMap() as HashMap<String, Any?>)


        reqBodyMap["dataHeader"] = dataHeaderMap
        if (dataBody != null)
            reqBodyMap["dataBody"] = dataBody.toMap() as HashMap<String, Any?>

        return transAsDomainReqBXMNewApp(remoteDataSource.remoteReqBXMNewAppNoRetry(endPoint, reqBodyMap))
    }

    /**
     * Builds the same map as reqBXMPlus and differs only in calling remoteReqBXMPlusNoRetry. Any
     * change to the body layout has to be made in all four request methods.
     */
    override suspend fun reqBXMPlusNoRetry(
        endPoint: String,
        trxCd: String,
        udId: String,
        subChannel: String,
        dataHeader: JSONObject?,
        dataBody: JSONObject?
    ): ResponseBXMPlus {
        val reqBodyMap = HashMap<String, HashMap<String, Any?>>()
        val dataHeaderMap = HashMap<String, Any?>()
        dataHeaderMap["trxCd"] = trxCd
        dataHeaderMap["udId"] = udId
        dataHeaderMap["subChannel"] = subChannel
        if (dataHeader != null)
            dataHeaderMap.putAll(dataHeader.toMap() as HashMap<String, Any?>)


        reqBodyMap["dataHeader"] = dataHeaderMap
        if (dataBody != null)
            reqBodyMap["dataBody"] = dataBody.toMap() as HashMap<String, Any?>

        return transAsDomainReqBXMPlus(remoteDataSource.remoteReqBXMPlusNoRetry(endPoint, reqBodyMap))
    }

}
