/*
 * Wraps content in a Material 3 theme whose color scheme is chosen by the dark-mode flag, which
 * defaults to the system setting. Both palettes set the same LightBlue background, and the
 * typography value is shared.
 */
package com.selrilia.supersol.presentation.ui.main.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * Only background is overridden here, so every other color role keeps the darkColorScheme default.
 */
private val DarkColorPalette = darkColorScheme(
    background = LightBlue,
)

private val LightColorPalette = lightColorScheme(
    background = LightBlue ,


)

@Composable
fun CommonTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colorScheme = if (darkTheme) DarkColorPalette else LightColorPalette,
        typography = typography,
        content = content
    )
}
