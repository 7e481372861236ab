package com.selrilia.shared_platform.data.model.entity

/**
 * Both fields are optional, so a no-argument instance holds two nulls.
 */
data class ResInItem(
    val code: String? = null,
    val menuId: String? = null
)
