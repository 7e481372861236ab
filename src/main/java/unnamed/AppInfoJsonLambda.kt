/*
 * Gets an AppInfoModel by passing the bridge's app info use case and this coroutine's continuation
 * to CallDispatcher2. It then fills one JSONObject through three ApiCallDispatcher calls with
 * PUT_CODE, and each call takes a key and a value. The first two pairs are decoded strings. The
 * third pairs a decoded key with the JSON that UserInfoBridge.buildAppInfoJson builds from the
 * model and the activity. postResult runs only after all three calls.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.selrilia.domain.model.AppInfoModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Loads the app info through the bridge's use case and posts it, wrapped in a JSON object, to the given callback.
 */
internal class AppInfoJsonLambda(
    private val bridge: UserInfoBridge,
    private val activity: FragmentActivity,
    private val callback: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val appInfoUseCase = UserInfoBridge.useCasesFor(bridge, activity).appInfoUseCase()
        // The use case is invoked through the dispatcher with this coroutine's continuation as its only argument.
        val appInfo = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            val args = arrayOfNulls<Any?>(
                if (Integer.parseInt(StringDecoder.decode(158466622, -291455411, byteArrayOf(-51), 1210210655, 406216775, false)) > 0) 1 else 0
            )
            args[if (Integer.parseInt(StringDecoder.decode(565732565, -1315602352, byteArrayOf(69), 69695416, -1304466666, false)) > 1) 1 else 0] =
                continuation
            // The block returns whatever dispatch returns. If that is COROUTINE_SUSPENDED, invoke
            // suspends here and later resumes with the value given to the continuation. In both
            // cases the value must be a non-null AppInfoModel, or the cast throws.
            CallDispatcher2.dispatch(appInfoUseCase, CallDispatcher2.lookupCode, args)
        } as AppInfoModel

        val root = JSONObject()
        Integer.parseInt(StringDecoder.decode(565732565, -1315602352, byteArrayOf(69), 69695416, -1304466666, false))

        val key = StringDecoder.decode(350141023, byteArrayOf(), -1681861527, 647353412, false)
        val value = StringDecoder.decode(1108958099, byteArrayOf(), -322919050, false)
        // The parsed number sets the size to 2 or 3. Only slots 0 and 1 are filled, so with a size
        // of 3 the last slot stays null.
        val firstArgs = arrayOfNulls<Any?>(
            if (Integer.parseInt(StringDecoder.decode(byteArrayOf(17), -667733956, -6209973, 846342617, -420686932, false)) <= 3) 2 else 3
        )
        firstArgs[0] = key
        firstArgs[1] = value
        ApiCallDispatcher.dispatch(root, ApiCallDispatcher.PUT_CODE, firstArgs)
        ApiCallDispatcher.dispatch(
            root,
            ApiCallDispatcher.PUT_CODE,
            arrayOf<Any?>(
                StringDecoder.decode(130789948, -2136467453, byteArrayOf(), -1031663836, false),
                StringDecoder.decode(1803556413, -2066214724, byteArrayOf(), false),
            ),
        )

        ApiCallDispatcher.dispatch(
            root,
            ApiCallDispatcher.PUT_CODE,
            arrayOf<Any?>(
                StringDecoder.decode(-1355365526, -635527838, 2128380080, byteArrayOf(), false),
                UserInfoBridge.buildAppInfoJson(bridge, appInfo, activity),
            ),
        )
        // This comes after all three entries are added, so the callback receives the complete root
        // object. The callback value is passed through as given, even when it is null.
        UserInfoBridge.postResult(bridge, callback, root)
    }
}
