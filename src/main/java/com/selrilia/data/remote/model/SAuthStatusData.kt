/*
 * Models a status lookup as Disabled, Enabled or Error; only the first two carry SAuthStatus
 * values, so callers must match the variant before reading any status.
 */
package com.selrilia.data.remote.model

sealed class SAuthStatusData {
    data class Disabled(
        val bioStatus: SAuthStatus,
        val pinStatus: SAuthStatus,
        val patternStatus: SAuthStatus,
        val autoStatus: SAuthStatus
    ): SAuthStatusData()

    /**
     * Its fields mirror Disabled; only the class tells the two states apart.
     */
    data class Enabled(
        val bioStatus: SAuthStatus,
        val pinStatus: SAuthStatus,
        val patternStatus: SAuthStatus,
        val autoStatus: SAuthStatus
    ): SAuthStatusData()

    data class Error(
        val errorCode: String,
        val errorMessage: String
    ): SAuthStatusData()
}
