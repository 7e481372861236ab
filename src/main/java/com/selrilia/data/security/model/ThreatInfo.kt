/*
 * Groups threat apps under a category; the list is serialized under the key "data".
 */
package com.selrilia.data.security.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ThreatInfo(
    @SerialName("category")
    val category: String,
    @SerialName("data")
    val threatAppList: List<ThreatAppData>,
)
