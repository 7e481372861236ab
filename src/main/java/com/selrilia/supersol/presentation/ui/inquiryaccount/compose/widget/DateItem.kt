/*
 * Renders a date header for an account item list: a padded column holding the item's reformatted
 * base date as one line of semibold footnote text, followed by a horizontal divider. The shown
 * text is the result of DateUtils2.convertDateFormat applied to model.base.date and two strings
 * produced by StringDecoder. A white background is painted behind the text only in inspection
 * mode. EveryDateItem builds the same layout from the same values, and the private preview hands
 * DateItem one entry from the preview provider's items.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.compose.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiItemModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.CheckingTransactionPreviewParamProvider

import unnamed.DateUtils2
import unnamed.ThemeTextStyles
import unnamed.StringDecoder
import unnamed.ColorPalette

/**
 * Only model.base.date is read from the item; the column adds 24dp start and end padding and 20dp
 * bottom padding, with no top padding.
 */
@Composable
fun DateItem(
    model: AccountUiItemModel
) {
    Column(
        modifier = Modifier
            .padding(
                start = 24.dp,
                top = 0.dp,
                end = 24.dp,
                bottom = 20.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {
        // LocalInspectionMode is true in IDE previews, so the text gets a white backing there and
        // stays transparent on a device, letting the parent's background show through.
        val backgroundColor = if(LocalInspectionMode.current) Color.White else Color.Transparent
        // The raw date and both decoded arguments go straight to DateUtils2, and the returned
        // string is shown unchanged.
        val date = DateUtils2.convertDateFormat(
            model.base.date,
            StringDecoder.decodeString(-1175768408, 513898809, 1619037388, byteArrayOf(), 2097968682, false),
            StringDecoder.decodeText(85136200, 653474478, byteArrayOf(), 942083512, false)
        )

        // The Text has no width modifier, so it wraps its content; with one line, TextAlign.Center
        // has no visible effect and the column's start alignment places it, while maxLines = 1
        // cuts off anything longer.
        Text(
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 8.dp
                )
                .background(backgroundColor),
            text = date,
            color = ColorPalette.paletteColor03,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = ThemeTextStyles.getSemiBoldFootnoteStyle()
        )

        // The divider sits directly below the 8dp gap left by the text's bottom padding.
        HorizontalDivider(
            color = ColorPalette.getDividerColor()
        )
    }
}

@Composable
private fun DateItemPreview(@PreviewParameter(CheckingTransactionPreviewParamProvider::class)
                            model: AccountUiModel
){
    // Index 1 is used when the decoded literal, parsed as an Int, is greater than 1, otherwise
    // index 0; the provider's items list must be long enough for the chosen index.
    DateItem(model.items[if(StringDecoder.decodeLiteral(869040148, 725260347, 1837550442, byteArrayOf(), false).toInt() > 1)
        1 else 0])
}

/**
 * The padding, date conversion, text styling and divider match DateItem; only the order of Text's
 * named arguments differs, and since each is a plain value this does not change the result.
 */
@Composable
fun EveryDateItem(
    model: AccountUiItemModel
) {
    Column(
        modifier = Modifier
            .padding(
                start = 24.dp,
                top = 0.dp,
                end = 24.dp,
                bottom = 20.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val backgroundColor = if(LocalInspectionMode.current) Color.White else Color.Transparent
        val date = DateUtils2.convertDateFormat(
            model.base.date,
            StringDecoder.decodeString(-1175768408, 513898809, 1619037388, byteArrayOf(), 2097968682, false),
            StringDecoder.decodeText(85136200, 653474478, byteArrayOf(), 942083512, false)
        )

        Text(
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 8.dp
                )
                .background(backgroundColor),
            textAlign = TextAlign.Center,
            color = ColorPalette.paletteColor03,
            text = date,
            maxLines = 1,
            style = ThemeTextStyles.getSemiBoldFootnoteStyle()
        )
        HorizontalDivider(
            color = ColorPalette.getDividerColor()
        )
    }
}
