package com.selrilia.shared_platform.data.model.entity

/**
 * This type nests through sublist, and nothing ties sublistCnt to the size of sublist.
 */
data class ResMenuGridItem(
    val exposureChannel: String? = null,
    val exposureOs: String? = null,
    val exposureVersion: String? = null,
    val menuId: String? = null,
    val sublist: List<ResMenuGridItem>? = null,
    val sublistCnt: Int? = null,
    val title: String? = null,
    val url: String? = null
)
