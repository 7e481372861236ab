/*
 * Draws one page of a pager that lists bank items and then a menu, handing each item's layout to
 * composables on SHPMainActivity. Pages below bankItemCount read from bankList, and every later
 * page shows the menu.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selrilia.supersol.presentation.ui.main.model.BankData

@OptIn(ExperimentalFoundationApi::class)
class BankContentPage(private val bankItemCount: Int, private val bankList: List<BankData>, private val activity: SHPMainActivity) {

    @Composable
    fun PagerScope.composePage(page: Int) {
        // bankList must hold at least bankItemCount entries, or indexing by page throws. With
        // bankItemCount 3, pages 0 to 2 are items and page 3 is the menu.
        if (page < bankItemCount) {
            val bankData: BankData = bankList[page]
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                if (bankData.isMoneyBox) activity.BankMoneyBoxItem(bankData)
                else activity.BankContentItem(bankData)
            }
        } else {
            // Pages past the bank items show the menu
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                activity.BankContentMenuItem()
            }
        }
    }
}
