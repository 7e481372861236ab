/*
 * Pairs an error category with a message; each category carries a four-digit code string and a
 * description, and parseCode maps a code string back to its category.
 */
package com.selrilia.supersol.presentation.model

data class ShinhanCertAuthError(
    val type: Type,
    val message: String,
) {
    enum class Type(
        private val errorCode: String,
        private val errorDesc: String,
    ) {
        SUCCESS("0000", "정상"),
        INVALID_REF_TOKEN("9010", "유효하지 않은 연결 토큰(refToken)"),
        INVALID_CERT("9020", "거래 가능한 유효한 인증서 미존재"),
        UNREGISTERED_AUTH_METHOD("9030", "등록되지 않은 인증수단"),
        SIMPLE_TOKEN_AUTH_FAIL("9040", "심플토큰 인증 실패"),
        DEVICE_ID_REG_FAIL("9050", "기기 ID 등록 실패"),
        DIGITAL_SIGNATURE_FAIL("9060", "전자서명 원문 조회 실패"),
        CERT_KEY_DOWNLOAD_FAIL("9070", "인증서 키 다운로드 실패"),
        FAIL("9900", "실패"),
        UNKNOWN_ERROR("9999", "알 수 없는 에러"),
        ;

        fun getErrorCode() = errorCode

        fun getErrorDesc() = errorDesc

        companion object {
            fun parseCode(errorCode: String): Type {
                // Searches entries in declaration order; any code not listed, such as "1234",
                // falls back to UNKNOWN_ERROR rather than throwing.
                return entries.firstOrNull { it.getErrorCode() == errorCode } ?: UNKNOWN_ERROR
            }
        }
    }
}
