/*
 * Maps each encryption type to its string key and resolves a key back to its constant.
 */
package com.selrilia.supersol.presentation.model

enum class LanteNiaEncryptType(val type: String) {
    SE2E("se2e"),
    BIG_SCRAP("bigScrap"),
    SOL_CLIENT("solClient"),
    PLAIN("plain"),
    SPLUS("splus"),
    SPLUS_2ND("splus_2nd");



    companion object {
        /**
         * Matching is exact and case-sensitive; an unknown or empty string returns default, which
         * is SE2E unless the caller passes another.
         */
        fun find(type: String, default: LanteNiaEncryptType = SE2E): LanteNiaEncryptType {
            return LanteNiaEncryptType.entries.find { it.type == type } ?: default
        }
    }
}
