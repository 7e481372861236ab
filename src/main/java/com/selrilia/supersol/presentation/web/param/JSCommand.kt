/*
 * Holds a serializable command record made of a request id, service name, action and parameters,
 * where the parameters are kept as a JSON string.
 */
package com.selrilia.supersol.presentation.web.param

import kotlinx.serialization.Serializable
import org.json.JSONObject
import unnamed.STLnwi

/**
 * params defaults to "{}", an empty JSON object, and is converted through JsonAsStringSerializer
 * instead of the default string serializer.
 */
@Serializable
data class JSCommand(
    val requestId: String = STLnwi.STLnww(-542109607, byteArrayOf(), 1139443251, false),
    val serviceName: String = STLnwi.STLnww(-542109607, byteArrayOf(), 1139443251, false),
    val action: String = STLnwi.STLnww(-542109607, byteArrayOf(), 1139443251, false),
    @Serializable(with = JsonAsStringSerializer::class)
    val params: String = JSONObject().toString()
)
