package unnamed

import com.selrilia.domain.usecase.GetLoginInfoJsonStringUseCase
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Loads the login info JSON string through the use case and posts it, wrapped in a JSON object, to the given callback.
 * A missing login info string is posted as an empty JSON object.
 */
internal class LoginUserInfoJsonLambda(
    private val loginInfoUseCase: GetLoginInfoJsonStringUseCase,
    private val bridge: UserInfoBridge,
    private val callback: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The use case is invoked through the dispatcher with this coroutine's continuation as its only argument.
        val loginInfoJson = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            val args = arrayOfNulls<Any?>(
                if (Integer.parseInt(StringDecoder.decode(1254539159, 311693919, 313642537, byteArrayOf(), false)) > 0) 1 else 0
            )
            args[if (Integer.parseInt(StringDecoder.decode(570708931, byteArrayOf(), -1280440215, false)) > 1) 1 else 0] = continuation
            LoginInfoCallDispatcher.dispatch(loginInfoUseCase, LoginInfoCallDispatcher.lookupCode, args)
        } as String?
        val loginInfo = if (loginInfoJson == null) JSONObject() else JSONObject(loginInfoJson)
        val root = JSONObject()
        Integer.parseInt(StringDecoder.decode(570708931, byteArrayOf(), -1280440215, false))

        val key = StringDecoder.decode(-633095886, -130983208, 2008892767, byteArrayOf(), false)
        val value = StringDecoder.decode(-33102534, 545741562, byteArrayOf(), false)
        val firstArgs = arrayOfNulls<Any?>(
            if (Integer.parseInt(StringDecoder.decode(-1466265598, 1915603529, -183238982, 2014026983, byteArrayOf(22), false)) <= 3) 2 else 3
        )
        firstArgs[0] = key
        firstArgs[1] = value
        ApiCallDispatcher.dispatch(root, ApiCallDispatcher.PUT_CODE, firstArgs)
        ApiCallDispatcher.dispatch(
            root,
            ApiCallDispatcher.PUT_CODE,
            arrayOf<Any?>(
                StringDecoder.decode(1415577741, byteArrayOf(), 1997856683, -1044978234, false),
                StringDecoder.decode(674320077, byteArrayOf(), 2064594871, -1156649925, 1707099375, false),
            ),
        )
        ApiCallDispatcher.dispatch(
            root,
            ApiCallDispatcher.PUT_CODE,
            arrayOf<Any?>(StringDecoder.decode(1926744842, byteArrayOf(), 1523472252, false), loginInfo),
        )

        UserInfoBridge.postResult(bridge, callback, root)
    }
}
