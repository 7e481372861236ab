/*
 * Converts a dp value to sp through the composition's density, so the text renders at a fixed dp
 * size regardless of font scale. For example, 14 at fontScale 1.3 gives about 10.77 sp.
 */
package com.selrilia.supersol.presentation.extension

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

@Composable
fun getTextDp(value: Int): TextUnit {
    val density = LocalDensity.current
    return with(density) { value.dp.toSp() }
}

@Composable
fun getTextDp(value: Double): TextUnit {
    val density = LocalDensity.current
    return with(density) { value.toFloat().dp.toSp() }
}
