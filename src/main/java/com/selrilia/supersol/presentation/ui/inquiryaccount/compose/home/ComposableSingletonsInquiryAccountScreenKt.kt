/*
 * Keeps four parameterless composable lambdas as single stored values: a history title row, a back
 * icon, a home icon and a top app bar given placeholder arguments. The first three all tint or
 * colour with ColorPalette.paletteColor02. The file-level opt-in on this line allows experimental
 * Material 3 APIs anywhere below.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.selrilia.supersol.presentation.ui.inquiryaccount.compose.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selrilia.supersol.presentation.R
import unnamed.ColorPalette
import unnamed.StringDecoder
import unnamed.ThemeTextStyles

object ComposableSingletonsInquiryAccountScreenKt {
    /**
     * With a single child, the Row's Start arrangement and Top alignment only position this one
     * Text.
     */
    internal val lambda1: @Composable () -> Unit = {
        Row( horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Text(
                text = stringResource(R.string.inquiry_account_history_title),
                color = ColorPalette.paletteColor02,
                style = ThemeTextStyles.getBoldSubheadingStyle()
            )
        }
    }

    /**
     * The contentDescription comes from a string resource, so accessibility services read the
     * close label for this back arrow.
     */
    internal val lambda2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_back_24dp),
            contentDescription = stringResource(R.string.close_label),
            tint = ColorPalette.paletteColor02
        )
    }

    /**
     * Unlike the back icon, the description is produced by StringDecoder at composition time, and
     * the icon is forced to a 32 dp square.
     */
    internal val lambda3: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.home),
            contentDescription = StringDecoder.decodeString(-1537635597, -210805851, 1912810436, byteArrayOf(), false),
            modifier = Modifier.size(32.dp),
            tint = ColorPalette.paletteColor02
        )
    }

    /**
     * Both lambda arguments are empty, so invoking them has no effect, and the third argument is
     * null.
     */
    internal val lambda4: @Composable () -> Unit = {
        HomeTopAppBar({}, {}, null)
    }
}
