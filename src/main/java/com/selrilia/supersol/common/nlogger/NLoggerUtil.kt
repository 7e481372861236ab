/*
 * Sends analytics events through the NLogger library. init configures NLogger with a Context.
 * Every event helper here funnels into event, which passes a target name and a string map on
 * unchanged. clickEvent and the one-shot login page-in build their maps from the key constants.
 * setCookie and setCookies forward key/value pairs to NLogger.updateAdInflow rather than sending
 * an event.
 */
package com.selrilia.supersol.common.nlogger

import android.content.Context
import com.zenrerix.nlogger.NLogger
import unnamed.NLoggerClickData

object NLoggerUtil {

    const val KEY_EVENT_NAME = "nth_event_name"
    const val KEY_INF_APP = "nth_inf_app"
    const val KEY_INF_CAM_ID = "nth_cam_id"
    const val KEY_INF_CUSTOMER_NO = "nth_inf_cusno"
    const val KEY_LOGIN_TYPE = "nth_login_type"
    const val KEY_UUID = "nth_uuid_id"
    const val KEY_APP_VERSION = "nth_app_ver"
    const val KEY_PAGE_ID = "nth_page_id"
    const val KEY_MEMBER_ID = "nth_memb_id"
    const val KEY_CUSTOMER_ID = "nth_cust_id"
    const val KEY_BUTTON_ID = "nth_btn_id"
    const val KEY_ACTION_EXP = "nth_action_exp"
    const val KEY_ACTION_ID = "nth_action_id"

    const val VALUE_X_BUTTON_ACTION_EXP = "X버튼"
    const val VALUE_OPEN_WEBVIEW = "native_webview"

    const val VALUE_EVENT_PAGE_IN = "page_in"
    const val VALUE_EVENT_CLICK = "action"

    /**
     * These are used only as the first argument to event: page moves go under the move name and
     * clicks go under the click path.
     */
    private const val NLOGGER_MOVE_ACTION =  "event"
    private const val NLOGGER_CLICK_ACTION = "area/native/click.evt"

    /**
     * NLogger 초기화
     */
    fun init(context: Context) {
        NLogger.configure(context)
    }

    /**
     * NLogger 데이터 수집
     */
    fun event(mainTitle: String, map: Map<String, String>){
        NLogger.event(mainTitle,map)
    }

    /**
     * Cookie 설정 및 수정
     */
    fun setCookies(map: HashMap<String, String>) {
        NLogger.updateAdInflow(map)
    }

    /**
     * Cookie 설정 및 수정
     */
    fun setCookie(data: Pair<String, String>) {
        // Wraps the single pair in a one-entry map, so ("k", "v") becomes {k=v}, then takes the
        // same path as setCookies.
        val cookies = hashMapOf<String, String>()
        cookies[data.first] = data.second
        setCookies(cookies)
    }

    /**
     * The flag lives as long as this object and nothing here resets it, so only the first call to
     * sendEventAfterLogin in a process sends the page-in.
     */
    private var isSendFirstLoginData = false
    /**
     * 로그인 이후 처음 메인화면 물리시 페이지 인 이벤트
     */
    fun sendEventAfterLogin() {
        if (!isSendFirstLoginData) {
            // 최초 1회
            isSendFirstLoginData = true
            movePageEvent("native.LOGIN")
        }
    }

    /**
     * 메뉴 클릭
     */
    fun clickEvent(data: NLoggerClickData) {
        // The event name key is fixed to the click value, and the other four values come straight
        // from data.
        event(
            NLOGGER_CLICK_ACTION,
            mapOf(
                KEY_EVENT_NAME to VALUE_EVENT_CLICK,
                KEY_BUTTON_ID to data.buttonId,
                KEY_PAGE_ID to data.pageId,
                KEY_ACTION_EXP to data.actionExp,
                KEY_ACTION_ID to data.actionId
            )
        )
    }

    /**
     * 페이지 이동 이벤트
     */
    private fun movePageEvent(menuId: String) {
        event(
            NLOGGER_MOVE_ACTION,
            mapOf(
                KEY_PAGE_ID to menuId
            )
        )
    }
}
