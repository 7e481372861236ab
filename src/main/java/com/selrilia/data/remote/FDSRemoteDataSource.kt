/*
 * Sends an FDS rule report: sendFDSRule wraps the caller's info array and ruleId, together with
 * the app version and device id from LocalDataQuery, into a SolRequestPayload and posts it through
 * FDSApi.
 */
package com.selrilia.data.remote

import com.selrilia.data.remote.api.FDSApi
import com.selrilia.data.remote.extension.flatMapBody
import com.selrilia.data.remote.helper.LocalDataQuery
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.FDSRuleRequest
import com.selrilia.data.remote.model.FDSRuleResponse
import com.selrilia.data.remote.model.SolRequestHeader
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.spec.SuperSolTrxCode
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject

class FDSRemoteDataSource @Inject constructor(
    private val fdsApi: FDSApi,
    private val localDataQuery: LocalDataQuery,
) {
    suspend fun sendFDSRule(
        info: JSONArray,
        ruleId: String
    ): ApiResult<FDSRuleResponse> {
        // The info array is nested inside this JSON object, which is then sent as one string field
        // of the body.
        val requestBanner = JSONObject().apply {
            put("N_SHAPP_NAME", "SuperSOL")
            put("N_SHAPP_VER", localDataQuery.getAppVersion().versionName)
            put("N_RTN_VAL", info)
        }
        // The device id is read twice, once for the header and once for the body.
        val request = SolRequestPayload(
            header = SolRequestHeader(
                trxCd = SuperSolTrxCode.FDS_RULE,
                uuid = localDataQuery.getDeviceId()
            ),
            body = FDSRuleRequest(
                uuid = localDataQuery.getDeviceId(),
                info = requestBanner.toString(),
                ruleId = ruleId
            )
        )
        return fdsApi.sendFDSRule(request = request).flatMapBody { it }
    }
}
