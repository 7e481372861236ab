/*
 * Gives callers one named method per insurance push, certificate, account-book and message
 * service. Each method pairs a fixed service code with a JSON body and passes both to the request
 * method inherited from OpenAPIBase. The constructors only pass a URL and a result listener
 * through to that base class, so sending the call and handling its result are decided there. Some
 * codes are shared by two methods, and three methods send a new empty JSONObject instead of caller
 * input.
 */
package com.selrilia.sswf.smail.openapi;

import net.lanvador.network.CXTransaction;

import org.json.JSONObject;

public class LifeOpenAPI extends OpenAPIBase {

    /**
     * Every code constant below starts with this text, and only the part after it differs between
     * services.
     */
    public static final String CODE_PREFIX                  = "INSURANCE.";
    public static final String CODE_REG_1                   = "INSURANCE.???";
    public static final String CODE_REG_CERT_OCSP           = "INSURANCE.SHLverifyOCSP";
    public static final String CODE_REG_RE_PUSH_TKN         = "INSURANCE.SHLrePushTkn";
    public static final String CODE_REG_PRAF_SRCH_INSO_LIST = "INSURANCE.SHLreShplRcmmStf";
    /**
     * Both requestServiceCancel and requestPushCancel send this code, so it is the only cancel
     * code this class sends.
     */
    public static final String CODE_REG_RG_PUSH_TKN_COCA   = "INSURANCE.SHLudPushTknCoca";

    public static final String CODE_SET_RE_PUSH_MKT_RCV_AGR= "INSURANCE.SHLrePushMktRcvAgr";   // 푸쉬수신동의
    public static final String CODE_SET_RG_PUSH_CTGR_RCV_AGR= "INSURANCE.SHLrgPushCtgrRcvAgr"; // 푸쉬수신동의 등록

    public static final String CODE_SET_RE_PUSH_CTGR_EST = "INSURANCE.SHLrePushCtgrEst";   // 분류 미설정 조회
    public static final String CODE_SET_RG_PUSH_CTGR_EST = "INSURANCE.SHLrgPushCtgrEst";         // 분류 미설정 등록
    public static final String CODE_REG_SD_CERT_CLPH     = "INSURANCE.SHLsdCertClph";

    public static final String CODE_PRE_RE_PUSH_SI_PREVW    = "INSURANCE.SHLrePushSiPrevw";

    public static final String CODE_MKT_2   = "INSURANCE.???";
    public static final String CODE_MKT_DE_PUSH = "INSURANCE.SHLdePush";
    public static final String CODE_MKT_RE_PUSH_MKTN_LIST = "INSURANCE.SHLrePushMktnList";          // 마케팅메시지 수신 PUSH LIST
    public static final String CODE_MKT_UD_PUSH_MKTN_ALL_READ = "INSURANCE.SHLudPushMktnAllRead";       // 마케팅메시지 전체읽음처리

    public static final String CODE_TRN_RE_INON_LIST       = "INSURANCE.SHLreInonList";      // 가계부계좌정보연동
    public static final String CODE_TRN_RE_INON_REPORT_LIST= "INSURANCE.SHLreInonReportList";     // 가계부리스트연동

    public static final String CODE_COM_RE_CI_INFO = "INSURANCE.SHLreCiInfo";                  // CI 등록 확인 (회원인가 아닌가 확인)
    public static final String CODE_COM_RE_SP_SRIA_NO             = "INSURANCE.SHLreSpSriaNo";  // 사업자 등록 정보 조회
    /**
     * Shared by requestPushRecv, which always sends an empty body, and requestMsgRead, which sends
     * the caller's body.
     */
    public static final String CODE_COM_UD_PUSH_RCV               = "INSURANCE.SHLudPushRcv";  // 푸시 메시지 읽음 처리

