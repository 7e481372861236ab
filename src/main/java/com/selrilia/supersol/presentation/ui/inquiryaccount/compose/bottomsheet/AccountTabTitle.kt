/*
 * Renders one bank-account tab's title as bold subheading text, tinted by whether that tab is
 * selected.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.compose.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.selrilia.supersol.presentation.ui.inquiryaccount.bottomsheet.model.BankAccountTabPage
import unnamed.ColorPalette
import unnamed.ThemeTextStyles

@Composable
internal fun ColumnScope.AccountTabTitle(
    bankAccountTabPage: BankAccountTabPage,
    selectedTab: Boolean,
) {
    Text(
        modifier = Modifier
            .wrapContentHeight(),
        text = stringResource(bankAccountTabPage.titleResId),
        style = ThemeTextStyles.getBoldSubheadingStyle(),
        color = if (selectedTab) ColorPalette.paletteColor21 else ColorPalette.paletteColor19,
    )
}
