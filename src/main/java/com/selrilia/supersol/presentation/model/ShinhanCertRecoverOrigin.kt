/*
 * Names where a certificate recovery started; parseCode returns the entry whose code equals the
 * string exactly, or null when none matches.
 */
package com.selrilia.supersol.presentation.model

enum class ShinhanCertRecoverOrigin(val code: String) {
    SETTING("SETTING"),
    LOGIN("LOGIN"),
    VERIFICATION("VERIFICATION");

    companion object {
        fun parseCode(code: String): ShinhanCertRecoverOrigin? {
            return ShinhanCertRecoverOrigin.entries.firstOrNull { it.code == code }
        }
    }
}
