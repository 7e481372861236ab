/*
 * Defines the fixed result keys, result codes and Korean user-facing messages for hybrid plugin
 * results. Each code constant pairs with a message constant of the same suffix; codes starting
 * with S mark success and codes starting with E mark failure.
 */
package com.selrilia.shared_platform.presentation.hybrid.plugin

open class SHPPluginConstants {

    /**
     * Being const values in a companion, these are read as SHPPluginConstants.KEY_RESULT_CODE and
     * so on, with no instance needed.
     */
    companion object {
        /**
         * Key names for the code, message and data set parts of a plugin result.
         */
        const val KEY_RESULT_CODE = "resultCode"
        const val KEY_RESULT_MESSAGE = "resultMessage"
        const val KEY_RESULT_DATASET = "resultDataset"

        const val CODE_SUCCESS_COMMON_0000 = "S000000"
        const val MESSAGE_SUCCESS_COMMON_0000 = "플러그인 처리 결과가 성공하였습니다."

        const val CODE_ERROR_COMMON_0000 = "E000000"
        const val MESSAGE_ERROR_COMMON_0000 = "플러그인 처리 결과가 실패하였습니다."

        /**
         * Codes 0001 to 0004 cover a missing required parameter, no parameter at all, a parameter
         * value outside the allowed range, and cancellation.
         */
        const val CODE_ERROR_COMMON_0001 = "E000001"
        const val MESSAGE_ERROR_COMMON_0001 = "플러그인 처리에 필요한 필수 파라메터가 없습니다."

        const val CODE_ERROR_COMMON_0002 = "E000002"
        const val MESSAGE_ERROR_COMMON_0002 = "플러그인 처리를 위한 Param이 없습니다."

        const val CODE_ERROR_COMMON_0003 = "E000003"
        const val MESSAGE_ERROR_COMMON_0003 = "플러그인 처리를 위한 Param 데이터가 해당 범위에 포함되지 않았습니다."

        const val CODE_ERROR_COMMON_0004 = "E000004"
        const val MESSAGE_ERROR_COMMON_0004 = "플러그인 처리가 취소되었습니다."

        const val CODE_ERROR_COMMON_0100 = "E000100"
        const val MESSAGE_ERROR_COMMON_0100 = "플러그인 처리를 위한 권한이 설정되어 있지 않습니다."

        /**
         * The 0200xx pair concerns sharing; here the constant suffix repeats the full six digits,
         * as in E020000.
         */
        const val CODE_ERROR_COMMON_020000 = "E020000"
        const val MESSAGE_ERROR_COMMON_020000 = "공유하기 호출 중 에러가 발생하였습니다. 다시 시도해 주세요."

        const val CODE_ERROR_COMMON_020001 = "E020001"
        const val MESSAGE_ERROR_COMMON_020001 = "공유하기를 취소하였거나 파일 공유 중 에러가 발생하였습니다."

        const val CODE_ERROR_COMMON_0400 = "E000400"
        const val MESSAGE_ERROR_COMMON_0400 = "중개업 페이지를 위한 설정이 정의되지 않았습니다."

        /**
         * The 05xx group covers file download, save, existence and deletion; S and E codes share
         * suffixes, so S000500 (file exists) and E000500 (download failed) differ only by prefix.
         */
        const val CODE_SUCCESS_COMMON_0500 = "S000500"
        const val MESSAGE_SUCCESS_COMMON_0500 = "해당 파일이 존재합니다."

        const val CODE_SUCCESS_COMMON_0501 = "S000501"
        const val MESSAGE_SUCCESS_COMMON_0501 = "해당 파일이 정상적으로 삭제 되었습니다."

        const val CODE_ERROR_COMMON_0500 = "E000500"
        const val MESSAGE_ERROR_COMMON_0500 = "파일 다운로드를 실패하였습니다."

        const val CODE_ERROR_COMMON_0501 = "E000501"
        const val MESSAGE_ERROR_COMMON_0501 = "파일 저장에 실패하였습니다."

        const val CODE_ERROR_COMMON_0502 = "E000502"
        const val MESSAGE_ERROR_COMMON_0502 = "파일 다운로드 중 서버통신이 원활하지 않습니다."

        const val CODE_ERROR_COMMON_0503 = "E000503"
        const val MESSAGE_ERROR_COMMON_0503 = "파일 저장공간이 부족합니다."

        const val CODE_ERROR_COMMON_0504 = "E000504"
        const val MESSAGE_ERROR_COMMON_0504 = "해당 파일이 존재하지 않습니다."

        const val CODE_ERROR_COMMON_0505 = "E000505"
        const val MESSAGE_ERROR_COMMON_0505 = "해당 파일 삭제를 실패하였습니다."
    }

}
