/*
 * Holds the shared string constants: app link keys, call targets, a branch page address, and menu
 * ids grouped by card, bank, invest, life and other screens. It also holds a fallback title map.
 * getMenuTitle resolves a display title in three steps. It first asks the SHSPNavigator singleton
 * for the menu's JSON, then tries SPMC_SERVICE_MENU_INFO, and finally falls back to the id string
 * itself.
 */
package com.selrilia.shared_platform.view.talk.data.finance;

import com.selrilia.shared_platform.core.SHSPNavigator;
import com.selrilia.shared_platform.view.talk.util.SPMCStringUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class SPMCFinanceConstants {

    /**
     * Plain tags for app links, kept apart from the menu ids below.
     */
    public static final String APP_LINK_SMART_DESK = "SMARTDESK";
    public static final String APP_LINK_I_SMART = "ISMART";
    public static final String APP_LINK_I_SMART_COMMAND = "ISMART_COMMAND";
    public static final String APP_LINK_SUNNY = "SUNNY";
    public static final String APP_LINK_SUNNY_FOREX = "SUNNY_FOREX";
    public static final String APP_LINK_SALIMI = "SALIMI";
    /**
     * These values carry the tel: scheme prefix, so they are URIs rather than bare numbers.
     */
    public static final String SPMC_INVESTMENT_ARS_CALL_NO = "tel:0000-0004";

    public static final String SPMC_LIFE_ARS_CALL_NO = "tel:0000-0005";
    public static final String SPMC_LIFE_FIND_BRANCH_URL = "https://life.example/jsp/cssupport/branch/HMEF101.jsp";

    public static final String SPMC_BANK_ARS_CALL_NO = "tel:0000-0001";
    public static final String SPMC_CARD_ARS_CALL_NO = "tel:0000-0002";
    public static final String SPMC_CARD_LOSS_ARS_CALL_NO = "tel:0000-0003";

    public static final String SPMC_MENU_ID_MAIN = "SPMC_MAIN_V2";
    public static final String SPMC_MENU_ID_SUBMAIN = "SPMC_SUBMAIN";
    public static final String SPMC_MENU_ID_TALK = "SPMC_TALK";

    public static final String SPMC_MENU_ID_COMMON_NODE = "SPMC_INTRO";     //공통노드..

    //카드
    public static final String SPMC_MENU_ID_CARD_PAY_NOW = "SPMC_CARD_MTCDDP01000000";      //지금결제
    /**
     * PAY_OVERDUE and PAY_MONTH hold the same id string, so no lookup by id can tell them apart,
     * and getMenuTitle gives both the same title.
     */
    public static final String SPMC_MENU_ID_CARD_PAY_OVERDUE = "SPAP_CARD_APCDCM00000001";      //연체대금결제
    public static final String SPMC_MENU_ID_CARD_PAY_MONTH = "SPAP_CARD_APCDCM00000001";      //월명세서결제
    public static final String SPMC_MENU_ID_CARD_PAY_DETAIL = "SPMC_CARD_MTCDDP04010000";
    public static final String SPMC_MENU_ID_CARD_WILL_PAY = "SPMC_CARD_MTCDPC01000000";
    public static final String SPMC_MENU_ID_CARD_POINT = "SPMC_CARD_MTCDPT01000000";
    public static final String SPMC_MENU_ID_CARD_USE_LIMIT = "SPMC_CARD_MTCDUL01000000";
    public static final String SPMC_MENU_ID_CARD_USE_DETAIL = "SPMC_CARD_MTCDUD01000000";
    public static final String SPMC_MENU_ID_CARD_APPROVAL_DETAIL = "SPMC_CARD_MTCDAD01000000";
    public static final String SPMC_MENU_ID_CARD_TOPS = "SPMC_CARD_MTCDTL01000000";
    public static final String SPMC_MENU_ID_CARD_CATEGORY = "SPMC_CARD_INTRO";

    public static final String SPMC_MENU_ID_CARD_NO_MEMBER = "SPBP_BPCOCC010001";

    /* 카드 상실신고 & 해제 */
    public static final String SPMC_MENU_ID_CARD_LOSS = "SPMC_CARD_LOSS";
    public static final String SPMC_MENU_ID_CARD_LOSS_CLEAR = "SPMC_CARD_MTCDLR03010000";
    public static final String SPMC_MENU_ID_CARD_LOSS_RECEIPT = "SPMC_CARD_MTCDLR01010000";
    public static final String SPMC_MENU_ID_CARD_LOSS_DETAIL = "SPMC_CARD_MTCDLR02010000";

    //은행
    public static final String SPMC_MENU_ID_BANK_TRADE_LIST = "SPMC_BANK_MTBKTD01010000";
    public static final String SPMC_MENU_ID_BANK_BANCA_LIST = "SPMC_BANK_MTBKTD01030000";
    public static final String SPMC_MENU_ID_BANK_LOAN_LIST = "SPMC_BANK_MTBKTD01020000";
    public static final String SPMC_MENU_ID_BANK_OPEN_ACNT = "SPAP_BANK_APBKBG01010003";

    /**
     * This is SPMC_MENU_ID_BANK_OPEN_ACNT with a trailing "__" added, so it is a distinct key in
     * the navigator lookup and in getMenuTitle; the two ids are not interchangeable.
     */
    public static final String SPMC_MENU_ID_BANK_OPEN_ACNT_ONLY_ONE_PROD = "SPAP_BANK_APBKBG01010003__";
    public static final String SPMC_MENU_ID_BANK_OPEN_SMART_ACNT = "SPMC_BANK_BRANCH_SMART_ACNT";
    /**
     * Equal to SPMC_MENU_ID_BANK_OPEN_ACNT, so both constants resolve to the same menu and the
     * same title.
     */
    public static final String SPMC_MENU_ID_BANK_OPEN_SMART_ACNT_HYBRID = "SPAP_BANK_APBKBG01010003";
    public static final String SPMC_MENU_ID_BANK_EXCHANGE = "SPHB_APBKSE01000001";
    public static final String SPMC_MENU_ID_BANK_EXCHANGE_RATE = "SPMC_BANK_MTBKER01000000";
    public static final String SPMC_MENU_ID_BANK_SPEEDUP = "SPMC_BANK_SPEEDUP";

    //투자
    public static final String SPMC_MENU_ID_INVEST_ACNT_LIST = "SPMC_INVEST_ACNT_LIST";
    public static final String SPMC_MENU_ID_INVEST_CURR_PRC = "SPMC_INVEST_CURR_PRC";
    public static final String SPMC_MENU_ID_INVEST_CURR_PRC_HYBRID = "SPAP_INVEST_APITRT01010001";
    public static final String SPMC_MENU_ID_INVEST_CURR_PRC_HYBRID2 = "SPAP_INVEST_APITST01010001";
    public static final String SPMC_MENU_ID_INVEST_OPEN_ACNT = "SPMC_INVEST_OPEN_ACNT";         //비대면증권계좌개설
    public static final String SPMC_MENU_ID_INVEST_OPEN_ACNT_HYBRID = "SPAP_INVEST_APITOP01000001";
    public static final String SPMC_MENU_ID_INVEST_TRADE_LIST = "SPMC_INVEST_MTITTD01000000";
    public static final String SPMC_MENU_ID_INVEST_TENDENCY = "SPMC_INVEST_MTITIP01000000";
    public static final String SPMC_MENU_ID_INVEST_ASSET = "SPMC_INVEST_MTITHD01000000";

    //생명
    public static final String SPMC_MENU_ID_LIFE_CONTRACT_BASIC = "SPMC_INSURANCE_MTLFCD01000000";
    public static final String SPMC_MENU_ID_LIFE_INSTALLMENTS = "SPMC_INSURANCE_MTLFII01000000";
    public static final String SPMC_MENU_ID_LIFE_EXPIRY = "SPMC_INSURANCE_MTLFER01000000";
    public static final String SPMC_MENU_ID_LIFE_ACCIDENT = "SPMC_INSURANCE_MTLFAC01000000";
    public static final String SPMC_MENU_ID_LIFE_LOAN = "SPMC_INSURANCE_MTLFIL01000000";
    public static final String SPMC_MENU_ID_LIFE_CLOSE = "SPMC_INSURANCE_MTLFCR01000000";
    public static final String SPMC_MENU_ID_LIFE_DIVIDEND = "SPMC_INSURANCE_MTLFDD01000000";
    public static final String SPMC_MENU_ID_LIFE_WITHDRAW = "SPMC_INSURANCE_MTLFMW01000000";
    public static final String SPMC_MENU_ID_LIFE_FIND_BRANCH = "SPMC_INSURANCE_FIND_BRANCH";//지점조회

    //기타
    public static final String SPMC_MENU_ID_SURVEY = "SPMC_SURVEY_MTSVSE01000000";


    //title을 구하기 위해서 필요한 menu정보가 SHSPNavigator에 없는 경우에는 여기에서 string으로 가져옴.
    public static final HashMap<String, String> SPMC_SERVICE_MENU_INFO = new HashMap<String, String>() {{
        // The keys are the constants above, so changing a constant's value carries through to this
        // map. The map is filled once, in the initializer of an anonymous HashMap subclass, and it
        // stays mutable despite final: a later put would change titles for every caller.
        put(SPMC_MENU_ID_BANK_OPEN_SMART_ACNT, "영업점추천상품보기");
        put(SPMC_MENU_ID_CARD_PAY_NOW, "바로결제");
        put(SPMC_MENU_ID_CARD_LOSS, "카드분실신고/해제");
        put(SPMC_MENU_ID_INVEST_ACNT_LIST, "계좌별보유현황");
        put(SPMC_MENU_ID_INVEST_CURR_PRC, "시세조회");
        put(SPMC_MENU_ID_INVEST_OPEN_ACNT, "비대면증권계좌개설");
        put(SPMC_MENU_ID_INVEST_TENDENCY, "투자성향진단");
        put(SPMC_MENU_ID_LIFE_FIND_BRANCH, "지점위치조회");
    }};

    /**
     * Returns a display title for menuId. For example, if the navigator has no JSON for
     * SPMC_MENU_ID_CARD_LOSS, the map supplies its entry. An id found in neither place comes back
     * unchanged as its own title.
     */
    public static String getMenuTitle(String menuId) {
        String title = menuId;
        JSONObject menuInfo = SHSPNavigator.instance().menuJson(menuId);
        if (menuInfo != null) {
            // Once JSON exists, its title wins even when blank: optString yields an empty string
            // for a missing key, and neither the map nor the id fallback is consulted.
            title = menuInfo.optString("title");
        } else {
            String tempTitle = SPMC_SERVICE_MENU_INFO.get(menuId);
            // A key absent from the map gives null from HashMap.get; the looked-up value replaces
            // the id only when this helper accepts it, and otherwise the raw id stays.
            if (SPMCStringUtil.isNotEmptyString(tempTitle)) {
                title = tempTitle;
            }
        }
        return title;
    }
}
