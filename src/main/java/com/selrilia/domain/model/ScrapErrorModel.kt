package com.selrilia.domain.model

sealed class ScrapErrorModel {
    data class InvalidParam(val message: String) : ScrapErrorModel()
    data class BigScrapException(val errorCode: String, val message: String) : ScrapErrorModel()
}
