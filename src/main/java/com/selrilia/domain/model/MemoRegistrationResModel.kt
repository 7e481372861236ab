/*
 * Wraps one string result in a data class, empty by default.
 */
package com.selrilia.domain.model

data class MemoRegistrationResModel(
    val result: String = "",
)
