package com.selrilia.domain.model

/**
 * Card inbox query: page size, next key, date range, sort order and state filter.
 */
data class CardInfoModel(
    val COUNT: String,
    val KEY: String,
    val SCHDT: String,
    val SCHEDT: String,
    val SORTTYPE: String = "",
    val STATE: String = "",
)
