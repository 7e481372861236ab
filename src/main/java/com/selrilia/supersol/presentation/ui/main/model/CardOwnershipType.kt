package com.selrilia.supersol.presentation.ui.main.model

// 카드 분류(개인, 법인)
enum class CardOwnershipType {
    /**
     * Only these two kinds exist; CardData.ownershipType always holds one.
     */
    PERSONAL,
    CORPORATE
}
