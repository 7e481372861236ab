package com.selrilia.domain.model

sealed class ScrapExtraInfoRequestModel {
    data class SimpleShinhan(val reqTxId: String, val cxId: String) : ScrapExtraInfoRequestModel()
    data class Captcha(val orgCode: String, val data: String) : ScrapExtraInfoRequestModel()
}
