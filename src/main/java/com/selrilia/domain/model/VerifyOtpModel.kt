/*
 * Sealed result with three outcomes: Success, NoMatch with messages, error and max counts and an
 * optional goPageId, or Failure wrapping an exception.
 */
package com.selrilia.domain.model

sealed class VerifyOtpModel {
    data class NoMatch(
        val errorMessage: String,
        val guideMessage: String,
        val errorCount: Int,
        val maxCount: Int,
        val goPageId: String? = null
    ) :
        VerifyOtpModel()

    object Success : VerifyOtpModel()
    class Failure(val cause: Exception) : VerifyOtpModel()
}
