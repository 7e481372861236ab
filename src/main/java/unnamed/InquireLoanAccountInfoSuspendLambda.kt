/*
 * Sends a loan account inquiry from a coroutine and decodes the reply. It turns the request header
 * and body into JSON objects and passes them, with the transaction code and the extra fields, to
 * the locator's transaction requester. The work runs as a two-state machine keyed by label: state
 * 0 builds and sends the request, and state 1 picks up the reply when a suspended call resumes.
 * Both paths end in the same decoding step, which always reads the header and reads the body only
 * on success. Exceptions raised while sending, resuming or decoding are logged and mapped to
 * Result.Failure, but an unknown label throws instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import com.selrilia.data.remote.model.InquiryLoanAccountInfoRequest
import com.selrilia.data.remote.model.InquiryLoanAccountInfoResponse
import com.selrilia.data.remote.model.OpenApiRequestHeader
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.StringFormat
import kotlinx.serialization.serializer
import org.json.JSONObject
import timber.log.Timber

/**
 * Coroutine body that sends the loan account inquiry as an OpenAPI request and
 * decodes the response header and, on success, the response body.
 */
class InquireLoanAccountInfoSuspendLambda(
    val locator: ServiceLocator,
    val payload: OpenApiRequestPayload<InquiryLoanAccountInfoRequest>,
    val extraFields: Map<String, String>,
    completion: Continuation<Any?>,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Result<OpenApiResponsePayload<InquiryLoanAccountInfoResponse>>>, Any?> {
    /**
     * Resume point of the state machine: 0 means the request has not been sent yet, and 1 means
     * the coroutine is waiting for the requester's reply to arrive in invokeSuspend's result.
     */
    var label: Int = 0

    /**
     * Builds a fresh instance bound to the given completion and starts it in state 0 with a Unit
     * result, so each call sends its own request.
     */
    override operator fun invoke(
        scope: CoroutineScope,
        completion: Continuation<Result<OpenApiResponsePayload<InquiryLoanAccountInfoResponse>>>,
    ): Any? = (create(scope, completion) as InquireLoanAccountInfoSuspendLambda).invokeSuspend(kotlin.Result.success(Unit))

    /**
     * Copies the captured locator, payload and extra fields into a new instance, so a copy starts
     * with label 0 no matter what state this one is in.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        InquireLoanAccountInfoSuspendLambda(locator, payload, extraFields, completion as Continuation<Any?>)

    public override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        // Marker returned by the requester when the call suspends
        val suspended: Any? = MethodTrace.dispatch(null, MethodTrace.ENTER_ID, arrayOfNulls<Any>(if (EncodedStrings.decodeNumber(-1421152119, 1134557710, byteArrayOf(70), -103703277, false).toInt() > 1) 1 else 0))
        // Every path that does not return early yields the exception that ends up in the failure
        // branch below.
        val failure: Exception = run {
            val raw: Any? = when (this.label) {
                0 -> {
                    val logFun: Int = MethodTrace.EXIT_ID
                    val args = arrayOfNulls<Any>(if (EncodedStrings.decodeValue(-1648361778, 1820644868, -1009843768, byteArrayOf(), false).toInt() > 0) 1 else 0)
                    args[if (EncodedStrings.decodeNumber(-1421152119, 1134557710, byteArrayOf(70), -103703277, false).toInt() > 1) 1 else 0] = result.value
                    MethodTrace.dispatch(null, logFun, args)
                    try {
                        val requester = this.locator.transactionRequester()
                        val trxCode = this.payload.header.code
                        val bytecode = this.locator.jsonFormat() as StringFormat
                        val bytecode2 = this.payload.header
                        EncodedStrings.decodeNumber(-1421152119, 1134557710, byteArrayOf(70), -103703277, false).toInt()
                        val manifest = bytecode.serializersModule
                        EncodedStrings.decodeNumber(-1421152119, 1134557710, byteArrayOf(70), -103703277, false).toInt()
                        val value = manifest.serializer(typeOf<OpenApiRequestHeader>())
                        EncodedStrings.decodeNumber(-1421152119, 1134557710, byteArrayOf(70), -103703277, false).toInt()
                        val headerJson = JSONObject(bytecode.encodeToString(value, bytecode2))
                        val bytecode3 = this.locator.jsonFormat() as StringFormat
                        val bytecode4 = this.payload.body
                        EncodedStrings.decodeNumber(-1421152119, 1134557710, byteArrayOf(70), -103703277, false).toInt()
                        val manifest2 = bytecode3.serializersModule
                        EncodedStrings.decodeNumber(-1421152119, 1134557710, byteArrayOf(70), -103703277, false).toInt()
                        val value2 = manifest2.serializer(typeOf<InquiryLoanAccountInfoRequest?>())
                        EncodedStrings.decodeNumber(-1421152119, 1134557710, byteArrayOf(70), -103703277, false).toInt()
                        val jsonObj = JSONObject(bytecode3.encodeToString(value2, bytecode4))
                        this.label = if (EncodedStrings.decodeValue(-1648361778, 1820644868, -1009843768, byteArrayOf(), false).toInt() > 0) 1 else 0
                        // The requester receives this instance as its continuation, so if it
                        // suspends, the reply comes back later through invokeSuspend with the
                        // stored label.
                        val response = requester.request(trxCode, headerJson, jsonObj, this.extraFields, this)
                        // Returning the marker hands control back to the caller, and decoding is
                        // deferred until the resume.
                        if (response === suspended) {
                            return suspended
                        }
                        response
                    } catch (e: Exception) {
                        return@run e
                    }
                }

                // Resume path: the reply arrives wrapped in result, and a failed result is
                // rethrown here so it takes the same logging and mapping path as a failed send.
                1 -> {
                    try {
                        result.throwOnFailure()
                        result.value
                    } catch (e2: Exception) {
                        return@run e2
                    }
                }

                else -> {
                    // This throw is outside the try blocks, so it leaves invokeSuspend directly
                    // instead of becoming a Result.Failure.
                    val makeException2 = EncodedStrings.decodeMessage(972112067, -1970830240, 1536961706, -2032403923, byteArrayOf(), false)
                    throw IllegalStateException(makeException2)
                }
            }
            try {
                // A reply that is not a JSONObject fails this cast, and the catch below routes it
                // to failure.
                val jsonObject = raw as JSONObject
                val bytecode5 = this.locator.jsonFormat() as StringFormat
                val headerObject = jsonObject.getJSONObject(EncodedStrings.decodeKey(byteArrayOf(), 1034968854, -1407507356, false))
                val value3 = OpenApiResponseHeader.serializer()
                val headerText = headerObject.toString()
                val item = bytecode5.decodeFromString(value3, headerText)
                // The decoded header always carries the request's transaction code, whatever the
                // server sent in that field.
                item.trxCd = this.payload.header.code
                // The body is decoded only when the header reports success. A missing or malformed
                // body object then throws and turns the whole call into a failure.
                val body: InquiryLoanAccountInfoResponse? = when (item.isSuccessful) {
                    true -> {
                        val bytecode6 = this.locator.jsonFormat() as StringFormat
                        val bodyObject = jsonObject.getJSONObject(EncodedStrings.decodeValue(768710006, -309207845, 1559445175, byteArrayOf(), false))
                        val manifest3 = InquiryLoanAccountInfoResponse.serializer()
                        val bodyText = bodyObject.toString()
                        bytecode6.decodeFromString(manifest3, bodyText)
                    }

                    // On an unsuccessful header the payload still returns as a success, with a
                    // null body, so callers must check the header.
                    false -> null
                }
                return Result.Success(OpenApiResponsePayload(item, body))
            } catch (e3: Exception) {
                e3
            }
        }
        // The log line includes the request's transaction code, so failures can be told apart by
        // transaction.
        Timber.e(failure, "Failed to request SPlus OpenApi. (" + this.payload.header.code + ")")
        // The raw exception is converted by ErrorMapper, and callers get only the mapped error
        // inside Result.Failure.
        val error = ErrorMapper.mapError(failure)
        return Result.Failure(error)
    }
}
