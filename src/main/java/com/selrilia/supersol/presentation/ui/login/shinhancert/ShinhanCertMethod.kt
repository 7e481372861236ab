/*
 * Maps each authentication method to the media-type code exchanged with web content.
 */
package com.selrilia.supersol.presentation.ui.login.shinhancert

enum class ShinhanCertMethod(val mediaTypeForWeb: String) {
    PIN("SHINHANCERT_PIN"),
    PATTERN("SHINHANCERT_PATTERN"),
    BIO("SHINHANCERT_BIO");

    companion object {
        fun parseMediaType(code: String): ShinhanCertMethod? {
            // Match is exact and case-sensitive; unknown codes yield null.
            return entries.firstOrNull { it.mediaTypeForWeb == code }
        }
    }
}
