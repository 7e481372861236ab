/*
 * Single-field payload that kotlinx.serialization encodes with shplusUntyCusno as its key.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class NotificationSettingRequest(
    val shplusUntyCusno: String,
)
