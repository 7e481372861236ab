/*
 * Answers commands by method name. handleCommand picks a handler, starts it and returns null at
 * once, so the reply reaches the caller later through sendCallback with the command's callback ID.
 * Every handler gets its activity from the command params, casts it to LifecycleOwner and does its
 * work in that activity's lifecycleScope, so the work stops when that lifecycle is destroyed. Most
 * handlers call a use case from getEntryPoint, unwrap it with getOrThrow and turn the result into
 * a JSONObject, either directly, through Gson, or field by field in buildAppInfoJson. No state is
 * kept between calls, and each Gson instance is created per use.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.selrilia.domain.model.AppInfoModel
import com.selrilia.domain.model.Device
import com.selrilia.supersol.presentation.ui.sauth.bio.SAuthBioState
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * [BaseBridge]를 상속하여 전달된 명령 이름에 따라 각 기능으로 라우팅하는 브릿지 클래스.
 */
class UserInfoBridge : BaseBridge() {

    companion object {
        @JvmField
        val BRIDGE_NAME: String = StringDecoder.decode(
            byteArrayOf(), 8409001,
            -242770538, 555278639, -1715956897, false
        )
    }

    /**
     * Returns the login JSON string unchanged as the callback body. Unlike the handlers that check
     * the ID, it sends even when callbackId is empty.
     */
    private fun getLoginUserInfo(callbackId: String, contextHolder: Map<String, Any?>) {
        val bridgeContext = getActivity(contextHolder)
        // The use case is looked up before launch, so an exception from getEntryPoint is thrown
        // synchronously out of handleCommand rather than inside the coroutine.
        val getLoginInfoJsonString = getEntryPoint(bridgeContext).getLoginInfoJsonString()

        (bridgeContext as LifecycleOwner).lifecycleScope.launch {
            val response = getLoginInfoJsonString.invoke()
            // getOrThrow turns a null answer into an IllegalStateException from checkNotNull. That
            // ends the coroutine before sendCallback runs, so the caller gets no reply.
            val result = response.getOrThrow()
            // JSONObject(String) throws JSONException unless the text is a JSON object; for
            // example, a top-level array is rejected.
            this@UserInfoBridge.sendCallback(callbackId, JSONObject(result))
        }
    }

    /**
     * Sends the same login data as getLoginUserInfo, with the caller's own params merged into it.
     */
    private fun updateLoginUserInfo(callbackId: String, contextHolder: Map<String, Any?>) {
        val bridgeContext = getActivity(contextHolder)

        (bridgeContext as LifecycleOwner).lifecycleScope.launch {
            // Here the use case is looked up inside the coroutine, so a failure from getEntryPoint
            // surfaces in the launched job instead of in handleCommand.
            val loginInfo = getEntryPoint(bridgeContext)
                .getLoginInfoJsonString().invoke()
                .getOrThrow()

            // An empty callbackId skips only the reply. The login fetch above has already run, so
            // a null result still throws.
            callbackId.takeIf { it.isNotEmpty() }?.let { id ->
                val callbackBusinessData = JSONObject(loginInfo).apply {
                    // put replaces existing keys, so params win when keys collide: login {"k":1}
                    // plus params {"k":2,"x":3} gives {"k":2,"x":3}. A null value removes the key
                    // instead of storing it.
                    contextHolder.forEach { (key, value) -> put(key, value) }
                }
                this@UserInfoBridge.sendCallback(id, callbackBusinessData)
            }
        }
    }

    /**
     * Builds an app-info reply from the use-case model plus the biometric state read through the
     * activity.
     */
    private fun getAppInfo(callbackId: String, contextHolder: Map<String, Any?>) {
        val bridgeContext = getActivity(contextHolder)

        (bridgeContext as LifecycleOwner).lifecycleScope.launch {
            val appInfo = getEntryPoint(bridgeContext).getAppInfo().invoke().getOrThrow()
            // The JSON is built before the empty-ID check, so the model is read and the object
            // assembled even when no callback will be sent.
            val callbackBusinessData = buildAppInfoJson(appInfo, bridgeContext)

            callbackId.takeIf { it.isNotEmpty() }?.let { id ->
                this@UserInfoBridge.sendCallback(id, callbackBusinessData)
            }
        }
    }

