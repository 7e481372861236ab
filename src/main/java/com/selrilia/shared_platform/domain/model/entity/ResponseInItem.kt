/*
 * Pairs a code with a menu id; either may be null.
 */
package com.selrilia.shared_platform.domain.model.entity

data class ResponseInItem(
    val code: String? = null,
    val menuId: String? = null
)
