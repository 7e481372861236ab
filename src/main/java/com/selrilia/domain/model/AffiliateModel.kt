package com.selrilia.domain.model

enum class AffiliateModel {
    CARD,
    LIFE,
    INVEST,
}
