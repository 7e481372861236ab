package com.selrilia.domain.error

class NotImplementedError(message: String) : DomainError(message)
