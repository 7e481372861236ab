/*
 * Immutable value of four strings; callers may leave out encCi, which then defaults to an empty
 * string.
 */
package com.selrilia.data.remote.model

data class TokenRequestRemoteData(
    val action: String,
    val token: String,
    val ci: String,
    val encCi: String = ""
)
