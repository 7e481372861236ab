package com.selrilia.shared_platform.core

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.components.SHSPIndicator
import com.selrilia.shared_platform.core.action.SHSPActionAlert
import com.selrilia.shared_platform.core.action.SHSPActionCommand
import com.selrilia.shared_platform.core.action.SHSPActionNavigator
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.core.hybrid.SHSPHybridActivity
import com.selrilia.shared_platform.core.navigator.NaviInfoItem
import com.selrilia.shared_platform.core.network.SHSPAPICardPayContainer
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer
import com.selrilia.shared_platform.core.permission.Permission
import com.selrilia.shared_platform.core.permission.PermissionListener
import com.selrilia.shared_platform.core.security.SHSPAES
import com.selrilia.shared_platform.domain.model.entity.ResponseMenuItem
import com.selrilia.shared_platform.network.ajax.SHSPOneEventPopupData
import com.selrilia.shared_platform.network.ajax.SHSPOneNoticeData
import com.selrilia.shared_platform.presentation.base.BaseActivity
import com.selrilia.shared_platform.presentation.base.BaseComposeActivity
import com.selrilia.shared_platform.presentation.hybrid.SHPHybridBaseActivity
import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridActivity
import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridMainActivity
import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridTransparentActivity
import com.selrilia.shared_platform.presentation.utils.LoginInfoUserType
import com.selrilia.shared_platform.presentation.utils.SHPCommonUtil
import com.selrilia.shared_platform.presentation.utils.endsWithDigit
import com.selrilia.shared_platform.utils.SHSPCommonUtil
import com.selrilia.shared_platform.utils.SHSPPreference
import com.selrilia.shared_platform.utils.SHSStringUtil
import com.selrilia.shared_platform.view.SHSPIntroActivity
import com.selrilia.shared_platform.view.allplus.SHSPOneNoticeFragment
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Routes a menu id to a screen: checks, redirects, parameter merging, then a start on the native
 * or the hybrid path. One instance is shared through instance().
 */
class SHSPNavigator {
    /**
     * value is what goes into the NAVIGATE result "STYLE" and the bridge item. The intent "style"
     * extra uses toString(), the enum name.
     */
    enum class Style(val value: String) {
        DEFAULT("DEFAULT"), POPUP("POPUP")
    }

    /**
     * Passed around by name as a string. DONE is what the hybrid path switches to when a screen
     * opens without animation.
     */
    enum class AnimationType {
        DEFAULT,
        DONE,
        SLIDE_RIGHT_IN_OUT,
        SLIDE_LEFT_IN_OUT,
        SLIDE_TOP_IN_OUT,
        SLIDE_BOTTOM_IN_OUT,
        FADE_IN_OUT
    }

    private var menus: ConcurrentHashMap<String, ResponseMenuItem>? = null

    /**
     * Key and parameter of the last call that got past the repeat guard. Only these two values are
     * compared against the next call.
     */
    private var savedMenuId: String? = null
    private var prevMenuId: String? = null

    private var savedParameter: JSONObject? = null
    /**
     * Set on every call that reaches the repeat guard, including calls the guard then drops.
     */
    private var openCallTime: Long = 0

