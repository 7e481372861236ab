/*
 * Builds investment-service requests. Each method pairs a payload with one fixed service code and
 * hands both to the inherited request method, so results reach the listener given to the
 * constructor. Every code is CODE_PREFIX joined to a service id, which tags each call from this
 * class as part of the investment group. Only requestALAM010 shapes its own payload, wrapping a
 * JSON array in an object; every other method passes the caller's object through unchanged.
 */
package com.selrilia.sswf.smail.openapi;

import com.selrilia.sswf.smail.common.ViewHolder;

import net.lanvador.network.CXTransaction;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All four constructors only forward their listener, and the optional result function name, to
 * OpenAPIBase; they differ only in listener type and in whether that name is given.
 */
public class InvestOpenAPI extends OpenAPIBase {
	public InvestOpenAPI(String resultFunc, CXTransaction.ResultListener l) {super(resultFunc, l);}
	public InvestOpenAPI(String resultFunc, CXTransaction.ResultOnUiThreadListener l) {super(resultFunc, l);}
	public InvestOpenAPI(CXTransaction.ResultOnUiThreadListener l) {super(l);}
	public InvestOpenAPI(CXTransaction.ResultListener l) {super(l);}

    /**
     * Prepended to each id below, so changing it changes every code this class sends; for example,
     * SHI-ALAM-004 is sent as "INVESTMENT.SHI-ALAM-004".
     */
    public static final String CODE_PREFIX = "INVESTMENT.";

    public static final String CODE_SHI_ALAM_001 = CODE_PREFIX+"SHI-ALAM-001";
    public static final String CODE_SHI_ALAM_002 = CODE_PREFIX+"SHI-ALAM-002";

    public static final String CODE_SHI_ALAM_003 = CODE_PREFIX+"SHI-ALAM-003";
    public static final String CODE_SHI_ALAM_004 = CODE_PREFIX+"SHI-ALAM-004";
    public static final String CODE_SHI_ALAM_005 = CODE_PREFIX+"SHI-ALAM-005";
    public static final String CODE_SHI_ALAM_006 = CODE_PREFIX+"SHI-ALAM-006";
    public static final String CODE_SHI_ALAM_007 = CODE_PREFIX+"SHI-ALAM-007";
    public static final String CODE_SHI_ALAM_008 = CODE_PREFIX+"SHI-ALAM-008";
    public static final String CODE_SHI_ALAM_009 = CODE_PREFIX+"SHI-ALAM-009";
    public static final String CODE_SHI_ALAM_010 = CODE_PREFIX+"SHI-ALAM-010";
    public static final String CODE_SHI_ALAM_011 = CODE_PREFIX+"SHI-ALAM-011";
    public static final String CODE_SHI_ALAM_012 = CODE_PREFIX+"SHI-ALAM-012";
    public static final String CODE_SHI_ALAM_013 = CODE_PREFIX+"SHI-ALAM-013";
    public static final String CODE_SHI_ALAM_014 = CODE_PREFIX+"SHI-ALAM-014";
    public static final String CODE_SHI_ALAM_015 = CODE_PREFIX+"SHI-ALAM-015";
    public static final String CODE_SHI_ALAM_016 = CODE_PREFIX+"SHI-ALAM-016";
    public static final String CODE_SHI_ALAM_017 = CODE_PREFIX+"SHI-ALAM-017";
    public static final String CODE_SHI_ALAM_018 = CODE_PREFIX+"SHI-ALAM-018";
    public static final String CODE_SHI_ALAM_019 = CODE_PREFIX+"SHI-ALAM-019";
    public static final String CODE_SHI_ALAM_020 = CODE_PREFIX+"SHI-ALAM-020";
    public static final String CODE_SHI_ALAM_021 = CODE_PREFIX+"SHI-ALAM-021";
    public static final String CODE_SHI_COMM_008 = CODE_PREFIX+"SHI-COMM-008";
    public static final String CODE_SHI_COMM_014 = CODE_PREFIX+"SHI-COMM-014";

    //푸시등록 해제
    public void requestPushRegistCancel(JSONObject data) { request(CODE_SHI_ALAM_002, data);}
    //푸시 등록 정보 조회
    public void requestPushRegInfo(JSONObject data) { request(CODE_SHI_ALAM_003, data);}
	// 고객의 계좌 정보 리스트 요청
    public void requestAccountList(JSONObject data) { request(CODE_SHI_ALAM_004, data);}
	// 고객 최근 주요 거래 내역 요청
    public void requestTransList(JSONObject data) { request(CODE_SHI_ALAM_005, data);}
	// 거래내역 미리보기를 위한 2개 컨텐츠 조회 요청
    public void requestTransPreview(JSONObject data) { request(CODE_SHI_ALAM_005, data);}
	// 가입 고객 여부 조회 요청
    public void requestCustomerCheck(JSONObject data) { request(CODE_SHI_ALAM_019, data);}
	// 거래 미리보기 정보 요청
    public void requestMsgPreview(JSONObject data) { request(CODE_SHI_ALAM_006, data);}
	// 컨텐츠 수신 확인 요청
    public void requestALAM006(JSONObject data) { request(CODE_SHI_ALAM_006, data);}
	// 컨텐츠 읽음 확인 요청
    public void requestALAM007(JSONObject data) { request(CODE_SHI_ALAM_007, data);}
	// 컨텐츠 열람 확인 요청
    public void requestALAM008(JSONObject data) { request(CODE_SHI_ALAM_008, data);}
    /**
     * The method suffix matches the code number it sends; for example, requestALAM009 sends
     * CODE_SHI_ALAM_009.
     */
    public void requestALAM009(JSONObject data) { request(CODE_SHI_ALAM_009, data);}
    /**
     * Unlike the other methods, this one accepts a JSONArray, which becomes the value of a single
     * key in a new object, and that object is what gets sent.
     */
    public void requestALAM010(JSONArray data) {
        JSONObject json = new JSONObject();
        try {
            // If put throws, the exception is swallowed and an empty object is still sent, so this
            // method never throws to its caller.
            json.put(ViewHolder.unscramble(""), data);
        } catch (Exception e) {}

        request(CODE_SHI_ALAM_010, json);
    }
    public void requestALAM012(JSONObject data) { request(CODE_SHI_ALAM_012, data);}
    public void requestALAM013(JSONObject data) { request(CODE_SHI_ALAM_013, data);}
    public void requestALAM014(JSONObject data) { request(CODE_SHI_ALAM_014, data);}
    public void requestALAM015(JSONObject data) { request(CODE_SHI_ALAM_015, data);}
    public void requestALAM016(JSONObject data) { request(CODE_SHI_ALAM_016, data);}
    public void requestALAM017(JSONObject data) { request(CODE_SHI_ALAM_017, data);}
    /**
     * Shares its name with CardOpenAPI's method, but sends the investment code SHI-COMM-014.
     */
    public void requestStaffList(JSONObject data) { request(CODE_SHI_COMM_014, data);}
	// 푸시 수신 처리
    public void requestALAM018(JSONObject data) { request(CODE_SHI_ALAM_018, data);}
	// 푸시 등록 처리
    public void requestALAM021(JSONObject data) { request(CODE_SHI_ALAM_021, data);}
}
