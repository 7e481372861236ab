/*
 * Central settings: host names, server paths, certificate list colors and push sender ids, held
 * mostly in mutable statics, plus helpers that turn a path into a full URL. The isDevelop and
 * isCheckup flags and LIB_TYPE come from Constants. They pick the development, checkup or live
 * host, and the business or personal set of hosts. Their values should be settled before any URL
 * helper is called, since each call reads them afresh.
 */
package com.selrilia.sswf.common;

import android.graphics.Color;

import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.net.RequestInfo;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.smail.Util.SBSplunkMint;

public class SBConst extends Constants {
	// 동작변수 setting
	public static  String HOST_BIZ_DEV_NAME 		= "";
	public static  String HOST_BIZ_LIV_NAME 		= "biz.example";
	public static  String HOST_BIZ_DEV_TAX_BILL 	= "tax-dev.example";
	public static  String HOST_BIZ_LIV_TAX_BILL 	= "tax.example";
	
	public static  String HOST_DEV_NAME 		= "dev.example";
	public static  String HOST_LIV_NAME 		= "";
	public static  String HOST_CHECKUP_NAME  		= "test.example";
	public static  String HOST_CERT_NAME = "https://cert.example";

	public static String KOREA_ELEC_CERT_KEY = "";

	public static String URL_APP_VERSION 			= "/appMgr/getAppVersion.jsp";			// 버전체크
	public static String URL_CODEGUARD 				= "/";
	public static String URL_NFILTER 				= "/httpDigital";
	
    //공통
    public static final String URL_MCB_COMMON         		= "/common/mcb/jsp/callMcbCommonService.jsp";
    public static String URL_COMMON_SERVICE         	= "/common/smt/jsp/callSmtCommonService.jsp";
    public static String URL_GUEST_COMMON_SERVICE   	= "/common/smt/jsp/callSmtGuestCommonService.jsp";	
	
    public static String URL_BIZ_LOGOUT 		= "/common/mcb/jsp/callMcbLogoutService.jsp";		/** 기업 로그아웃 */
    public static String URL_BIZ_CERT_LOGIN 	= "/common/mcb/jsp/callMcbLoginService.jsp"; 		/** KK인증서 로그인요청 */
    public static String URL_BIZ_CERT_TIME 		= "";		/** KK인증서 갱신요청 */
    public static String URL_BIZ_CERT_IMPEXP 	= "";				/** KK인증서 저장요청 */
    
    public static String URL_BIZ_TAX_XML_CREATE = "/MobileMakeGenXml.do";	/** 전자세금계산서 xml생성 */
    public static String URL_BIZ_TAX_ISSURE 	= "/MobileService.do";		/** 전자세금계산서 발행 */
  
    public static String URL_BIZ_KEEPSESSION 	= "/common/mcb/jsp/callMcbUpdateSession.jsp";
    
    // 세션연장 URL
    public static String URL_KEEPSESSION 	= "/common/smt/jsp/callSmtRefreshSession.jsp";
    // 세션 ID 로그인 URL
    public static String URL_IDPWD_LOGIN 	= "/common/smt/jsp/callSmtIDLoginService.jsp";
    // 세션 인증서 로그인
    public static String URL_CERT_LOGIN 	= "/common/smt/jsp/callSmtLoginService.jsp";
    // 세션 인증서 sign_desc 생성
    public static String URL_CERT_SIGN_DESC = "/common/smt/jsp/callSmtSignCreateService.jsp";
    // 발급키 import URL
    public static String URL_CERT_IMPEXP 	= "";
    // 세션만료 로그아웃
    public static String URL_LOGOUT 		= "/common/smt/jsp/goSphoneLogout.jsp";
    // 단말정보 확인
    public static String URL_DEVICE_INFO 	= "/common/smt/jsp/callSmtPhoneInfoNew.jsp";
    public static String URL_CERT_TIME 		= "";
    
    public static String URL_SSO_LOGIN 	= "/com/util/openSessionGW.jsp";
	public static String URL_SSO_CERTLOGIN 	= "/com/util/openSessionGWSignSSO.jsp";
    public static String URL_SSO_CHECK 	= "/com/util/checkSSOSession.jsp";
    public static String URL_SSO_LOGOUT 	= "/com/util/closeSession.jsp";
    