    /**
     * Returns true only when openFood handles the key or a screen is actually started. Every
     * hand-off (alert, permission request, login, redirect to another menu, notice, main module)
     * returns false and adds no history.
     */
    fun open(
        context: Context,
        key: String?,
        style: Style,
        sendParameter: JSONObject?,
        option: JSONObject?,
        extensionClass: Class<*>?,
        flags: Int,
        isShowNotice: Boolean,
        callback: String?,
    ): Boolean {
        SHSPLog.d("SHPNavigationDebug", "key : $key option : ${option?.toString() ?: ""}")
        // A key handled here returns at once: no move pid, no checks, no history.
        if (openFood(key, context, sendParameter)) {
            return true
        }

        val bankCategory = SHPCommonUtil.getLoginUserGooAlimiCustomer(context)
        if (!alimiOnlyChecker(context, key, bankCategory)) {
            return false
        }

        var processOption: JSONObject? = option
        val result = JSONObject()

        try {
            // Recorded before the menu lookup, so a redirect started from this call (the
            // duplicate-customer screen below) can read it back as callBackPID and callBackParam.
            // An empty key is recorded as "MAIN" when subChannel is "03", otherwise as
            // "ACXMI02010010".
            SHSharedPlatform.instance().setMovePid(if (TextUtils.isEmpty(key)) (if (SHSharedPlatform.instance()
                    .stringProperty("subChannel") == "03"
            ) "MAIN" else "ACXMI02010010") else key)
            SHSharedPlatform.instance().setMoveParameter(sendParameter ?: JSONObject())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }

        // An explicit option argument always wins. The embedded "OPTION" object is used only when
        // option is null.
        if ((processOption == null) && (sendParameter != null) && sendParameter.has("OPTION")) {
            processOption = sendParameter.optJSONObject("OPTION")
        }

        val mainMenu = this.menu("MAIN")
        if (mainMenu?.android != null) {
        }
        if (sendParameter != null) {
            SHSPLog.e("parameter", "$sendParameter/$key")
        }

        var opened = false
        var root = false

        // "AGREEMENT" skips the menu lookup and every check below. It reopens the intro activity
        // with updateAuth set and counts as opened.
        if ((sendParameter != null) && sendParameter.has("AGREEMENT")) {
            context.startActivity(
                Intent(context, SHSPIntroActivity::class.java)
                    .addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    )
                    .putExtra("updateAuth", true).putExtra("parameter", sendParameter.toString())
            )
            opened = true
        } else {
            var item = this.menu(key) // 메뉴정보 가져오기

            // An unknown key shows the id in an alert and stops. Nothing is recorded.
            if (item == null) {
                SHSPLog.d("DKLog_MENU", "화면 아이디를 찾을 수 없습니다.($key)")
                SHSPActionAlert().show(
                    context,
                    null,
                    "화면 아이디를 찾을 수 없습니다.($key)",
                    null,
                    null,
                    "확인",
                    null,
                    false
                )
                return false
            }
            SHSPLog.d("DKLog_MENU", "[] open: $item")

            // Redirect
            if (!item.redirect.isNullOrEmpty()) {
                // Only one hop is followed: the target's own redirect is not read again. A missing
                // target leaves item null, and the null-safe reads below then fall back to their
                // defaults.
                item = this.menu(item.redirect)
            }

            // The item's minVersion is compared against this build's fixed "5.2.2" / "0000". If
            // the item needs a newer module version, or the same module version with a newer
            // build, the user gets an update prompt and the screen is not opened.
            if (!item?.minVersion.isNullOrEmpty()) {
                val appVersion = SHSStringUtil.getStringNumber("5.2.2")
                val buildVersion = SHSStringUtil.getStringNumber("0000")
                val map = SHSStringUtil.getMapVersion(item?.minVersion ?: "")
                val currentAppVersion: Int? = map["MODULE_VERSION"]
                if (currentAppVersion != null) {
                    val currentBuildVersion: Int? = map["BUILD_VERSIN"]
                    if (currentBuildVersion != null) {
                        if (currentAppVersion > appVersion || (currentAppVersion == appVersion && currentBuildVersion > buildVersion)) { // 버전이 작을때 처리
                            SHSPActionAlert().show(
                                context, "",
                                context.getString(SHSPCommonUtil.getStringID("shsp_one_update_notice_msg")),
                                context.getString(SHSPCommonUtil.getStringID("shsp_alert_cancel")),
                                { _, _ ->

                                },
                                context.getString(SHSPCommonUtil.getStringID("shsp_alert_ok")),
                                { _, _ ->
                                    PackageUtil(context)
                                        .launchStore(context.applicationContext.packageName)
                                },
                                false
                            )
                            return false
                        }
                    }
                }
            }

            // 앱 권한 검사
            if (!item?.appAuth.isNullOrEmpty()) {
                // "checkPermission" marks the second pass. The result listener sets it and calls
                // open again with the same arguments, so the check runs once per navigation. A
                // null sendParameter skips the check entirely.
                if (sendParameter != null && !sendParameter.has("checkPermission")) {
                    try {
                        val permission =
                            Permission(context).setPermissions(item?.appAuth).setNeedAppExit(
                                item?.appNeedExit ?: false
                            )
                                .setPermissionListener(object : PermissionListener {
                                    override fun onPermissionResult(resultData: PermissionResultData?) {
                                        try {
                                            sendParameter.put("checkPermission", "Y")
                                            open(
                                                context,
                                                key,
                                                style,
                                                sendParameter,
                                                processOption,
                                                extensionClass,
                                                flags,
                                                isShowNotice,
                                                callback
                                            )
                                        } catch (ex: Exception) {
                                            SHSPLog.trace(ex)
                                        }
                                    }
                                })
                        permission.check()
                        // The real outcome comes from the reopened call in the listener.
                        return false
                    } catch (ex: JSONException) {
                        SHSPLog.trace(ex)
                    }
                }
            }

            var link: String? = item?.url
            var cls: String? = item?.android
            var title: String? = null

            // A caller TITLE overrides the menu title, even an empty one. The menu title is used
            // only when the key is absent.
            if ((sendParameter != null) && sendParameter.has("TITLE")) {
                title = sendParameter.optString("TITLE")
            }

            if (title == null) {
                title = item?.title
            }
            val imageTitle = item?.imageTitle
            val submenus = item?.static
            val submenus2 = item?.depth
            val submenus3 = item?.menus

            var animationType: String? = null

            if ((sendParameter != null) && sendParameter.has("ANIMATION_TYPE")) {
                animationType =
                    sendParameter.optString("ANIMATION_TYPE", AnimationType.DEFAULT.name)
            }

            if (animationType == null) {
                animationType = AnimationType.DEFAULT.name
            }

            val authority = item?.authority ?: ""
            var category = item?.category ?: ""
            val contentsWas = item?.contentsWas ?: ""
            val back: Boolean = item?.back ?: true
            var close: Boolean = item?.close ?: true

            // The caller's CLOSE flag beats the menu's close setting. Both default to true.
            if ((sendParameter != null) && sendParameter.has("CLOSE")) {
                close = sendParameter.optBoolean("CLOSE", true)
            }

            val totalMenu: Boolean = item?.totalMenu ?: true
            val capture: Boolean = item?.capture ?: true
            val targetMenu = item?.targetMenu ?: ""
            val accelerator = item?.accelerator
            var titlebar: Boolean = item?.titlebar ?: false
            val titlebarUnderline: Boolean = item?.titlebarUnderline ?: true
            val titlereload: Boolean = item?.titlereload ?: false
            val toolbar: Boolean = item?.toolbar ?: false
            // Hardware acceleration is off only when the menu says exactly "SOFTWARE". Null or any
            // other value keeps it on.
            val activityAccelerator = (accelerator != "SOFTWARE")
            val lowPerform = item?.lowPerform
            val eventbutton = item?.eventbutton ?: false
            var getParam = ""

            if ((sendParameter != null) && sendParameter.has("GET_PARAMETER")) {
                getParam = sendParameter.optString("GET_PARAMETER", "")
            }

            val itemParam = item?.parameter
            // A "titlebar" entry in the item's own parameter map overrides the item's titlebar
            // field.
            if (itemParam != null && itemParam.containsKey("titlebar")) {
                titlebar = itemParam["titlebar"] as Boolean
            }

            // Short category names are mapped to the long ones before CATEGORY.valueOf and the
            // session lookup use them. "INVEST" becomes "INVESTMENT" and "LIFE" becomes
            // "INSURANCE".
            if (category == "INVEST") {
                category = "INVESTMENT"
            } else if (category == "LIFE") {
                category = "INSURANCE"
            }

            // 메뉴별 처리
            if (targetMenu.isNotEmpty()) {
                // A menu with targetMenu is handed to another app menu. The item's default
                // parameters fill in only keys the caller left out, so caller values win. putOpt
                // skips null values.
                val targetParameter = sendParameter ?: JSONObject()

                try {
                    val param = item?.parameter
                    if (param != null) {
                        val insertParam = LinkedHashMap<String, Any?>()

                        for ((key1, value) in param) {
                            if (!targetParameter.has(key1)) {
                                insertParam[key1] = value
                            }
                        }

                        for ((key1, value) in insertParam) {
                            targetParameter.putOpt(key1, value)
                        }
                    }
                } catch (e: Exception) {
                    SHSPLog.trace(e)
                }

                SHSPActionNavigator().toAppMenu(context, targetMenu, targetParameter)
                return false
            }

            if (SHSPUser.instance().isLogin) {
                try {
                    val session = SHSPAPISessionContainer.instance()
                        .session(SHSharedPlatform.CATEGORY.valueOf("BANK").gateway)

                    // A CIF error or a duplicate CIF with mismatched names blocks navigation. OK
                    // on the alert sends the user to the home screen with NEW_TASK|CLEAR_TASK.
                    if (session.isCifError) {
                        val errorMessage = (context.getString(SHSPCommonUtil.getStringID("shsp_api_error_default"))
                                + "(650)")

                        SHSPActionAlert().show(
                            context,
                            null,
                            errorMessage,
                            null,
                            null,
                            context.getString(SHSPCommonUtil.getStringID("shsp_alert_ok")),
                            { dialog: DialogInterface?, which: Int ->
                                context.startActivity(Intent(Intent.ACTION_MAIN).addCategory(
                                    Intent.CATEGORY_HOME
                                ).setFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK or
                                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                                )
                                )
                            }, false
                        )

                        return false
                    } else if (session.isDuplicateCif) {
                        if (!session.isSameName) { // 불일치
                            SHSPActionAlert().show(
                                context,
                                null,
                                "고객님 죄송합니다!\n예시은행 고객정보가\n중복으로 확인되고 있습니다.\n\n슈퍼SOL은 예시금융그룹 공동 서비스 플랫폼입니다. 고객님은 예시은행의 정확한 고객정보 확인이 어려워 슈퍼SOL 이용에 제한이 있습니다.\n가까운 예시은행 영업점을 방문하시어 직원에게 '고객정보 통합(병합)' 요청을 해주세요. (신분증 지참)",
                                null,
                                null,
                                context.getString(SHSPCommonUtil.getStringID("shsp_alert_ok")),
                                { dialog: DialogInterface?, which: Int ->
                                    context.startActivity(
                                        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                                            .setFlags(
                                                Intent.FLAG_ACTIVITY_NEW_TASK or
                                                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                                            )
                                    )
                                }, false
                            )
                            return false
                        } else { // 일치
                            var pidKey: String? = null
                            // isSameName is true inside this branch, so the auth pid is the one
                            // that applies. Comparing it with key keeps the redirect from firing
                            // again when that screen is the one being opened.
                            if (!session.isSameName && SHSharedPlatform.instance()
                                    .stringProperty("duplicateCifInfoPid") != key
                            ) {
                                pidKey = "duplicateCifInfoPid"
                            } else if (session.isSameName && SHSharedPlatform.instance()
                                    .stringProperty("duplicateCifAuthPid") != key
                            ) {
                                pidKey = "duplicateCifAuthPid"
                            }

                            if (pidKey != null) {
                                clearBeforeMenu()
                                this.open(
                                    context,
                                    SHSharedPlatform.instance().stringProperty(pidKey),
                                    Style.DEFAULT,
                                    JSONObject().put(
                                        "callBackPID",
                                        SHSharedPlatform.instance().getMovePid()
                                    ).put(
                                        "callBackParam", SHSharedPlatform.instance()
                                            .getMoveParameter()
                                    )
                                )
                                return false
                            }
                        }
                    }
                    // When agreement is pending, every screen except the agree screen and the two
                    // terms ids is sent to the agree screen. Those exceptions keep the redirect
                    // from looping.
                    if (session.isNeedAgree) {
                        if (key == "ACXMI02010010") { // 인트로를 열려했으면
                            // Opening the intro clears fromIntro, so a later RESET goes through
                            // SHSPIntroActivity again.
                            fromIntro = false
                        }

                        if ((key != SHSharedPlatform.instance()
                                .stringProperty("agreePid")) // 약관동의 화면이 아니면서
                            && key != "ACMWM03070020" && key != "SPCM_TERMS"
                        ) {
                            open(
                                context, SHSharedPlatform.instance().stringProperty("agreePid")
                            )
                            return false
                        }
                    }
                } catch (e: Exception) {
                    SHSPLog.trace(e)
                }
            }

