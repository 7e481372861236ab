/*
 * Renders one lazy-list account row: it fetches the Account at position i, highlights the row when
 * i equals selectedIndex, and draws an AccountInfoItem in a full-width row. onEventSent is passed
 * through unchanged, along with a handler that writes i into rememberIndex.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.compose.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.ui.inquiryaccount.compose.widget.AccountInfoItem
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.Account
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract

class AccountListItemContent(
    private val items: List<Account>,
    private val selectedIndex : Int,
    private val onEventSent: (AccountStateContract.Event) -> Unit,
    private val rememberIndex: MutableIntState
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        // Indexes items directly, so an i outside 0 until items.size throws
        // IndexOutOfBoundsException.
        val item = items[i]
        // True only when i equals selectedIndex, so a negative selectedIndex selects no row.
        val isSelected = if (selectedIndex == i) {
            true
        } else {
            false
        }
        // Selected rows use the press color; all others are white.
        val bgColor = if (isSelected) colorResource(id = R.color.press_BG_F7F8FC) else colorResource(id = R.color.white)

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(bgColor),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top

        ){
            // The handler is remembered per rememberIndex and i, so recomposition reuses one
            // instance until either changes.
            AccountInfoItem(
                item,
                isSelected,
                onEventSent,
                remember(rememberIndex, i) { AccountListItemClickHandler(i, rememberIndex) }
            )
        }
    }
}