    public static final String CODE_REG_SD_CERT_NO_CLPH     = "INSURANCE.SHLsdCertNoClph";          // 인증번호 문자 전송
    public static final String CODE_REG_SD_INNER_PHONE_VALID_NO    = "INSURANCE.SHLsdInnerPhoneValidNo"; // 인증번호 검증

    public static final String CODE_PUSH_CATEGORY          = "INSURANCE.SHLrePushCtgr";          // push 수신동의 분류조회
    public static final String CODE_TRN_RE_PUSH_ENDM_LIST     = "INSURANCE.SHLrePushEndmList";          // 증권변동 push 수신내역 조회(Paging)
    public static final String CODE_TRN_UD_PUSH_ENDM_ALL_READ = "INSURANCE.SHLudPushEndmAllRead";   // 변동알림 push 읽음 처리
    public static final String CODE_LRE_PUSH_DETAIL           = "INSURANCE.SHLrePushDetail";        // push  수신 상세조회 /읽음처리


    /**
     * Passes the endpoint URL and the listener to OpenAPIBase without change.
     */
    public LifeOpenAPI(String communicationUrl, CXTransaction.ResultListener listener) {
        super(communicationUrl, listener);
    }

    /**
     * Same as the constructor above, but for the other listener type, so the matching base
     * constructor receives it.
     */
    public LifeOpenAPI(String communicationUrl, CXTransaction.ResultOnUiThreadListener listener) {
        super(communicationUrl, listener);
    }

    /**
     * Only the listener is passed, so OpenAPIBase decides which URL to use.
     */
    public LifeOpenAPI(CXTransaction.ResultListener listener) {
        super(listener);
    }

    public LifeOpenAPI(CXTransaction.ResultOnUiThreadListener listener) {
        super(listener);
    }

    /**
     * 매뉴얼 PUSH 서비스 등록
     */
    public void requestPushRegist(JSONObject requestObject) {
        // The caller's JSON is forwarded as it is. This class adds no fields and makes no checks,
        // so whatever requestObject holds, including null, reaches the base request.
        request(CODE_REG_RE_PUSH_TKN, requestObject);
    }

    /**
     * Auth(인증서) 서비스
     */
    public void requestCertAuth(JSONObject requestObject) {
        request(CODE_REG_CERT_OCSP, requestObject);
    }

    /**
     * 수신계좌기관연동(가계부등록용)
     */
    public void requestAccountList(JSONObject requestObject) {
        request(CODE_TRN_RE_INON_LIST, requestObject);
    }

    /**
     * 직원정보 조회
     */
    public void requestStaffList(JSONObject requestObject) {
        request(CODE_REG_PRAF_SRCH_INSO_LIST, requestObject);
    }

    /**
     * 가계부리스트연동
     */
    public void requestReportList() {
        // Builds a fresh empty JSONObject, so the service code alone selects this call and callers
        // cannot add parameters.
        request(CODE_TRN_RE_INON_REPORT_LIST, new JSONObject());
    }

    /**
     * PUSH 서비스 해지
     */
    public void requestServiceCancel(JSONObject requestObject) {
        // Sends the same code as requestPushCancel, so for the same body the two calls produce the
        // same request.
        request(CODE_REG_RG_PUSH_TKN_COCA, requestObject);
    }

    /**
     * PUSH 토큰 해지
     */
    public void requestPushCancel(JSONObject requestObject) {
        // Identical in effect to requestServiceCancel; either method can be used.
        request(CODE_REG_RG_PUSH_TKN_COCA, requestObject);
    }

    /**
     * 최신전송정보 조회
     */
    public void requestTransList(JSONObject requestObject) {
        request(CODE_TRN_RE_PUSH_ENDM_LIST, requestObject

        );
    }

    /**
     * 최신전송정보 읽음처리
     */
    public void requestTransAllRead() {
        // Sends an empty body, unlike requestMsgAllRead, which forwards caller JSON under a
        // different all-read code.
        request(CODE_TRN_UD_PUSH_ENDM_ALL_READ, new JSONObject()
        );
    }

