/*
 * Server-side failures as a sealed hierarchy under DomainError: unparseable responses, host errors
 * with message lists, and HTTP status failures that pass their message to DomainError.
 */
package com.selrilia.domain.error

sealed class ServerError(message: String, cause: Throwable? = null) : DomainError(message, cause) {

    class InvalidResponse(cause: Throwable) : ServerError(cause.toString(), cause)
    /**
     * The base message is the first default message, else the first user message, else
     * additionalMessage, else code; empty lists and a null additionalMessage give just code.
     */
    data class SolHost(
        val trxCd: String,
        val code: String,
        val defaultMessages: List<String>,
        val userMessages: List<String>,
        val additionalMessage: String?
    ) : ServerError(defaultMessages.firstOrNull()
        ?: userMessages.firstOrNull()
        ?: additionalMessage
        ?: code
    )
    {
        /**
         * Joins user messages with newlines when any exist, otherwise the default messages, so two
         * empty lists yield an empty string.
         */
        val displayMessage: String
            get() = if (userMessages.isNotEmpty()) ( userMessages.joinToString( "\n" ) )
            else ( defaultMessages.joinToString( "\n" ) )


    }
    class SCertHost(val code: String, override val message: String) : DomainError(message)

    class SPlusHost(val trxCd: String, val code: String, override val message: String) : DomainError(message)
    class Http(val code: Int, message: String) : ServerError(message)
}
