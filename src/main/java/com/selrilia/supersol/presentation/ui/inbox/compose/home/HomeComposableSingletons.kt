/*
 * Holds two shared icon composables, each created once, for a back action and a settings action;
 * both draw a drawable resource tinted with the same palette color.
 */
package com.selrilia.supersol.presentation.ui.inbox.compose.home

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.selrilia.supersol.presentation.R
import unnamed.ColorPalette
import unnamed.STLnwi

object HomeComposableSingletons {
    /**
     * The back icon uses the close label string as its accessibility description.
     */
    val backIcon: (@Composable() () -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.back),
            contentDescription = stringResource(id = R.string.close_label),
            tint = ColorPalette.paletteColor02
        )
    }

    /**
     * The content description comes from STLnwi.STLnwz rather than string resources, and runs on
     * each composition of the lambda.
     */
    val settingIcon: (@Composable () -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.setting),
            contentDescription = STLnwi.STLnwz(-187480818, byteArrayOf(), 954997187, 1478622352, false),
            tint = ColorPalette.paletteColor02
        )
    }
}
