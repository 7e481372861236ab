/*
 * Sends a test CI login request through the Snt API and returns the outcome as a Result6. The
 * header and body are each serialized with the caller's serial format into JSON objects. These go
 * to requestSnt together with the header's trxCd. The same two values are encoded again afterwards
 * only for a debug log. A Success response is decoded into a SolResponsePayload wrapping
 * ModelAndJsonData of TestCiLoginResponse, an Exception response is mapped by ApiResultMapper, and
 * anything thrown is logged and mapped by ErrorMapper.
 */
package unnamed

import com.selrilia.data.sharedplatform.model.SPlusApiResult

import com.selrilia.data.remote.model.ModelAndJsonData
import com.selrilia.data.remote.model.SolRequestHeader
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import com.selrilia.data.remote.model.TestCiLoginRequest
import com.selrilia.data.remote.model.TestCiLoginResponse

import kotlinx.serialization.StringFormat

import org.json.JSONObject

import timber.log.Timber

/**
 * The caller's getSerialFormat must return a StringFormat; otherwise each cast throws
 * ClassCastException, which the catch below turns into a Failure.
 */
suspend fun loginWithTestCiExecuteSnt(
    caller: SntRemoteDataSource,
    payload: SolRequestPayload,
): Result6<SolResponsePayload<ModelAndJsonData<TestCiLoginResponse>>> {
    return try {
        val response = run {
            val requestSender = caller.getSntApi()
            val header = payload.header
            // trxCd is passed to requestSnt as its first argument and is also quoted in the error
            // log.
            val bodyHeader = header.trxCd
            val headerPayload = payload.header;
            val headerFormat = caller.getSerialFormat() as StringFormat
            // The serializer is looked up at runtime from the format's serializersModule via
            // typeOf, so any serializer registered in that module for SolRequestHeader is used.
            val headerJsonPayload = JSONObject(
                headerFormat.encodeToString(
                    serializer = kotlinx.serialization.serializer(
                        headerFormat.serializersModule,
                        kotlin.reflect.typeOf<SolRequestHeader>(),
                    ),
                    value = headerPayload
                )
            );
            val bodyPayload = payload.body;
            val bodyFormat = caller.getSerialFormat() as StringFormat
            val bodyJsonPayload = JSONObject(
                bodyFormat.encodeToString(
                    serializer = kotlinx.serialization.serializer(
                        bodyFormat.serializersModule,
                        kotlin.reflect.typeOf<TestCiLoginRequest>(),
                    ),
                    value = bodyPayload
                )
            );
            requestSender.requestSnt(
                bodyHeader,
                headerJsonPayload,
                bodyJsonPayload,
            )
        };
        // Header and body are encoded a second time here purely for the debug log; this runs only
        // after the request has already returned.
        val forest = Timber.Forest
        val headerFormat = caller.getSerialFormat() as StringFormat
        val header = payload.header
        val headerSerializer = kotlinx.serialization.serializer(
            headerFormat.serializersModule,
            kotlin.reflect.typeOf<SolRequestHeader>(),
        )
        val headerString = headerFormat.encodeToString(headerSerializer, header)
        val bodyFormat = caller.getSerialFormat() as StringFormat
        val body = payload.body
        val bodySerializer = kotlinx.serialization.serializer(
            bodyFormat.serializersModule,
            kotlin.reflect.typeOf<TestCiLoginRequest>(),
        )
        forest.d(
            "executeSnt() encodeToString: " + headerString
                    + "\n" +
                    bodyFormat.encodeToString(bodySerializer, body)
        )
        // Only Success and Exception are handled; any other SPlusApiResult value throws
        // NoWhenBranchMatchedException, which the catch converts into a Failure through
        // ErrorMapper.
        if (response is SPlusApiResult.Success) {
            val stringFormat = caller.getSerialFormat() as StringFormat
            val jsonElement = response.getJson()

            // The response JSON is turned back into text and decoded with an explicitly nested
            // serializer; a shape mismatch throws, and the catch below handles it.
            Result6.Success<SolResponsePayload<ModelAndJsonData<TestCiLoginResponse>>>(
                stringFormat.decodeFromString(
                    deserializer = SolResponsePayload.Companion.serializer<ModelAndJsonData<TestCiLoginResponse>>(
                        ModelAndJsonData.Companion.serializer<TestCiLoginResponse>(TestCiLoginResponse.Companion.serializer())
                    ),
                    string = jsonElement.toString()
                )
            )
        } else if (response is SPlusApiResult.Exception) {
            Result6.Failure(
                ApiResultMapper.toResult(response)
            )
        } else {
            throw NoWhenBranchMatchedException()
        }
    } catch (e: Exception) {
        // Any exception from the casts, encoding, the request or decoding is logged with the trxCd
        // and returned as a Failure instead of being rethrown.
        val forest2 = Timber.Forest
        forest2.e(
            e,
            "Failed to request SPlus SntApi. (" + payload.header.trxCd + ")"
        )
        Result6.Failure(
            ErrorMapper.mapError(e)
        )
    }
}
