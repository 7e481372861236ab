/*
 * Gets a push count by passing the bridge's push count use case and this coroutine's continuation
 * to CallDispatcher3. TraceDispatcher turns that result into an Int. Three ApiCallDispatcher calls
 * then fill one JSONObject, and postResult sends it to the callback. The first two calls use
 * PUT_CODE with pairs of decoded strings, and the third uses PUT_INT_CODE with the count.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Loads the push count through the bridge's use case and posts it, wrapped in a JSON object, to the given callback.
 */
internal class PushCountJsonLambda(
    private val bridge: UserInfoBridge,
    private val activity: FragmentActivity,
    private val callback: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val countUseCase = UserInfoBridge.useCasesFor(bridge, activity).getPushCountUseCase()
        // The use case is invoked through the dispatcher with this coroutine's continuation as its only argument.
        val rawCount = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            val args = arrayOfNulls<Any?>(
                if (Integer.parseInt(StringDecoder.decode(byteArrayOf(36), -1194856723, -1170794729, -1289137411, 2138566100, false)) > 0) 1 else 0
            )
            args[if (Integer.parseInt(StringDecoder.decode(1091229158, 590565543, byteArrayOf(), false)) > 1) 1 else 0] = continuation
            // If dispatch returns COROUTINE_SUSPENDED, invoke suspends until the continuation is
            // resumed. The value it is resumed with becomes rawCount.
            CallDispatcher3.dispatch(countUseCase, CallDispatcher3.lookupCode, args)
        }
        // rawCount must be a non-null Number, or the cast throws. TraceDispatcher with
        // INT_VALUE_ID produces the value that is cast to Int. Its argument array has 0 or 1 null
        // slots, depending on the parsed number.
        val pushCount = TraceDispatcher.dispatch(
            rawCount as Number,
            TraceDispatcher.INT_VALUE_ID,
            arrayOfNulls<Any?>(if (Integer.parseInt(StringDecoder.decode(1091229158, 590565543, byteArrayOf(), false)) > 1) 1 else 0),
        ) as Int

        val root = JSONObject()
        Integer.parseInt(StringDecoder.decode(1091229158, 590565543, byteArrayOf(), false))

        ApiCallDispatcher.dispatch(
            root,
            ApiCallDispatcher.PUT_CODE,
            arrayOf<Any?>(
                StringDecoder.decode(245777833, 1690093587, byteArrayOf(), -2002971429, 1257850828, false),
                StringDecoder.decode(1542831600, -105147553, byteArrayOf(), false),
            ),
        )
        ApiCallDispatcher.dispatch(
            root,
            ApiCallDispatcher.PUT_CODE,
            arrayOf<Any?>(
                StringDecoder.decode(100190754, 308020905, -315552700, 867690570, byteArrayOf(), false),
                StringDecoder.decode(-983390768, 1908836637, byteArrayOf(), -1564405648, false),
            ),
        )
        // The two calls above put string pairs, but this one uses PUT_INT_CODE and passes the
        // count as a boxed Int, for example 5.
        ApiCallDispatcher.dispatch(
            root,
            ApiCallDispatcher.PUT_INT_CODE,
            arrayOf<Any?>(StringDecoder.decode(1696080171, 305434321, -306789161, byteArrayOf(), false), pushCount),
        )

        UserInfoBridge.postResult(bridge, callback, root)
    }
}
