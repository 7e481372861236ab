/*
 * Groups the error, title and link strings into one immutable value.
 */
package com.selrilia.supersol.presentation.model

data class LanteNiaErrorMessage(
    val errorText: String,
    val titleText: String,
    val linkText: String,
)