            // Only "AUTH" and "SIMPLE" menus get the login, agreement, conversion and session
            // checks. Other menus go straight on.
            if (authority == "AUTH" || authority == "SIMPLE") {
                if (!SHSPUser.instance().isLogin) {
                    SHSPActionAlert().show(
                        context,
                        null,
                        context.getString(SHSPCommonUtil.getStringID("shsp_str_need_to_login")),
                        context.getString(SHSPCommonUtil.getStringID("shsp_alert_cancel")),
                        { dialog: DialogInterface?, which: Int -> },
                        context.getString(SHSPCommonUtil.getStringID("shsp_alert_ok")),
                        { dialog: DialogInterface?, which: Int ->
                            sendParameter?.putOpt("loginMenuId", key)
                            (context as Activity).startActivityForResult(
                                Intent(
                                    context,
                                    SHSPLoginActivity::class.java
                                ).putExtra("menuId", key)
                                    .putExtra("parameter", sendParameter.toString())
                                    .putExtra("noticeShow", isShowNotice).putExtra("options", option.toString())
                                    .putExtra("callback", callback),
                                150
                            )
                        },
                        false
                    )
                    return false
                } else if (!SHSPUser.instance().isAgree) { // 약관동의 진행
                    clearBeforeMenu()
                    open(context, SHSharedPlatform.instance().stringProperty("agreePid"))
                    return false
                } else if (SHSPSimpleSignManager.needMemberConversion(authority)) {
                    SHSPSimpleSignManager.moveConversionPage(context, sendParameter)
                    return false
                }
                //after login
                else if (category.isNotEmpty()) {
                    try {
                        val session = SHSPAPISessionContainer.instance().session(
                            SHSharedPlatform.CATEGORY.valueOf(category).gateway
                        )
                        // The non-member flag is read from preferences only when the "logging"
                        // property is on. Otherwise it is false.
                        val isNonMember =
                            if (SHSharedPlatform.instance().booleanProperty("logging"))
                                SHSPPreference(context).getBoolean("SHSP_PROPERTY", "IS_NONMEMBER")
                            else false

                        // Under construction blocks members only. The message is always prefixed
                        // with the session's category code.
                        if (session.isUnderconstruction && !isNonMember) {
                            SHSPActionAlert().show(
                                context,
                                null,
                                if (TextUtils.isEmpty(session.underconstructionMessage)) {
                                    SHSPConstants.getCategoryCode(
                                        session.key
                                    ) + context.getString(SHSPCommonUtil.getStringID("shsp_api_error_under_construction"))
                                } else {
                                    SHSPConstants.getCategoryCode(
                                        session.key
                                    ) + session.underconstructionMessage
                                },
                                null,
                                null,
                                context.getString(SHSPCommonUtil.getStringID("shsp_alert_ok")),
                                { dlg: DialogInterface?, which: Int -> },
                                false
                            )
                            return false
                        }

                        if (session.isStatusUpdated || isNonMember) {
                            val user = SHSPUser.instance()
                            val isNotCustomer = (!user.isCustomer(category))
                            // A category without customer status (when updateAuthEnabled) and
                            // non-members are sent to that category's error menu instead. Only the
                            // long category names can reach this point after the mapping above.
                            if ((session.updateAuthEnabled && isNotCustomer) || (isNonMember)) {
                                var errorMenuId: String? = ""
                                when (category) {
                                    "BANK" -> errorMenuId = "ACMCO28010010"
                                    "CARD" -> errorMenuId = "ACMCO28010020"
                                    "INVESTMENT", "INVEST" -> errorMenuId =
                                        "ACMCO28010030"

                                    "INSURANCE", "LIFE" -> errorMenuId = "ACMCO28010040"
                                }
                                clearBeforeMenu()
                                open(context, errorMenuId)
                                return false
                            }
                        } else {
                            // The session status is not yet updated. The auth is refreshed and, on
                            // success, open runs again with the same arguments. On failure nothing
                            // happens and the screen stays closed.
                            clearBeforeMenu()
                            SHSPAPISessionContainer.instance()
                                .updateAuth(object : SHSPAPISessionContainer.AuthListener {
                                    override fun onSessionContainerAuthFinished(container: SHSPAPISessionContainer) {
                                        open(
                                            context,
                                            key,
                                            style,
                                            sendParameter,
                                            processOption,
                                            extensionClass,
                                            flags,
                                            isShowNotice,
                                            callback
                                        )
                                    }

                                    override fun onSessionContainerAuthFailed(
                                        container: SHSPAPISessionContainer,
                                        e: Exception
                                    ) {
                                    }
                                })
                            return false
                        }
                    } catch (e: Exception) {
                        SHSPLog.trace(e)
                    }
                }
            } else if ((cls != null) && cls.isNotEmpty()) {
                // This card pay class is blocked for simple-sign users, who are sent to member
                // conversion instead.
                if ((cls == "com.selrilia.shared_platform.view.allplus.SHPCardPayActivity") && SHSPSimpleSignManager.isSimpleSign()) {
                    SHSPSimpleSignManager.moveConversionPage(context, sendParameter)
                    return false
                }
            }

