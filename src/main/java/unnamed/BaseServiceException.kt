package unnamed

/**
 * Base exception class for errors returned by the service
 */
sealed class BaseServiceException(message: String? = null, cause: Throwable? = null) :
    Exception(message, cause) {

    /**
     * Wraps a cause
     */
    class CauseHolderException(override val cause: Throwable) :
        BaseServiceException(cause = cause)

    /**
     * Exception without message or cause
     */
    class EmptyServiceException : BaseServiceException()

    /**
     * Message code wrapper
     */
    class MessageCodeException(val code: Int, override val message: String) :
        BaseServiceException(message)

    /**
     * Wraps a cause
     */
    class CauseChainException(override val cause: Throwable) :
        BaseServiceException(cause = cause)

    /**
     * Code and message wrapper
     */
    class CodeMessageException(val code: String, override val message: String) :
        BaseServiceException()

    /**
     * Code and message wrapper
     */
    class CodeDetailException(val code: String, override val message: String) :
        BaseServiceException()

    /**
     * Message, code and transaction code wrapper
     */
    class TransactionCodeException(
        val trxCd: String,
        val code: String,
        override val message: String
    ) : BaseServiceException()

    /**
     * Transaction code, code and message lists wrapper
     */
    class MessagesException(
        val trxCd: String,
        val code: String,
        val defaultMessages: List<String>,
        val userMessages: List<String>,
        val additionalMessage: String?
    ) :
        BaseServiceException() {

        /**
         * Joined user messages, or the joined default messages when there are no user messages
         */
        val userMessage: String
            get() = if (userMessages.isNotEmpty())
                userMessages.joinToString(
                    STLnwi.STLnxe(1726638157, 1112627873, byteArrayOf(64), -1102201223, 108480991, false) as CharSequence
                )
            else
                this.defaultMessages.joinToString(
                    STLnwi.STLnxe(1726638157, 1112627873, byteArrayOf(64), -1102201223, 108480991, false) as CharSequence
                )

        /**
         * Joined default messages, user messages and additional message, skipping empty parts
         */
        val fullMessage: String
            get() = listOf(
                this.defaultMessages.joinToString(
                    STLnwi.STLnxa(-364462126, -1640055648, byteArrayOf(), -1171439271, false) as CharSequence
                ),
                this.userMessages.joinToString(
                    STLnwi.STLnxa(-364462126, -1640055648, byteArrayOf(), -1171439271, false) as CharSequence
                ),
                (this.additionalMessage
                    ?: STLnwi.STLnxd(-1907155119, ByteArray(0), -1209178089, 358485019, 1407290662, false))
            ).filter { s -> !s.isEmpty() }.joinToString(
                STLnwi.STLnxe(1726638157, 1112627873, byteArrayOf(64), -1102201223, 108480991, false) as CharSequence
            )
    }

    /**
     * Wraps a cause
     */
    class CauseWrapperException(override val cause: Throwable) :
        BaseServiceException(cause = cause)
}
