package com.selrilia.data.remote.api

import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.FDSRuleRequest
import com.selrilia.data.remote.model.FDSRuleResponse
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload

interface FDSApi {
    suspend fun sendFDSRule(request: SolRequestPayload<FDSRuleRequest>): ApiResult<SolResponsePayload<FDSRuleResponse>>
}
