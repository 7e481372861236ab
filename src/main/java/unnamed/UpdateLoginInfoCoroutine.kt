/*
 * Runs one suspending request. The bridge turns the params map into a JSON object, and a nested
 * JSON object is read from it by key. That object goes through a CHECK_NOT_NULL dispatch, is
 * encoded by JsonEncoder, and is passed with the continuation to the login-info use case.
 * StaticInvoker enter and exit calls wrap the work, and the exit call receives the use-case
 * result. A two-entry JSON response is then sent through the bridge under the tag.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import org.json.JSONObject

class UpdateLoginInfoCoroutine(
    private val bridge: UserInfoBridge,
    private val params: Map<String, Any?>,
    private val activity: FragmentActivity,
    private val tag:String
) {


    suspend fun execute() {
        StaticInvoker.dispatch(
            null,
            StaticInvoker.ENTER_ID,
            arrayOfNulls<Any>(if (Integer.parseInt(STLnwi.STLnxg(1254091517, -1728441144, -1678879922, 1686696629, byteArrayOf(), false)) > 1) 1 else 0),
        )

        val userInfo = bridge.toJsonObject(params)
        // The key, the array length and the slot come from STLnwi results parsed with
        // Integer.parseInt, which throws NumberFormatException on non-numeric text. The as
        // JSONObject cast fails if the dispatch returns anything else.
        val loginInfo =
            ObjectInvoker.invokeDispatch(
                userInfo,
                ObjectInvoker.GET_JSON_OBJECT_ID,
                arrayOfNulls<Any>(if (Integer.parseInt(STLnwi.STLnxa(1093722074, -1197560529, byteArrayOf(-92), 10660647, false)) > 0) 1 else 0)
                    .also { it[if (Integer.parseInt(STLnwi.STLnxg(1254091517, -1728441144, -1678879922, 1686696629, byteArrayOf(), false)) > 1) 1 else 0] = STLnwi.STLnxf(-201243415, -120468917, -1913364543, byteArrayOf(), 1086787073, false) },
            ) as JSONObject
        // The dispatch's return value becomes result directly, unless it is the suspension marker.
        // In that case execute pauses until the use case resumes the continuation, and the resumed
        // value becomes result.
        val result =
            (UserInfoBridge.useCaseProvider(
                bridge,
                activity
            ).updateLoginInfoUseCase()).let { useCase ->
                StaticInvoker.dispatch(
                    null,
                    StaticInvoker.CHECK_NOT_NULL_ID,
                    arrayOfNulls<Any>(if (Integer.parseInt(STLnwi.STLnxa(1093722074, -1197560529, byteArrayOf(-92), 10660647, false)) > 0) 1 else 0)
                        .also { it[if (Integer.parseInt(STLnwi.STLnxg(1254091517, -1728441144, -1678879922, 1686696629, byteArrayOf(), false)) > 1) 1 else 0] = loginInfo },
                )
                // The use case receives this encoded form rather than the JSONObject itself. The
                // CHECK_NOT_NULL dispatch above runs on loginInfo first.
                val encodedLoginInfo = JsonEncoder.encodeObject(loginInfo)
                // Hands the current continuation to the use case so the call can suspend.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    ObjectInvoker.invokeDispatch(
                        useCase,
                        ObjectInvoker.UPDATE_LOGIN_INFO_ID,
                        arrayOfNulls<Any>(if (Integer.parseInt(STLnwi.STLnxf(-1520594503, 1340068582, -1228867015, byteArrayOf(), -1055379598, false)) <= 3) 2 else 3).also {
                            it[if (Integer.parseInt(STLnwi.STLnxg(1254091517, -1728441144, -1678879922, 1686696629, byteArrayOf(), false)) > 1) 1 else 0] = encodedLoginInfo
                            // The continuation's slot is fixed at index 1. The encoded value's
                            // slot and the array length depend on parsed STLnwi values.
                            it[1] = continuation
                        },
                    )
                }
            }
        StaticInvoker.dispatch(
            null,
            StaticInvoker.EXIT_ID,
            arrayOf<Any?>(result),
        )
        // Each PUT dispatch adds one entry whose key and value come from STLnwi. The cast results
        // are discarded, and response is what sendResult receives.
        val response = JSONObject()
        InstanceInvoker.dispatch(response, InstanceInvoker.PUT_ID, arrayOf<Any?>(STLnwi.STLnxb(2080455698, 526122332, 296482979, byteArrayOf(), false), STLnwi.STLnwz(-1106691571, byteArrayOf(), 1714330355, -1706683231, false))) as JSONObject
        InstanceInvoker.dispatch(response, InstanceInvoker.PUT_ID, arrayOf<Any?>(STLnwi.STLnxg(-1492700067, 1918215028, 1346288155, -836688811, byteArrayOf(), false), STLnwi.STLnxe(1847094506, 744318084, byteArrayOf(), 1684648016, 739433290, false))) as JSONObject
        UserInfoBridge.sendResult(bridge, tag, response)
    }
}
