package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

/**
 * Unread-message answer of the inbox service; nothing reads a field of it, so it holds none.
 */
@Serializable
class CardInBoxUnreadCountResponse
