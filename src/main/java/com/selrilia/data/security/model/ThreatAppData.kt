/*
 * Describes one flagged app as four strings, serialized with kotlinx.serialization under lowercase
 * keys that differ from the uppercase property names.
 */
package com.selrilia.data.security.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ThreatAppData(
    @SerialName("name")
    val NAME: String,
    @SerialName("appName")
    val APPNAME: String,
    @SerialName("status")
    val STATUS: String,
    @SerialName("severity")
    val SEVERITY: String,
)
