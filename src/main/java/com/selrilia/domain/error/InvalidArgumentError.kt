package com.selrilia.domain.error

class InvalidArgumentError(message: String) : DomainError(message)
