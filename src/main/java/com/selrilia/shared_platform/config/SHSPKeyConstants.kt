package com.selrilia.shared_platform.config

/**
 * Every member is a compile-time constant, so Kotlin inlines its value at each use site. Callers
 * compiled in other modules must be rebuilt after a value changes.
 */
class SHSPKeyConstants {
  companion object {

    //공통
    const val KEY_INVOCATION_SHOW_WEBVIEW = "showWebView"
    const val KEY_INVOCATION_REMOVE_LISTENER = "removeListener"
    const val KEY_INVOCATION_TRANSPARENT = "transparent"

    const val KEY_IS_FORCE_BRIDGE = "isForceBridge" //호출된 프라그먼트 상태 체크
    const val KEY_IS_SKIP_BRIDGE = "isSkipBridge" //로그인 후 현재 선택된 브릿지 외 브릿지 로그인 과정 스킵하는 옵션
    const val KEY_IS_CLEAR_BRIDGE = "isClearBridge" //기존 로그인된 브릿지 유저정보 삭제 옵션

    const val KEY_BRIDGE_CATEGORY = "bridge" //브릿지카테고리
    const val KEY_BRIDGE_SERVICE_CATEGORY = "serviceBridge" //브릿지카테고리
    /**
     * This is the same string as KEY_BRIDGE_SERVICE_CATEGORY, so both names read and write one
     * entry when used in the same bundle or map.
     */
    const val KEY_BRIDGE_PLUGIN_TEXT = "serviceBridge"
    const val KEY_BRIDGE_PLUGIN_MAIN = "serviceBridgeMain"
    const val KEY_BRIDGE_PLUGIN_SUB = "serviceBridgeSub"
    const val KEY_BRIDGE_PLUGIN_SHOW_TIMER = "showTimer"
    const val KEY_BRIDGE_PID = "pid"

    const val KEY_NONCUSTOMER_CATEGORY = "NONCUSTOMER_CATEGORY"
    const val KEY_NONCUSTOMER_PID = "NONCUSTOMER_PID"
    const val KEY_NONCUSTOMER_PARAM = "NONCUSTOMER_PARAM"

    const val KEY_HYBRID_DIALOG_PID = "HYBRID_DIALOG_PID"
    const val KEY_HYBRID_DIALOG_PARAM = "HYBRID_DIALOG_PARAM"

    //브리지 next
    const val KEY_BRIDGE_NEXT_PID = "bridgeNextPid"
    const val KEY_BRIDGE_NEXT_CATEGORY = "bridgeNextCategory"
    const val KEY_BRIDGE_NEXT_PARAM = "bridgeNextParam"
    const val KEY_BRIDGE_NEXT_OPTION = "bridgeNextOption"
    const val KEY_BRIDGE_NEXT_STYLE = "bridgeNextStyle"
    const val KEY_BRIDGE_NEXT_TYPE = "bridgeNextType"

    // 브릿지 API response type
    const val KEY_BRIDGE_NEXT_TYPE_OPEN = "1" //화면열기
    const val KEY_BRIDGE_NEXT_TYPE_TOAPPMENU = "2" //메뉴탭 이동

    // 알림설정 자산-> 상세라인 진입을 위한 파라미터
    const val KEY_ALIMI_SETTING_ID = "sraEvtPupMstN"
    const val KEY_ALIMI_SETTING_TAB_TYPE = "tabType"

    //자산 금융 포인트 이벤트 진입 시 메인에서 전달 받는 파라미터
    const val KEY_ASSET_POPUP_TOP_DATA = "assetPopupTopBanner"
    const val KEY_ASSET_POPUP_PRODUCT_DATA = "assetPopupBottomBanner"

    const val KEY_ALIMI_SETTING_ORDER_NUM = "orderNum"
    const val KEY_ALIMI_SETTING_IS_SELECT = "isSelect"
    const val KEY_ALIMI_SETTING_IMAGE_URL = "sraCotImgUrlAr"

    //메뉴 목록 키
    const val KEY_MENU_LIST_MENUID = "menuid"
    const val KEY_MENU_LIST_TITLE = "title"
    const val KEY_MENU_LIST_SCHEME = "scheme"
    const val KEY_MENU_LIST_TEMP_PATH = "temp_path"
    const val KEY_MENU_LIST_PATH = "path"
    const val KEY_MENU_LIST_SUBLIST = "sublist"

    const val KEY_MENU_LIST_SCHEME_AND = "scheme_android"

    //Etc
    const val KEY_FINANCE_PRODUCT_POPUP_PARAM_MASTERID = "sraEvtPupMstN"
    const val KEY_FINANCE_PRODUCT_POPUP_PARAM_ANALYTICS_TYPE = "analyticsMainType"

    //conf 파라미터
    const val KEY_MARKETING_NOT_MARKETING = "notMarketing"
    const val KEY_MARKETING_AGREE_DATE = "agreeDate"


    const val KEY_BENEFIT_MEDIA_TAG_GUBUN_USSTOCK = "USSTOCK"


  }
}
