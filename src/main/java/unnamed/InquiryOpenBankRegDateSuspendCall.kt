/*
 * Sends one open-API transaction: the request header and body are encoded to JSON objects and
 * passed, with the header's code, to the requester. The response header is then decoded, and the
 * body only when the header reports success. Any exception is logged and mapped into a failure
 * result.
 */
package unnamed

import com.selrilia.data.remote.model.InquiryOpenBankRegDateRequest
import com.selrilia.data.remote.model.InquiryOpenBankRegDateResponse
import com.selrilia.data.remote.model.OpenApiRequestHeader
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

import org.json.JSONObject

import timber.log.Timber

internal suspend inline fun transactionWeb02056(components: ApiComponents, transactionRequest: OpenApiRequestPayload<InquiryOpenBankRegDateRequest?>, accountNickName: Map<*, *>): Result<OpenApiResponsePayload<InquiryOpenBankRegDateResponse>> {
  return try {
    // Both the requester and the serialization format come from the components, and the same
    // format encodes the request and decodes the response.
    val (transactionRequester, stringFormat) = components
    val (header, body) = transactionRequest
    val requestHeader = JSONObject(stringFormat.encodeToString<OpenApiRequestHeader>(header))
    val requestBody = JSONObject(stringFormat.encodeToString<InquiryOpenBankRegDateRequest?>(body))

    val response: JSONObject = transactionRequester.request(header.code, requestHeader, requestBody, accountNickName)
    // getJSONObject throws if the key is absent, which lands in the catch below as a failure.
    val responseHeader = response.getJSONObject(StringDecoder.decode(-937753017, byteArrayOf(), -1431071813, false))
    val decodedHeader = stringFormat.decodeFromString<OpenApiResponseHeader>(responseHeader.toString())
    // The transaction code is stamped on the header before its success state is read
    decodedHeader.trxCd = header.code
    if (decodedHeader.isSuccessful){
      val responseBody = response.getJSONObject(StringDecoder.decode(1070006156, -456799890, byteArrayOf(), false))
      val decodedBody = stringFormat.decodeFromString<InquiryOpenBankRegDateResponse>(responseBody.toString())
      Result.Success(OpenApiResponsePayload(decodedHeader, decodedBody))
    } else {
      // A rejected transaction still returns Success, with a null body, so callers must check the
      // header.
      Result.Success(OpenApiResponsePayload(decodedHeader, null))
    }
  } catch (e: Exception) {
    Timber.e(e, "Failed to request SPlus OpenApi. (${transactionRequest.header.code})")
    Result.Failure(ErrorMapper.mapError(e))
  }
}
