/*
 * Draws one icon from a drawable resource id at a fixed 24 dp size, with no content description.
 * It must be called from a composable context.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

class ShortcutGroupIcon2(private val iconRes: Int) {

    @Composable
    fun drawShortcutIcon() {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }
}
