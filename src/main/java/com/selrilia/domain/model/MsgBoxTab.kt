/*
 * Three tab constants whose values equal their names; unknown names parse to ALL.
 */
package com.selrilia.domain.model

enum class MsgBoxTab(val value: String) {
    ALL("ALL"),
    TRANSACTION("TRANSACTION"),
    INFO("INFO");

    companion object {
        fun parseCode(name: String): MsgBoxTab = entries.firstOrNull { it.name == name } ?: ALL
    }
}
