package com.selrilia.domain.model

/**
 * 내 계좌 리스트
 */
data class InvestInBoxAccountListModel(
    val asms_yn : String = "",
    val shplCmbnInfTpCode : String = ""
)
