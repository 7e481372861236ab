package com.selrilia.data.remote.api

import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.DevCiListRequest
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import com.selrilia.data.remote.model.SuperSolCiResponse

interface DevCiApi {
    suspend fun requestSuperSolCi(request: SolRequestPayload<DevCiListRequest>): ApiResult<SolResponsePayload<SuperSolCiResponse>>
}