            // The transfer menu runs once through this branch. On subChannel "02" it is handed to
            // the app's transfer menu. Otherwise it reopens as the hybrid transfer id with
            // TRANSFER_ACCOUNT_CHECKED set, so the second call goes past this block.
            if (key == "SPAP_BANK_APBKET01000000") { // 계좌이체 예외처리
                val param = sendParameter ?: JSONObject()

                if (!param.has("TRANSFER_ACCOUNT_CHECKED")) {
                    if (SHSharedPlatform.instance().stringProperty("subChannel") == "02") {
                        SHSPActionNavigator().toAppMenu(context, "TRANSFER_ACCOUNT", param)
                    } else {
                        try {
                            param.put("TRANSFER_ACCOUNT_CHECKED", true)
                            open(context, "SPHB_APBKTF00000001", style, param, extensionClass, flags)
                        } catch (_: Exception) {
                        }
                    }
                    return false
                }
            }

            // For these user types and ids, the generic hybrid class is swapped for a native
            // activity. link is cleared so enableBrowser turns false and the native branch is
            // taken. Outside "PRODUCT", the swap also needs a non-null sendParameter without
            // "isFromNative".
            if (bankCategory == LoginInfoUserType.SUPER_SOL_USER) {
                if (isOpenSuperSolInBox(key)) { // 화면 아이디에 따라 처리
                    if (cls == "com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridActivity") {
                        cls = "com.selrilia.supersol.presentation.ui.inbox.InBoxActivity"
                        link = ""
                    }
                } else if (isOpenSuperSolAccountHistory(key)) {
                    if (SHSharedPlatform.instance().stringProperty("environment") != "PRODUCT") {
                        if ((sendParameter != null) && !sendParameter.has("isFromNative") && cls == "com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridActivity") {
                            cls = "com.selrilia.supersol.presentation.ui.inquiryaccount.InquiryAccountActivity"
                            link = ""
                        }
                    } else {
                        if (cls == "com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridActivity") {
                            cls = "com.selrilia.supersol.presentation.ui.inquiryaccount.InquiryAccountActivity"
                            link = ""
                        }
                    }
                }
            }

            // 메뉴별 파라메터 설정
            val itemParam1 = item?.parameter

