package com.selrilia.data.remote.error

/**
 * 원격 데이터소스 작업 시 발생할 수 있는 에러 모델.
 * */
sealed class ApiError(
    message: String? = null,
    cause: Throwable? = null
) : Exception(message, cause) {

    /**
     * HTTP 응답 시 정상(200)이나, 파싱된 응답 자체가 없는 경우.
     * */
    class EmptyBody : ApiError()

    /**
     * The cause is non-null and is also handed to Exception, so it appears both as this property
     * and in the exception chain.
     */
    class InvalidResponse(
        override val cause: Throwable
    ) : ApiError(cause = cause)

    /**
     * 네트워크 에러. ( 연결 실패, 타임아웃 등 )
     * */
    class Connection(
        override val cause: Throwable
    ) : ApiError(cause = cause)

    /**
     * HTTP 응답은 있으나 예상하지 못한 응답 코드를 받은 경우 (4xx, 5xx)
     * */
    class Http(
        val code: Int,
        override val message: String
    ) : ApiError(message = message)

    /**
     * SOL 응답 에러 (HTTP 200)
     * */
    class SolResponse(
        val trxCd: String,
        val code: String,
        val defaultMessages: List<String>,
        val userMessages: List<String>,
        val additionalMessage: String?
    ) : ApiError() {

        /**
         * 사용자에게 보여줄 수 있는 메시지 값.
         *
         * [userMessages] 가 비어있지 않다면, [userMessages] 를 리스트 개행(\n)한 문자열
         *
         * [userMessages] 가 비어있을 경우 [defaultMessages] 를 리스트 개행(\n)한 문자열
         * */
        val displayMessage: String
            get() = if (userMessages.isNotEmpty()) {
                // User messages take priority: ["Retry", "Later"] gives "Retry\nLater" and
                // defaultMessages are ignored.
                userMessages.joinToString("\n")
            } else {
                // Reached only when userMessages is empty; defaultMessages are then used even if
                // that list is also empty.
                defaultMessages.joinToString("\n")
            }

        /**
         * 발생 가능한 모든 에러 메시지 리스트를 개행(\n)한 문자열
         * */
        val allMessage: String
            get() = listOf(
                defaultMessages.joinToString(" "),
                userMessages.joinToString(" "),
                additionalMessage ?: ""
            ).filter { it.isNotEmpty() }.joinToString("\n")
    }

    /**
     * SAuth 응답 에러
     * */
    class SAuthResponse(
        val code: String,
        override val message: String
    ) : ApiError()

    /**
     * SPlus 응답 에러
     * */
    class SPlusResponse(
        val trxCd: String,
        val code: String,
        override val message: String
    ) : ApiError()

    /**
     * SCert 응답 에러
     * */
    class SCertResponse(
        val code: String,
        override val message: String
    ) : ApiError()

    /**
     * 요청이 일어났으나, 알 수 없는 에러
     * */
    class Unknown(
        override val cause: Throwable
    ) : ApiError(cause = cause)
}
