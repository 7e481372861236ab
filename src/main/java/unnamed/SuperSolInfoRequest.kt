/*
 * Sends a bank-info request with the provider's request sender and turns the raw result into an
 * ApiResult. The header and body are encoded separately, and the reply is decoded as a super-sol
 * list payload. Any thrown exception becomes a Failure instead of escaping.
 */
package unnamed

import com.selrilia.data.remote.model.ApiResult

import com.selrilia.data.sharedplatform.model.SPlusApiResult

import com.selrilia.data.remote.model.BankInfoRequest
import com.selrilia.data.remote.model.InfoInBoxSuperSolListResponse
import com.selrilia.data.remote.model.SolRequestHeader
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import timber.log.Timber

/**
 * 슈퍼쏠 정보 조회 요청을 SNT로 보내고 응답을 디코딩한다.
 */
suspend fun requestSuperSolInfo(lloc: ApiProvider, payload: SolRequestPayload<BankInfoRequest>): ApiResult<SolResponsePayload<InfoInBoxSuperSolListResponse>> {
    try {
        // Header and body each go as their own JSONObject, so each must encode to a JSON object
        // string; otherwise JSONObject throws into the catch below.
        val responseRaw: SPlusApiResult = lloc.requestSender().requestSnt(
            payload.header.trxCd,
            lloc.stringFormat().encodeToString<SolRequestHeader>(payload.header).let { encoded -> JSONObject(encoded) },
            lloc.stringFormat().encodeToString<BankInfoRequest>(payload.body).let { encoded -> JSONObject(encoded) }
        )
        // Header and body are encoded again here, and only after requestSnt has returned.
        Timber.d("executeSnt() encodeToString: ${lloc.stringFormat().encodeToString<SolRequestHeader>(payload.header)}\n${lloc.stringFormat().encodeToString<BankInfoRequest>(payload.body)}")

        return responseRaw.let {
            when (it) {
                is SPlusApiResult.Success -> {
                    // 성공일 경우
                    ApiResult.Success(
                        lloc.stringFormat().decodeFromString(
                            SolResponsePayload.serializer(InfoInBoxSuperSolListResponse.serializer()),
                            it.data.toString()
                        )
                    )
                }
                is SPlusApiResult.Exception -> {
                    ApiResult.Failure(ApiResultMapper.toResult(it))
                }
            }
        }
    } catch (e: Exception) {
        // The trxCd in the message names the failed transaction.
        Timber.e(e, "Failed to request SPlus SntApi. (${payload.header.trxCd})")
        return ApiResult.Failure(ErrorMapper.mapError(e))
    }
}
