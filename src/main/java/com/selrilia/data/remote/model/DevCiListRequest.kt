/*
 * Defines a serializable request model with three string fields, each defaulting to the same
 * STLnwi.STLnwy call result.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.STLnwi

/**
 * The generated serializer uses each property name as its key, so renaming a property changes the
 * encoded field name.
 */
@Serializable
data class DevCiListRequest(
    val cusnm: String = STLnwi.STLnwy(byteArrayOf(), -2121167525, 1584544242, -2068091766, false),
    val cusno: String = STLnwi.STLnwy(byteArrayOf(), -2121167525, 1584544242, -2068091766, false),
    val ciNoS100: String = STLnwi.STLnwy(byteArrayOf(), -2121167525, 1584544242, -2068091766, false)
)
