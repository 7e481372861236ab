package com.selrilia.supersol.presentation.ui.lantenia.core

/** The secure keypad a LanteNia client screen shows: numbers or characters. Its name travels in the screen's args. */
enum class LanteNiaInputType {
    NUM,
    CHAR,
}
