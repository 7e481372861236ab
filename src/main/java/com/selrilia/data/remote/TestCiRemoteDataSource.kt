package com.selrilia.data.remote

import com.selrilia.data.remote.api.DevCiApi
import com.selrilia.data.remote.extension.flatMapBody
import com.selrilia.data.remote.helper.LocalDataQuery
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.DevCiListRequest
import com.selrilia.data.remote.model.SolRequestHeader
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.TestCiResponse
import com.selrilia.data.remote.model.TestCiResponseWrapper
import com.selrilia.supersol.common.def.ServerInfo
import com.selrilia.supersol.common.def.ServerType
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import timber.log.Timber
import unnamed.StringDecoder

/**
 * Test customers (CI) of the developer login: source 4 asks the SuperSol server for the CIs that
 * match the filters, any other source reads the list file of that source for the current server.
 */
class TestCiRemoteDataSource @Inject constructor(
    private val devCiApi: DevCiApi,
    private val localDataQuery: LocalDataQuery,
) {
    suspend fun getTestCIs(
        which: Int,
        name: String,
        keyword: String,
        ci: String,
    ): List<TestCiResponse>? = withContext(Dispatchers.IO) {
        if (which == 4) requestSuperSolCi(name, keyword, ci) else loadTestCis(which)
    }

    private fun loadTestCis(which: Int): List<TestCiResponse>? {
        val url = when (ServerInfo.currentServerType) {
            ServerType.DEV -> when (which) {
                0 -> StringDecoder.decode(ByteArray(0), 1993992912, -154888334, false)
                1 -> StringDecoder.decode(-2030304404, -1608169270, -62117016, -1116080629, ByteArray(0), false)
                2 -> StringDecoder.decode(-1477381890, -724802923, 449416084, ByteArray(0), 1027428921, false)
                3 -> StringDecoder.decode(1647185584, -491251078, ByteArray(0), -1259787741, -1784535057, false)
                5 -> StringDecoder.decode(ByteArray(0), -1493859688, -1503688396, 2124796507, 104882435, false)
                else -> StringDecoder.decode(-90124003, ByteArray(0), -1268037178, -1990167065, false)
            }
            else -> when (which) {
                0 -> StringDecoder.decode(-196163058, 1728345251, ByteArray(0), 339334365, false)
                1 -> StringDecoder.decode(ByteArray(0), -1136728997, 648254842, 1997031984, 1049266729, false)
                2 -> StringDecoder.decode(1546907388, 712557375, 807644135, ByteArray(0), -925110124, false)
                3 -> StringDecoder.decode(ByteArray(0), -829724868, -1369290806, 1672407572, false)
                5 -> StringDecoder.decode(-596117456, ByteArray(0), 319597486, false)
                else -> StringDecoder.decode(-90124003, ByteArray(0), -1268037178, -1990167065, false)
            }
        }
        return try {
            val rawJson = URL(url).openStream().use { it.readBytes() }.toString(Charsets.UTF_8)
            Json { ignoreUnknownKeys = true }.decodeFromString<TestCiResponseWrapper>(rawJson).USER
        } catch (e: Exception) {
            Timber.e(e, "Failed to load test CIs. ($which)")
            null
        }
    }

    /**
     * Not asked on the production server.
     */
    private suspend fun requestSuperSolCi(name: String, keyword: String, ci: String): List<TestCiResponse>? {
        if (ServerInfo.currentServerType == ServerType.PROD) return null
        val header = SolRequestHeader(
            trxCd = StringDecoder.decode(-1811908029, -402201518, ByteArray(0), false),
            uuid = localDataQuery.getDeviceId()
        )
        val result = devCiApi.requestSuperSolCi(
            SolRequestPayload(header = header, body = DevCiListRequest(cusnm = name, cusno = keyword, ciNoS100 = ci))
        ).flatMapBody { body ->
            body.requestList.map { item ->
                TestCiResponse(
                    0, name = item.name, ci = item.ci, cn = item.cn, deviceId = item.deviceId,
                    hasAccount = item.hasAccount, bankUser = item.bankUser, hasPin = item.hasPin,
                    phoneNumber = item.phoneNumber, recentLoginDate = item.recentLoginDate, scm = item.scm,
                    deviceSerial = item.deviceSerial, sms = item.sms, deviceKbn = item.deviceKbn,
                    deviceToken = item.deviceToken, journalNum = item.journalNum, journalDate = item.journalDate
                )
            }
        }
        return (result as? ApiResult.Success)?.value
    }

    fun toJson(testCi: TestCiResponse): String = Json.encodeToString(testCi)

    fun fromJson(content: String): TestCiResponse = Json.decodeFromString<TestCiResponse>(content)
}
