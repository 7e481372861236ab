package com.lorvadex.mobileauth.constants;

import java.util.HashMap;
import java.util.Map;

/**
 * Result codes of MobileAuth. The common codes are those of MobileOTPError, so one result code
 * means the same in both commands.
 */
public enum MobileAuthError {

    COMMON_NULL                         ("", "확인되지 않은 오류메시지입니다."),
    COMMON_SUCCESS                      ("00000", "성공"),
    COMMON_FAIL_CONNECTION              ("E1001", "Connection Fail"),
    COMMON_FAIL_NOT_INITIALIZE          ("E1002", "초기화가 수행되지 않았습니다."),
    COMMON_FAIL_NOT_EXIST_PARAMETER     ("E1004", "필수 파라메터가 누락되었습니다."),
    COMMON_FAIL_INVALID_PARAMETER       ("E1005", "파라메터가 유효하지 않습니다."),
    COMMON_FAIL_NOT_SUPPORTED           ("E1007", "Not Supported"),
    COMMON_FAIL_ALREADY_INITIALIZE      ("E1008", "초기화가 이미 수행되었습니다."),
    COMMON_FAIL_INITIALIZE              ("E1009", "초기화에 실패하였습니다."),
    COMMON_FAIL_NOT_EXIST_PERSO_DATA    ("E1011", "시큐어 엘리먼트 데이터가 존재하지 않습니다."),
    COMMON_FAIL_PERSO_DATA_DAMAGED      ("E1012", "시큐어 엘리먼트 데이터가 손상되었습니다."),
    COMMON_FAIL_PERSO_DATA_NOT_ACCESS   ("E1013", "시큐어 엘리먼트 데이터에 접근할 수 없습니다."),
    COMMON_FAIL_DUMP_DATA               ("E1014", "시큐어 엘리먼트 데이터 추출에 실패하였습니다."),
    COMMON_FAIL_RESET_DATA              ("E1015", "시큐어 엘리먼트 데이터 초기화에 실패하였습니다."),

    MCERT_FAIL_LICENSE                  ("E1400", "라이선스가 유효하지 않습니다."),
    MCERT_FAIL_APP_ID                   ("E1401", "앱 ID가 유효하지 않습니다."),
    MCERT_FAIL_LIBRARY                  ("E1402", "라이선스 라이브러리를 불러오지 못했습니다.");

    private static final Map<String, MobileAuthError> findMap = new HashMap<>();
    static {
        for (MobileAuthError item : values())
            findMap.put(item.getCode(), item);
    }

    /** Unknown or null codes return COMMON_NULL. */
    public static MobileAuthError getByCode(String value) {
        MobileAuthError res = findMap.get(value);
        return (res == null) ? MobileAuthError.COMMON_NULL : res;
    }

    private final String code;
    private final String msg;

    MobileAuthError(String code, String msg) {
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
