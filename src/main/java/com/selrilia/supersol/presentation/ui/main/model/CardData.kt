package com.selrilia.supersol.presentation.ui.main.model

import org.json.JSONObject

// 카드 데이터 클래스
data class CardData(
    val cardNumEnc: String,
    val crdRplN: String,
    var imageUrl: String,
    var title: String,
    val number: String,
    var amount: String,
    var typeCode: String,
    val isAppCard: Boolean,
    val ownershipType: CardOwnershipType,
    var crdInfo: JSONObject? = null
)
