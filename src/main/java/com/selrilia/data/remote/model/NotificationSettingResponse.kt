/*
 * Holds one string, shplusAlimCretYn, that kotlinx.serialization maps to and from serialized data.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class NotificationSettingResponse(
    val shplusAlimCretYn: String
)
