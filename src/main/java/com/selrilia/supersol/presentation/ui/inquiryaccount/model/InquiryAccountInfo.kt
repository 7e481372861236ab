/*
 * Bundles an account with its filter layout info, which may be null.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.model

data class InquiryAccountInfo(
    val account: Account,
    val filterLayoutInfo: FilterLayoutInfo?
)