            // When the caller passed parameters, this is the caller's own object. The item
            // defaults merged below are written into it and end up in the history entry too.
            // Caller keys are never overwritten.
            val param: JSONObject = sendParameter ?: JSONObject()

            if (itemParam1 != null) {
                val insertParam = LinkedHashMap<String, Any?>()

                for ((key1, value) in itemParam1) {
                    if (!param.has(key1)) {
                        insertParam[key1] = value
                    }
                }

                for ((key1, value) in insertParam) {
                    param.putOpt(key1, value)
                }
            }

            // TRANSPARENT in the parameters hands the screen to the hybrid back process. No intent
            // is built and no history is kept.
            if (param.optBoolean("TRANSPARENT", false)) {
                SHSPActionNavigator().loadHybridBackProcess(
                    context,
                    key,
                    param,
                    JSONObject(Gson().toJson(submenus))
                )
                return false
            }

            // History mode comes from the parameter "HISTORY" (default "DEFAULT"). Then the
            // option's "HISTORY" overrides it, then "history", so lowercase wins when both are
            // set. processOption equals option whenever option is non-null, so the !! below holds.
            var defaultHistory = param.optString("HISTORY", "DEFAULT")

            root = if (processOption != null) processOption!!.optBoolean("root", false) else false

            if (option != null) {
                defaultHistory = processOption!!.optString("HISTORY", defaultHistory)
                defaultHistory = processOption!!.optString("history", defaultHistory)
            }
            val enableBrowser = (link != null && link.isNotEmpty())

            // The current screen is captured before leaving it. Only SHSPBaseActivity contexts can
            // capture.
            if (context is SHSPBaseActivity) {
                SHSPIndicator._capture = context.takeCapture()
            }

            try {
                // The payload for the NAVIGATE request below. IGNORE_SAVE is set only for RESET.
                result.put("INFO", item)
                result.put("MENU", key)
                result.put("PREV", prevMenuId)
                result.put("SUCCESS", true)
                result.put("STYLE", style.value)

                if (param.length() > 0) {
                    result.put("PAREMETER", param)
                }

                if (defaultHistory == "RESET") {
                    result.put("IGNORE_SAVE", true)
                }
            } catch (e: JSONException) {
                SHSPLog.trace(e)
            }

            SHSPOneEventPopupData.instance().setShowingEventPopup(false)

            // 알림함 기능 On/Off
            if (!SHSharedPlatform.instance().booleanProperty("noticeDisabled", false)) {
                if (context is SHSPBaseActivity) {
                    var checkExistNotices = false
                    if (item != null) {
                        checkExistNotices = SHSPOneNoticeData.instance()
                            .showNoticeFromParam(JSONObject(Gson().toJson(item)))
                    }

                    if (checkExistNotices) {
                        val notices =
                            SHSPOneNoticeData.instance().getNotices(context, key, category, true, null)

                        if (notices != null && notices.length() > 0) {
                            SHSPOneNoticeData.instance().showNotice(
                                key,
                                category,
                                true,
                                context,
                                object : SHSPOneNoticeFragment.Listener {
                                    override fun onNoticeFragmentClosed() {
                                        setAnimation(context, AnimationType.DEFAULT.name, true)
                                    }
                                })
                            return false
                        }
                    }
                } else {
                    if (context is AppCompatActivity) {
                        val checkExistNotices = SHSPOneNoticeData.instance().showNoticeFromParam(item!!)

                        // 알림함 정보 있는지 확인 후 있을경우 아래 쇼노티스 flow
                        if (checkExistNotices) {
                            val notices =
                                SHSPOneNoticeData.instance().getNotices(context, key, category, true, null)

                            if (notices != null && notices.length() > 0) {
                                SHSPOneNoticeData.instance().showNotice(
                                    key,
                                    category,
                                    true,
                                    context,
                                    object : SHSPOneNoticeFragment.Listener {
                                        override fun onNoticeFragmentClosed() {
                                            setAnimation(context, AnimationType.DEFAULT.name, true)
                                        }
                                    })
                                return false
                            }
                        }
                    }
                }
            }

            // 브릿지 액션
            var spmItem: ResponseMenuItem? = null

            // The screen is replaced by a bridge item for this key. The bridge flags are stripped
            // before param is serialized into bridgeNextParam. The internal browser keys also lose
            // "bridge" and are forced to HISTORY "NEW".
            if (checkBridge(key, item, param, defaultHistory)) {
                menu("ACMCO27010010")
                spmItem = this.menu(key)?.copy()

                try {
                    param.remove("isClearBridge")
                    param.remove("isSkipBridge")
                    param.remove("isForceBridge")

                    if (isInternalBrowserKey(key)) {
                        param.remove("bridge")
                    }

                    val bridgeOption = processOption
                    if (bridgeOption != null) {
                        param.putOpt("OPTION", bridgeOption)
                    }

                    if (spmItem != null) {
                        spmItem.bridgeNextPid = key
                        spmItem.bridgeNextCategory = SHSharedPlatform.instance().getBridgeCategory()
                        spmItem.bridgeNextStyle = style.value
                        spmItem.bridgeNextParam =
                            Gson().fromJson(
                                param.toString(),
                                HashMap::class.java
                            )
                        spmItem.bridgeNextType = "1"

                        spmItem.TITLE = title
                        spmItem.ANIMATION_TYPE = animationType
                        spmItem.HISTORY = if (isInternalBrowserKey(key)) "NEW" else defaultHistory
                        if (spmItem.title?.isEmpty() == true) {
                            spmItem.title = title
                        }

                        // For example, category "BANK" and title "My Account" give
                        // "bridgeNextCategory=BANK&title=My%20Account". URLEncoder turns the space
                        // into "+", which is then rewritten to "%20". An empty category or title
                        // leaves just "bridgeNextCategory=&" or "title=".
                        val sMenuId =
                            "bridgeNextCategory" + (if (TextUtils.isEmpty(SHSharedPlatform.instance().getBridgeCategory())) "=&" else "=" + URLEncoder.encode(
                                SHSharedPlatform.instance().getBridgeCategory()
                            ) + "&")
                        val sTitle =
                            if (TextUtils.isEmpty(title)) "title=" else "title=" + URLEncoder.encode(title)
                                .replace("+", "%20")

                        spmItem.GET_PARAMETER = sMenuId + sTitle
                    }
                } catch (e: JSONException) {
                }

                SHSPMainUtil.instance().setBridgeToastInfo(spmItem?.bridgeNextCategory, 6000)
            }

