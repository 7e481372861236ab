/*
 * Serializable response holding a list of Sub01 entries, each carrying one string field, suikRt.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class InquiryIsaAccountRateResponse(val sub01: List<Sub01>) {
    @Serializable
    data class Sub01(val suikRt: String)
}
