/*
 * Defines the module's shared constants: sub-channel codes, JSON and preference keys, asset file
 * names and bridge call names. It also resolves the base content host for a category and server
 * environment. domain(title) is the main entry point. In as-is mode it reads domain maps from
 * platform properties and falls back to domain(). Otherwise it picks an environment (the front
 * setting wins), dispatches to domainPro, domainTest or domainDev, then lets a saved hidden-menu
 * domain and the selected dev project's path rewrite the result. The mutable static TEST_SERVER is
 * read on every call by isReal, both domain methods and getImageDomain, so changing it redirects
 * every later lookup.
 */
package com.selrilia.shared_platform.core;

import android.text.TextUtils;

import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.data.api.Domain;
import com.selrilia.shared_platform.model.data.SHSPDevProjectData;
import com.selrilia.shared_platform.presentation.utils.Heungsoo;
import com.selrilia.shared_platform.utils.SHSPCommonUtil;
import com.selrilia.shared_platform.utils.SHSStringUtil;
import com.selrilia.shared_platform.view.SHSPHiddenMenuActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SHSPConstants {
    /** Application 서브 채널 */
    public static final String SUNNY_SUB_CHANNEL = "01";
    /**
     * Sub-channel codes are two-digit strings. getAppNameBy and getAppCodeBy switch on these same
     * literals, so a new channel has to be added in all three places to resolve.
     */
    public static final String SBANK_SUB_CHANNEL = "02";
    public static final String ALIMI_SUB_CHANNEL = "03";
    public static final String FAN_SUB_CHANNEL = "04";
    public static final String GLOBAL_SUB_CHANNEL = "06";
    public static final String SMART_SUB_CHANNEL = "31";
    public static final String IALPHA_SUB_CHANNEL = "21";

    /**
     * Public and mutable. When true, isReal() returns false, domain() leaves the production host,
     * domain(title) in as-is mode reads domainsForDevelopment, and getImageDomain uses the test
     * entry. It is read on each call, so flipping it at runtime affects only later lookups.
     */
    public static boolean TEST_SERVER = false;

    /**
     * Returns the negation of TEST_SERVER. getImageDomain uses it to choose between the production
     * and test image host.
     */
    public static boolean isReal() {
        if (TEST_SERVER)
            return false;
        return true;
    }

    public static final String SUNNY_PACKAGE_NAME = "com.selrilia.speedup";

    public static final String NEW_CARD_URL = "https://m.hangyeolcard.example/conts/html/card/apply/digital/MOBFM038R01.html";

    /**
     * NOTICE_SUPER_SOL_ALL is this prefix followed by ALL, so a key built as prefix plus a
     * category name equals it when the name is ALL.
     */
    public static final String NOTICE_SUPER_SOL_PRE_FIX = "SGP_CTGRY_";
    public static final String NOTICE_SUPER_SOL_ALL = "SGP_CTGRY_ALL";

    /**
     * Boxed, mutable shared flag that starts as false.
     */
    public static Boolean PENSION_SERVICE = false;

    public static final String EXCHANGE_INFO_USD = "USD";
    public static final String EXCHANGE_INFO_JPY = "JPY";
    public static final String EXCHANGE_INFO_EUR = "EUR";

    public static final String STOCK_INFO_DOW = "dow";
    public static final String STOCK_INFO_NASDAQ = "nasdaq";
    public static final String STOCK_INFO_KOSPI = "kospi";
    public static final String STOCK_INFO_KOSDAQ = "kosdaq";

    /**
     * Not one of the app sub-channel codes, so getAppNameBy and getAppCodeBy both return null for
     * it.
     */
    public static final String EXPIRED_CHANNEL = "99";

    public static final String JSONN_URL_REAL_KEY = "CONTENTS_URL_REAL";
    public static final String JSONN_URL_TEST_KEY = "CONTENTS_URL_TEST";

    public static final String JSON_CACHED_KEY = "CACHED_CONTENTS";
    public static final String JSON_EXPIRED_NOTICE_KEY = "EXPIRED_NOTICE";
    public static final String JSON_SHORTCUT_KEY = "SHORTCUT";
    public static final String JSON_UPDATE_NOTICE = "UPDATE_NOTICE";

    public static final String JSON_ANALYTICS = "ANALYTICS";
    public static final String JSON_ANALYTICS_MAIN = "ANALYTICS_MAIN";
    public static final String JSON_ANALYTICS_DEFAULT = "ANALYTICS_DEFAULT";

    public static final String JSON_ANALYTICS_MAIN_STOCK = "MAIN_STOCK";
    public static final String JSON_ANALYTICS_DEFAULT_STOCK = "DEFAULT_STOCK";

    public static final String JSON_DOWNLOAD_FONT_LIST = "DOWNLOAD_FONT_LIST";
    public static final String JSON_DOWNLOAD_FONT_PATH = "DOWNLOAD_FONT_PATH";

    public static final String KEY_PARAMTER = "PARAMETER";
    public static final String KEY_ODD_NUMBER = "ODD_NUMBER";
    public static final String KEY_FIRST = "KEY_FIRST";

    public static final String JSON_FOLDABLE_MODEL_LIST = "FOLDABLE_MODEL_LIST";
    public static final String JSON_CAMERA_API1_MODEL_LIST = "CAMERA_API1_MODEL_LIST";

    public static final String JSON_CODE_MENU_LIST = "MENU_LIST_2020";
    public static final String JSON_CODE_MENU = "MENU";
    public static final String JSON_CODE_SETTING = "SETTING";
    public static final String JSON_CODE_ACTIVITY = "ACTIVITY";
    public static final String JSON_CODE_EVENT = "EVENT";
    public static final String JSON_CODE_APP_LINK = "APP_LINK";

    public static final String TEST_FINANCE_EXPIRED = "TEST_FINANCE_EXPIRED";
    public static final String TEST_FINANCE_EXPIRED_BANK = "EXPIRED_BANK";
    public static final String TEST_FINANCE_EXPIRED_INVESTMENT = "EXPIRED_INVESTMENT";
    public static final String TEST_FINANCE_EXPIRED_INSURANCE = "EXPIRED_INSURANCE";


    public static final String JSON_CODE_DUMMY_API = "DUMMY_API";
    /**
     * Begins with an underscore, so it is a suffix joined to another code rather than a complete
     * key on its own.
     */
    public static final String JSON_CODE_API = "_API";

    public static final String JSON_EXPOSURE_MODEL = "exposure_model";
    public static final String JSON_EXPOSURE_OS = "exposure_os";
    public static final String JSON_EXPOSURE_CHANNEL = "exposure_channel";

    public static final String JSON_MIN_VERSION = "min_version";
    public static final String JSON_MAX_VERSION = "max_version";
    public static final String JSON_REDIRECT = "redirect";

    public static final String JSON_ENABLE_NONCUSTOMER_POPUP = "enableNonCustomerPopup";

    public static final String JSON_HIDDEN_TYPE = "hidden_type";
    public static final String JSON_HIDE_CHANNERL = "hide_channel";

    public static final String JSON_IS_PESION_SERVICE = "isPesionService";
    public static final String JSON_IS_NETFUNNEL = "IS_NETFUNNEL";
    public static final String JSON_IS_BRIDGE_LOADING = "isBridgeLoading";

    public static final String API_KEY_STEP_SERVICE_CHANNEL = "sraPdmJnChl";

    public static final String PREF_KEY_COMMON = "SHARED_COMMON_SETTING";
    public static final String PREF_KEY_IS_MY_PRICE_HIDDEN = "IS_MY_PRICE_HIDDEN";
    public static final String PREF_KEY_TOP_POSITION = "TOP_POSITION";
    public static final String PREF_KEY_FLOATING_POSITION = "FLOATING_POSITION";
    public static final String PREF_KEY_FLOATING_TOOLTIP = "FLOATING_TOOLTIP";
    public static final String PREF_KEY_LAUNCH_EVENT_DATA = "LAUNCH_EVENT_DATA";
    public static final String PREF_KEY_IS_SHOW_NOTICE = "IS_SHOW_NOTICE";
    public static final String PREF_KEY_NO_NOTICE_SEE = "NO_NOTICE_SEE";
    public static final String PREF_KEY_NO_ONE_NOTICE_SEE = "NO_ONE_NOTICE_SEE";
    public static final String PREF_KEY_NO_MORE_SEE = "NO_MORE_SEE";
    public static final String PREF_KEY_UPDATE_NOTICE_DATE = "UPDATE_NOTICE_DATE";
    public static final String PREF_KEY_USER_MENU_HISTORY = "USER_MENU_HISTORY";
    public static final String PREF_KEY_USER_MENU_SEARCH = "USER_MENU_SEARCH";
    public static final String PREF_KEY_USER_MENU_ASSET_ORDER = "USER_MENU_ASSET_ORDER";
    public static final String PREF_KEY_MAIN_ALIMI_MODE_DATA = "MAIN_ALIMI_MODE_DATA";

    public static final String PREF_KEY_MAIN_BANNER_IMAGEURL_DATASET = "MAIN_BANNER_IMAGEURL_DATASET";
    public static final String PREF_KEY_NOT_SHOW_EVENT_DATASET = "NOT_SHOW_EVENT_DATASET";
    public static final String PREF_KEY_MARKETING_TO_PAYFAN = "marketingToPayfan";
    public static final String PREF_KEY_ASSET_ORDER_DATA_330 = "ASSET_ORDER_DATA_330";
    public static final String PREF_KEY_ASSET_ORDER_DATA = "ASSET_ORDER_DATA";
    public static final String PREF_KEY_ONE_EVENT_POPUP_NOSEE = "ONE_EVENT_POPUP_NOSEE";
    public static final String PREF_KEY_ONE_EVENT_POPUP_OPEN_TYPE = "ONE_EVENT_POPUP_OPEN_TYPE";

    public static final String FILE_VERSION = "version.json";

    public static final String FILE_MAIN_CONTENTS_DATA = "one_main_contents_data.json";
    public static final String FILE_MAIN_QUICK_MENU_DATA = "one_main_quick_menu_data.json";
    public static final String PREF_KEY_WELCOME_PACKAGE_POPUP = "key_popup_SPHP_SPCMUR01000004";

    public static final String FILE_MAIN_FINANCE_PANNEL_DATA = "main_finance_pannel_data.json";
    public static final String FILE_MAIN_ASSET_MENU_DATA = "main_asset_menu_data.json";
    public static final String FILE_MAIN_BENEFIT_PANNEL_DATA = "main_benefit_pannel_data.json";
    public static final String FILE_MAIN_SMARTPLUS_DATA = "one_main_smartplus_data.json";

    public static final String FILE_MAIN_MEMBERSHIP_PANNEL_DATA = "main_membership_pannel_data.json";

    public static final String PATH_NPKI = "NPKI";

    public static final String PATH_JSON = "json/";
    /**
     * Built from PATH_JSON, so it resolves to json/version.json. PATH_DUMMY_API below follows the
     * same pattern, and moving the folder only needs PATH_JSON changed.
     */
    public static final String PATH_VERSION = PATH_JSON + FILE_VERSION;
    public static final String PATH_DUMMY_API = PATH_JSON + "dummy_api.json";

    public static final String SHSP_SCHEME = "shspinterface";

    public static final String MODULE_VERSION = "5.2.2";
    public static final String BUILD_VERSION = "0000";

    /**
     * INVEST_BEFORE_CATEGORY : 투자 카테고리 리뉴얼 전
     * INVEST_CURRENT_CATEGORY : 투자 카테고리 리뉴얼 후
     * LIFE_BEFORE_CATEGORY : 라이프 카테고리 리뉴얼 전
     * LIFE_CURRENT_CATEGORY : 라이프 카테고리 리뉴얼 후
     */
    public static final String INVEST_BEFORE_CATEGORY = "INVESTMENT";
    /**
     * Both the pre- and post-renewal names stay live. domainPro, domainTest and domainDev send
     * INVEST and INVESTMENT to one host, and LIFE and INSURANCE to another, while getCategoryCode
     * tags only the older names.
     */
    public static final String INVEST_CURRENT_CATEGORY = "INVEST";
    public static final String LIFE_BEFORE_CATEGORY = "INSURANCE";
    public static final String LIFE_CURRENT_CATEGORY = "LIFE";

    public static final String MAIN_SECTION_BOOSTER = "SHSP_MAIN_BOOSTER";

    /**
     * Bridge call names in Object.method form, grouped by the part before the dot. CALL_TELL is
     * the one with no object part.
     */
    public static final String CALL_GOMAIN              = "Navigator.goMain";
    public static final String CALL_GOFORWARD           = "Navigator.goForward";
    public static final String CALL_GOBACK              = "Navigator.goBack";
    public static final String CALL_TELL                = "tel";
    public static final String CALL_CLOSE               = "Navigator.close";
    public static final String CALL_SETTITLE            = "Navigator.setTitle";
    public static final String CALL_OPEN_MENU           = "Navigator.open";
    public static final String CALL_OPEN_POPUP_MENU     = "Navigator.openPopup";
    public static final String CALL_OPEN_APP_MENU       = "Navigator.toAppMenu";
    public static final String CALL_MWV_GOBACK          = "MultiWebView.goBackToMaster";
    public static final String CALL_MWV_GOFORWARD       = "MultiWebView.goForwardToMaster";
    public static final String CALL_MWV_SAHRED_URL      = "MultiWebView.sharedUrlToMaster";
    public static final String CALL_MWV_RELOAD_TOP      = "MultiWebView.reloadTopWebView";
    public static final String CALL_MWV_RELOAD_BOTTOM   = "MultiWebView.reloadBottomWebView";
    public static final String CALL_MWV_SETTITLE        = "MultiWebView.setTitle";
    public static final String CALL_OPEN_APP            = "Navigator.executeApp";
    /**
     * Three distinct names for opening an external browser. A comparison that should accept any of
     * them has to check each string separately.
     */
    public static final String CALL_OPEN_EXURL          = "Device.openBrowser";
    public static final String CALL_OPEN_EXURL2         = "Device.openBrower";
    public static final String CALL_OPEN_EXURL_ONE      = "Device.openExternalBrowser";
    public static final String CALL_CLOSE_LAYER_POPUP   = "Navigator.closeNativeLayerPopup";
    public static final String CALL_OPEN_LAYER_POPUP    = "Navigator.openNativeLayerPopup";
    public static final String CALL_FOREX_MAIN          = "Navigator.toForexMain";
    public static final String CALL_EVENT_SERIAL        = "Event.requestSerial";

    public static final String CALL_ANALYTICS_TRIGGER   = "Navigator.analyticsTrigger";
    public static final String CALL_ANALYTICS_SETITEM   = "Navigator.analyticsSetItem";
    public static final String CALL_ANALYTICS_SETLINK   = "Navigator.analyticsSetLink";

    /**
     * Mutable shared value that starts empty and is not assigned anywhere in this class.
     */
    public static String pushToken = "";

    /**
     * Resolves the bank contents host with no category. With both debugging and development
     * properties true, TEST_SERVER alone picks dev or production. Otherwise TEST_SERVER picks dev,
     * or test when the environment property is TEST, and production when it is false. For example,
     * debugging=true, development=true and TEST_SERVER=false yields the production host even in a
     * debug build.
     */
    public static String domain() {

        // Both properties must be true. With only one of them set, control falls through to the
        // TEST_SERVER branch below, where the environment property matters.
        if(SHSharedPlatform.instance().booleanProperty("debugging") && SHSharedPlatform.instance().booleanProperty("development")) {
            if ( TEST_SERVER )
            {
                // The log line decodes the same entry that is returned, so this path decodes it
                // twice per call.
                SHSPLog.d("DKLog", "[domain 1] >>>>>>>>>>> " + SHSPCommonUtil.decodeDomain(Domain.CONTENTS_BANK.getDev()));

                return SHSPCommonUtil.decodeDomain(Domain.CONTENTS_BANK.getDev());
            }
            SHSPLog.d("DKLog", "[domain 2] >>>>>>>>>>> " + SHSPCommonUtil.decodeDomain(Domain.CONTENTS_BANK.getPro()));

            return SHSPCommonUtil.decodeDomain(Domain.CONTENTS_BANK.getPro());
        }

        if (TEST_SERVER) {
            // Only the exact value TEST switches to the test entry. Any other environment, DEVELOP
            // included, keeps the dev entry set on the line above.
            String environment = SHSharedPlatform.instance().stringProperty("environment");
            String domain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_BANK.getDev());
            if (environment.equals("TEST")) {
                domain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_BANK.getTest());
            }

            SHSPLog.d("DKLog", "[domain 3] >>>>>>>>>>> " + domain);

            return domain;
        } else {
            SHSPLog.d("DKLog", "[domain 4] >>>>>>>>>>> " + SHSPCommonUtil.decodeDomain(Domain.CONTENTS_BANK.getPro()));
            return SHSPCommonUtil.decodeDomain(Domain.CONTENTS_BANK.getPro());
        }
    }

    /**
     * Returns the content base for a category id such as BANK or CARD_LEGACY. The platform's
     * useAsIsData flag selects between two independent schemes. The as-is scheme is driven by
     * property maps and TEST_SERVER. The other is driven by the environment name, a dispersion
     * flag, saved overrides and the dev project file.
     */
    public static String domain(String title) {
        String strDomain = title;

        // In as-is mode, TEST_SERVER chooses which property map is consulted.
        // Debug-plus-development builds skip the maps entirely and use domain().
        if(SHSharedPlatform.instance().useAsIsData) {
            if (SHSharedPlatform.instance().booleanProperty("debugging") && SHSharedPlatform.instance().booleanProperty("development")) {
                return domain();
            }

            HashMap<String, String> mapDomain;
            Object domailList;
            if (TEST_SERVER) {
                domailList = SHSharedPlatform.instance().objectProperty("domainsForDevelopment");
            } else {
                domailList = SHSharedPlatform.instance().objectProperty("domainsForService");
            }

            // Any property value that is not a HashMap is treated as no map at all, so the lookup
            // below is skipped and domain() is used.
            if (domailList != null && domailList instanceof HashMap) {
                mapDomain = (HashMap<String, String>)domailList;
            } else {
                mapDomain = null;
            }


            // An empty title skips the map and falls through to domain(). The map is keyed by the
            // CATEGORY constant's contents value, not by the title itself, so a map entry under
            // the raw title is never matched.
            if (!SHSStringUtil.isEmptyString(title)) {
                String spCategoryHeaderId = SHSharedPlatform.CATEGORY.valueOf(title).getContents();

                if (mapDomain != null && mapDomain.containsKey(spCategoryHeaderId)) {
                    // An empty mapped value counts as missing, so a blank entry falls back to
                    // domain() instead of returning an empty host.
                    if (mapDomain.get(spCategoryHeaderId).length() != 0) {
                        strDomain = mapDomain.get(spCategoryHeaderId);
                        return strDomain;
                    }
                }
            }

            strDomain = domain();
        } else {
            String environment = SHSharedPlatform.instance().stringProperty("environment");
            // A missing or empty environment property behaves as DEVELOP, so environment is never
            // null at the switch below.
            if (TextUtils.isEmpty(environment)) environment = "DEVELOP";
            Boolean serverDispersion = SHSharedPlatform.instance().booleanProperty("serverDispersion");

            // The selected dev project, if any, supplies a path segment and a target list used
            // after the host is chosen. Without a project the list stays empty and no path is
            // inserted.
            SHSPDevProjectData shspDevProjectData = SHSharedPlatform.instance().getDevProjectJson();
            String path = "";
            // Starts as an empty list rather than null, so the loop at the end runs zero times
            // when no project is selected.
            List<SHSPDevProjectData.Target> targetList = new ArrayList<>();
            if (shspDevProjectData != null) {
                SHSPDevProjectData.Project project = shspDevProjectData.getSelectedProject();
                if(project != null) {
                    path = project.getPath();
                    targetList = project.getTargetList();
                }
            }

            // 프론트 환경 설정이 있으면 우선 적용
            String frontEnvironment = SHSharedPlatform.instance().stringProperty("frontEnvironment");
            // The dispersion flag is replaced together with the environment, so front and
            // non-front dispersion settings are never mixed in one lookup.
            if (!TextUtils.isEmpty(frontEnvironment)) {
                environment = frontEnvironment;
                serverDispersion = SHSharedPlatform.instance().booleanProperty("frontServerDispersion");
            }

            String categoryId = title;
            // PRODUCT returns at once, so production hosts are never replaced by a hidden-menu
            // domain or a project path. Any environment other than PRODUCT, TEST or DEVELOP yields
            // an empty string.
            switch (environment) {
                case "PRODUCT":
                    return domainPro(categoryId);
                case "TEST":
                    strDomain = domainTest(categoryId, serverDispersion);
                    break;

                case "DEVELOP":
                    strDomain = domainDev(categoryId, serverDispersion);
                    break;

                default:
                    return "";
            }

            // A domain saved for this environment, dispersion flag and category replaces the table
            // value. It is applied before the project-path step, so the project path is inserted
            // into a custom domain as well.
            String customDomain = SHSPHiddenMenuActivity.Companion.getSavedDomainString(environment, serverDispersion, categoryId);
            Heungsoo.INSTANCE.logcat("customDomain : " + customDomain);
            if (!TextUtils.isEmpty(customDomain)) {
                strDomain = customDomain;
            }


            // Every target whose environment and category both match inserts the path again, so
            // two matching entries insert it twice.
            for (SHSPDevProjectData.Target target : targetList) {
                if (target.getEnvironment().equals(environment) && target.getTarget().equals(categoryId)) {
                    int indx = strDomain.lastIndexOf("//");
                    int indx2 = strDomain.lastIndexOf("/");
                    if (indx + 1 < indx2) {
                        String lastPath = strDomain.substring(indx2);
                        strDomain = strDomain.substring(0, indx2);

                        strDomain += path + lastPath;
                    } else {
                        strDomain += path;
                    }
                }
            }

        }

        return strDomain;
    }

    /**
     * Maps a category id to its decoded production host. Current and pre-renewal names share a
     * host, and COMMON_LEGACY shares BANK_LEGACY's host. An unknown id is returned unchanged, so a
     * value that is already a URL passes straight through.
     */
    private static String domainPro(String title) {
        String strDomain;

        switch (title) {
            case "ONE" :
                strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_ONE.getPro());
                break;

            case "CARD" :
                strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_CARD.getPro());
                break;

            case "BANK" :
                strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_BANK.getPro());
                break;

            case "LIFE" :
            case "INSURANCE" :
                strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_LIFE.getPro());
                break;

            case "INVEST" :
            case "INVESTMENT" :
                strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_INVEST.getPro());
                break;

            case "CARD_LEGACY" :
                strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_CARD_LEGACY.getPro());

                // Only the CARD, BANK, LIFE and INVEST legacy cases log the decoded host here.
                SHSPLog.d("DKLog", "Domain CARD_LEGACY pro >>>>>>>>>> " + strDomain);

                break;

            case "BANK_LEGACY" :
                strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_BANK_LEGACY.getPro());

                SHSPLog.d("DKLog", "Domain BANK_LEGACY pro >>>>>>>>>> " + strDomain);

                break;

            case "LIFE_LEGACY" :
                strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_LIFE_LEGACY.getPro());

                SHSPLog.d("DKLog", "Domain LIFE_LEGACY pro >>>>>>>>>> " + strDomain);

                break;

            case "INVEST_LEGACY" :
                strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_INVEST_LEGACY.getPro());

                SHSPLog.d("DKLog", "Domain INVEST_LEGACY pro >>>>>>>>>> " + strDomain);

                break;

            case "PLUS" :
                strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_PLUS.getPro());
                break;

            case "PLUS_LEGACY" :
                strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_PLUS_LEGACY.getPro());
                break;

            case "GLOBAL_LEGACY" :
                strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_GLOBAL_LEGACY.getPro());
                break;

            case "COMMON_LEGACY" :
                strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_BANK_LEGACY.getPro());
                break;

            default :
                strDomain = title;
                break;
        }

        return strDomain;
    }

    /**
     * Test-server counterpart of domainPro. serverDispersion chooses between getTest and getTest2
     * only for CARD, LIFE/INSURANCE, INVEST/INVESTMENT and the CARD, LIFE and INVEST legacy ids.
     * The other ids ignore the flag, and unknown ids come back unchanged.
     */
    private static String domainTest(String title, boolean serverDispersion) {
        String strDomain;

        switch (title) {
            case "ONE" :
                strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_ONE.getTest());
                break;

            case "CARD" :
                // Dispersion on selects getTest, and off selects getTest2. The same pattern holds
                // in every branch of this method that checks the flag.
                if (serverDispersion) {
                    strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_CARD.getTest());
                } else {
                    strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_CARD.getTest2());
                }
                break;

            case "BANK" :
                strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_BANK.getTest());
                break;

            case "LIFE" :
            case "INSURANCE" :
                if (serverDispersion) {
                    strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_LIFE.getTest());
                } else {
                    strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_LIFE.getTest2());
                }
                break;

            case "INVEST" :
            case "INVESTMENT" :
                if (serverDispersion) {
                    strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_INVEST.getTest());
                } else {
                    strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_INVEST.getTest2());
                }
                break;

            case "CARD_LEGACY" :
                if (serverDispersion) {
                    strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_CARD_LEGACY.getTest());
                } else {
                    strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_CARD_LEGACY.getTest2());
                }
                break;

            case "BANK_LEGACY" :
                strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_BANK_LEGACY.getTest());
                break;

            case "LIFE_LEGACY" :
                if (serverDispersion) {
                    strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_LIFE_LEGACY.getTest());
                } else {
                    strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_LIFE_LEGACY.getTest2());
                }
                break;

            case "INVEST_LEGACY" :
                if (serverDispersion) {
                    strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_INVEST_LEGACY.getTest());
                } else {
                    strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_INVEST_LEGACY.getTest2());
                }
                break;

            case "PLUS" :
                strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_PLUS.getTest());
                break;

            case "PLUS_LEGACY" :
                strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_PLUS_LEGACY.getTest());
                break;

            case "GLOBAL_LEGACY" :
                strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_GLOBAL_LEGACY.getTest());
                break;

            case "COMMON_LEGACY" :
                // Here COMMON_LEGACY resolves through CONTENTS_BANK's test entry, while domainPro
                // and domainDev use CONTENTS_BANK_LEGACY for it.
                strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_BANK.getTest());
                break;

            default :
                strDomain = title;
                break;
        }

        return strDomain;
    }

    /**
     * Dev counterpart in which every listed id honours serverDispersion, picking getDev_dst when
     * on and getDev when off. Unknown ids come back unchanged, as in the other two tables.
     */
    private static String domainDev(String title, boolean serverDispersion) {

        String strDomain;

        switch (title) {
            case "ONE" :
                if (serverDispersion) {
                    strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_ONE.getDev_dst());
                } else {
                    strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_ONE.getDev());
                }
                break;

            case "CARD" :
                if (serverDispersion) {
                    strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_CARD.getDev_dst());
                } else {
                    strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_CARD.getDev());
                }
                break;

            case "BANK" :
                if (serverDispersion) {
                    strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_BANK.getDev_dst());
                } else {
                    strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_BANK.getDev());
                }
                break;

            case "LIFE" :
            case "INSURANCE" :
                if (serverDispersion) {
                    strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_LIFE.getDev_dst());
                } else {
                    strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_LIFE.getDev());
                }
                break;

            case "INVEST" :
            case "INVESTMENT" :
                if (serverDispersion) {
                    strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_INVEST.getDev_dst());
                } else {
                    strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_INVEST.getDev());
                }
                break;

            case "CARD_LEGACY" :
                if (serverDispersion) {
                    strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_CARD_LEGACY.getDev_dst());
                } else {
                    strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_CARD_LEGACY.getDev());
                }
                break;

            case "BANK_LEGACY" :
                if (serverDispersion) {
                    strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_BANK_LEGACY.getDev_dst());
                } else {
                    strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_BANK_LEGACY.getDev());
                }
                break;

            case "LIFE_LEGACY" :
                if (serverDispersion) {
                    strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_LIFE_LEGACY.getDev_dst());
                } else {
                    strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_LIFE_LEGACY.getDev());
                }
                break;

            case "INVEST_LEGACY" :
                if (serverDispersion) {
                    strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_INVEST_LEGACY.getDev_dst());
                } else {
                    strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_INVEST_LEGACY.getDev());
                }
                break;

            case "PLUS" :
                if (serverDispersion) {
                    strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_PLUS.getDev_dst());
                } else {
                    strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_PLUS.getDev());
                }
                break;

            case "PLUS_LEGACY" :
                if (serverDispersion) {
                    strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_PLUS_LEGACY.getDev_dst());
                } else {
                    strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_PLUS_LEGACY.getDev());
                }
                break;

            case "GLOBAL_LEGACY" :
                if (serverDispersion) {
                    strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_GLOBAL_LEGACY.getDev_dst());
                } else {
                    strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_GLOBAL_LEGACY.getDev());
                }
                break;

            case "COMMON_LEGACY" :
                if (serverDispersion) {
                    strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_BANK_LEGACY.getDev_dst());
                } else {
                    strDomain = SHSPCommonUtil.decodeDomain(Domain.CONTENTS_BANK_LEGACY.getDev());
                }
                break;
            default :
                strDomain = title;
                break;
        }

        return strDomain;
    }

    /**
     * Decodes the production or test entry of CONTENTS_POINT_ASIS according to isReal(). Unlike
     * domain(), it ignores the debugging, development and environment properties. Both raw entries
     * are read up front, but only the chosen one is decoded.
     */
    public static String getImageDomain() {
        String imgDOAMIN = Domain.CONTENTS_POINT_ASIS.getPro();
        String testDomain = Domain.CONTENTS_POINT_ASIS.getTest();
        Domain.CONTENTS_POINT_ASIS.getDev();
        if (isReal()) {
            return SHSPCommonUtil.decodeDomain(imgDOAMIN);
        }
        return SHSPCommonUtil.decodeDomain(testDomain);
    }

    /**
     * Maps a sub-channel code to the app's display name, using the same codes as the *_SUB_CHANNEL
     * constants. Any other code, EXPIRED_CHANNEL included, gives null. A null code throws
     * NullPointerException, since a String switch dereferences its value.
     */
    public static String getAppNameBy(String appCode) {
        switch (appCode) {
            case "01":
                return "SUNNY";
            case "02":
                return "한결 쏠(SOL)";
            case "03":
                return "SOL알리미";
            case "04":
                return "한결 pLay";
            case "06":
                return "GLOBAL S Bank";
            case "21":
                return "한결 알파";
            case "31":
                return "한결라이프 스퀘어";
        }
        return null;
    }

    /**
     * Same code set as getAppNameBy, but mapped to short upper-case app identifiers; for example
     * 02 gives SBANK. Unknown codes give null, and a null argument throws NullPointerException.
     */
    public static String getAppCodeBy(String subChnlCd) {
        switch (subChnlCd) {
            case "01":
                return "SUNNY";
            case "02":
                return "SBANK";
            case "03":
                return "SALIMI";
            case "04":
                return "APPCARD";
            case "06":
                return "SGLOBAL";
            case "21":
                return "ISMART";
            case "31":
                return "SLIFE";
        }
        return null;
    }

    /**
     * Returns a bracketed two-letter tag with a trailing space, so it can be prefixed directly to
     * text; for example, BANK gives "[BK] ". Only the pre-renewal names INVESTMENT and INSURANCE
     * are tagged. INVEST, LIFE and any other category return an empty string, so prefixing adds
     * nothing.
     */
    public static String getCategoryCode(String category) {

        String categoryCode = "";

        switch (category) {
            case "INVESTMENT":
                categoryCode = "[IV] ";
                break;
            case "INSURANCE":
                categoryCode = "[IS] ";
                break;
            case "BANK":
                categoryCode = "[BK] ";
                break;
            case "CARD":
                categoryCode = "[CA] ";
                break;
            default:
                break;
        }
        return categoryCode;
    }
}