            // The card pay membership check runs in the background and does not hold up
            // navigation. Only the first call with an empty VALID_CARDPAY_KEY sends the request. A
            // missing body, a parse error or a request failure all store "N".
            if (SHSharedPlatform.instance().stringProperty("subChannel") == "02") {
                SHSPLog.e("SHSPNavigator", "SBANK_SUB_CHANNEL 진입")

                val jobGb = SHSPPreference(context).getString("SHPCardPay", "joinConfirm")

                if (!jobGb.isNullOrEmpty()) {
                    val validCardPayKey = SHSPUser.instance().getString("VALID_CARDPAY_KEY")

                    if (validCardPayKey.isNullOrEmpty()) {
                        val sso_uuid = SHSPAES.getDecryptedString(
                            context.getSharedPreferences(
                                context.packageName
                                        + ".shared_platform", Context.MODE_PRIVATE
                            ).getString(
                                "SSO_UUID", ""
                            )
                                .toString()
                        )
                        val today = Calendar.getInstance().time
                        val dateFormat = SimpleDateFormat("yyyyMMddHHmmss")
                        // 14 digits, year first, in the device's local time.
                        val now = dateFormat.format(today)

                        SHSPAPICardPayContainer.instance()
                            .requestCardMemberConfirm(sso_uuid, jobGb, now, { api ->
                                try {
                                    val responseString: String? = api.responseString

                                    if (responseString.isNullOrEmpty()) {
                                        SHSPUser.instance().setValue("VALID_CARDPAY_KEY", "N")
                                    } else {
                                        val responseJson = JSONObject(responseString)
                                        SHSPUser.instance().setValue("VALID_CARDPAY_KEY", responseJson.getString("validCardpayKey"))
                                    }
                                } catch (e: Exception) {
                                    SHSPUser.instance().setValue("VALID_CARDPAY_KEY", "N")
                                }
                            }, {
                                SHSPUser.instance()
                                    .setValue("VALID_CARDPAY_KEY", "N") // 실패한 경우에도 N 으로 저장
                            })
                    } else {
                        if (validCardPayKey != "Y") {
                            // If the key is set but not "Y", a temporary UUID is made once. Later
                            // calls keep the stored one.
                            val uuid = SHSPGlobalStorage.instance().get("SSO_UUID_TEMP") ?: ""

                            if ((uuid as String).isEmpty()) {
                                SHSPGlobalStorage.instance().put("SSO_UUID_TEMP", UUID.randomUUID().toString())
                            }
                        }
                    }
                }
            }

            val currentTime = System.currentTimeMillis()
            val intervalTime = currentTime - openCallTime

            openCallTime = currentTime

            // 같은 메뉴·파라미터로 0.5초 안에 다시 호출되면 무시
            if (enableBrowser && intervalTime < 500 && !savedMenuId.isNullOrEmpty() && key.endsWithDigit() && key == savedMenuId && param.toString() == savedParameter.toString()) {
                SHPCommonUtil.setSplunkMintError(
                    "",
                    "open 함수 중복호출 방어, intervalTime : $intervalTime , menuId : $key , parameter : $param , history : $defaultHistory"
                )
                return false
            }

            savedMenuId = key
            savedParameter = param