    /**
     * These colors are packed ARGB ints, and Color.rgb always sets alpha to 255; for example,
     * rgb(249, 246, 243) is 0xFFF9F6F3 and rgb(114, 156, 213) is 0xFF729CD5.
     */
    public static int COLOR_ODD_CERT = Color.WHITE;
    public static int COLOR_EVEN_CERT = Color.rgb(249, 246, 243);
    public static int COLOR_SELECT_CERT = Color.rgb(114, 156, 213);
    public static int COLOR_EXPIRED_DATE_CERT = Color.rgb(209, 75, 75);
    
    public final static String CRYPTO_ISSUE_CERT_SERVER = "";
    
    public final static String CRYPTO_ISSUE_CERT_SERVER_PORT = "";
    public final static String CRYPTO_ISSUE_CERT_SERVER_PORT_TEST = "";
    
    @Deprecated
    public static final int ISSUE_CERT_SERVER_PORT = 4512;
    @Deprecated
    public static final int ISSUE_CERT_SERVER_PORT_TEST = 4512;
    
    public static final String KEY_IS_CERT_LIST_ALL = "isCertListAll";
    
    /**
     * The flag is separate from the KEY_IS_CERT_LIST_ALL name above and starts as false.
     */
    public static boolean ENABLE_CERT_LIST_ALL = false;
    
    public static final String CRYPTO_ISSUE_CERT_SERVER_TEST = "";
    
    public static final String SBANK_RAOMING_ADDRESS_01_PATH = "https://cert.example/ChkClientVer.jsp";
    
    @Deprecated
    public static final String SBANK_RAOMING_ADDRESS_01 = "cert.example";
    
    public static final String SBANK_RAOMING_ADDRESS_01_TEST = "https://cert.example/MoaChkClientVer.jsp";
    
    public static final String SBANK_REAL_RAOMING_PATH = "";
    
    private static String getPrivatHost() {
    	// With isDevelop true, isCheckup picks the checkup host over the dev host; with isDevelop
    	// false, isCheckup is ignored. For example, isDevelop=true and isCheckup=false gives
    	// dev.example.
    	return isDevelop ? 
    			(isCheckup ? HOST_CHECKUP_NAME : HOST_DEV_NAME) : HOST_LIV_NAME;
    }
    
    private static String getPrivatURL(String path) {
    	return String.format(RequestInfo.xorDecode(""), getPrivatHost(), path);
    }
    
    private static String getTaxBillHost() {
    	// The tax bill host depends only on isDevelop, not on isCheckup or LIB_TYPE; for example,
    	// isDevelop=false gives tax.example.
    	return isDevelop ? HOST_BIZ_DEV_TAX_BILL : HOST_BIZ_LIV_TAX_BILL;
    }
    
    public static String getTaxBillURL(String path) {
    	// It is public, unlike the private builders, and is not routed through getURL, so LIB_TYPE
    	// has no effect here.
    	return String.format(SBSplunkMint.decodeString(""), getTaxBillHost(), path);
    }
    
    private static String getBizHost() {
    	// The business host also ignores isCheckup; isDevelop=false gives biz.example.
    	return isDevelop ? HOST_BIZ_DEV_NAME : HOST_BIZ_LIV_NAME;
    }
    private static String getBizURL(String path) {
    	return String.format(RequestInfo.xorDecode(""), getBizHost(), path);
    }
    
    public static String getCertURL(String path) {
    	return HOST_CERT_NAME + StringUtil.notNullString(path);
    }
    
    /** 유보폰 URL */
    public static String getURL(String path) {
    	// LIB_TYPE_BIZ selects the business host set; any other LIB_TYPE uses the personal hosts.
    	// For example, LIB_TYPE_BIZ with isDevelop=false builds on biz.example.
    	return LIB_TYPE == LIB_TYPE_BIZ ? getBizURL(path) : getPrivatURL(path);
    }
    
    /** 유보폰 Host */
    public static String getHost() {
    	// Makes the same choice as getURL but returns only the host name.
    	return LIB_TYPE == LIB_TYPE_BIZ ? getBizHost() : getPrivatHost();
    }
    
    /* Google Cloud Messaging Push */
    public static String GCM_SENDER_ID_TEST = "";
    public static String GCM_SENDER_ID = "";
    
    public static String getGCMSenderID() {
    	// Only isDevelop decides between the test and the live sender id.
    	return isDevelop ? GCM_SENDER_ID_TEST : GCM_SENDER_ID;
    }
    
}