    /**
     * Turns AppInfoModel into one JSONObject. The device part is serialized by Gson and nested as
     * an object, each flag and text is copied under its own key, and one string comes from the
     * biometric state. Keys are produced by StringDecoder at run time, not written as literals.
     */
    private fun buildAppInfoJson(
        info: AppInfoModel,
        context: Context
    ): JSONObject {

        // run makes the new Gson instance the receiver, which is why the TO_JSON dispatch below
        // gets `this`. The block's value is the device as JSON text.
        val device = Gson().run {
            // The getter is reached through MethodDispatcher2 by constant, and the cast to Device
            // throws ClassCastException if another type comes back.
            val url = MethodDispatcher2.dispatch(
                info,
                MethodDispatcher2.GET_DEVICE,
                arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1329790666, -1337602229, 2145178811, false)) > 1) 1 else 0)
            ) as Device

            CallDispatcher2.dispatch(
                this,
                CallDispatcher2.TO_JSON,
                arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-1050385413, byteArrayOf(), -1517970981, -1796027883, false)) > 0) 1 else 0).also {
                    // The argument array's size and the slot written here come from separately
                    // parsed strings. A decoded string that is not a number makes Integer.parseInt
                    // throw NumberFormatException, which aborts the whole build.
                    it[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1329790666, -1337602229, 2145178811, false)) > 1) 1 else 0] = url
                }
            ) as String
        }

        // Parsing the Gson text again makes the device a nested object in the reply rather than a
        // quoted string.
        val deviceJsonObject = JSONObject(device)
        // The state computed here is used only at the end, where resolveAuthText turns it into a
        // string.
        val result = BioAuthClient.resolveAuthResult(
            context,
            if (Integer.parseInt(StringDecoder.decode(-1050385413, byteArrayOf(), -1517970981, -1796027883, false)) > 0) 1 else 0
        )

        // JSONObject 생성
        val jsonObject = JSONObject()

        Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1329790666, -1337602229, 2145178811, false))
        jsonObject.putNullableObject(
            StringDecoder.decode(1275686508, byteArrayOf(), -1626628772, false),
            deviceJsonObject
        )

        // Each flag is read from the model, cast to Boolean, passed through BOX_BOOLEAN and cast
        // back. A getter that answers null fails the first cast with a NullPointerException.
        jsonObject.putNullableBoolean(
            StringDecoder.decode(-365501300, 1638510504, byteArrayOf(), -1655995943, false),
            CallDispatcher4.dispatch(
                null,
                CallDispatcher4.BOX_BOOLEAN,
                arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-1050385413, byteArrayOf(), -1517970981, -1796027883, false)) > 0) 1 else 0).also {
                    val value = MethodDispatcher2.dispatch(
                        info,
                        MethodDispatcher2.GET_FIRST_FLAG,
                        arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1329790666, -1337602229, 2145178811, false)) > 1) 1 else 0)
                    ) as Boolean
                    it[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1329790666, -1337602229, 2145178811, false)) > 1) 1 else 0] = value
                }
            ) as Boolean
        )

        jsonObject.putNullableBoolean(
            StringDecoder.decode(1929369951, byteArrayOf(), -2018475861, -1735097968, -1915819427, false),
            CallDispatcher4.dispatch(
                null,
                CallDispatcher4.BOX_BOOLEAN,
                arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-1050385413, byteArrayOf(), -1517970981, -1796027883, false)) > 0) 1 else 0).also {
                    val value = MethodDispatcher2.dispatch(
                        info,
                        MethodDispatcher2.GET_SECOND_FLAG,
                        arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1329790666, -1337602229, 2145178811, false)) > 1) 1 else 0)
                    ) as Boolean
                    it[0] = value
                }
            ) as Boolean
        )

        // From here on, the argument arrays are literal: an empty array for each getter and a
        // one-element array carrying the flag into BOX_BOOLEAN.
        jsonObject.putNullableBoolean(
            StringDecoder.decode(byteArrayOf(), -1411567461, -1758794719, false),
            CallDispatcher4.dispatch(
                null,
                CallDispatcher4.BOX_BOOLEAN,
                arrayOf<Any?>(
                    MethodDispatcher2.dispatch(
                        info,
                        MethodDispatcher2.GET_THIRD_FLAG,
                        arrayOfNulls<Any>(0)
                    ) as Boolean
                )
            ) as Boolean
        )

        // Texts are cast to String?, so a null from the model passes the cast and goes to
        // putNullableString as it is.
        jsonObject.putNullableString(
            StringDecoder.decode(549357508, -507335448, byteArrayOf(), -841975550, -1246637143, false),
            MethodDispatcher2.dispatch(
                info,
                MethodDispatcher2.GET_FIRST_TEXT,
                arrayOfNulls<Any>(0)
            ) as String?
        )

        jsonObject.putNullableString(
            StringDecoder.decode(1522325116, 1102464676, byteArrayOf(), 1984227899, false),
            MethodDispatcher2.dispatch(
                info,
                MethodDispatcher2.GET_SECOND_TEXT,
                arrayOfNulls<Any>(0)
            ) as String?
        )

        jsonObject.putNullableString(
            StringDecoder.decode(-1194756560, -311613485, byteArrayOf(), false),
            MethodDispatcher2.dispatch(
                info,
                MethodDispatcher2.GET_THIRD_TEXT,
                arrayOfNulls<Any>(0)
            ) as String?
        )

        jsonObject.putNullableBoolean(
            StringDecoder.decode(1285598713, 26707073, 717415266, 1752738467, byteArrayOf(), false),
            CallDispatcher4.dispatch(
                null,
                CallDispatcher4.BOX_BOOLEAN,
                arrayOf<Any?>(
                    MethodDispatcher2.dispatch(
                        info,
                        MethodDispatcher2.GET_FOURTH_FLAG,
                        arrayOfNulls<Any>(0)
                    ) as Boolean
                )
            ) as Boolean
        )

        jsonObject.putNullableString(
            StringDecoder.decode(1830205571, byteArrayOf(), 21056006, false),
            MethodDispatcher2.dispatch(
                info,
                MethodDispatcher2.GET_FOURTH_TEXT,
                arrayOfNulls<Any>(0)
            ) as String?
        )

        jsonObject.putNullableString(
            StringDecoder.decode(byteArrayOf(), 413263931, 1627165205, 1156466306, 1545605446, false),
            MethodDispatcher2.dispatch(
                info,
                MethodDispatcher2.GET_FIFTH_TEXT,
                arrayOfNulls<Any>(0)
            ) as String?
        )

        jsonObject.putNullableString(
            StringDecoder.decode(1884509013, 1765428228, 157332830, byteArrayOf(), 1666463542, false),
            MethodDispatcher2.dispatch(
                info,
                MethodDispatcher2.GET_SIXTH_TEXT,
                arrayOfNulls<Any>(0)
            ) as String?
        )

        jsonObject.putNullableBoolean(
            StringDecoder.decode(byteArrayOf(), 1929168591, 786639603, 1801373933, false),
            CallDispatcher4.dispatch(
                null,
                CallDispatcher4.BOX_BOOLEAN,
                arrayOf<Any?>(
                    MethodDispatcher2.dispatch(
                        info,
                        MethodDispatcher2.GET_FIFTH_FLAG,
                        arrayOfNulls<Any>(0)
                    ) as Boolean
                )
            ) as Boolean
        )

        jsonObject.putNullableBoolean(
            StringDecoder.decode(1345614617, byteArrayOf(), 1853226151, -556728220, 1165372824, false),
            CallDispatcher4.dispatch(
                null,
                CallDispatcher4.BOX_BOOLEAN,
                arrayOf<Any?>(
                    MethodDispatcher2.dispatch(
                        info,
                        MethodDispatcher2.GET_SIXTH_FLAG,
                        arrayOfNulls<Any>(0)
                    ) as Boolean
                )
            ) as Boolean
        )

        jsonObject.putNullableBoolean(
            StringDecoder.decode(-1581075762, -1859884619, -1670459248, byteArrayOf(), 1467979252, false),
            CallDispatcher4.dispatch(
                null,
                CallDispatcher4.BOX_BOOLEAN,
                arrayOf<Any?>(
                    MethodDispatcher2.dispatch(
                        info,
                        MethodDispatcher2.GET_SEVENTH_FLAG,
                        arrayOfNulls<Any>(0)
                    ) as Boolean
                )
            ) as Boolean
        )

        jsonObject.putNullableBoolean(
            StringDecoder.decode(byteArrayOf(), 734409537, 1044522464, false),
            CallDispatcher4.dispatch(
                null,
                CallDispatcher4.BOX_BOOLEAN,
                arrayOf<Any?>(
                    MethodDispatcher2.dispatch(
                        info,
                        MethodDispatcher2.GET_EIGHTH_FLAG,
                        arrayOfNulls<Any>(0)
                    ) as Boolean
                )
            ) as Boolean
        )

        // This value does not come from the model. resolveAuthText maps the biometric state from
        // resolveAuthResult to one of two strings.
        jsonObject.putNullableString(
            StringDecoder.decode(915933390, byteArrayOf(), 817177077, 151642533, 1276273963, false),
            resolveAuthText(result)
        )

        jsonObject.putNullableString(
            StringDecoder.decode(1549010383, byteArrayOf(), 602146665, 853777599, 1479374911, false),
            MethodDispatcher2.dispatch(
                info,
                MethodDispatcher2.GET_SEVENTH_TEXT,
                arrayOfNulls<Any>(0)
            ) as String?
        )

        return jsonObject
    }

    /**
     * The states are tested in order with ARE_EQUAL, Failure first. Both matching branches pass
     * identical arguments to StringDecoder.decode, and any other SAuthBioState falls to the else
     * string.
     */
    private fun resolveAuthText(authResult: SAuthBioState): String {
        // 두 상태 중 하나와 같으면 같은 값을 돌려줍니다.
        return when {
            IntrinsicsDispatcher.dispatch(
                null,
                IntrinsicsDispatcher.ARE_EQUAL,
                arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(18504178, 1007323030, byteArrayOf(), -152056971, false)) > 1) 2 else 1).also {
                    // authResult and the expected state are placed by two separately parsed
                    // indices, and the array size comes from another parsed value. The comparison
                    // therefore depends on each of those strings parsing as a number.
                    it[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1329790666, -1337602229, 2145178811, false)) > 1) 1 else 0] = authResult
                    it[if (Integer.parseInt(StringDecoder.decode(-1050385413, byteArrayOf(), -1517970981, -1796027883, false)) > 0) 1 else 0] = SAuthBioState.Failure
                }
            ) as Boolean -> StringDecoder.decode(1776266645, byteArrayOf(), 1454261173, 236252297, 1228259603, false)

            IntrinsicsDispatcher.dispatch(
                null,
                IntrinsicsDispatcher.ARE_EQUAL,
                arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(18504178, 1007323030, byteArrayOf(), -152056971, false)) <= 3) 2 else 3).also {
                    it[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1329790666, -1337602229, 2145178811, false)) > 1) 1 else 0] = authResult
                    it[if (Integer.parseInt(StringDecoder.decode(-1050385413, byteArrayOf(), -1517970981, -1796027883, false)) > 0) 1 else 0] = SAuthBioState.NotSupported
                }
            ) as Boolean -> StringDecoder.decode(1776266645, byteArrayOf(), 1454261173, 236252297, 1228259603, false)

            else -> StringDecoder.decode(-660481039, 1235799618, byteArrayOf(), 323001325, -338652521, false)
        }
    }

    /**
     * Replies with a fixed count; nothing is fetched and the params are not read for the payload.
     */
    private fun getPushCount(callbackId: String, contextHolder: Map<String, Any?>) {
        val bridgeContext = getActivity(contextHolder)

        (bridgeContext as LifecycleOwner).lifecycleScope.launch {
            val callbackBusinessData = JSONObject().apply {
                // The whole payload is {"count":10}.
                put("count", 10)
            }

            callbackId.takeIf { it.isNotEmpty() }?.let { id ->
                this@UserInfoBridge.sendCallback(id, callbackBusinessData)
            }
        }
    }

    /**
     * Stores nothing in this class. It echoes the params map back as the callback body, so
     * {"count":3} sent in comes back as {"count":3}.
     */
    private fun setPushCount(callbackId: String, contextHolder: Map<String, Any?>) {
        val bridgeContext = getActivity(contextHolder)

        (bridgeContext as LifecycleOwner).lifecycleScope.launch {
            callbackId.takeIf { it.isNotEmpty() }?.let { id ->
                this@UserInfoBridge.sendCallback(id, JSONObject(contextHolder))
            }
        }
    }

    /**
     * Fetches all account data and serializes it with Gson, so the reply's keys are the model's
     * serialized field names.
     */
    private fun getAccountAllInfo(callbackId: String, contextHolder: Map<String, Any?>) {
        val bridgeContext = getActivity(contextHolder)
        val getAccountAll = getEntryPoint(bridgeContext).getAccountAll()

        (bridgeContext as LifecycleOwner).lifecycleScope.launch {
            val response = getAccountAll.invoke()
            val result = response.getOrThrow()
            // JSONObject(String) needs the Gson output to be a JSON object. A result that
            // serializes to an array or a primitive makes the constructor throw JSONException.
            this@UserInfoBridge.sendCallback(callbackId, JSONObject(Gson().toJson(result)))
        }
    }

    /**
     * Follows the same steps as getAccountAllInfo, for app-card data: the lookup happens before
     * launch, a null result throws, and the reply is sent even with an empty ID.
     */
    private fun getAppCardInfo(callbackId: String, contextHolder: Map<String, Any?>) {
        val bridgeContext = getActivity(contextHolder)
        val getAppCardData = getEntryPoint(bridgeContext).getAppCardData()

        (bridgeContext as LifecycleOwner).lifecycleScope.launch {
            val response = getAppCardData.invoke()
            val result = response.getOrThrow()
            this@UserInfoBridge.sendCallback(callbackId, JSONObject(Gson().toJson(result)))
        }
    }

    /**
     * Follows the same steps again for the monthly app-card data; only the use case differs.
     */
    private fun getAppCardMonthlyInfo(callbackId: String, contextHolder: Map<String, Any?>) {
        val bridgeContext = getActivity(contextHolder)
        val getAppCardMonthlyData = getEntryPoint(bridgeContext).getAppCardMonthlyData()

        (bridgeContext as LifecycleOwner).lifecycleScope.launch {
            val response = getAppCardMonthlyData.invoke()
            val result = response.getOrThrow()
            this@UserInfoBridge.sendCallback(callbackId, JSONObject(Gson().toJson(result)))
        }
    }

    /**
     * Null means a handler was started and its reply will come through sendCallback. A name that
     * matches no case gets defaultResult() instead.
     */
    override fun handleCommand(command: BridgeCommand): HashMap<String, Any>? {
        val methodName = command.methodName

        // 메서드 이름의 해시로 먼저 분기한 뒤 문자열을 비교합니다.
        when (IntrinsicsDispatcher.dispatch(
            methodName,
            IntrinsicsDispatcher.HASH_CODE,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1329790666, -1337602229, 2145178811, false)) > 1) 1 else 0)
        ) as Int) {
            -1247213735 -> {
                // A name with the same hash but different text fails the EQUALS check. Because
                // this when has no else, it then falls through to defaultResult().
                val expected = StringDecoder.decode(-1331227624, byteArrayOf(), 1453245798, 1358780697, false)
                if (IntrinsicsDispatcher.dispatch(
                        methodName,
                        IntrinsicsDispatcher.EQUALS,
                        arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-1050385413, byteArrayOf(), -1517970981, -1796027883, false)) > 0) 1 else 0).also {
                            it[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1329790666, -1337602229, 2145178811, false)) > 1) 1 else 0] = expected
                        }
                    ) as Boolean
                ) {
                    // command.params() is passed as contextHolder, so one map feeds both
                    // getActivity and, in this handler, the merged reply.
                    updateLoginUserInfo(command.callbackId, command.params())
                    // Returning right after launch does not wait for the coroutine, so errors
                    // inside it never reach this caller.
                    return null
                }
            }

            -1194606174 -> {
                val expected = StringDecoder.decode(1029057071, 1401401070, -2090492207, -1218527075, byteArrayOf(), false)
                // Here the argument array is a literal one-element array holding the expected
                // name, instead of a computed size and slot.
                if (IntrinsicsDispatcher.dispatch(methodName, IntrinsicsDispatcher.EQUALS, arrayOf<Any?>(expected)) as Boolean) {
                    getLoginUserInfo(command.callbackId, command.params())
                    return null
                }
            }

            -804224161 -> {
                val expected = StringDecoder.decode(2113141111, 1915900579, -2004118329, byteArrayOf(), false)
                if (IntrinsicsDispatcher.dispatch(methodName, IntrinsicsDispatcher.EQUALS, arrayOf<Any?>(expected)) as Boolean) {
                    getPushCount(command.callbackId, command.params())
                    return null
                }
            }

            -794273169 -> {
                val expected = StringDecoder.decode(866660954, -154267755, 492446304, byteArrayOf(), 182814612, false)
                if (IntrinsicsDispatcher.dispatch(
                        methodName,
                        IntrinsicsDispatcher.EQUALS,
                        arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-1050385413, byteArrayOf(), -1517970981, -1796027883, false)) > 0) 1 else 0).also {
                            it[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1329790666, -1337602229, 2145178811, false)) > 1) 1 else 0] = expected
                        }
                    ) as Boolean
                ) {
                    getAppInfo(command.callbackId, command.params())
                    return null
                }
            }

            -194557182 -> {
                val expected = StringDecoder.decode(-1514495441, 851186924, 1961539083, -1484688910, byteArrayOf(), false)
                if (IntrinsicsDispatcher.dispatch(
                        methodName,
                        IntrinsicsDispatcher.EQUALS,
                        arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-1050385413, byteArrayOf(), -1517970981, -1796027883, false)) > 0) 1 else 0).also {
                            it[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1329790666, -1337602229, 2145178811, false)) > 1) 1 else 0] = expected
                        }
                    ) as Boolean
                ) {
                    getAccountAllInfo(command.callbackId, command.params())
                    return null
                }
            }

            739342623 -> {
                val expected = StringDecoder.decode(-1726647093, 1077097954, byteArrayOf(), 675355959, false)
                if (IntrinsicsDispatcher.dispatch(methodName, IntrinsicsDispatcher.EQUALS, arrayOf<Any?>(expected)) as Boolean) {
                    getAppCardInfo(command.callbackId, command.params())
                    return null
                }
            }

            744768467 -> {
                val expected = StringDecoder.decode(byteArrayOf(), -118945353, -129883483, 1533074591, false)
                if (IntrinsicsDispatcher.dispatch(methodName, IntrinsicsDispatcher.EQUALS, arrayOf<Any?>(expected)) as Boolean) {
                    setPushCount(command.callbackId, command.params())
                    return null
                }
            }

            2135807178 -> {
                val expected = StringDecoder.decode(1138586620, byteArrayOf(), 352440763, false)
                if (IntrinsicsDispatcher.dispatch(methodName, IntrinsicsDispatcher.EQUALS, arrayOf<Any?>(expected)) as Boolean) {
                    getAppCardMonthlyInfo(command.callbackId, command.params())
                    return null
                }
            }
        }

        // Reached for unknown names and for hash matches whose text differs.
        return defaultResult()
    }
}

// The use cases answer the value itself (null when there is none) where the bridge reads a result: no value fails.
private fun <T : Any> T?.getOrThrow(): T = checkNotNull(this)
