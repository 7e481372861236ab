/*
 * Password check outcome: one shared Valid object, or Invalid with a code and message.
 */
package com.selrilia.domain.model

sealed class CheckPasswordResultModel {
    object Valid : CheckPasswordResultModel()
    data class Invalid(
        val code: String,
        val message: String
    ) : CheckPasswordResultModel()
}