            // Native path: the activity class comes from the menu. A menu with neither a URL nor a
            // class cannot be opened.
            if (!enableBrowser) {
                if (cls.isNullOrEmpty()) {
                    return false
                }

                try {
                    val intent = Intent().putExtra("id", key).putExtra("style", style.toString())
                        .putExtra("HISTORY", defaultHistory)
                        .putExtra("ANIMATION_TYPE", animationType)
                        .putExtra("back", back)
                        .putExtra("CLOSE", close)
                        .putExtra("totalMenu", totalMenu)
                        .putExtra("capture", capture)
                        .putExtra("category", category)
                        .putExtra("contents_was", contentsWas)
                        .putExtra("accelerator", activityAccelerator)
                        .putExtra("titlebar", titlebar)
                        .putExtra("titlebarUnderline", titlebarUnderline)
                        .putExtra("toolbar", toolbar)
                        .putExtra("titlereload", titlereload)
                        .putExtra("low_perform", lowPerform)
                        .putExtra("eventbutton", eventbutton)
                        .putExtra("imageTitle", imageTitle)
                        .putExtra("parameter", param.toString())

                    if (title != null) {
                        intent.putExtra("title", title)
                    }
                    if (submenus2 != null) {
                        intent.putExtra("depth", JSONObject(submenus2.toMap()).toString())
                    }
                    if (submenus != null) {
                        intent.putExtra("static", JSONObject(submenus.toMap()).toString())
                    }
                    if (submenus3 != null) {
                        val names: MutableList<String?> = ArrayList()
                        names.addAll(submenus3)
                        intent.putExtra("menus", JSONArray(names).toString())
                    }

                    // The menu ids and the NAVIGATE request are handled before the activity
                    // starts.
                    setMenuIds(key)
                    SHSPActivator.instance().request(SHSPActivator.Action.NAVIGATE, result)

                    if (key == "ACXEV01020010" // 이벤트 상세 화면 별도 처리
                        && SHSharedPlatform.instance().stringProperty("subChannel") == "03"
                    ) {
                        setNaviSplunkMintEventDetail(key, param)
                    } else {
                        setNaviSplunkMintIn(key)
                    }

                    wiseCollectorScreen(context, key, null)

                    // RESET clears the menu stack. It goes to the intro activity unless fromIntro
                    // is already set, in which case the null class sends it to the main module
                    // below.
                    val targetClass: Class<*>?
                    if (defaultHistory == "RESET") {
                        clearBeforeMenu()
                        targetClass = if (!fromIntro) {
                            SHSPIntroActivity::class.java
                        } else {
                            null
                        }
                    } else {
                        if (cls != null && cls.contains("SHSPMultiWebViewActivity")) {
                            cls = "com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridMultiActivity"
                        }

                        // Opening either main activity marks that the app got past the intro.
                        // Later RESETs then skip the intro.
                        if (cls != null && cls.contains("SHPMainActivity")) {
                            fromIntro = true
                        } else if (cls != null && cls.contains("SHPHybridMainActivity")) {
                            fromIntro = true
                        }

                        // SHPMainActivity itself is never started by class here. A null target
                        // routes it to the main module below. Class.forName failures are caught
                        // below and return false.
                        targetClass = if (("com.selrilia.shared_platform.presentation.main.view.SHPMainActivity") != cls) {
                            Class.forName(cls)
                        } else {
                            null
                        }
                    }

                    if (targetClass != null) {
                        intent.setClass(context, targetClass)

                        when (defaultHistory) {
                            "SINGLE", "NEW", "CLEAR", "RESET" -> {
                                // SINGLE and NEW start in a new task. CLEAR and RESET bring an
                                // existing instance to the top instead of stacking another.
                                val flag =
                                    if (defaultHistory == "SINGLE" || defaultHistory == "NEW") Intent.FLAG_ACTIVITY_NEW_TASK else Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

                                intent.addFlags(flag)
                                context.startActivity(intent)
                            }

                            "REPLACE" -> {
                                // The current entry is popped first. The calling activity is
                                // finished 500 ms later on the main thread, after the new one has
                                // been started.
                                popHistory()
                                context.startActivity(intent)
                                CoroutineScope(Dispatchers.IO).launch {
                                    delay(500)

                                    withContext(Dispatchers.Main) {
                                        (context as? Activity)?.finish()
                                    }
                                }
                            }

                            else ->
                                if (isOpenSuperSolInBox(item?.id)) {
                                    SHSPActionCommand().execute(
                                        context,
                                        intent,
                                        "Navigator.openInBox",
                                        param,
                                        null
                                    )
                                } else if (isOpenSuperSolAccountHistory(item?.id)) {
                                    SHSPActionCommand().execute(
                                        context,
                                        intent,
                                        "Navigator.openAccountHistory",
                                        param.put("key", item?.id),
                                        null
                                    )
                                } else {
                                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

                                    // Each base class's result launcher is used when available, so
                                    // the opened screen can return a result to it. Any other
                                    // context falls back to startActivity.
                                    if (context is SHSPBaseActivity) {
                                        context.activityResultNaviOpenLauncher.launch(intent)
                                    } else if (context is SHPHybridBaseActivity) {
                                        context.getActivityResultNaviOpenLauncher().launch(intent)
                                    } else if (context is BaseComposeActivity) {
                                        context.getActivityResultNaviOpenLauncher().launch(intent)
                                    } else if (context is BaseActivity) {
                                        context.getActivityResultNaviOpenLauncher().launch(intent)
                                    } else {
                                        context.startActivity(intent)
                                    }
                                    SHSPLog.d(
                                        "SHPNavigationStartActivity",
                                        "${context.javaClass.simpleName} -> ${targetClass.simpleName}"
                                    )
                                }
                        }

                        opened = true
                    } else {
                        // Handing off to the main module does not count as opened, so no history
                        // entry is added.
                        opened = false

                        if (SHSharedPlatform.instance().stringProperty("subChannel") == "03") {
                            SHSPActionCommand().execute(
                                context,
                                intent,
                                "MainModule.open",
                                null,
                                null
                            )
                        } else {
                            intent.setClass(
                                context, SHPHybridMainActivity::class.java
                            )
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            context.startActivity(intent)
                        }
                    }

                    setAnimation(context, animationType, true)
                } catch (e: Exception) {
                    SHSPLog.trace(e)
                    return false
                }
            } else {
                // Hybrid path. The target class is decided in this order, each step overriding the
                // last: SHPHybridActivity by default, then the transparent variant, then the
                // current hybrid activity when its onNavigation returns true, then POPUP (outside
                // the main activity), then the intro key, then the menu class, then
                // extensionClass, and finally RESET.
                val currentClass: Class<*> = context.javaClass
                var targetClass: Class<*>? = SHPHybridActivity::class.java

                if (processOption?.optBoolean("TRANSPARENT", false) == true) {
                    targetClass = SHPHybridTransparentActivity::class.java
                }

                if (context !is SHPHybridMainActivity) {
                    if (context is SHPHybridActivity) {
                        if (context.onNavigation(key, param)) { // HISTORY, ACTIVITY_FLAG 값 변경 여부 확인
                            // redirect 정보가 있음
                            targetClass = context.javaClass
                        }
                    } else if (context is SHSPHybridActivity && context.onNavigation(key, param)) {
                        // redirect 정보가 있음
                        targetClass = context.javaClass
                    }

                    if (style == Style.POPUP) {
                        targetClass = SHPHybridActivity::class.java
                    }
                }

                if (key == "ACXMI02010010") {
                    targetClass = SHPHybridMainActivity::class.java
                }

                if (!cls.isNullOrEmpty()) {
                    val cls2 = if (cls.contains("SHSPMultiWebViewActivity")) {
                        "com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridMultiActivity"
                    } else {
                        cls
                    }

                    try {
                        targetClass = Class.forName(cls2)
                    } catch (e: Exception) {
                        SHSPLog.trace(e)
                        // An unresolvable menu class aborts navigation. Nothing is started or
                        // recorded.
                        return false
                    }
                }

                if (extensionClass != null) {
                    targetClass = extensionClass
                }

                SHSPLog.d("SHSPNavigator open()", "FromIntro fromIntro = " + fromIntro)

                if (defaultHistory == "RESET") {
                    clearBeforeMenu()
                    // RESET goes to the intro activity unless fromIntro is set. A null target then
                    // hands off to the main module below.
                    targetClass = if (fromIntro) {
                        null
                    } else {
                        SHSPIntroActivity::class.java
                    }
                }

                val intent = Intent().putExtra("url", link).putExtra("id", key)
                    .putExtra("style", style.toString())
                    .putExtra("HISTORY", defaultHistory)
                    .putExtra("ANIMATION_TYPE", animationType)
                    .putExtra("back", back)
                    .putExtra("CLOSE", close)
                    .putExtra("totalMenu", totalMenu)
                    .putExtra("capture", capture)
                    .putExtra("category", category)
                    .putExtra("contents_was", contentsWas)
                    .putExtra("accelerator", activityAccelerator)
                    .putExtra("titlebar", titlebar)
                    .putExtra("titlebarUnderline", titlebarUnderline)
                    .putExtra("toolbar", toolbar)
                    .putExtra("titlereload", titlereload)
                    .putExtra("low_perform", lowPerform)
                    .putExtra("imageTitle", imageTitle)
                    .putExtra("parameter", param.toString())
                    .putExtra("status", Gson().toJson(item))
                    .putExtra("callback", callback)
                    .putExtra("option", (processOption ?: JSONObject()).toString())

                if (title != null) {
                    intent.putExtra("title", title)
                }
                if (submenus2 != null) {
                    intent.putExtra("depth", JSONObject(submenus2.toMap()).toString())
                }
                if (submenus != null) {
                    intent.putExtra("static", JSONObject(submenus.toMap()).toString())
                }

                // No animation applies both to the exit of the current hybrid activity and to the
                // new intent, and the animation type becomes DONE.
                if (("Y" == param.optString("NO_ANIMATION", "N")) || param.optBoolean("TRANSPARENT", false)) {
                    if (context is SHPHybridActivity) {
                        context.setCloseNoAnimation(true)
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    animationType = AnimationType.DONE.name
                }

                if (submenus3 != null) {
                    val names: MutableList<String?> = ArrayList()
                    names.addAll(submenus3)
                    intent.putExtra("menus", JSONArray(names).toString())
                }

                if (!TextUtils.isEmpty(getParam)) {
                    intent.putExtra("GET_PARAMETER", getParam)
                }

                // -1 means no extra flags.
                if (-1 != flags) {
                    intent.addFlags(flags)
                }

                setMenuIds(key)
                SHSPActivator.instance().request(SHSPActivator.Action.NAVIGATE, result)

                if (key == "ACXEV01020010" // 이벤트 상세 화면 별도 처리
                    && SHSharedPlatform.instance().stringProperty("subChannel") == "03"
                ) {
                    setNaviSplunkMintEventDetail(key, param)
                } else {
                    setNaviSplunkMintIn(key)
                }

                wiseCollectorScreen(context, key, null)

                if (targetClass != null) {
                    intent.setClass(context, targetClass)
                    opened = true

                    when (defaultHistory) {
                        "CLEAR" -> {
                            SHSPLog.d("SHSPNavigator open()", "cls is not null VALUE_CLEAR ")
                            intent.addFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                            )
                            context.startActivity(intent)
                        }
                        "RESET" -> { // IntroActivity 메뉴 체계 초기화
                            if (!fromIntro) {
                                SHSPLog.d("SHSPNavigator open()", "cls is not null VALUE_RESET fromIntro = false ")
                                intent.addFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                )
                                context.startActivity(intent)
                            } else {
                                opened = false
                            }
                        }
                        "REPLACE" -> { // 현재 Activity를 지우고 신규 Activity를 호출한다.
                            SHSPLog.d("SHSPNavigator open()", "cls is not null VALUE_REPLACE ")
                            popHistory()
                            startHybridActivity(context, intent, currentClass, targetClass)
                            // The caller is finished only when the new screen is a different class
                            // and the caller is not the intro activity.
                            if (targetClass != currentClass && context !is SHSPIntroActivity) {
                                CoroutineScope(Dispatchers.IO).launch {
                                    delay(500)

                                    withContext(Dispatchers.Main) {
                                        (context as? Activity)?.finish()
                                    }
                                }
                            }
                        }
                        else -> {
                            startHybridActivity(context, intent, currentClass, targetClass)
                        }
                    }

                    // set Arrange for native stack
                    setNativeStackArrange(context, intent, defaultHistory)
                } else {
                    opened = false

                    SHSPLog.d("SHSPNavigator open()", "cls is null")
                    if (SHSharedPlatform.instance().stringProperty("subChannel") == "03") {
                        SHSPLog.d("SHSPNavigator open()", "cls is null - > MainModule.open")
                        SHSPActionCommand().execute(
                            context, intent,
                            "MainModule.open", null, null
                        )
                    } else {
                        SHSPLog.d("SHSPNavigator open()", "cls is null - > SHPHybridMainActivity")
                        intent.setClass(
                            context, SHPHybridMainActivity::class.java
                        )

                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        context.startActivity(intent)
                    }
                }

                setAnimation(context, animationType, true)
            }
        }

        // 화면 이동에 성공한 경우에만 히스토리에 추가
        if (opened) {
            // "uniqueKey" is a fixed literal for every entry. The parameters are the caller's
            // object, including any merged defaults.
            addHistory(
                NaviInfoItem(
                    context,
                    key ?: "",
                    "uniqueKey",
                    sendParameter ?: JSONObject(),
                    processOption ?: JSONObject(),
                    callback ?: "",
                    root
                )
            )
        }
        return opened
    }

    companion object {
        /* APP Intro 처리 Flag*/
        @JvmStatic
        var fromIntro: Boolean = false
        private var __instance: SHSPNavigator? = null

        @JvmStatic
        fun instance(): SHSPNavigator {
            val navigator = __instance ?: SHSPNavigator()
            __instance = navigator
            return navigator
        }
    }
}
