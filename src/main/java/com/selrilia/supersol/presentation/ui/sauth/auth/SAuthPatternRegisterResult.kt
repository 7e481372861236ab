/*
 * Outcome of registering a pattern: success, or a failure carrying a message string.
 */
package com.selrilia.supersol.presentation.ui.sauth.auth

sealed class SAuthPatternRegisterResult {
    data object Success : SAuthPatternRegisterResult()

    data class Failure(
        val msg: String,
    ) : SAuthPatternRegisterResult()
}
