/*
 * Gives a JSON array string its own type without checking its contents.
 */
package com.selrilia.domain.model

@JvmInline
value class JsonArrayString(val json: String)
