/*
 * Dispatches bridge commands by name: handle() compares the command against strings built by
 * StringDecoder.decode and passes the command's extra() map, and for some commands params(), to
 * one private handler. Handlers pull the activity, intent or params object out of that map, then
 * navigate through ScreenNavigator, log analytics, change shared auth or session state, or answer
 * through callbackFunction() using params() as the callback id. Shared state lives in singletons
 * (SHSPUser, ShPApplication, AuthStatusStore, BAService2) rather than in this router, which keeps
 * no fields of its own. Several handlers run their work in the activity's lifecycleScope, so that
 * work is cancelled if the activity is destroyed.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.selrilia.domain.model.MsgBoxSubTab
import com.selrilia.domain.model.MsgBoxTab
import com.selrilia.domain.model.UserMainType
import com.selrilia.shared_platform.core.SHSPUser
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.view.SHSPIntroActivity
import com.selrilia.supersol.presentation.ui.food.FoodWebViewActivity
import com.selrilia.supersol.presentation.ui.login.AlimiUserMainType
import com.selrilia.supersol.presentation.ui.main.view.SHPMainActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import timber.log.Timber
import java.lang.reflect.Type
import java.util.HashMap
import com.selrilia.sswf.core.util.Logger

internal class MainRouter : BaseRouter() {

    /**
     * The when checks branches top to bottom and takes the first string equal to command, so if
     * two decoded strings were ever equal the later branch could not be reached. Each branch's
     * value is returned as is: buildEmptyResult and defaultResult supply the map returned for
     * their commands, and every other handler returns null. Branches that take params() use it as
     * the callback id (key or callbackId) when they reply through callbackFunction().
     */
    override fun handle(bridgeCommand: BridgeCommand): HashMap<String, Any>? =
        with(bridgeCommand) {
            when (command) {
                StringDecoder.decode(703545689, -1914125958, -303915636, byteArrayOf(), -1903968185, false) -> {
                    openRequest(params(), extra())
                }

                StringDecoder.decode(-916152934, byteArrayOf(), -551900985, false) -> {
                    trackEvent(extra())
                }

                StringDecoder.decode(byteArrayOf(), -1301543750, 1815697037, 1702332778, -204363074, false) ->
                    buildEmptyResult()

                StringDecoder.decode(-378162985, 2121021681, byteArrayOf(), 933319423, false) -> {
                    toLogin(params(), extra())
                }

                StringDecoder.decode(1142049071, 1955148395, byteArrayOf(), false) -> {
                    trackEventWithParams(extra())
                }

                StringDecoder.decode(byteArrayOf(), 1883430497, -1273478131, false) -> {
                    killApp(extra())
                }

                StringDecoder.decode(-1832041141, byteArrayOf(), -1284159244, 464599750, -1738498024, false) -> {
                    openFood(extra())
                }

                StringDecoder.decode(-355864962, 2060520769, byteArrayOf(), 227136700, false) -> {
                    logUnsupported(extra())
                }

                StringDecoder.decode(-228171112, -1764792353, byteArrayOf(), false) -> {
                    trackParamsFromJson(params(), extra())
                }

                StringDecoder.decode(152120167, 997967261, 816759631, byteArrayOf(), false) -> {
                    doLogout(params(), extra())
                }

                StringDecoder.decode(byteArrayOf(), 125175865, -48867213, false) -> {
                    sendSplunkExtras(extra())
                }

                StringDecoder.decode(byteArrayOf(), -146891670, 778764998, -1398978199, false) -> {
                    observeLifecycle(extra())
                }

                StringDecoder.decode(1207221839, 1907140078, byteArrayOf(), false) -> {
                    openWebPage(extra())
                }

                StringDecoder.decode(1159102187, 738534117, -1888314842, byteArrayOf(), false) -> {
                    storeExtraParams(params(), extra())
                }

                /**
                 * 메시지 함
                 * */
                StringDecoder.decode(205458255, byteArrayOf(), 1113362225, 891508968, 2097900301, false) -> {
                    openMsgBox(extra())
                }

                StringDecoder.decode(-1758636222, 548741381, -390765346, -1764712061, byteArrayOf(), false) -> {
                    openMainTab(extra())
                }

                StringDecoder.decode(592651100, byteArrayOf(), -1456850559, 2021318132, false) ->
                    openDefaultScreen(extra())

                StringDecoder.decode(-69368933, 1941865198, byteArrayOf(), false) -> {
                    openBottomSheet(extra())
                }

                else -> {
                    // Any command that matches none of the strings above falls through to the base
                    // router's default result.
                    defaultResult()
                }
            }
        }

    /**
     * When SHSPUser reports a login, the incoming intent is retargeted to FoodWebViewActivity and
     * started at once. Otherwise the same intent is started unchanged from the lifecycle scope, so
     * it opens whatever target the caller already set on it.
     */
    private fun openFood(params: Map<String, Any>): HashMap<String, Any>? {
        val activity = getActivity(params)
        // Intent.setClass returns the same instance, so the apply and also blocks below modify and
        // start this intent object itself.
        val intent = getIntent(params)

        val user = SHSPUser.getInstance()
        if (user.isLogin()) {
            intent.setClass(activity, FoodWebViewActivity::class.java)
                .apply {
                    // The params object is flattened into a query string by
                    // JsonParams.toQueryString and passed as a single string extra.
                    putExtra(
                        StringDecoder.decode(byteArrayOf(), 375962718, 111112688, false),
                        JsonParams.toQueryString(getParamsObject(params))
                    )
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                }
                .also { activity.startActivity(it) }
        } else {
            activity.lifecycleScope.launch {
                activity.startActivity(intent)
            }
        }
        return null
    }

    /**
     * Builds AccountArgs from the params object and navigates to a fixed screen id with the bundle
     * made by InquiryAccountContract. The first two AccountArgs values fall back to the same
     * decoded default when JsonParams.optNonNullString yields null; the third stays nullable and
     * the fourth is always null.
     */
    private fun openWebPage(params: Map<String, Any>): HashMap<String, Any>? {
        val activity = getActivity(params)
        val args = getParamsObject(params)

        val screenNavigator = ScreenNavigator(activity)

        // create bundle
        val inquiryContract = InquiryAccountContract
        val accountArgs = AccountArgs(
            JsonParams.optNonNullString(
                args,
                StringDecoder.decode(byteArrayOf(), 1242973179, 204857253, -19954857, -1219490198, false)
            ) ?: StringDecoder.decode(1712290946, ByteArray(0), -1467480466, false),
            JsonParams.optNonNullString(
                args,
                StringDecoder.decode(byteArrayOf(), 1532101586, -563090272, -1204248923, false)
            ) ?: StringDecoder.decode(1712290946, ByteArray(0), -1467480466, false),
            JsonParams.optNonNullString(
                args,
                StringDecoder.decode(-1091671891, 670417325, byteArrayOf(), false)
            ),
            null
        )
        val bundle = inquiryContract.createBundle(accountArgs)
        screenNavigator.navigate(
            StringDecoder.decode(-907086617, byteArrayOf(), 1527952165, false),
            bundle
        )

        return null
    }

    /**
     * Turns two codes from the params object into MsgBoxTab and MsgBoxSubTab through their
     * fromCode factories, adds four optional strings, and navigates to the inbox screen id with a
     * bundle from AuthArgs.createBundle. How a missing or unknown code is mapped is decided by
     * fromCode, not here.
     */
    private fun openMsgBox(params: Map<String, Any>): HashMap<String, Any>? {
        val activity = getActivity(params)
        val args = getParamsObject(params)
        getIntent(params)

        val screenNavigator = ScreenNavigator(activity)
        val tabCode = MsgBoxTab.Companion.fromCode(
            args.optString(StringDecoder.decode(50113207, -1204393138, byteArrayOf(), -1863924220, false))
        )
        val subTab = MsgBoxSubTab.Companion.fromCode(
            args.optString(StringDecoder.decode(1876334839, 370654242, byteArrayOf(), 495962775, -1998167574, false))
        )

        val inboxArgs = InboxArgs(
            tabCode,
            subTab,
            JsonParams.optNonNullString(
                args,
                StringDecoder.decode(byteArrayOf(), 138375792, 1771177738, 2096334040, 1320701849, false)
            ),
            JsonParams.optNonNullString(
                args,
                StringDecoder.decode(982130395, 49016536, 800011308, byteArrayOf(), false)
            ),
            JsonParams.optNonNullString(
                args,
                StringDecoder.decode(-1589400790, -403721498, 93936593, byteArrayOf(), -1083148706, false)
            ),
            JsonParams.optNonNullString(
                args,
                StringDecoder.decode(-1732697033, 1033819988, -46014837, byteArrayOf(), false)
            )
        )
        val bundle = AuthArgs.createBundle(inboxArgs)
        screenNavigator.navigate(
            StringDecoder.decode(-1375349071, -914967138, -2142416254, byteArrayOf(), 1772121583, false),
            bundle
        )

        return null
    }

    /**
     * Only logs analytics; nothing is navigated. The work runs in lifecycleScope, and this method
     * returns null right after launching it.
     */
    private fun openBottomSheet(params: Map<String, Any>): HashMap<String, Any>? {
        val activity = getActivity(params)
        val args = getParamsObject(params)
        getIntent(params)

        ScreenNavigator(activity)
        activity.lifecycleScope.launch {
            when(args.optString("code")) {
                "service" -> {
                    // The category label gets a 1-based number: cateIdx 0 with bottomType "card"
                    // logs "1. 금융관리_card", while cateIdx 2 with the same type logs "3. 라이프_card".
                    // Every non-zero index uses the 라이프 label.
                    val cateIndex = args.optInt("cateIdx")
                    val type = args.optString("bottomType")
                    BAService2.getInstance().logEvent(
                        Analytics.BAConstants.LOG_MAIN_CODE_ATD,
                        Analytics.BAConstants.LOG_MAIN_EVENT_BOTTOM_ITEM_CLICK,
                        if (cateIndex == 0) "${cateIndex + 1}. 금융관리_${type}" else "${cateIndex + 1}. 라이프_${type}"
                    )
                    val gaType = args.optString("gaType")
                    // cateIndex + 1 == 2 means this extra account-registration event fires only
                    // for cateIdx 1, and only when gaType is "croll" and userHandler is "update".
                    if (gaType == "croll" && cateIndex + 1 == 2 && args.optString("userHandler") == "update") {
                        BAService2.getInstance().logEvent(
                            Analytics.BAConstants.LOG_MAIN_CODE_ATD,
                            Analytics.BAConstants.LOG_MAIN_EVENT_ACCOUNT_REG,
                            Analytics.BAConstants.LOG_MAIN_ACCOUNT_REG_AD,
                        )
                    }

                    if (cateIndex != 0) {
                        Analytics.Logger.log("다른 TAB")
                    }
                }
                else -> {
                    Analytics.Logger.log("Not support code")
                }
            }
        }
        return null
    }

    /**
     * The name key is the callback id from params(). Inside lifecycleScope it calls the toLogin
     * overload that takes callbackId, extra and a trailing lambda, and navigates to whatever
     * screen id that lambda receives, with an empty Bundle.
     */
    private fun toLogin(
        key: String,
        params: Map<String, Any>
    ): HashMap<String, Any>? {
        val activity = getActivity(params)
        val screenNavigator = ScreenNavigator(activity)
        activity.lifecycleScope.launch {
            toLogin(
                callbackId = key,
                extra = params
            ) {
                screenNavigator.navigate(
                    it,
                    Bundle()
                )
            }
        }
        return null
    }

    /**
     * Resets AuthStatusStore to Idle before anything else. Then, in lifecycleScope, it logs the
     * logout, installs an update listener that calls logoutFinished, and fires whatever listener
     * getOnUpdateListener returns. The callback reply below is sent right after launching that
     * coroutine, so it does not wait for the logout steps.
     */
    private fun doLogout(
        key: String,
        params: Map<String, Any>
    ): HashMap<String, Any>? {
        val activity = getActivity(params)
        setupAuth()
        activity.lifecycleScope.launch {
            ShPApplication.getInstance()?.mainApplicationNew?.logLogoutCrossV2()
            // listener
            ShPApplication.getInstance().mainApplicationNew.setOnUpdateListener {
                logoutFinished()
            }
            ShPApplication.getInstance().mainApplicationNew.getOnUpdateListener()?.onUpdateListener()
        }

        // The first key/value pair here is the same one that storeExtraParams and
        // trackParamsFromJson send back, so the caller receives the same entry for all three
        // commands.
        val map = hashMapOf<String, Any>(
            StringDecoder.decode(1167765441, -1502068013, 1584771164, byteArrayOf(), false) to
                StringDecoder.decode(50790030, byteArrayOf(), 933481523, 1994032653, 709030371, false),
            StringDecoder.decode(1378390827, -1773315096, byteArrayOf(), 319857343, false) to
                StringDecoder.decode(-213405295, 886573468, byteArrayOf(), 1441468248, false)
        )
        callbackFunction()(key, map)

        return null
    }

    /**
     * Only writes a warning that includes the number of entries in the map; the command has no
     * other effect.
     */
    private fun logUnsupported(params: Map<String, Any>): HashMap<String, Any>? {
        Timber.w("Not support Navigator.toCertificateCenter (${params.size})")
        return null
    }

    /**
     * Picks a menu id from the stored user main type and opens it with navigateDefault. The when
     * is used as an expression with no else, so each UserMainType value needs its own branch here
     * or the code stops compiling.
     */
    private fun openMainTab(params: Map<String, Any>): HashMap<String, Any>? {
        val activity: FragmentActivity = getActivity(params)

        when (userMainStore(activity).userMainType().type()) {
            UserMainType.SUPER_SOL_MAIN -> StringDecoder.decode(1486324546, 255847901, byteArrayOf(), false)
            UserMainType.MSG_BOX -> AlimiUserMainType.MSG_BOX.menuId
            UserMainType.EASY_VIEW -> AlimiUserMainType.EASY_VIEW.menuId
        }.also {
            ScreenNavigator(activity).navigateDefault(it)
        }

        return null
    }

    /**
     * Builds a map with one entry, a decoded key set to false. handle() returns this map directly
     * instead of null.
     */
    private fun buildEmptyResult(): HashMap<String, Any> =
        HashMap<String, Any>().also {
            it.put(StringDecoder.decode(-2144618377, byteArrayOf(), -1744578970, false), false)
        }

    /**
     * Navigates to the screen id read from params. Both branches of the check below currently
     * produce an empty Bundle, so no data reaches the target screen.
     */
    private fun openDefaultScreen(params: Map<String, Any>): HashMap<String, Any>? {
        val screenId = getStringParam(
            params,
            StringDecoder.decode(1689269950, 197289749, -1318429704, byteArrayOf(), false)
        )
        getJsonObject(
            params,
            StringDecoder.decode(byteArrayOf(), 551711392, 573537592, 2054102149, false)
        )

        val navigationDataBundle =
            if (screenId == StringDecoder.decode(1712290946, ByteArray(0), -1467480466, false)) {
                Bundle()
            } else {
                Bundle()
            }

        ScreenNavigator(getActivity(params)).navigate(
            screenId,
            navigationDataBundle
        )

        return null
    }

    /**
     * Within lifecycleScope, finishAffinity finishes this activity and the activities below it in
     * the task that share its affinity, and then clearAuth runs. Neither call suspends, so the
     * block completes even though the activity is already finishing.
     */
    private fun killApp(params: Map<String, Any>): HashMap<String, Any>? {
        val activity = getActivity(params)
        activity.lifecycleScope.launch {
            activity.finishAffinity()
            ShPApplication.getInstance().clearAuth()
        }

        return null
    }

    /**
     * Always replies right away with a single decoded key set to true and ignores every value in
     * params except the callback id.
     */
    private fun openRequest(
        callbackId: String,
        params: Map<String, Any>
    ): HashMap<String, Any>? {
        HashMap<String, Any>().also {
            it[StringDecoder.decode(250824430, byteArrayOf(), -969459410, 1285354803, false)] = true
        }.run {
            callbackFunction()(
                callbackId,
                this
            )
        }

        return null
    }

    /**
     * Passes two string params and one JSON-string param to AnalyticsLogger.logEventWithKey. The
     * first, second and last keys are the same ones that trackEventWithParams reads.
     */
    private fun trackEvent(params: Map<String, Any>): HashMap<String, Any>? {
        AnalyticsLogger.logEventWithKey(
            getStringParam(params, StringDecoder.decode(2123129960, byteArrayOf(), -1396098587, false)),
            getStringParam(
                params,
                StringDecoder.decode(-980343869, -1263151708, -1514480630, byteArrayOf(), 129700444, false)
            ),
            getJsonStringParam(params, StringDecoder.decode(228924979, 69325906, byteArrayOf(), false))
        )

        return null
    }

    /**
     * Same as trackEvent but forwards three more string params, six values in all, to
     * logEventWithParams. The keys read in first, second and last place match those in trackEvent.
     */
    private fun trackEventWithParams(params: Map<String, Any>): HashMap<String, Any>? {
        AnalyticsLogger.logEventWithParams(
            getStringParam(params, StringDecoder.decode(2123129960, byteArrayOf(), -1396098587, false)),
            getStringParam(
                params,
                StringDecoder.decode(-980343869, -1263151708, -1514480630, byteArrayOf(), 129700444, false)
            ),
            getStringParam(
                params,
                StringDecoder.decode(-2121130976, byteArrayOf(), 775727105, -1106404586, false)
            ),
            getStringParam(params, StringDecoder.decode(byteArrayOf(), 2133358450, -532012287, false)),
            getStringParam(
                params,
                StringDecoder.decode(1277045974, 506454768, -2074559735, byteArrayOf(), false)
            ),
            getJsonStringParam(params, StringDecoder.decode(228924979, 69325906, byteArrayOf(), false))
        )

        return null
    }


    private fun sendSplunkExtras(params: Map<String, Any>): HashMap<String, Any>? {
        SHSPLog.d(
            StringDecoder.decode(549198512, -346567657, -506050566, byteArrayOf(), false),
            "splunkMintExtra , params : $params"
        )

        // The log name is read from one key and then removed from a copy of the map, so the name
        // is not repeated in the payload. For example, params {nameKey: "x", a: 1} gives
        // logInfo("x", {a: 1}). The caller's map itself is not changed.
        val logName = getStringParam(
            params,
            StringDecoder.decode(525102891, 116497576, byteArrayOf(), -929506269, -1899512228, false)
        )

        val data = HashMap<String, Any>().also {
            it.putAll(params)
            it.remove(StringDecoder.decode(525102891, 116497576, byteArrayOf(), -929506269, -1899512228, false))
        }

        AnalyticsLogger.logInfo(logName, data)

        return null
    }

    /**
     * Logs a named set of extra params and then sends the caller the same fixed reply entry that
     * doLogout sends.
     */
    private fun storeExtraParams(
        callbackId: String,
        params: Map<String, Any>
    ): HashMap<String, Any>? {
        val extras = getStringParam(
            params,
            StringDecoder.decode(-45418670, byteArrayOf(), 1338266854, 966109635, false)
        )
        val jsonObj = getJsonObject(
            params,
            StringDecoder.decode(byteArrayOf(), -1138586704, 1273352604, 1551366100, -880500339, false)
        )

        // The JSON object goes through Gson via its toString form with the raw MutableMap type, so
        // nested values come back as Gson's generic types; for example, JSON 5 becomes the Double
        // 5.0. A null object skips this step, and an empty map is logged instead.
        val paramsMap = jsonObj?.run {
            val gson = Gson()
            val mapType: Type = MutableMap::class.java
            gson.fromJson<Map<String, Any>>(jsonObj.toString(), mapType)
        }

        ParamsLogger.logInfo(extras, paramsMap ?: mapOf())

        val msgparams = HashMap<String, Any>()
        msgparams[StringDecoder.decode(1167765441, -1502068013, 1584771164, byteArrayOf(), false)] =
            StringDecoder.decode(50790030, byteArrayOf(), 933481523, 1994032653, 709030371, false)
        callbackFunction()(callbackId, msgparams)

        return null
    }

    private fun trackParamsFromJson(
        callbackId: String,
        params: Map<String, Any>
    ): HashMap<String, Any>? {
        val jsonObj = getParamsObject(params)

        // This reads the same decoded key that storeExtraParams reads. The safe cast accepts the
        // value only if it is already a HashMap; any other type, a JSON object for example, gives
        // null, and an empty map is tracked. Keys and values are not checked, because the cast is
        // unchecked.
        with(jsonObj.opt(StringDecoder.decode(byteArrayOf(), -1138586704, 1273352604, 1551366100, -880500339, false))) {
            @Suppress("UNCHECKED_CAST")
            val trackingParams: HashMap<String, Any>? = this as? HashMap<String, Any>
            ParamsLogger.trackParams(trackingParams ?: hashMapOf())
        }

        val msgparams = HashMap<String, Any>()
        msgparams[StringDecoder.decode(1167765441, -1502068013, 1584771164, byteArrayOf(), false)] =
            StringDecoder.decode(50790030, byteArrayOf(), 933481523, 1994032653, 709030371, false)
        callbackFunction()(callbackId, msgparams)

        return null
    }

    /**
     * Only SHPMainActivity gets a debug-logging lifecycle observer, and each call adds one more
     * observer. Every activity, whatever its type, then goes on to the session timer setup.
     */
    private fun observeLifecycle(params: Map<String, Any>): HashMap<String, Any>? {
        val activity = getActivity(params)

        when (activity) {
            is SHPMainActivity -> {
                activity.lifecycle
                    .addObserver(
                        LifecycleEventObserver { source, event ->
                            Timber.d("Main LifecycleEventObserver $source <- $event")
                        }
                    )
            }
        }

        setSessionTimerCollector(activity)

        return null
    }

    /**
     * 세션 타이머 시작
     * */
    private fun setSessionTimerCollector(activity: FragmentActivity) {
        // Intro activities never start a session timer. For any other activity, sessionFlow is
        // collected with the activity as lifecycle owner, and each event goes to a new
        // SessionEventHandler created for that activity. Each call starts a separate collection.
        if (activity is SHSPIntroActivity) {
            return
        }
        val sessionFlow = userMainStore(activity).sessionFlow().flow
        val sessionEventHandler = SessionEventHandler(activity)
        sessionFlow.collect(
            lifecycleOwner = activity,
            collector = FlowCollector { sessionEventHandler.onSessionEvent(it) }
        )
    }

    /**
     * Puts the shared auth status back to Idle; doLogout calls this before it launches its logout
     * steps.
     */
    private fun setupAuth() {
        AuthStatusStore.instance.setState(AuthStatus.Idle)
    }

    companion object {
        const val INDEX_NONE = 0

        @JvmField
        val TAG: String =
            StringDecoder.decode(byteArrayOf(), 1629206009, 1159193741, -243339141, -567265257, false)
    }
}
