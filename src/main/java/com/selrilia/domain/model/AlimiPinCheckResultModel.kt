package com.selrilia.domain.model

sealed class AlimiPinCheckResultModel {
    data object Valid : AlimiPinCheckResultModel()
    data class Invalid(val displayMessage: String) : AlimiPinCheckResultModel()
    data class Exception(val cause: Throwable) : AlimiPinCheckResultModel()
}
