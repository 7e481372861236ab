/*
 * Builds reduction-signed data from a key and a sign data type, encrypts part of the output, and
 * reports either outcome to the bridge as a JSON object. Both suspend use cases are reached
 * through reflective invokers inside suspendCoroutineUninterceptedOrReturn. Each call either
 * returns its value at once or suspends and later resumes this coroutine with it. On success the
 * response carries two decoded entries plus the signature text and the encrypted string. On
 * failure it carries a decoded code and the error's message.
 */
package unnamed

import com.selrilia.domain.DomainResult
import com.selrilia.domain.error.DomainError
import com.selrilia.domain.model.ReductionSignDataModel
import com.selrilia.domain.usecase.MakeReductionSignedDataWithPublicIfRegisteredKeyUseCase
import com.selrilia.domain.usecase.SharedPlatformEncryptionUseCase
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.json.JSONObject
import com.selrilia.supersol.common.extension.toHexString
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.ShinhanCertBridge

class ReductionSignedDataCoroutine(
    private val useCase: MakeReductionSignedDataWithPublicIfRegisteredKeyUseCase,
    private val keyBytes: ByteArray,
    private val authFlow: ShinhanCertBridge,
    private val signDataType: ShinhanCertBridge.SignDataType,
    private val text: String,
    private val encryptionUseCase: SharedPlatformEncryptionUseCase
) {
    suspend fun run() {
        // toModel is called with authFlow in scope as a receiver, turning the bridge's sign data
        // type into the form the domain model takes.
        val dataModel = ReductionSignDataModel(
            keyBytes,
            with(authFlow) { signDataType.toModel() }
        )

        // The use case is a suspend function reached through the dispatcher, so the continuation is passed along.
        val result = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            val useCaseArgs = arrayOfNulls<Any?>(
                if (StringDecoder.decodeString2(-2050881370, byteArrayOf(), -1961277093, 1842523611, 274936698, false).toInt() > 1) 2 else 1
            )
            // Each slot index is a Boolean compared with false, so it is 1 when the decoded test
            // passes and 0 otherwise. The model and the continuation are placed by these indexes
            // in an array sized 1 or 2.
            val outputIndex = (StringDecoder.decodeString1(byteArrayOf(45), -1203406467, 823234532, -864346069, false).toInt() > 1).compareTo(false)
            useCaseArgs[outputIndex] = dataModel
            useCaseArgs[
                (StringDecoder.decodeString3(-496640938, -75062982, byteArrayOf(), -906779666, -1796919323, false).toInt() > 0).compareTo(false)
            ] = continuation

            // The invoker's return value becomes the lambda's result. It is either the
            // DomainResult itself or the suspension marker, in which case run resumes when the use
            // case completes.
            ReflectiveInvoker.invokeByCode(
                useCase,
                ReflectiveInvoker.callCode014,
                useCaseArgs
            )
        } as DomainResult<MakeReductionSignedDataWithPublicIfRegisteredKeyUseCase.Output>

        // Filled by exactly one branch below and sent at the end, even on failure.
        val responseJson = JSONObject()

        StringDecoder.decodeString1(byteArrayOf(45), -1203406467, 823234532, -864346069, false).toInt()
        when (result) {
            is DomainResult.Success -> {
                // The success output is cast to the use case's Output type; callCode061 then
                // yields the signature bytes.
                val output = CallDispatcher1.dispatch(
                    result,
                    CallDispatcher1.SUCCESS_OUTPUT_ID,
                    arrayOf<Any?>()
                ) as MakeReductionSignedDataWithPublicIfRegisteredKeyUseCase.Output

                val signatureBytes = ReflectiveInvoker.invokeByCode(
                    output,
                    ReflectiveInvoker.callCode061,
                    arrayOf<Any?>()
                ) as ByteArray
                // The bytes are turned into text with toHexString before going into the response.
                val signedDataBase64 = signatureBytes.toHexString()

                val attestationOutput = CallDispatcher1.dispatch(
                    result,
                    CallDispatcher1.SUCCESS_OUTPUT_ID,
                    arrayOf<Any?>()
                ) as MakeReductionSignedDataWithPublicIfRegisteredKeyUseCase.Output

                // The same success result is read a second time; callCode064 extracts another byte
                // array, which is also converted with toHexString.
                val attestationBytes = ReflectiveInvoker.invokeByCode(
                    attestationOutput,
                    ReflectiveInvoker.callCode064,
                    arrayOf<Any?>()
                ) as ByteArray
                val secretKeyBase64 = attestationBytes.toHexString()

                val utf8 = Charsets.UTF_8
                // That text is turned back into bytes through the dispatcher with UTF-8 as the
                // charset argument. The encryption input is therefore the text form, not the raw
                // bytes from callCode064.
                val secretKeyBytes = CallDispatcher2.dispatch(
                    secretKeyBase64,
                    CallDispatcher2.lookupCode10,
                    arrayOf(utf8 as Any)
                ) as ByteArray

                // The encryption use case is a suspend function reached through the dispatcher.
                val secretKeyEncrypted = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    ReflectiveInvoker.invokeByCode(
                        encryptionUseCase,
                        ReflectiveInvoker.callCode068,
                        arrayOf<Any?>(secretKeyBytes, continuation)
                    )
                } as String

                // The first two entries use decoded keys and decoded values; the decoder arguments
                // for both keys reappear in the failure branch.
                val jsonTagField = StringDecoder.decodeString4(1927407060, -161048801, byteArrayOf(), 1374292818, false)
                val successCode = StringDecoder.decodeString3(1152890745, 2081020210, byteArrayOf(), 1142880909, -484676049, false)
                JsonHelper.putNullableString(responseJson, jsonTagField, successCode)

                val jsonTagField2 = StringDecoder.decodeString5(-252294156, -211951204, -2103575997, byteArrayOf(), false)
                val successCode2 = StringDecoder.decodeString4(-871007948, 1012307571, byteArrayOf(), 1053682723, false)
                JsonHelper.putNullableString(responseJson, jsonTagField2, successCode2)

                // The third and fourth entries hold the signature text and the string returned by
                // the encryption use case.
                val jsonTagField3 = StringDecoder.decodeString7(-2074994836, 1004536472, byteArrayOf(), false)
                JsonHelper.putNullableString(responseJson, jsonTagField3, signedDataBase64)

                val jsonTagField4 = StringDecoder.decodeString6(1034115106, byteArrayOf(), 437560082, -63511578, false)
                JsonHelper.putNullableString(responseJson, jsonTagField4, secretKeyEncrypted)
            }

            is DomainResult.Failure -> {
                // The key calls repeat those of the success branch, while the value comes from
                // different decoder arguments.
                val failureTagField = StringDecoder.decodeString4(1927407060, -161048801, byteArrayOf(), 1374292818, false)
                val failureCode = StringDecoder.decodeString3(-818438584, -606095059, byteArrayOf(), 2103530893, 112478855, false)
                JsonHelper.putNullableString(responseJson, failureTagField, failureCode)

                val failureTagField2 = StringDecoder.decodeString5(-252294156, -211951204, -2103575997, byteArrayOf(), false)
                // The failure's DomainError is read through the dispatcher, and its message string
                // becomes the value of the second entry.
                val failureError = CallDispatcher1.dispatch(result, CallDispatcher1.FAILURE_ERROR_ID, arrayOf<Any?>()) as DomainError
                val failureMessage = CallDispatcher1.dispatch(failureError, CallDispatcher1.ERROR_MESSAGE_ID, arrayOf<Any?>()) as String
                JsonHelper.putNullableString(responseJson, failureTagField2, failureMessage)
            }
        }

        // Reached after either branch, so the caller gets a response tied to text in both
        // outcomes.
        authFlow.superSolExclusiveResponse(text, responseJson)
    }
}
