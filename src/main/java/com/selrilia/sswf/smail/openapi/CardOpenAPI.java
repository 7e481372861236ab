package com.selrilia.sswf.smail.openapi;

import com.selrilia.sswf.core.util.ResourceUtil;
import com.selrilia.sswf.smail.Util.SoundManager;

import net.lanvador.network.CXTransaction;

import org.json.JSONObject;

public class CardOpenAPI extends OpenAPIBase {
	public CardOpenAPI(String resultFunc, CXTransaction.ResultListener l) {super(resultFunc, l);}
	public CardOpenAPI(String resultFunc, CXTransaction.ResultOnUiThreadListener l) {super(resultFunc, l);}
	public CardOpenAPI(CXTransaction.ResultOnUiThreadListener l) {super(l);}
	public CardOpenAPI(CXTransaction.ResultListener l) {super(l);}

    public static final String CODE_PREFIX = "CARD.";

    public static final String CODE_SHC_OPA00001 = "";
    public static final String CODE_SRA00184 = "";
    public static final String CODE_SRA00196 = "";
    public static final String CODE_SHC_HPG1006 = "";
    public static final String CODE_SHC_HPG09007 = "";
    public static final String CODE_SHC_HPG10700 = "";
    public static final String CODE_SHC_HPG10342 = "";
    public static final String CODE_SHC_APP10001 = CODE_PREFIX+"SHC_APP10001";
    public static final String CODE_SHC_APP10002 = CODE_PREFIX+"SHC_APP10002";
    public static final String CODE_SHC_APP10003 = CODE_PREFIX+"SHC_APP10003";
    public static final String CODE_SHC_APP10004 = CODE_PREFIX+"SHC_APP10004";
    public static final String CODE_SHC_APP10005 = CODE_PREFIX+"SHC_APP10005";
    public static final String CODE_SHC_APP10006 = CODE_PREFIX+"SHC_APP10006";
    public static final String CODE_SHC_APP10007 = CODE_PREFIX+"SHC_APP10007";
    public static final String CODE_SHC_APP10008 = CODE_PREFIX+"SHC_APP10008";
    public static final String CODE_SHC_APP10009 = CODE_PREFIX+"SHC_APP10009";
    public static final String CODE_SHC_APP10010 = CODE_PREFIX+"SHC_APP10010";
    public static final String CODE_SHC_APP10011 = CODE_PREFIX+"SHC_APP10011";
    public static final String CODE_SHC_APP10012 = CODE_PREFIX+"SHC_APP10012";
    public static final String CODE_SHC_APP10013 = CODE_PREFIX+"SHC_APP10013";
    public static final String CODE_SHC_APP10014 = CODE_PREFIX+"SHC_APP10014";
    public static final String CODE_SHC_APP10015 = CODE_PREFIX+"SHC_APP10015";
    public static final String CODE_SHC_APP10016 = CODE_PREFIX+"SHC_APP10016";
    public static final String CODE_SHC_APP10017 = CODE_PREFIX+"SHC_APP10017";
    public static final String CODE_SHC_HPG10686 = "";
    public static final String CODE_SHC_HPG01096 = "";
    public static final String CODE_SHC_HPG00236 = "";
    public static final String CODE_SHC_HPG01503_ALIMI = CODE_PREFIX+"SHC_HPG01503_ALIMI";
    public static final String CODE_SHC_HPG10694_ALIMI = CODE_PREFIX+"SHC_HPG10694_ALIMI";

