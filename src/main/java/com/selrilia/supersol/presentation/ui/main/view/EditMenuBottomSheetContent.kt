/*
 * Draws the body of a bottom sheet with a header (title and close icon) and two full-width rows,
 * one to change account order and one to manage cards. The class keeps the coroutine scope, sheet
 * state and activity it is given, and EditMenuContent passes them into the click action objects it
 * builds, so every handler works on the same sheet and activity. EditMenuContent is an extension
 * on ColumnScope, so it can only be called inside a Column, such as a sheet's content lambda.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.selrilia.supersol.presentation.R
import kotlinx.coroutines.CoroutineScope
import unnamed.ColorPalette
import unnamed.dpIntToSp
import unnamed.throttleClickable

/**
 * Holds only its three constructor values; the action objects are created from them during
 * composition, without remember, so each recomposition builds new ones.
 */
class EditMenuBottomSheetContent(
    private val scope: CoroutineScope,
    private val state: SheetState,
    private val activity: SHPMainActivity
) {

    @Composable
    fun ColumnScope.EditMenuContent() {

        // Vertical padding sits on this outer column, while each row sets its own horizontal
        // padding.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 24.dp, bottom = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Row(
                modifier = Modifier
                    .padding(start = 24.dp, end = 24.dp, bottom = 12.dp)
                    .fillMaxWidth()
                    .height(24.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Weight 1f gives the title all width left over after the 16dp icon, which pushes
                // the close icon to the end of the row.
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.main_edit_bank_card_list),
                    fontSize = dpIntToSp(18),
                    fontWeight = FontWeight.Bold,
                    color = ColorPalette.paletteColor02
                )
                // In the header only this 16dp icon is clickable, and its content description is
                // the only label screen readers get for that action.
                Image(
                    modifier = Modifier
                        .size(16.dp)
                        .throttleClickable(onClick = EditMenuHideClickAction(scope, state, activity)),
                    painter = painterResource(R.drawable.shpmain_ic_close),
                    contentDescription = stringResource(R.string.main_close)
                )
            }

            //계좌 순서
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .throttleClickable(onClick = EditMenuBankClickAction(scope, activity, state))
                    .padding(horizontal = 24.dp)
                    .semantics(mergeDescendants = true) { EditMenuSemantics.setupSemantics(this) },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The row's modifier applies throttleClickable before padding, so the whole
                // 60dp-tall, full-width row reacts to taps, including its 24dp side padding.
                // mergeDescendants makes the row one accessibility node, whose semantics
                // EditMenuSemantics sets up.
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.main_change_account_order),
                    fontSize = dpIntToSp(15),
                    fontWeight = FontWeight.SemiBold,
                    color = ColorPalette.paletteColor02
                )
                // The chevron has no content description because the row merges its children and
                // the text already labels it.
                Image(
                    modifier = Modifier.size(16.dp),
                    painter = painterResource(R.drawable.shpmain_ic_right_black),
                    contentDescription = null
                )
            }

            //카드 관리
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .throttleClickable(onClick = OpenCardPayAction(scope, activity, state))
                    .padding(horizontal = 24.dp)
                    .semantics(mergeDescendants = true) { EditContentSemantics.setupSemantics(this) },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Laid out like the account-order row, but its tap goes to OpenCardPayAction and
                // its merged semantics come from EditContentSemantics.
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.main_management_card),
                    fontSize = dpIntToSp(15),
                    fontWeight = FontWeight.SemiBold,
                    color = ColorPalette.paletteColor02
                )
                // Decorative like the chevron above, so it adds nothing to the merged description.
                Image(
                    modifier = Modifier.size(16.dp),
                    painter = painterResource(R.drawable.shpmain_ic_right_black),
                    contentDescription = null
                )
            }

        }

    }

}
