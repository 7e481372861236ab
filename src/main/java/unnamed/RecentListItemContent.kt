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

    @Composable
    fun LazyItemScope.itemContent() {
        ItemCard(item.title)
    }

    // 아이템 관련
    @Composable
    fun LazyItemScope.Content(
    ) {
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
            when (item) {
                is InboxItem.BankTransaction -> {
                    BankTransactionItem(
                        data = item,
                        onClick = { onItemClick(item) }
                    )
                }

                is InboxItem.CardTransaction -> {
                    CardTransactionItem(
                        data = item,
                        onClick = { onItemClick(item) }
                    )
                }

                is InboxItem.BankInfoPreviewModel -> {
                    BankInfoItem(
                        data = item,
                        onClick = { onItemClick(item) },
                    )
                }

                is InboxItem.CardInfoUiModel -> {
                    CardInfoItem(
                        data = item,
                        onClick = { onItemClick(item) }
                    )
                }

                is InboxItem.AppInfo -> {
                    AppInfoItem(
                        data = item,
                        onEvent = onEvent,
                        onClick = { onItemClick(item) }
                    )
                }

                is InboxItem.InvestTransaction -> {
                    InvestTransactionItem(
                        data = item,
                        onClick = { onItemClick(item) }
                    )
                }

                is InboxItem.InvestInfo -> {
                    InvestInfoItem(
                        data = item,
                        onEvent = onEvent,
                        onClick = { onItemClick(item) }
                    )
                }

                is InboxItem.PointInfo -> {
                    pointInfoItem(
                        data = item,
                        onClick = { onItemClick(item) }
                    )
                }
                is InboxItem.LifeTransaction -> {
                    LifeTransactionItem(
                        data = item,
                        onClick = { onItemClick(item) }
                    )
                }

                is InboxItem.LifeInfoData -> {
                    LifeInfoItem(
                        data = item,
                        onClick = { onItemClick(item) }
                    )
                }

                else -> {}
            }
        }
    }
}
