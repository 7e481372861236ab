package com.selrilia.domain.model

sealed class SmsAuthNumberModel {
    data class Success(val authNumber: String) : SmsAuthNumberModel()
    data object NotSupport : SmsAuthNumberModel()
    data object Timeout : SmsAuthNumberModel()
}
