/*
 * Models a status result as enabled or disabled, each carrying bio, PIN, pattern and auto
 * statuses, or as an error.
 */
package com.selrilia.domain.model

sealed class SAuthStatusModel {
    data class Enabled(
        val bioStatus: SAuthStatus,
        val pinStatus: SAuthStatus,
        val patternStatus: SAuthStatus,
        val autoStatus: SAuthStatus,
    ) : SAuthStatusModel()

    data class Disabled(
        val bioStatus: SAuthStatus,
        val pinStatus: SAuthStatus,
        val patternStatus: SAuthStatus,
        val autoStatus: SAuthStatus,
    ) : SAuthStatusModel()

    /**
     * Has no per-method statuses, so callers must match the case first.
     */
    data class Error(val errorCode: String, val errorMessage: String) : SAuthStatusModel()
}
