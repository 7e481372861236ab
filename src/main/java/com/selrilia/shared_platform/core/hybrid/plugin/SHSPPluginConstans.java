/*
 * Holds the fixed JSON key names, result codes and user-facing Korean messages for the hybrid
 * plugins. Codes starting with S mean success and codes starting with E mean errors, and each code
 * is paired with a message constant of the same suffix.
 */
package com.selrilia.shared_platform.core.hybrid.plugin;

public class SHSPPluginConstans {

    // json 구조
    public static final String KEY_RESULT_CODE              = "resultCode";
    /**
     * resultCode, resultMessage and resultDataset name the reply fields. Code and message
     * constants pair by suffix, for example CODE_SUCCESS_COMMON_0000 "S000000" with
     * MESSAGE_SUCCESS_COMMON_0000.
     */
    public static final String KEY_RESULT_MESSAGE           = "resultMessage";
    public static final String KEY_RESULT_DATASET           = "resultDataset";

    // 성공 코드 및 메시지
    public static final String CODE_SUCCESS_COMMON_0000     = "S000000";
    public static final String MESSAGE_SUCCESS_COMMON_0000  = "플러그인 처리 결과가 성공하였습니다.";
    /**
     * S000500 and S000501 report file checks: the file exists, or it was deleted.
     */
    public static final String CODE_SUCCESS_COMMON_0500     = "S000500";
    public static final String MESSAGE_SUCCESS_COMMON_0500  = "해당 파일이 존재합니다.";
    public static final String CODE_SUCCESS_COMMON_0501     = "S000501";
    public static final String MESSAGE_SUCCESS_COMMON_0501  = "해당 파일이 정상적으로 삭제 되었습니다.";

    // 에러 코드 및 메시지
    //공통
    public static final String CODE_ERROR_COMMON_0000       = "E000000";
    public static final String MESSAGE_ERROR_COMMON_0000    = "플러그인 처리 결과가 실패하였습니다.";
    /**
     * E000001 to E000003 report a missing required parameter, no param at all, or a param value
     * out of range; E000004 reports cancellation.
     */
    public static final String CODE_ERROR_COMMON_0001       = "E000001";
    public static final String MESSAGE_ERROR_COMMON_0001    = "플러그인 처리에 필요한 필수 파라메터가 없습니다.";
    public static final String CODE_ERROR_COMMON_0002       = "E000002";
    public static final String MESSAGE_ERROR_COMMON_0002    = "플러그인 처리를 위한 Param이 없습니다.";
    public static final String CODE_ERROR_COMMON_0003       = "E000003";
    public static final String MESSAGE_ERROR_COMMON_0003    = "플러그인 처리를 위한 Param 데이터가 해당 범위에 포함되지 않았습니다.";
    public static final String CODE_ERROR_COMMON_0004 = "E000004";
    public static final String MESSAGE_ERROR_COMMON_0004 = "플러그인 처리가 취소되었습니다.";


    /**
     * E000100 reports that the permission the plugin needs is not set.
     */
    public static final String CODE_ERROR_COMMON_0100       = "E000100";
    public static final String MESSAGE_ERROR_COMMON_0100    = "플러그인 처리를 위한 권한이 설정되어 있지 않습니다.";

    /**
     * E000400 reports missing configuration for a brokerage page.
     */
    public static final String CODE_ERROR_COMMON_0400       = "E000400";
    public static final String MESSAGE_ERROR_COMMON_0400    = "중개업 페이지를 위한 설정이 정의되지 않았습니다.";

    // 공유하기 플러그인 안드로이드
    public static final String CODE_ERROR_COMMON_020000      = "E020000";
    /**
     * The sharing codes use a longer suffix: E020000 for a failed share call and E020001 for a
     * cancelled share or a file-sharing error.
     */
    public static final String MESSAGE_ERROR_COMMON_020000   = "공유하기 호출 중 에러가 발생하였습니다. 다시 시도해 주세요.";
    public static final String CODE_ERROR_COMMON_020001      = "E020001";
    public static final String MESSAGE_ERROR_COMMON_020001   = "공유하기를 취소하였거나 파일 공유 중 에러가 발생하였습니다.";

    //파일다운로드/캐쉬관련 플러그인
    public static final String CODE_ERROR_COMMON_0500 = "E000500";
    /**
     * E000500 to E000505 cover a failed download, a failed save, poor server connection, lack of
     * storage, a missing file and a failed deletion. The S0005xx codes above are the success
     * counterparts for the file checks.
     */
    public static final String MESSAGE_ERROR_COMMON_0500 = "파일 다운로드를 실패하였습니다.";
    public static final String CODE_ERROR_COMMON_0501 = "E000501";
    public static final String MESSAGE_ERROR_COMMON_0501 = "파일 저장에 실패하였습니다.";
    public static final String CODE_ERROR_COMMON_0502 = "E000502";
    public static final String MESSAGE_ERROR_COMMON_0502 = "파일 다운로드 중 서버통신이 원활하지 않습니다.";
    public static final String CODE_ERROR_COMMON_0503 = "E000503";
    public static final String MESSAGE_ERROR_COMMON_0503 = "파일 저장공간이 부족합니다.";
    public static final String CODE_ERROR_COMMON_0504 = "E000504";
    public static final String MESSAGE_ERROR_COMMON_0504 = "해당 파일이 존재하지 않습니다.";
    public static final String CODE_ERROR_COMMON_0505 = "E000505";
    public static final String MESSAGE_ERROR_COMMON_0505 = "해당 파일 삭제를 실패하였습니다.";

}
