/*
 * Holds a single repeatKey string, which is empty unless the caller supplies one.
 */
package com.selrilia.domain.model

data class InvestInBoxAccountListResModel (
    // 포트폴리오 조회
    val repeatKey : String = ""
)
