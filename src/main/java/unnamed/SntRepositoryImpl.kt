/*
 * Implements DigitalApi by sending each request through the injected sntProvider and turning the
 * outcome into an ApiResult. All four methods follow the same path on the IO dispatcher. The
 * payload header and body are each encoded with sntProvider.stringFormat, rebuilt as org.json
 * JSONObjects and passed with the header's trxCd to requestSnt. A Success result's data is decoded
 * back into a typed SolResponsePayload, an Exception result is mapped by ApiResultMapper, and any
 * Exception thrown along the way is logged and mapped by ErrorMapper. The class holds no state
 * besides sntProvider.
 */
package unnamed

import com.selrilia.data.remote.model.ApiResult as Result

import com.selrilia.data.sharedplatform.model.SPlusApiResult

import com.selrilia.data.remote.model.EmptyBody
import com.selrilia.data.remote.model.ModelAndJsonData
import com.selrilia.data.remote.model.SPlusJoinInfoRequest
import com.selrilia.data.remote.model.SPlusJoinInfoResponse
import com.selrilia.data.remote.model.ShinhanCertInfoRequest
import com.selrilia.data.remote.model.ShinhanCertInfoResponse
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import com.selrilia.data.remote.model.SpDeviceUserRequest
import com.selrilia.data.remote.model.SpDeviceUserResponse
import com.selrilia.data.remote.model.UserEncryptedRrnResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import timber.log.Timber

/**
 * sntProvider supplies both the client and the string format, and that one format both encodes
 * requests and decodes responses, so its settings govern both directions.
 */
