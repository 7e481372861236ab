package com.selrilia.shared_platform.core

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.action.SHSPActionCommand
import com.selrilia.shared_platform.core.action.SHSPActionNavigator
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.domain.model.entity.ResponseAppLinkItem
import com.selrilia.shared_platform.domain.model.entity.ResponseMenuItem
import com.selrilia.shared_platform.presentation.base.BaseActivity
import com.selrilia.shared_platform.presentation.base.BaseComposeActivity
import com.selrilia.shared_platform.presentation.hybrid.SHPHybridBaseActivity
import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridMainActivity
import com.selrilia.shared_platform.utils.SHSPPreference
import com.selrilia.shared_platform.view.SHSPIntroActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class SHSPNavigator {
    private var allMenuListHashMap: HashMap<String, Pair<String, String>>? = null
    private var externalApp: HashMap<String, ResponseAppLinkItem>? = null

    enum class Style(val value: String) {
        DEFAULT("DEFAULT"),
        POPUP("POPUP")
    }

    enum class AnimationType {
        DEFAULT,
        DONE,
        SLIDE_RIGHT_IN_OUT,
        SLIDE_LEFT_IN_OUT,
        SLIDE_TOP_IN_OUT,
        SLIDE_BOTTOM_IN_OUT,
        FADE_IN_OUT
    }

    /**
     * @param animationType SLIDE_RIGHT_IN_OUT, SLIDE_LEFT_IN_OUT, ... / DONE:애니메이션 이펙트 없음
     * @param isIn in:true, out:false
     */
    fun setAnimation(context: Context, animationType: String, isIn: Boolean) {
        try {
            // Only SHSPBaseActivity gets a transition. Other contexts, an empty type, DEFAULT and
            // unknown names do nothing, and any exception is swallowed.
            if (TextUtils.isEmpty(animationType) or (context !is SHSPBaseActivity)) return
            // DONE passes 0, 0, which turns off both enter and exit animations.
            if (animationType == AnimationType.DONE.name) {
                (context as SHSPBaseActivity).overridePendingTransition(0, 0)
            } else if (animationType == AnimationType.SLIDE_RIGHT_IN_OUT.name) {
                (context as SHSPBaseActivity).overridePendingTransition(
                    if (isIn) R.anim.sp_right_in else R.anim.sp_hold,
                    if (isIn) R.anim.sp_hold else R.anim.sp_right_out
                )
            } else if (animationType == AnimationType.SLIDE_LEFT_IN_OUT.name) {
                (context as SHSPBaseActivity).overridePendingTransition(
                    if (isIn) R.anim.sp_left_in else R.anim.sp_hold,
                    if (isIn) R.anim.sp_hold else R.anim.sp_left_out
                )
            } else if (animationType == AnimationType.SLIDE_TOP_IN_OUT.name) {
                (context as SHSPBaseActivity).overridePendingTransition(
                    if (isIn) R.anim.sp_top_in else R.anim.sp_hold,
                    if (isIn) R.anim.sp_hold else R.anim.sp_top_out
                )
            } else if (animationType == AnimationType.SLIDE_BOTTOM_IN_OUT.name) {
                (context as SHSPBaseActivity).overridePendingTransition(
                    if (isIn) R.anim.sp_bottom_in else R.anim.sp_hold,
                    if (isIn) R.anim.sp_hold else R.anim.sp_bottom_out
                )
            } else if (animationType == AnimationType.FADE_IN_OUT.name) {
                (context as SHSPBaseActivity).overridePendingTransition(
                    if (isIn) R.anim.shsp_fade_in else R.anim.sp_hold,
                    if (isIn) R.anim.sp_hold else R.anim.shsp_fade_out
                )
            }
        } catch (e: Exception) {
        }
    }

    private fun openFood(key: String?, context: Context, parameter: JSONObject?): Boolean {
        if (key != null) {
            // This fires only for key "openFood" on sub-channel "03". A true return tells the
            // caller the key was handled.
            val target = if ("openFood" == key && "03" == SHSharedPlatform.instance()
                    .stringProperty("subChannel")
            ) key else null
            if (target != null) {
                SHSPActionCommand().execute(
                    context,
                    null,
                    "Navigator.$target",
                    parameter,
                    null
                )
                return true
            }
        }

        return false
    }

    private fun openInBox(key: String?, context: Context, parameter: JSONObject?): Boolean {
        if (key != null) {
            // Same rule as openFood, for key "openInBox".
            val target = if ("openInBox" == key && "03" == SHSharedPlatform.instance()
                    .stringProperty("subChannel")
            ) key else null
            if (target != null) {
                SHSPActionCommand().execute(
                    context,
                    null,
                    "Navigator.$target",
                    parameter,
                    null
                )
                return true
            }
        }

        return false
    }

    private fun setNaviSplunkMintIn(key: String) {
        if ("03" == SHSharedPlatform.instance()
                .stringProperty("subChannel")
        ) {
            // A new scope is created on each call, so the task is fire-and-forget and never
            // cancelled with the screen.
            CoroutineScope(Dispatchers.Default).launch {
                setNaviSplunkMintInTask(key)
            }
        }
    }

    private fun setNaviSplunkMintEventDetail(key: String, parameter: JSONObject?) {
        if ("03" == SHSharedPlatform.instance()
                .stringProperty("subChannel")
        ) {
            CoroutineScope(Dispatchers.Default).launch {
                setNaviSplunkMintEventDetailTask(key, parameter)
            }
        }
    }

    fun isInternalBrowserKey(key: String?): Boolean {
        // These two keys make checkBridge read the bridge from the parameter instead of the menu.
        return key == "SPNV_WEB_BROWSER" || key == "SPNV_HYBRID_BROWSER"
    }

    private fun saveHistoryMenu(context: Context, menuId: String?) {
        // Only ids present in the menu map are recorded. A null map means nothing is ever saved.
        if (allMenuListHashMap == null || allMenuListHashMap?.containsKey(menuId) == false) return
        if (TextUtils.isEmpty(menuId)) return
        val list = mutableListOf<String>()
        val preferences = SHSPPreference(context.applicationContext)
        var history : JSONArray? = null
        try{
            // A missing or malformed stored value leaves history null, so the list restarts with
            // this id alone.
            history = JSONArray(preferences.getString("SHARED_COMMON_SETTING", "USER_MENU_HISTORY"))
        }catch (e: Exception){}
        // Move-to-front history: the newest id goes first and its older copy is dropped. Example:
        // stored [B, A, C], open A, saved [A, B, C].
        if (menuId != null) {
            list.add(menuId)
        }
        if (history != null) {
            val length = history.length()
            for (i in 0 until length) {
                val value = history.optString(i)
                if (value != menuId) {
                    list.add(value)
                }
            }
        }
        // History is capped at the 10 most recent entries.
        val tempList = if(list.size > 10) list.subList(0, 10) else list
        val newHistory = JSONArray()
        for (item in tempList) {
            newHistory.put(item)
        }
        preferences.put("SHARED_COMMON_SETTING", "USER_MENU_HISTORY", newHistory.toString())
    }
    private fun startHybridActivity(
        context: Context,
        intent: Intent,
        srcActivityClazz: Class<*>,
        destActivityClazz: Class<*>
    ) {
        SHSPLog.d(
            "SHPNavigationStartActivity",
            srcActivityClazz.simpleName + " -> " + destActivityClazz.simpleName
        )
        // On API 33 and above only SINGLE_TOP is added. Below 33, reopening the same class also
        // adds REORDER_TO_FRONT to bring the existing instance forward.
        if (Build.VERSION.SDK_INT >= 33) {
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        } else {
            if (srcActivityClazz == destActivityClazz) {
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                )
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
        }
        try {
            if (context is SHSPBaseActivity) {
                // From an SHSPBaseActivity, nothing is launched when source and destination are
                // the same class.
                if (srcActivityClazz != destActivityClazz) {
                    (context as SHSPBaseActivity).activityResultNaviOpenLauncher.launch(intent)
                }
            } else if (context is SHPHybridBaseActivity) {
                (context as SHPHybridBaseActivity).activityResultNaviOpenLauncher.launch(intent)
            } else if (context is BaseComposeActivity) {
                (context as BaseComposeActivity).activityResultNaviOpenLauncher.launch(intent)
            } else if (context is BaseActivity) {
                (context as BaseActivity).activityResultNaviOpenLauncher.launch(intent)
            } else {
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            // Launch failures are printed and not rethrown, so callers cannot detect them.
            e.printStackTrace()
        }
    }

    /**
     * 브릿지 발동 확인(동일 모듈내 단일 컨텐츠만 발동)
     *
     * @param key         기능키
     * @param menu        메뉴정보
     * @param parameter   메뉴 프로퍼티
     * @param history
     * @return 브릿지 발동 여부
     */
    fun checkBridge(
        key: String?,
        menu: JSONObject,
        parameter: JSONObject,
        history: String
    ): Boolean {
        // A "RESET" history suppresses the bridge unless isForceBridge is set.
        val compareValue = history.equals("RESET")

        var bridgeString: String? = ""
        // Browser keys read the bridge from the parameter; other keys read it from the menu.
        bridgeString = if (isInternalBrowserKey(key)) parameter.optString("bridge", "") else menu.optString("bridge", "")

        var isBridge = !(compareValue) && !TextUtils.isEmpty(bridgeString)
        // Clearing runs before the skip and force checks, so it still applies when either of them
        // returns early.
        if (parameter.optBoolean("isClearBridge", false))
            SHSharedPlatform.instance().clearBridgeInfo()

        // Skip is checked before force, so a parameter with both set returns false.
        if (parameter.optBoolean("isSkipBridge", false)) {
            return false
        }else if(parameter.optBoolean("isForceBridge", false)){
            return true
        }

        // POINT and PLUS clear the stored bridge info and never bridge. Force and skip are decided
        // before this check.
        if (bridgeString == "POINT" || bridgeString == "PLUS") {
            SHSharedPlatform.instance().clearBridgeInfo()
            return false
        }
        var bridgeCategoryString: String? = ""
        bridgeCategoryString = SHSharedPlatform.instance().getBridgeCategory()
        if(bridgeCategoryString == null){
            bridgeCategoryString = ""
        }
        // Each '|'-separated token of bridgeString is tested as a substring of the stored
        // category, and any hit cancels the bridge. Example: stored "CARD|BANK" and bridgeString
        // "BANK|PAY" gives "BANK" contained, so no bridge. An empty token, as from a trailing '|',
        // is contained in any string and also cancels it.
        if (!TextUtils.isEmpty(bridgeCategoryString) && isBridge){
            // The !! holds because isBridge is true only when bridgeString is non-empty.
            for (bridge in bridgeString!!.split("\\|".toRegex()).toTypedArray()){
                if(bridgeCategoryString.contains(bridge)){
                    isBridge = false
                    break
                }
            }
        }
        // On a bridge, the stored category is replaced by the whole bridgeString, not merged with
        // the old value.
        if (isBridge) {
            bridgeString?.let{ SHSharedPlatform.instance().setBridgeCategory(it)}
        }
        return isBridge
    }

    fun checkBridge(
        key: String?,
        menu: ResponseMenuItem?,
        parameter: JSONObject,
        history: String
    ): Boolean {
        val compareValue = history.equals("RESET")

        var bridgeString: String? = ""
        // A null menu gives a null bridgeString, so isBridge is false unless forced.
        bridgeString = if (isInternalBrowserKey(key)) parameter.optString("bridge", "") else menu?.bridge

        var isBridge = !(compareValue) && !TextUtils.isEmpty(bridgeString)
        if (parameter.optBoolean("isClearBridge", false))
            SHSharedPlatform.instance().clearBridgeInfo()

        if (parameter.optBoolean("isSkipBridge", false)) {
            return false
        }else if(parameter.optBoolean("isForceBridge", false)){
            return true
        }

        if (bridgeString == "POINT" || bridgeString == "PLUS") {
            SHSharedPlatform.instance().clearBridgeInfo()
            return false
        }
        var bridgeCategoryString: String? = ""
        bridgeCategoryString = SHSharedPlatform.instance().getBridgeCategory()
        if(bridgeCategoryString == null){
            bridgeCategoryString = ""
        }
        if (!TextUtils.isEmpty(bridgeCategoryString) && isBridge){
            // Reached only while isBridge is true, so bridgeString is non-null here.
            for (bridge in bridgeString?.split("\\|".toRegex())!!.toTypedArray()){
                if(bridgeCategoryString.contains(bridge)){
                    isBridge = false
                    break
                }
            }
        }
        if (isBridge) {
            bridgeString?.let{ SHSharedPlatform.instance().setBridgeCategory(it)}
        }
        return isBridge
    }

    /**
     * 팝업 호출
     *
     * @param context
     * @param key 이동할 기능 키
     * @param parameter 팝업에 전달할 JSON 프로퍼티 구조체
     */
    fun openPopup(context: Context, key: String, parameter: JSONObject) {
        // Same as open with Style.POPUP.
        open(context, key, Style.POPUP, parameter)
    }

    /**
     * 메인 화면으로 이동합니다.
     * @param context
     * @param parameter 메인화면으로 이동 시 전달할 parameter가 존재의 경우
     */
    fun toMain(context: Context, parameter: JSONObject?) {
        clearHistoryMain()

        SHSharedPlatform.instance().clearBridgeInfo()

        SHSPLog.d("SHSPNavigator toMain()", "FromIntro fromIntro = $fromIntro")

        // With fromIntro, the intent has no target yet, and the class or action is chosen below.
        // Otherwise the intro screen is started with "toMain" set.
        val intent = (if (fromIntro) {
            Intent()
        } else {
            Intent(context, SHSPIntroActivity::class.java).putExtra("toMain", true)
        }).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)

        parameter?.let {
            intent.putExtra("parameter", it.toString())
        }


        if (fromIntro) {

            // Sub-channel "03" hands the intent to the MainModule.open action instead of starting
            // SHPHybridMainActivity directly.
            if("03" == SHSharedPlatform.instance().stringProperty(("subChannel"))){
                SHSPActionCommand().execute(context, intent, "MainModule.open", null, null)
            }else{
                try {
                    intent.setClass(context, SHPHybridMainActivity::class.java)

                    context.startActivity(intent)
                } catch (e:Exception){
                    e.printStackTrace()
                }

            }
        } else {
            if (!fromIntro) {
                context.startActivity(intent)
            }
        }
    }

    fun exitToMain(context: Context, parameter: JSONObject?) {
        toMain(context, parameter)
    }

    /**
     * 인트로 화면으로 이동합니다.
     * @param context
     */
    fun exit(context: Context) {
        context.startActivity(
            Intent(context, SHSPIntroActivity::class.java)
                .putExtra("exit", true)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
    }

    /**
     * 화면을 종료합니다.
     * @param context
     */
    fun close(context: Context, parameter: JSONObject?) {
        if (context is SHSPBaseActivity) {
            // A false return from the activity's close vetoes both the result and the finish.
            if (context.close(parameter)) {
                var intent = Intent()
                //화면 종료 및 결과값 전달
                if(parameter != null) {
                    intent.putExtra("parameter", parameter.toString())
                }
                // Every finished screen returns result code 101, with the parameter as a JSON
                // string extra when given.
                context.setResult(101, intent)

                context.finish()
            }
        } else if (context is BaseActivity) {
            if (context.close(parameter)) {
                var intent = Intent()
                //BaseActivity 종료 및 결과값 전달
                if(parameter != null) {
                    intent.putExtra("parameter", parameter.toString())
                }
                context.setResult(101, intent)

                context.finish()
            }
        } else if (context is BaseComposeActivity) {
            if (context.close(parameter)) {
                var intent = Intent()
                //화면 종료 및 결과값 전달
                if(parameter != null) {
                    intent.putExtra("parameter", parameter.toString())
                }
                context.setResult(101, intent)

                context.finish()
            }
        }
        // The history step runs whether or not a screen was finished or the context type matched.
        closeHistroy()
    }

    /**
     * 백그라운드 코루틴에서 root 처리를 실행합니다.
     * @param context
     */
    fun root(context: Context, parameter: JSONObject?) {
        CoroutineScope(Dispatchers.Default).launch {
            rootTask(context, this@SHSPNavigator, parameter)
        }
    }

    /**
     * 앱 열기 기능
     *
     * @param context
     * @param id 열고자 하는 appId
     * @param command 열고자 하는 action
     * @param parameter 앱에 전달하고자 하는 parameter
     */
    fun executeApp(context: Context, id: String, command: String?, parameter: JSONObject?) {

        // A null app map does not block the call; the id check applies only once the map exists.
        if (externalApp != null && !externalApp!!.containsKey(id)) {
            return
        }
        try {
            val android = externalApp?.get(id)?.android
            val androidStore = externalApp?.get(id)?.androidStore
            val enabled = externalApp?.get(id)?.enabled

            // Only the exact string "false" disables the app; null or any other value continues.
            if ("false" == enabled) {
                return
            }


            //앱설치여부 관련 콜백
            SHSPActionNavigator().isExecuteApp(context, android, command, parameter) { given ->
                //앱설치 여부에 따른 분기 처리
                if (given == null) {
                    //결과 없으면 미설치일 수 있어 설치 유도
                    if (!android.isNullOrEmpty()) {
                        // A null result leads to an install guide, and only when a package value
                        // is set.
                        NoticePopup(context, null)
                            .setGuide(context, android, androidStore, null, true)
                            .completed()
                    }
                } else {
                    //결과 있지만 비활성화일 수 있어 켜는 방법 유도
                    if (given!!.contains("disabled")) {
                        SHSPHandler.getDefaultHandler().post {
                            // Popup priority: the notice text first, then noticeFromSystem, then
                            // the install guide. The app is still opened after the popup.
                            val noticeMessage = given.get("disabled")?.notice
                            val noticeFromSystem = given.get("disabled")?.noticeFromSystem
                            if(!TextUtils.isEmpty(noticeMessage)) {
                                NoticePopup(context, null)
                                    .setContent(context, android, noticeMessage, null, true)
                                    .completed()
                            } else {
                                if (noticeFromSystem != null) {
                                    NoticePopup(context, null)
                                        .setContentForShinhanCard(context, android, androidStore, noticeFromSystem)
                                        .completed()
                                } else {
                                    NoticePopup(context, null)
                                        .setGuide(context, android, androidStore, null, true)
                                        .completed()
                                }
                            }
                            //외부앱 정상 실행
                            open(
                                context, android
                            )
                        }
                    } else {
                        //활성화 되어 있어 외부앱 정상 실행
                        open(
                            context, android, null, parameter,
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions thrown before or while registering the callback are logged and not
            // rethrown.
            SHSPLog.trace(e)
        }
    }


}
