/*
 * Pairs each OTP outcome with a code string and a user-facing message, and maps code strings back
 * to constants. A HashMap is filled once in the static initializer, after all constants exist, and
 * getByCode reads from it. getByCode falls back to COMMON_NULL, so lookups never return null.
 * MobileOTPBase reads COMMON_SUCCESS to fill in its success code and message.
 */
package com.lorvadex.mobileotp.constants;

import java.util.HashMap;
import java.util.Map;

public enum MobileOTPError {

    // common code
    COMMON_NULL                         ("", "확인되지 않은 오류메시지입니다."),
    COMMON_SUCCESS                      ("00000", "성공"),
    COMMON_FAIL_GENERAL                 ("E1000", "General Fail"),
    COMMON_FAIL_CONNECTION              ("E1001", "Connection Fail"),
    COMMON_FAIL_NOT_INITIALIZE          ("E1002", "초기화가 수행되지 않았습니다."),
    COMMON_FAIL_NOT_SUPPORT_OS_VERSION  ("E1003", "지원되지 않는 OS 버전입니다."),
    COMMON_FAIL_NOT_EXIST_PARAMETER     ("E1004", "필수 파라메터가 누락되었습니다."),
    COMMON_FAIL_INVALID_PARAMETER       ("E1005", "파라메터가 유효하지 않습니다."),
    COMMON_FAIL_TLV_PARSING             ("E1006", "TLV parsing error"),
    COMMON_FAIL_NOT_SUPPORTED           ("E1007", "Not Supported"),
    COMMON_FAIL_ALREADY_INITIALIZE      ("E1008", "초기화가 이미 수행되었습니다."),
    COMMON_FAIL_INITIALIZE              ("E1009", "초기화에 실패하였습니다."),
    COMMON_FAIL_SET_DEVICEID            ("E1010", "device ID 변경에 실패하였습니다."),

    // get Info
    GET_INFO_FAIL_GENERAL_OTP           ("E1100", "OTP 정보 조회 중 오류가 발생하였습니다."),
    GET_INFO_NOT_EXIST_ISSUED_OTP       ("E1101", "발급된 OTP 정보가 존재하지 않습니다."),
    GET_INFO_FAIL_VERSION               ("E1102", "mSafeBox/Library 버전 조회 중 오류가 발생하였습니다."),

    // issue
    ISSUE_FAIL_GENERAL_OTP              ("E1200", "OTP 발급 중 오류가 발생하였습니다."),
    ISSUE_FAIL_ALREADY_EXIST_OTP        ("E1201", "이미 발급된 otpAlias입니다."),
    ISSUE_FAIL_NOT_AVAILABLE_SLOT       ("E1202", "발급 가능한 공간이 없습니다."),

    // Sign
    SIGN_FAIL_GENERAL_OTP               ("E1203", "OTP 생성 중 오류가 발생하였습니다."),

    // Discard
    DISCARD_FAIL_GENERAL_OTP            ("E1204", "OTP 폐기 중 오류가 발생하였습니다."),

    // Data
    DATA_FAIL_ENCRYPTION                ("E1300", "데이터 암호화에 실패하였습니다."),
    DATA_FAIL_DECRYPTION                ("E1301", "데이터 복호화에 실패하였습니다.");


    /**
     * The map is keyed by code. Every constant's code is distinct, so each constant can be found.
     * If two constants shared a code, the one declared later would overwrite the earlier one in
     * the map.
     */
    private static final Map<String, MobileOTPError> findMap;
    static {
        findMap = new HashMap< String, MobileOTPError >();
        for( MobileOTPError item : values() )
            findMap.put( item.getCode(), item );
    }
    /**
     * A null or unmatched code such as "E9999" makes HashMap.get return null, and the ternary
     * turns that into COMMON_NULL.
     */
    public static MobileOTPError getByCode(String value) {
        MobileOTPError res = findMap.get( value );
        return ( res == null ) ? MobileOTPError.COMMON_NULL : res;
    }

    private final String code;
    private final String msg;

    /**
     * Enum constructors run once per constant during class initialization, before the static block
     * that reads getCode.
     */
    MobileOTPError(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

}
