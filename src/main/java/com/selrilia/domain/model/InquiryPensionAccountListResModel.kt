/*
 * Wraps the pension account list, which must be passed because it has no default.
 */
package com.selrilia.domain.model

data class InquiryPensionAccountListResModel(
    val items: List<PensionAccount>
)
