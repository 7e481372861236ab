package com.selrilia.domain.error

class SAuthError(val code: String, message: String, cause: Throwable? = null) : DomainError(message, cause)
