/*
 * Wraps a single result string, which is empty when not supplied.
 */
package com.selrilia.domain.model

data class BankMarkAsReadResModel(
    val result: String = ""
)
