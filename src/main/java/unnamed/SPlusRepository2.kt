/*
 * Wraps three S-Plus API calls in one pattern. Each call builds a SolRequestPayload whose header
 * carries a key type from STLnwi and a token from keyProvider, sends it through api, and passes
 * the result to unwrapResponse. unwrapResponse returns just the body on success and a Failure in
 * every other case, so callers get one Result type. fetchToken is called once for each request,
 * and the class keeps no state between calls.
 */
package unnamed

import com.selrilia.data.remote.model.ApiResult as Result

import com.selrilia.data.remote.error.ApiError

import com.selrilia.data.remote.model.SPlusItem
import com.selrilia.data.remote.model.SPlusSecondEncRequest
import com.selrilia.data.remote.model.SPlusSecondEncWithTimeStampRequest
import com.selrilia.data.remote.model.SPlusVerifyRequest
import com.selrilia.data.remote.model.SolRequestHeader
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload

import javax.inject.Inject

/**
 * S-Plus 서버 호출. 요청 헤더에는 AuthDataSource 에서 받은 토큰을 넣는다.
 */
class SPlusRepository @Inject constructor(
    @JvmField val api: SPlusApi,
    @JvmField val keyProvider: AuthDataSource,
) {
    /**
     * The caller's name and crtfcNo become txtName and txtCrtfcNo in the verify body.
     */
    suspend fun verifyKey(name: String, crtfcNo: String): Result<SPlusItem> =
        unwrapResponse(api.verify(
            SolRequestPayload(header = SolRequestHeader(keyType = STLnwi.STLnwv(byteArrayOf(), -1450138132, 672095795, false),
                accessToken = keyProvider.fetchToken()),
                body = SPlusVerifyRequest(txtName = name, txtCrtfcNo = crtfcNo))
        ))

    suspend fun getSecondEnc(txt: String): Result<SPlusItem> =
        unwrapResponse(api.secondEnc(
            SolRequestPayload(header = SolRequestHeader(keyType = STLnwi.STLnww(1235952010, byteArrayOf(), 1712898892, false),
                accessToken = keyProvider.fetchToken()),
                body = SPlusSecondEncRequest(txtTeamPlyrNm = txt))
        ))

    /**
     * This uses the same header key-type arguments as getSecondEnc, but txtTimeStamp comes from an
     * STLnwi call, not from the caller.
     */
    suspend fun getSecondEncWithTimeStamp(): Result<SPlusItem> =
        unwrapResponse(api.secondEncWithTimeStamp(
            SolRequestPayload(header = SolRequestHeader(keyType = STLnwi.STLnww(1235952010, byteArrayOf(), 1712898892, false),
                accessToken = keyProvider.fetchToken()),
                body = SPlusSecondEncWithTimeStampRequest(txtTimeStamp = STLnwi.STLnwv(byteArrayOf(), -1517267888, -1525582901, false)))
        ))

    // 성공 응답이라도 body 가 없으면 실패로, 실패 응답은 헤더의 오류로 바꾼다.
    private inline fun <T> unwrapResponse(response: Result<SolResponsePayload<T>>): Result<T> =
        when (response) {
            is Result.Success -> {
                val payload = response.data
                val body = payload.body
                // Both checks must pass for Success. For example, isSuccessful true with a null
                // body falls through to EmptyBody below.
                if (payload.isSuccessful && body != null) {
                    Result.Success(body)
                } else if (payload.isSuccessful && body == null) {
                    Result.Failure(ApiError.EmptyBody())
                } else {
                    // When isSuccessful is false, any body is dropped and the error is built from
                    // the response header.
                    Result.Failure(ErrorMapper.fromHeader(payload.header))
                }
            }
            is Result.Failure -> Result.Failure(response.error)
        }
}
