package com.selrilia.supersol.presentation.ui.inbox.compose.widget

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

import unnamed.ColorPalette

/** The inbox cards' fixed pieces: the investment notice card's favourite icon ([investInfoContent]). */
object InBoxCardSingletons {
    val investInfoContent = Piece {
        Icon(Icons.Filled.Star, contentDescription = null, tint = ColorPalette.paletteColor04)
    }

    class Piece(val content: @Composable () -> Unit)
}
