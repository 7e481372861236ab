/*
 * Holds compile-time constants for a scraping module: a log server base with its insert and update
 * paths, a test-logging flag, development and production base URLs for service and common scripts,
 * local script paths, two feature flags and a set of license key strings. The only behavior is
 * checkLicense, which accepts a key when it equals any of those license constants. Because every
 * field is a static final primitive or String initialized with a literal, javac inlines the values
 * into calling classes, so changing one requires recompiling its callers, not only this class.
 */
package com.garvarel.bigcore.common;

public class BigScrapConfig {

    //어드민 log_server
    public static final String LOG_SERVER = "https://logs.example/";

    //어드민 log url
    public static final String LOG_INSERT_URI = "api/createLog";
    /**
     * Both paths are relative, with no leading slash, while LOG_SERVER ends in a slash, so
     * LOG_SERVER + LOG_INSERT_URI or LOG_SERVER + LOG_UPDATE_URI puts exactly one slash between
     * server and path.
     */
    public static final String LOG_UPDATE_URI = "api/updateLog";

    //테스트 log 여부
    public static final boolean LOG = false;

    //개발, 운영 도메인 주소
    public static final String DEV_URI = "http://dev.example:8080/scrap/service/";
    /**
     * Both base URLs end in a slash, so a service file name can be appended directly to form a
     * full path.
     */
    public static final String REAL_URI = "https://cdn.example/down/mws/big/service/";

    //개발, 운영 bigCommon, bigCore, bigPki 및 공통 스크래핑 경로 설정
    public static final String COMMON_BIG = "bigcommon";
    /**
     * These are bare names; the URL_BIGCOMMON_* and URL_BIGCORE_* values below equal
     * COMMON_URL_PROD followed by COMMON_BIG or COMMON_CORE.
     */
    public static final String COMMON_CORE = "bigcore";
    public static final String COMMON_PKI = "";
    public static final String COMMON_URL_DEV = "http://dev.example:8080/scrap/common/";
    public static final String COMMON_URL_PROD = "https://cdn.example/down/mws/big/common/";

    //개발, 운영 bigCommon 경로 설정
    public static final String URL_BIGCOMMON_DEV   = "https://cdn.example/down/mws/big/common/bigcommon";
    public static final String URL_BIGCOMMON_PROD  = "https://cdn.example/down/mws/big/common/bigcommon";

    //개발, 운영 bigCore 경로 설정
    public static final String URL_BIGCORE_DEV  = "https://cdn.example/down/mws/big/common/bigcore";
    public static final String URL_BIGCORE_PROD = "https://cdn.example/down/mws/big/common/bigcore";

    //개발, 운영 bigPki 경로 설정
    public static final String URL_BIGPKI_DEV  = "https://cdn.example/down/mws/big/common/bigpki";
    public static final String URL_BIGPKI_PROD = "https://cdn.example/down/mws/big/common/bigpki";

    //개발, 운영 패스 복호화알고리즘 여부
    public static final boolean PASS_DEC = false;

    //개발, 운영 패스 미디어 스크래핑 여부
    public static final boolean PASS_MWS_COMMON = false;

    //운영 local bigCommon, bigCommon 경로 설정
    public static final String LOCAL_BIGCOMMON_PROD = "common/bigcommon.js";

    //운영 local bigCore, bigCore 경로 설정
    public static final String LOCAL_BIGCORE_PROD = "common/bigcore.js";

    //운영 local BigPki, bigPki 경로 설정
    public static final String LOCAL_BIGPKI_PROD = "";

    /** 라이선스 공개키 **/

    public static final String LICENSE_KEY_SHBLIFE = "";
    public static final String LICENSE_KEY_SHBCARD_GTA = "";
    public static final String LICENSE_KEY_SHBCARD = "";
    public static final String LICENSE_KEY_SHB_SOL = "";
    public static final String LICENSE_KEY_SHB_BIZ = "";
    public static final String LICENSE_KEY_SHB_UNIVERSAL = "";
    public static final String LICENSE_KEY_KAKAO_BANK = "";
    public static final String LICENSE_KEY_IBKB = "";
    public static final String LICENSE_KEY_TEST = "";                  //테스트
    public static final String LICENSE_KEY_MYALLEY = "";
    public static final String LICENSE_KEY_SEOUL_SHINBO = "";
    public static final String LICENSE_KEY_HYUNDAI_COMM = "";
    public static final String LICENSE_KEY_SUCCESSBOOK_SALARY = "";
    public static final String LICENSE_KEY_SUCCESSBOOK_ACCOUNTING = "";
    public static final String LICENSE_KEY_LGCNS = "";
    public static final String LICENSE_KEY_KAKAO_BANK_TEMP = "";
    public static final String LICENSE_KEY_KJB = "";
    public static final String LICENSE_KEY_HANAB = "";
    public static final String LICENSE_KEY_FOODNOTE = "";

    /**
     * Compares the argument with each license constant in declaration order and returns true at
     * the first match, false when none match. Since equals is called on the argument, a null key
     * throws NullPointerException instead of returning false. Constants with equal values simply
     * match at the earlier branch. A new key needs both a constant above and a branch here.
     */
    public static boolean checkLicense(String licenseKey){
        if(licenseKey.equals(LICENSE_KEY_SHBLIFE)) return true;
        else if(licenseKey.equals(LICENSE_KEY_SHBCARD_GTA)) return true;
        else if(licenseKey.equals(LICENSE_KEY_SHBCARD)) return true;
        else if(licenseKey.equals(LICENSE_KEY_SHB_SOL)) return true;
        else if(licenseKey.equals(LICENSE_KEY_SHB_BIZ)) return true;
        else if(licenseKey.equals(LICENSE_KEY_SHB_UNIVERSAL)) return true;
        else if(licenseKey.equals(LICENSE_KEY_KAKAO_BANK)) return true;
        else if(licenseKey.equals(LICENSE_KEY_IBKB)) return true;
        else if(licenseKey.equals(LICENSE_KEY_TEST)) return true;
        else if(licenseKey.equals(LICENSE_KEY_MYALLEY)) return true;
        else if(licenseKey.equals(LICENSE_KEY_SEOUL_SHINBO)) return true;
        else if(licenseKey.equals(LICENSE_KEY_HYUNDAI_COMM)) return true;
        else if(licenseKey.equals(LICENSE_KEY_SUCCESSBOOK_SALARY)) return true;
        else if(licenseKey.equals(LICENSE_KEY_SUCCESSBOOK_ACCOUNTING)) return true;
        else if(licenseKey.equals(LICENSE_KEY_LGCNS)) return true;
        else if(licenseKey.equals(LICENSE_KEY_KAKAO_BANK_TEMP)) return true;
        else if(licenseKey.equals(LICENSE_KEY_KJB)) return true;
        else if(licenseKey.equals(LICENSE_KEY_HANAB)) return true;
        else if(licenseKey.equals(LICENSE_KEY_FOODNOTE)) return true;
        else return false;
    }
}
