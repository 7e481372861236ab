package com.lorvadex.mobilersign.constants;

import java.util.HashMap;
import java.util.Map;

/**
 * Each error pairs a code with a message; getByCode maps a code back to its constant.
 */
public enum MobileRSignError {
    /**
     * Fallback with an empty code, returned by getByCode for any code not listed, so callers never
     * get null.
     */
    COMMON_NULL("", "확인되지 않은 오류메시지입니다."),
    
    /**
     * 일반/공통 에러 코드
     */
    COMMON_SUCCESS("00000", "성공"),
    COMMON_FAIL_GENERAL("E5000", "General Fail"),
    COMMON_FAIL_NOT_INITIALIZE("E5001", "초기화가 수행되지 않았습니다."),
    COMMON_FAIL_NOT_SUPPORT_OS_VERSION("E5002", "지원되지 않는 OS 버전입니다."),
    COMMON_FAIL_NOT_EXIST_PARAMETER("E5003", "필수 파라메터가 누락되었습니다."),
    COMMON_FAIL_INVALID_PARAMETER("E5004", "파라메터가 유효하지 않습니다."),
    COMMON_FAIL_NOT_SUPPORTED("E5005", "Not Supported"),
    COMMON_FAIL_ALREADY_INITIALIZE("E5006", "초기화가 이미 수행되었습니다."),
    COMMON_FAIL_INITIALIZE("E5007", "초기화에 실패하였습니다."),
    
    /**
     * 축약서명 정보 조회 관련 오류
     */
    GET_INFO_FAIL_RSIGN_GENERAL("E5100", "축약서명 정보 조회 중 오류가 발생했습니다."),
    GET_INFO_FAIL_RSIGN_NOT_EXIST_ISSUED("E5101", "발급된 축약서명 키 정보가 존재하지 않습니다."),
    GET_INFO_FAIL_RSIGN_VERSION("E5102", "Library 버전 조회 중 오류가 발생하였습니다."),
    GET_INFO_FAIL_RSIGN_PUBLICKEY("E5103", "public key 조회 중 오류가 발생했습니다."),
    
    /**
     *  축약서명 기능 관련 오류
     */
    RSIGN_FAIL_ISSUED_GENERAL("E5200", "축약서명 키 발급 중 오류가 발생했습니다."),
    RSIGN_FAIL_MAKELOGINCONTENT_GENERAL("E5201", "축약서명 원문 생성 중 오류가 발생했습니다."),
    RSIGN_FAIL_SIGN_GENERAL("E5202", "서명 중 오류가 발생했습니다."),
    RSIGN_FAIL_DISCARD_GENERAL("E5203", "축약서명 키 폐기 중 오류가 발생하였습니다"),
    
    /**
     *  MCert Library 관련 오류
     */
    MCERT_FAIL_LIBRARY("E5300", "MCert Library Error"),
    MCERT_FAIL_LICENSE("E5301", "Invalid MCert License"),
    MCERT_FAIL_APP_ID("E5302", "Invalid App ID");
	
    
    /**
     * MobileRSignError enum 생성자.
     * @param code -에러 코드.
     * @param msg -에러 메시지.
     */
	private MobileRSignError(String code, String msg) {
		this.code = code;
		this.msg = msg;
	}
	
	/**
	 * 코드로 enum 타입을 찾기위한 map.
	 */
	private static final Map<String, MobileRSignError> findMap = new HashMap<String, MobileRSignError>();
	
	/**
	 * 정적 초기화 블럭 - MobileRSignError enum 들을 map에 등록한다.
	 */
	static {
		// Runs after all constants are built, so values() is complete. If two constants shared a
		// code, the later one would replace the earlier in the map.
		for(MobileRSignError errcode : values()) {
			findMap.put(errcode.getCode(), errcode);
		}
	}
	
	/**
	 * 코드로 MobileRSignError enum 을 반환한다.
	 * @param code -MobileRSignError enum 의 코드.
	 * @return MobileRSignError enum타입.
	 */
	public static MobileRSignError getByCode(String code) {
		// HashMap allows a null key, so a null or unknown code also falls back to COMMON_NULL.
		MobileRSignError findCode = findMap.get(code);
		return (findCode == null) ? COMMON_NULL : findCode;
	}
	
	// 에러 코드.
	private final String code;
	// 에러 메시지.
	private final String msg;
	
	public String getCode() {
		return this.code;
	}
	
	public String getMsg() {
		return this.msg;
	}
}
