package com.selrilia.domain.model

sealed class ValidationResponseModel {
    data object Validate : ValidationResponseModel()
    data class Invalid(val code: String, val message: String) : ValidationResponseModel()
}
