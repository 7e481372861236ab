/*
 * Gives a JSON object string its own type without checking its contents.
 */
package com.selrilia.domain.model

@JvmInline
value class JsonObjectString(val json: String)
