package com.selrilia.domain.error

/**
 * Base of every error that the domain hands back in DomainResult.Failure.
 */
abstract class DomainError(message: String, cause: Throwable? = null) : Exception(message, cause)
