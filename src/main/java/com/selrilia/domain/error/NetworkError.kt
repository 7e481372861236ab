package com.selrilia.domain.error

/**
 * The server could not be reached or gave no answer.
 */
class NetworkError(cause: Throwable) : DomainError(cause.toString(), cause)