class SntRepositoryImpl @Inject constructor(
    @JvmField val sntProvider: SntProvider,
) : DigitalApi {

    /*
    사용자 암호화주민등록번호 조회
     */
    override suspend fun getEncryptedRrn(payload: SolRequestPayload<EmptyBody>): Result<SolResponsePayload<UserEncryptedRrnResponse>> =
        withContext(Dispatchers.IO) {
            // The try covers encoding, the request, logging and decoding, so a failure at any of
            // these steps reaches the caller as Result.Failure instead of an exception.
            try {
                // Header and body are encoded separately, each into its own JSONObject; if either
                // encodes to JSON text that is not an object, the JSONObject constructor throws
                // and the catch below handles it.
                val result = sntProvider.sntClient.requestSnt(
                    trxCd = payload.header.trxCd,
                    header = JSONObject(sntProvider.stringFormat.encodeToString(payload.header)),
                    body = JSONObject(sntProvider.stringFormat.encodeToString(payload.body)),
                )
                // This log runs only after requestSnt returns, so it never appears for a request
                // that threw; it encodes the payload a second time just for the message.
                Timber.d("executeSnt() encodeToString: ${sntProvider.stringFormat.encodeToString(
                    payload.header)}\n${sntProvider.stringFormat.encodeToString(payload.body)}")
                // result.data is turned into a string before decoding, so the decoder reads the
                // JSON text of whatever requestSnt returned, and a shape mismatch throws into the
                // catch.
                when (result) {
                    is SPlusApiResult.Success -> Result.Success(
                        sntProvider.stringFormat.decodeFromString(
                            deserializer = SolResponsePayload.serializer(UserEncryptedRrnResponse.serializer()),
                            string = result.data.toString()
                        )
                    )
                    is SPlusApiResult.Exception -> Result.Failure(ApiResultMapper.toResult(result))
                }
            } catch (e: Exception) {
                // All four methods share this message, so the trxCd is what tells apart which
                // transaction failed.
                Timber.e(e, "Failed to request SPlus SntApi. (${payload.header.trxCd})")
                // The caller always gets a value back; no Exception escapes this method.
                Result.Failure(ErrorMapper.mapError(e))
            }
        }

    /*
    SP+ 디바이스사용자조회
     */
    override suspend fun getSpDeviceUser(payload: SolRequestPayload<SpDeviceUserRequest>): Result<SolResponsePayload<SpDeviceUserResponse>> =
        withContext(Dispatchers.IO) {
            // Same steps as getEncryptedRrn; only the request body type and the response
            // deserializer differ.
            try {
                val result = sntProvider.sntClient.requestSnt(
                    trxCd = payload.header.trxCd,
                    header = JSONObject(sntProvider.stringFormat.encodeToString(payload.header)),
                    body = JSONObject(sntProvider.stringFormat.encodeToString(payload.body)),
                )
                Timber.d("executeSnt() encodeToString: ${sntProvider.stringFormat.encodeToString(
                    payload.header)}\n${sntProvider.stringFormat.encodeToString(payload.body)}")
                // The response body is decoded as SpDeviceUserResponse inside SolResponsePayload.
                when (result) {
                    is SPlusApiResult.Success -> Result.Success(
                        sntProvider.stringFormat.decodeFromString(
                            deserializer = SolResponsePayload.serializer(SpDeviceUserResponse.serializer()),
                            string = result.data.toString()
                        )
                    )
                    is SPlusApiResult.Exception -> Result.Failure(ApiResultMapper.toResult(result))
                }
            } catch (e: Exception) {
                Timber.e(e, "Failed to request SPlus SntApi. (${payload.header.trxCd})")
                // Thrown errors are mapped the same way as service-side ones are through
                // ApiResultMapper, so callers see one Failure type.
                Result.Failure(ErrorMapper.mapError(e))
            }
        }

    /*
    SP+ 가입상태정보
     */
    override suspend fun getSPlusJoinInfo(payload: SolRequestPayload<SPlusJoinInfoRequest>): Result<SolResponsePayload<SPlusJoinInfoResponse>> =
        withContext(Dispatchers.IO) {
            // Same flow again, with SPlusJoinInfoRequest going out and SPlusJoinInfoResponse
            // expected back.
            try {
                val result = sntProvider.sntClient.requestSnt(
                    trxCd = payload.header.trxCd,
                    header = JSONObject(sntProvider.stringFormat.encodeToString(payload.header)),
                    body = JSONObject(sntProvider.stringFormat.encodeToString(payload.body)),
                )
                Timber.d("executeSnt() encodeToString: ${sntProvider.stringFormat.encodeToString(
                    payload.header)}\n${sntProvider.stringFormat.encodeToString(payload.body)}")
                // Decoding failures here, such as a missing required field in the response, are
                // caught below rather than returned as Success.
                when (result) {
                    is SPlusApiResult.Success -> Result.Success(
                        sntProvider.stringFormat.decodeFromString(
                            deserializer = SolResponsePayload.serializer(SPlusJoinInfoResponse.serializer()),
                            string = result.data.toString()
                        )
                    )
                    is SPlusApiResult.Exception -> Result.Failure(ApiResultMapper.toResult(result))
                }
            } catch (e: Exception) {
                Timber.e(e, "Failed to request SPlus SntApi. (${payload.header.trxCd})")
                Result.Failure(ErrorMapper.mapError(e))
            }
        }

    /*
    SP+ 인증서 조회
     */
    override suspend fun getShinhanCertInfo(payload: SolRequestPayload<ShinhanCertInfoRequest>): Result<SolResponsePayload<ModelAndJsonData<ShinhanCertInfoResponse>>> =
        withContext(Dispatchers.IO) {
            // Same flow, but the response body is wrapped in ModelAndJsonData.
            try {
                val result = sntProvider.sntClient.requestSnt(
                    trxCd = payload.header.trxCd,
                    header = JSONObject(sntProvider.stringFormat.encodeToString(payload.header)),
                    body = JSONObject(sntProvider.stringFormat.encodeToString(payload.body)),
                )
                Timber.d("executeSnt() encodeToString: ${sntProvider.stringFormat.encodeToString(
                    payload.header)}\n${sntProvider.stringFormat.encodeToString(payload.body)}")
                when (result) {
                    is SPlusApiResult.Success -> {
                        // The deserializer nests ModelAndJsonData.serializer inside
                        // SolResponsePayload.serializer, so the body JSON must match
                        // ModelAndJsonData's shape and not ShinhanCertInfoResponse's shape
                        // directly.
                        Result.Success(
                            sntProvider.stringFormat.decodeFromString(
                                deserializer = SolResponsePayload.serializer(
                                    ModelAndJsonData.serializer(ShinhanCertInfoResponse.serializer())
                                ),
                                string = result.data.toString()
                            )
                        )
                    }
                    is SPlusApiResult.Exception -> Result.Failure(ApiResultMapper.toResult(result))
                }
            } catch (e: Exception) {
                Timber.e(e, "Failed to request SPlus SntApi. (${payload.header.trxCd})")
                // Like the other methods, this returns Failure instead of throwing, and the trxCd
                // logged above identifies this certificate lookup.
                Result.Failure(ErrorMapper.mapError(e))
            }
        }
}
