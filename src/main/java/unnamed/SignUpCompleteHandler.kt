/*
 * Handles a bridge command which, when its action matches, reads a row id from the command's
 * parameters and completes sign-up through a use case on a background coroutine. It replies to the
 * caller's callback id with a JSON object. handle traces the command, checks the action through
 * TraceDispatcher, and passes actionId and params to sendSignUpComplete; any other action gets
 * defaultResult(). A missing or empty row id is logged and answered at once without calling the
 * use case.
 */
package unnamed

import com.selrilia.domain.model.SignUpCompleteModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class SignUpCompleteHandler : BridgeHandler() {

    companion object {
        const val NONE = 0

        @JvmField
        val TAG = StringDecoder.decodeA(byteArrayOf(), 1572894298, 221704583, false)
    }

    /**
     * Returns null when the command is taken on, because the reply is delivered later through
     * sendResult rather than as the return value.
     */
    override fun handle(command: BridgeCommand): HashMap<String, Any>? {
        TraceDispatcher.dispatch(null, TraceDispatcher.EVENT_TRACE_TAG,
            arrayOf<Any?>(command, StringDecoder.decodeE(939606652, -679528632, byteArrayOf(), 346887069, 189449728, false)))
        // The dispatch result is cast to Boolean, so anything else returned here makes the cast
        // throw.
        if (TraceDispatcher.dispatch(null, TraceDispatcher.BOOLEAN_CHECK_CODE,
                arrayOf<Any?>(command.action,
                    StringDecoder.decodeD(byteArrayOf(), 1032235754, 1637132111, 1361016456, -1605223595, false))) as Boolean
        ) {
            sendSignUpComplete(command.actionId, command.params)
            return null
        }
        return defaultResult()
    }

    /**
     * Every path that reaches a sendResult call passes callbackId, which ties the reply to the
     * originating command.
     */
    private fun sendSignUpComplete(callbackId: String, payload: Map<String, Any?>) {
        val activity = getActivity(payload)
        val data = payload.getParameter()
        val signUpCompleteType = StringDecoder.decodeB(642491972, byteArrayOf(), -1016576739, 1516210809, 2072966509, false)

        // A null result and an empty string are treated alike by the check below.
        val rowId = ApiCallDispatcher.dispatch(data, ApiCallDispatcher.JSON_STRING_ID,
            arrayOf<Any?>(signUpCompleteType)) as String?
        if (rowId.isNullOrEmpty()) {
            // The message embeds the rejected value, so a null row id is logged as "null".
            SplunkLogger.instance.logUserAction(
                StringDecoder.decodeB(-281992013, byteArrayOf(), -2087094303, 637334657, -984016646, false),
                StringDecoder.decodeF(1842965012, -1913543596, 1146654038, 1432307943, byteArrayOf(), false),
                StringDecoder.decodeD(byteArrayOf(), 298937886, -147596470, 503736460, 1990513510, false),
                "회원가입 완료 후 전달받은 ROW ID의 값이 유효하지 않음 ROW ID = $rowId"
            )
            val empty = JSONObject()
            empty.putNullableString(StringDecoder.decodeG(-2012093431, byteArrayOf(), -1407702646, -1835476640, false),
                StringDecoder.decodeH(-1570641762, -958494722, -911997694, byteArrayOf(), false))
            empty.putNullableString(StringDecoder.decodeE(420095555, -518748472, byteArrayOf(), 1596534807, -1893536588, false),
                StringDecoder.decodeI(-453742703, byteArrayOf(), -110149329, false))
            // Returning here keeps the use case from running without a row id.
            sendResult(callbackId, empty)
            return
        }

        // The use case is obtained from the activity before the coroutine is launched.
        val completeSignUpUseCase = getUseCaseProvider(activity).completeSignUp()
        // The scope is created per call and not kept, so nothing in this class cancels the work
        // once started.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            val logTag = StringDecoder.decodeI(-1101827861, byteArrayOf(), -1464636634, false)
            TraceDispatcher.dispatch(null, TraceDispatcher.LOG_ACTION_ID, arrayOf<Any?>(rowId, logTag))

            // The use case's result is discarded; the reply below is sent only after the call
            // returns or resumes the continuation, and an exception from it ends the coroutine
            // with no reply.
            val request = SignUpCompleteModel(rowId)
            // the use case is called with this coroutine's continuation and may suspend it
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                UseCaseDispatcher.dispatch(completeSignUpUseCase,
                    UseCaseDispatcher.COMPLETE_SIGN_UP_ID, arrayOf<Any?>(request, continuation))
            }

            val empty = JSONObject()
            empty.putNullableString(StringDecoder.decodeE(1002688273, -890585119, byteArrayOf(), 1499768326, -1133158753, false),
                StringDecoder.decodeC(1716888791, 1929613071, -92212650, byteArrayOf(), 1610211758, false))
            empty.putNullableString(StringDecoder.decodeC(-112841211, -1609040011, 937481358, byteArrayOf(), -1723357534, false),
                StringDecoder.decodeE(2073692274, -1518659075, byteArrayOf(), 948409583, 893714823, false))
            // This reply is sent from the IO dispatcher's thread, not the thread that called
            // handle.
            sendResult(callbackId, empty)
        }
    }
}
