/*
 * Renders a single inbox entry as a row in a lazy list, picking the row composable from the item's
 * subtype. Both composables extend LazyItemScope, so they are called from inside a lazy list item
 * block. Content pads the chosen row and wires its click back to onItemClick with this same item.
 * It passes onEvent only to the rows that take it. itemContent is a lighter path that draws a card
 * from the detail title alone.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class RecentListItemContent(
    private val item: InboxItem,
    private val onEvent: (InBoxEvent) -> Unit,
    private val onItemClick: (InboxItem) -> Unit,
) {

    /**
     * Shows only item.detail.title and attaches no click or event handling.
     */
    @Composable
    fun LazyItemScope.itemContent() {
        ItemCard(item.detail.title)
    }

    // 아이템 관련
    @Composable
    fun LazyItemScope.Content(
    ) {
        // Horizontal padding of 24 dp with no vertical padding, so consecutive rows rely on their
        // own spacing.
        Column(
            modifier = Modifier.padding(
                start = 24.dp,
                top = 0.dp,
                end = 24.dp,
                bottom = 0.dp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Branches are tested top to bottom, so the first matching subtype wins; an item of
            // any other subtype leaves the column empty instead of failing.
            when (item) {
                is InboxItem.BankTransaction -> {
                    // Every branch passes a lambda that calls onItemClick with this same item, so
                    // a tap reports the entry being drawn.
                    BankTransactionItem(
                        singleData = item as InboxItem.RecentItemKindOne,
                        onItemClick = { onItemClick(item) }
                    )
                }

                is InboxItem.CardTransaction -> {
                    CardTransactionItem(
                        item = item,
                        onClick = { onItemClick(item) }
                    )
                }

                is InboxItem.BankInfoPreviewModel -> {
                    BankInfoItem(
                        item = item,
                        onClick = { onItemClick(item) },
                    )
                }

                is InboxItem.CardInfoUiModel -> {
                    CardInfoItem(
                        listItem = item,
                        onClick = { onItemClick(item) }
                    )
                }

                is InboxItem.AppInfo -> {
                    // App info and invest info rows also receive onEvent, so they can send
                    // InBoxEvent values alongside the item click.
                    SuperSolInfoItem(
                        item = item as InboxItem.RecentItemKindFive,
                        onEvent = onEvent,
                        onClick = { onItemClick(item) }
                    )
                }

                is InboxItem.InvestTransaction -> {
                    InvestTransactionItem(
                        item = item,
                        onClick = { onItemClick(item) }
                    )
                }

                is InboxItem.InvestInfo -> {
                    InvestInfoItem(
                        item = item,
                        onEvent = onEvent,
                        onClick = { onItemClick(item) }
                    )
                }

                is InboxItem.PointInfo -> {
                    PointInfoItem(
                        item = item as InboxItem.RecentItemKindEight,
                        onItemClick = { onItemClick(item) }
                    )
                }
                is InboxItem.LifeTransaction -> {
                    LifeTransactionItem(
                        transaction = item,
                        onClick = { onItemClick(item) }
                    )
                }

                is InboxItem.LifeInfoData -> {
                    LifeInfoItem(
                        item = item,
                        onClick = { onItemClick(item) }
                    )
                }

                else -> {}
            }
        }
    }
}
