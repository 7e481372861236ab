/*
 * Pairs filter layout info with nullable filter data, so a filter may carry layout without data.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.model

data class SearchAccountFilter(
    val filterLayoutInfo: FilterLayoutInfo,
    val filterDataInfo: SearchConditions.FilterDataInfo?
)
