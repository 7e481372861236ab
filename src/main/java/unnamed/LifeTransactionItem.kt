/*
 * Shows one inbox life-transaction entry as a tappable card. The item's fields are mapped onto the
 * shared InBoxCard with a fixed card type and no badge. The preview composable takes sample
 * transactions from a preview parameter provider.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.selrilia.supersol.presentation.ui.inbox.compose.widget.InBoxCardType
import com.selrilia.supersol.presentation.ui.inbox.model.LifeTransactionPreviewParamProvider

@Composable
fun LifeTransactionItem(
    transaction: InboxItem.LifeTransaction,
    onClick: () -> Unit,
) {
    // Modifier order matters: clickable comes after the card style and before padding, so taps
    // register on the full card, including the 20dp inset.
    Column(
        modifier = Modifier
            .roundedCardStyle()
            .clickable { onClick() }
            .padding(horizontal = 20.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Field names do not line up: detail.amount becomes the tag, name becomes the account, and
        // detail.category becomes the icon. The price is built from amount with balance as the
        // suffix.
        InBoxCard(
            type = InBoxCardType.LIFE_TRAN_OUT,
            title = transaction.detail.title,
            tag = transaction.detail.amount,
            date = transaction.date,
            time = transaction.detail.time,
            account = transaction.name,
            price = formatNumberWithSuffixDefaults(amount = transaction.amount, suffix = transaction.balance),
            memo = transaction.memo,
            transactionIcon = transaction.detail.category,
            showBadge = false,
        )
    }
}

@Composable
private fun ListScreenPreview(
    @PreviewParameter(LifeTransactionPreviewParamProvider::class) transaction: InboxItem.LifeTransaction,
) {
    // The click handler is a no-op because this only renders a sample.
    LifeTransactionItem(
        transaction = transaction,
        onClick = {},
    )
}
