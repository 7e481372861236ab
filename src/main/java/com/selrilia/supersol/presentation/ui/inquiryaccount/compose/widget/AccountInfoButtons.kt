/*
 * Lays out up to two equal-width buttons in one row and an optional third button in a second row,
 * showing each button only when its title is non-empty. AccountInfoButtons creates one coroutine
 * scope and passes it to every ClickableButton, which uses it to run a cooldown that blocks repeat
 * taps. Three Modifier extensions give the buttons the same 44dp height, 8dp rounded corners and
 * padding, and differ only in their fill or border. A button with a title but a null listener
 * still renders and starts its cooldown when tapped.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.compose.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ColorPalette
import unnamed.ThemeTextStyles

@Composable
fun AccountInfoButtons(
    firstTitle: String? = null,
    onFirstClickListener: (() -> Unit)? = null,
    secondTitle: String? = null,
    onSecondClickListener: (() -> Unit)? = null,
    thirdTitle: String? = null,
    onThirdClickListener: (() -> Unit)? = null,
) {
    // The scope follows this composable's lifetime, so pending cooldown timers are cancelled when
    // it leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    Row(
        modifier = Modifier.padding(top = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When only one of the first two titles is set, weight(1f) lets that button fill the row.
        // When both are set, they split the width evenly around the 8dp gap.
        if (!firstTitle.isNullOrEmpty()) {
            ClickableButton(
                title = firstTitle,
                modifier = Modifier
                    .BlueButtonModifier()
                    .weight(1f),
                onClickListener = onFirstClickListener,
                timer = coroutineScope
            )
        }

        if (!secondTitle.isNullOrEmpty()) {
            ClickableButton(
                title = secondTitle,
                modifier = Modifier
                    .WhiteButtonModifier()
                    .weight(1f),
                onClickListener = onSecondClickListener,
                timer = coroutineScope,
                textColor = ColorPalette.paletteColor08
            )
        }
    }

    // The two Rows are emitted side by side with no wrapping Column, so whether this row appears
    // below the first depends on the caller's layout.
    if (!thirdTitle.isNullOrEmpty()) {
        Row(
            modifier = Modifier.padding(top = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ClickableButton(
                title = thirdTitle,
                modifier = Modifier
                    .BlueLightButtonModifier()
                    .weight(1f),
                onClickListener = onThirdClickListener,
                timer = coroutineScope,
                textColor = ColorPalette.paletteColor08
            )
        }
    }

}

@Composable
fun ClickableButton(
    title: String,
    modifier: Modifier,
    onClickListener: (() -> Unit)? = null,
    timer: CoroutineScope,
    textColor: Color = Color.White,
    delayDuration: Long = 2000L,
) {
    // Despite its name, the state holds whether clicks are enabled. It starts true and is false
    // only during a cooldown.
    val isClicked = remember { mutableStateOf(true) }

    Column(
        // Clicks are disabled for delayDuration after each click
        modifier = modifier.clickable(enabled = isClicked.value) {
            // The listener runs before the cooldown is launched. With the default 2000L, a second
            // tap 500 ms later is ignored, and taps work again once the 2 s pass.
            onClickListener?.invoke()
            timer.launch {
                isClicked.value = false
                delay(delayDuration)
                isClicked.value = true
            }
        },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = textColor,
            textAlign = TextAlign.Center,
            style = ThemeTextStyles.getSemiBoldCaptionStyle()
        )
    }
}


/**
 * The background is applied before the padding, so the fill covers the full 44dp box and the
 * padding only insets the text.
 */
fun Modifier.BlueButtonModifier(): Modifier {
    return this
        .height(44.dp)
        .background(
            color = ColorPalette.paletteColor08,
            shape = RoundedCornerShape(8.dp)
        )
        .padding(
            horizontal = 16.dp,
            vertical = 11.dp
        )
}

/**
 * It matches BlueButtonModifier in size and shape with a different palette color, so buttons in
 * both rows line up at equal height.
 */
fun Modifier.BlueLightButtonModifier(): Modifier {
    return this
        .height(44.dp)
        .background(
            color = ColorPalette.paletteColor23,
            shape = RoundedCornerShape(8.dp)
        )
        .padding(
            horizontal = 16.dp,
            vertical = 11.dp
        )
}

/**
 * It draws an outline instead of a fill; the border comes before height and padding, so it wraps
 * the whole 44dp box.
 */
fun Modifier.WhiteButtonModifier(): Modifier {
    return this.then(Modifier.border(
        width = 1.dp,
        color = ColorPalette.paletteColor08,
        shape = RoundedCornerShape(8.dp)
    ))
        .height(44.dp)
        .padding(
            horizontal = 16.dp,
            vertical = 11.dp
        )
}
