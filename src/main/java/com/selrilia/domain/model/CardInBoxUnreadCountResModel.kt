package com.selrilia.domain.model

data class CardInBoxUnreadCountResModel(
    val unreadCount: Int,
)
