/*
 * Sends one request through the shared platform singleton and turns its first emitted state into
 * an SPlusApiResult. requestSnt and requestSgp only pick the RequestTarget and pass their
 * arguments to requestInternal, which maps each RequestState case to a result.
 */
package unnamed

import com.selrilia.data.sharedplatform.model.SPlusApiErrorCode
import com.selrilia.shared_platform.RequestState
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.SHSharedPlatform.RequestTarget
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import org.json.JSONObject
import timber.log.Timber
import com.selrilia.data.sharedplatform.model.SPlusApiResult

/**
 * JSONObject 를 사용하는 request sender
 */
class RequestSender @Inject constructor() {

    private suspend fun requestInternal(
        target: RequestTarget,
        actionName: String,
        requestData: JSONObject?,
        requestHeader: JSONObject?
    ): SPlusApiResult {
        val requestSender = SHSharedPlatform.getInstance()
        // Both flags are fixed to false here, so no caller can change them.
        val flow = requestSender.request(
            target = target,
            Act_Nm = actionName,
            Rqst_Bd = requestData,
            Rqst_Hd = requestHeader,
            isCertForJTokenNull = false,
            isParsingDataString = false
        ).map {
            Timber.d("Received request state $it")
            when (it) {
                is RequestState.None -> {
                    // When the state carries no message, its class's simple name becomes the error
                    // text.
                    val errorMessage = it.message ?: it.javaClass.simpleName
                    SPlusApiResult.Exception(actionName, SPlusApiErrorCode.NOT_INITIALIZED, errorMessage)
                }

                is RequestState.Success -> {
                    // The cast is nullable, so a null payload becomes EMPTY_BODY, while a payload
                    // that is not a JSONObject throws ClassCastException.
                    val data = it.data as JSONObject?
                    if (data != null) {
                        SPlusApiResult.Success(data)
                    } else {
                        SPlusApiResult.Exception(
                            actionName,
                            SPlusApiErrorCode.EMPTY_BODY,
                            STLnwi.STLnwz(-204423136, byteArrayOf(), -889631686, 2017049818, false)
                        )
                    }
                }

                is RequestState.Fail -> {
                    // A Fail state that has a body is still returned as Success, so callers must
                    // read the JSON to tell a failed response from a good one.
                    val data = it.data as JSONObject?
                    if (data != null) {
                        SPlusApiResult.Success(data)
                    } else {
                        SPlusApiResult.Exception(
                            actionName,
                            SPlusApiErrorCode.EMPTY_BODY,
                            STLnwi.STLnwz(-204423136, byteArrayOf(), -889631686, 2017049818, false)
                        )
                    }
                }

                is RequestState.Error -> {
                    // Uses the same message fallback as None but reports UNKNOWN.
                    val errorMessage = it.message ?: it.javaClass.simpleName
                    SPlusApiResult.Exception(actionName, SPlusApiErrorCode.UNKNOWN, errorMessage)
                }
            }
        }
        // first() suspends until the flow emits once and then stops collecting, so later states
        // are ignored; an empty flow throws NoSuchElementException.
        return flow.first()
    }

    suspend fun requestSnt(
        actionName: String,
        requestData: JSONObject?,
        requestHeader: JSONObject?
    ): SPlusApiResult = requestInternal(RequestTarget.SNT, actionName, requestData, requestHeader)

    suspend fun requestSgp(
        actionName: String,
        requestData: JSONObject?,
        requestHeader: JSONObject?
    ): SPlusApiResult = requestInternal(RequestTarget.SGP, actionName, requestData, requestHeader)
}
