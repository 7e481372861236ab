/*
 * Defines seven sub-tab constants, each paired with a string value.
 */
package com.selrilia.domain.model

enum class MsgBoxSubTab(val value: String) {
    ALL("ALL"),
    BANK("BANK"),
    CARD("CARD"),
    INVEST("INVEST"),
    LIFE("LIFE"),
    POINT("POINT"),
    SUPERSOL("PLUS");

    companion object {
        /**
         * Matches constant names, not values, so "PLUS" yields ALL.
         */
        fun parseCode(name: String): MsgBoxSubTab = entries.firstOrNull { it.name == name } ?: ALL
    }
}
