package com.selrilia.domain.model

data class TokenPartnerIdModel(
    val clientId: String,
    val menuName: String,
    val grpcoC: String,
)