    /**
     * 푸쉬 수신 동의 여부 조회
     */
    public void requestMarketingPushSetting(JSONObject requestObject) {
        request(CODE_SET_RE_PUSH_MKT_RCV_AGR, requestObject);
    }

    /**
     * 푸쉬 마케팅메시지 수신설정 분류 조회
     */
    public void requestMarketingPushCategory(JSONObject requestObject) {
        request(CODE_PUSH_CATEGORY, requestObject
        );
    }

    /**
     * 푸쉬 카테고리 설정
     */
    public void requestMsgPrivewReg(JSONObject requestObject) {
        // Sends the registration code that pairs with the lookup sent by requestMsgPrivewCheck.
        request(CODE_SET_RG_PUSH_CTGR_EST, requestObject);
    }

    /**
     * PUSH MSG 설정 등록
     */
    public void requestNotiReg(JSONObject requestObject) {
        // Registers consent settings; the matching lookup is sent by requestMarketingPushSetting.
        request(CODE_SET_RG_PUSH_CTGR_RCV_AGR, requestObject);
    }

    /**
     * 푸쉬 미리보기 분류번호
     */
    public void requestPreview(JSONObject requestObject) {
        request(CODE_PRE_RE_PUSH_SI_PREVW, requestObject);
    }

    /**
     * 고객정보 역페칭
     */
    public void requestCustomerCheck(JSONObject requestObject) {
        // Sends the caller's JSON unchanged under the CI lookup code.
        request(CODE_COM_RE_CI_INFO, requestObject
        );
    }

    /**
     * 가계부 사업자 정보 조회
     */
    public void requestPushRegInfo(JSONObject requestObject) {
        request(CODE_COM_RE_SP_SRIA_NO, requestObject);
    }

    /**
     * 가계부 PUSH MSG 수신
     */
    public void requestPushRecv() {
        // The body is always empty here, while requestMsgRead sends the same code with caller
        // data. Use that method when the request needs fields.
        request(CODE_COM_UD_PUSH_RCV, new JSONObject(
        ));
    }

    /**
     * 개인 PUSH MSG 조회 (page)
     */
    public void requestLifeMsgRecieveList(JSONObject requestObject) {
        request(CODE_MKT_RE_PUSH_MKTN_LIST, requestObject);
    }

    /**
     * PUSH MSG  읽음처리
     */
    public void requestMsgOneRead(JSONObject requestObject) {
        // Sends the push detail code, not CODE_COM_UD_PUSH_RCV, even though requestMsgRead also
        // marks messages as read.
        request(CODE_LRE_PUSH_DETAIL, requestObject);
    }

    /**
     * PUSH MSG  삭제
     */
    public void requestMsgDelete(JSONObject requestObject) {
        // Sends the delete code with the caller's body unchanged.
        request(CODE_MKT_DE_PUSH, requestObject);
    }

    /**
     * PUSH MSG 전체 읽음 처리
     */
    public void requestMsgAllRead(JSONObject requestObject) {
        // Forwards caller JSON, unlike requestTransAllRead, which sends an empty body.
        request(CODE_MKT_UD_PUSH_MKTN_ALL_READ, requestObject

        );
    }

    /**
     * 미리보기 미설정 상태 여부 확인
     */
    public void requestMsgPrivewCheck(JSONObject requestObject) {
        // Sends the lookup code that pairs with the registration sent by requestMsgPrivewReg.
        request(CODE_SET_RE_PUSH_CTGR_EST, requestObject

        );
    }

    /**
     * 푸시 메시지 읽음 처리
     */
    public void requestMsgRead(JSONObject requestObject) {
        // Shares its code with requestPushRecv but forwards the caller's body rather than an empty
        // one.
        request(CODE_COM_UD_PUSH_RCV, requestObject

        );
    }
}
