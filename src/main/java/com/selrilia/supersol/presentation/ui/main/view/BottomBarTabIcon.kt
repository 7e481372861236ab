/*
 * Draws one bottom-bar tab as a centered column, with a 32 dp icon above the tab title, both
 * styled by selection. The Lottie composition for the active icon is requested before the
 * selection branch, so it stays remembered whether or not the tab is selected. While the tab is
 * selected, the animation is shown. Otherwise a static image from iconInactiveId is shown.
 * unwrapComposition reads the loaded composition out of the Lottie result through CallDispatcher.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.selrilia.supersol.presentation.ui.main.navigation.MainTabItem
import unnamed.CallDispatcher
import unnamed.ColorPalette
import unnamed.StringDecoder
import unnamed.dpDoubleToSp
import unnamed.dpIntToSp

// Tab icon (animated while selected) with the tab title below it.
@Composable
internal fun BottomBarTabIcon(
    item: MainTabItem,
    selected: Boolean,
) {
    // The result can hold no composition yet while the raw resource is still loading.
    val result = rememberLottieComposition(LottieCompositionSpec.RawRes(item.iconActiveId))
    // The mergeDescendants flag is true only when the parsed decoded number is positive. The
    // attached lambda adds no semantics properties.
    val modifier = Modifier.fillMaxHeight().semantics(Integer.parseInt(StringDecoder.decode(
        1706086637, 1312073425, byteArrayOf(-84), -2061169468, false)) > 0, BottomBarItemSemanticsAction)
    val center = Arrangement.Center
    val centerHorizontally = Alignment.CenterHorizontally
    Integer.parseInt(StringDecoder.decode(
        1687288966, byteArrayOf(96), -1575173607, false))
    Column(
        modifier = modifier,
        verticalArrangement = center,
        horizontalAlignment = centerHorizontally,
    ) {
        if (selected) {
            // Until the composition has loaded, unwrapComposition can return null, and
            // LottieAnimation then has nothing to draw.
            LottieAnimation(unwrapComposition(result), modifier = Modifier.size(32.dp))
        } else {
            val painter = painterResource(item.iconInactiveId)
            Image(painter, null, Modifier.size(32.dp))
        }
        // Font size and letter spacing go through dpIntToSp and dpDoubleToSp, so the title scales
        // from dp values rather than fixed sp.
        Text(
            text = item.title,
            color = if (selected) ColorPalette.paletteColor08 else ColorPalette.paletteColor20,
            fontSize = dpIntToSp(12),
            fontWeight = FontWeight.Medium,
            letterSpacing = dpDoubleToSp(-0.5),
        )
    }
}

/**
 * Casts the Lottie result to State and reads its value through CallDispatcher under VALUE_ID. The
 * argument array has zero or one slots, with its size set by a parsed decoded number. The result
 * is nullable.
 */
private fun unwrapComposition(result: LottieCompositionResult): LottieComposition? {
    val state = result as State<LottieComposition>
    Integer.parseInt(StringDecoder.decode(
        1687288966, byteArrayOf(96), -1575173607, false))
    return CallDispatcher.dispatch(state, CallDispatcher.VALUE_ID, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(
            1687288966, byteArrayOf(96), -1575173607, false)) <= 1) 0 else 1)) as LottieComposition?
}