    //등록해제
    public void requestPushRegistCancel(JSONObject data) { request(CODE_SHC_APP10001, data);}
    //카드 수신함 조회
    public void requestReceiveList(JSONObject data) { request(CODE_SHC_APP10004, data);}
    //카드 거래 수신함 1건 열람(상세조회)
    public void requestReceiveListDetail(JSONObject data) { request(CODE_SHC_APP10005, data);}
    //카드 수신함 1건 열람
    public void requestReceiveListOneRead(JSONObject data) { request(CODE_SHC_APP10006, data);}
    //카드 수신함 전체 열람
    public void requestReceiveListAllRead(JSONObject data) { request(CODE_SHC_APP10007, data);}
    //입출금 문자 모니터링 수신 설정 확인 요청
    public void requestInOutSettingCheck(JSONObject data) { request(CODE_SHC_APP10008, data);}
    //입출금 문자 모니터링 수신 설정 등록 요청
    public void requestInOutSettingReg(JSONObject data) { request(CODE_SHC_APP10009, data);}
    //마케팅 문자 수신 설정 확인 요청
    public void requestReceiveSettingCheck(JSONObject data) { request(CODE_SHC_APP10010, data);}
    //마케팅 문자 수신 설정 등록 요청
    public void requestReceiveSettingReg(JSONObject data) { request(CODE_SHC_APP10011, data);}
    //알림소리 설정 확인
    public void requestAlarmSoundCheck(JSONObject data) { request(CODE_SHC_APP10012, data);}
    //알림소리 설정 등록
    public void requestAlarmSoundReg(JSONObject data) { request(CODE_SHC_APP10013, data);}
    //푸시 수신 처리
    public void requestPushRecv(String ddciId) {
        JSONObject data = new JSONObject();
        try {
            data.put(ResourceUtil.unscramble(""), ddciId);
        } catch (Exception e) {}

        request(CODE_SHC_APP10014, data);
    }
    //뱃지 카운트 조회
    public void requestGetBadgeCount(JSONObject data) { request(CODE_SHC_APP10015, data);}
	//뱃지 카운트 0처리
    public void requestBadgeClear(JSONObject data) { request(CODE_SHC_APP10016, data);}
	//푸시 등록 정보 조회
    public void requestPushRegInfo(JSONObject data) { request(CODE_SHC_APP10017, data);}
	//고객 포인트 정보 리스트 조회
    public void requestPointList(JSONObject data) { request(CODE_SHC_HPG10686, data);}
	//고객 결재 정보 리스트 조회
    public void requestPayList(JSONObject data) { request(CODE_SHC_HPG01096, data);}
	//(서약용)현재 사용 가능한 포인트 정보 리스트 조회
    public void requestPreviewPointList(JSONObject data) { request(CODE_SHC_HPG00236, data);}
	//알리미 가입 고객 여부 조회 요청
    public void requestCustomerCheck(JSONObject data) { request(CODE_SHC_HPG01503_ALIMI, data);}
	// 카드사별 카드추가 CARD RTKN 생성 요청
    public void requestCardAuth(JSONObject data) { request(CODE_SHC_OPA00001, data);}
	// 카드사별 카드추가 인증번호 확인 요청
    public void requestSmsAuthConfirm(JSONObject data) { request(CODE_SRA00184, data);}
    public void requestStaffList(JSONObject data) { request(CODE_SRA00196, data);}
	// 고객의 최근 주요고객, 카드거래내역 리스트 조회 요청
    public void requestTransList(JSONObject data) { request(CODE_SHC_HPG10694_ALIMI, data);}
	// 카드거래 내역 미리보기 조회 요청
    public void requestCardTransPreview(JSONObject data) { request(CODE_SHC_APP10002, data);}
	// 카드 메시지 미리보기 조회 요청
    public void requestCardMsgPreview(JSONObject data) { request(CODE_SHC_APP10003, data);}
	// 고객 카드 리스트 조회
    public void requestCardList(JSONObject data) { request(CODE_SHC_HPG1006, data);}
	// 추천 혜택 사용 고객 사용 뱃지 클리어 처리시
    public void requestTransBadgeClear() {
        JSONObject data = new JSONObject();
        try {
            data.put(SoundManager.unscramble(""), "1");
        } catch (Exception e) {}

        request(CODE_SHC_APP10016, data);
    }
	// 포인트 정보수신 푸시 설정
    public void requestPointPushSet(String ddciId, String status) {
        JSONObject data = new JSONObject();
        try {
            data.put(SoundManager.unscramble(""), ddciId);
            data.put(ResourceUtil.unscramble(""), status);
        } catch (Exception e) {}

        request(CODE_SHC_OPA00001, data);
    }
    public void requestPayListDetail(JSONObject data) { request(CODE_SHC_HPG01096, data);}
}
