package com.selrilia.domain.error

class ReductionSignError(val code: String, message: String) : DomainError(message)
