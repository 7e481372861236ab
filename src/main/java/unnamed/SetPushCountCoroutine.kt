/*
 * Runs one suspending request. The bridge turns the params map into a JSON object, an integer is
 * read from it, and that number is passed with the coroutine's continuation to the push-count use
 * case built for the bridge and activity. StaticInvoker enter and exit calls wrap this work, and
 * the exit call receives the use-case result. A two-entry JSON response is then sent back through
 * the bridge under the constructor's tag.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import org.json.JSONObject

class SetPushCountCoroutine(
    private val bridge: UserInfoBridge,
    private val params: Map<String, Any?>,
    private val activity: FragmentActivity,
    private val tag:String
) {


    suspend fun execute() {
        StaticInvoker.dispatch(
            null,
            StaticInvoker.ENTER_ID,
            arrayOfNulls<Any>(if (Integer.parseInt(STLnwi.STLnxb(-840315175, 574133738, 1647933003, byteArrayOf(), false)) > 1) 1 else 0),
        )

        val userInfo = bridge.toJsonObject(params)
        // The lookup key, the array length and the argument slot all come from STLnwi results run
        // through Integer.parseInt, which throws NumberFormatException on non-numeric text. The as
        // Int cast throws if the dispatch returns anything else.
        val pushCount =
            InstanceInvoker.dispatch(
                userInfo,
                InstanceInvoker.GET_INT_ID,
                arrayOfNulls<Any>(if (Integer.parseInt(STLnwi.STLnxd(-2063054821, byteArrayOf(10), 1699341788, -1233018450, 1802325405, false)) > 0) 1 else 0)
                    .also { it[if (Integer.parseInt(STLnwi.STLnxb(-840315175, 574133738, 1647933003, byteArrayOf(), false)) > 1) 1 else 0] = STLnwi.STLnxb(-1624110336, -410894856, -1945420285, byteArrayOf(), false) },
            ) as Int
        // The dispatch's return value becomes the block's result. If it is the suspension marker,
        // execute pauses, and result is whatever the use case later resumes the continuation with.
        // Otherwise result is that value at once.
        val result =
            (UserInfoBridge.useCaseProvider(
                bridge,
                activity
            ).setPushCountUseCase()).let { useCase ->
                // Hands the current continuation to the use case so the call can suspend.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    InstanceInvoker.dispatch(
                        useCase,
                        InstanceInvoker.SET_PUSH_COUNT_ID,
                        arrayOfNulls<Any>(if (Integer.parseInt(STLnwi.STLnwy(byteArrayOf(), 506422949, -1030311674, -512429881, false)) > 1) 2 else 1).also {
                            it[if (Integer.parseInt(STLnwi.STLnxb(-840315175, 574133738, 1647933003, byteArrayOf(), false)) > 1) 1 else 0] = pushCount
                            it[if (Integer.parseInt(STLnwi.STLnxd(-2063054821, byteArrayOf(10), 1699341788, -1233018450, 1802325405, false)) > 0) 1 else 0] = continuation
                        },
                    )
                }
            }
        StaticInvoker.dispatch(
            null,
            StaticInvoker.EXIT_ID,
            arrayOfNulls<Any>(if (Integer.parseInt(STLnwi.STLnxd(-2063054821, byteArrayOf(10), 1699341788, -1233018450, 1802325405, false)) > 0) 1 else 0).also { it[0] = result },
        )
        // Each PUT dispatch adds one entry whose key and value come from STLnwi. The cast return
        // values are not kept, and response is the object that is sent.
        val response = JSONObject()
        InstanceInvoker.dispatch(response, InstanceInvoker.PUT_ID, arrayOf<Any?>(STLnwi.STLnwy(byteArrayOf(), 1664763062, 12376545, -1651102118, false), STLnwi.STLnwy(byteArrayOf(), 301318940, -398758317, 1526124278, false))) as JSONObject
        InstanceInvoker.dispatch(response, InstanceInvoker.PUT_ID, arrayOf<Any?>(STLnwi.STLnxf(-2034414753, -1495786051, 478283488, byteArrayOf(), -2006311055, false), STLnwi.STLnxe(-288584409, -155208980, byteArrayOf(), -2098442005, 2123486065, false))) as JSONObject
        UserInfoBridge.sendResult(bridge, tag, response)
    }
}
