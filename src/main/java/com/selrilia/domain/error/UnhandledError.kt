package com.selrilia.domain.error

/**
 * Wraps a throwable as a DomainError, using its toString() when no message is given.
 */
class UnhandledError(message: String? = null, cause: Throwable) : DomainError(message ?: cause.toString(), cause)
