/*
 * Draws one pager page: an index inside the card list shows that card, and any later index shows
 * the activity's menu item.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.selrilia.supersol.presentation.ui.main.model.CardData

class CardContentPageContent(
    private val cards: List<CardData>,
    private val activity: SHPMainActivity
) {
    @Composable
    fun renderPage(scope: PagerScope, page: Int) {
        // With 3 cards, pages 0 to 2 show cards and page 3 or higher shows the menu; an empty list
        // makes every page the menu.
        if (page < cards.size) {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                activity.CardContentItem(cards[page])
            }
        } else {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                activity.CardContentMenuItem()
            }
        }
    }
}
