/*
 * Shows one inbox bank entry as a tappable rounded card, passing the item's detail title, subtitle
 * and amount plus its transaction's bank name into BankInfoCard; a private preview renders it from
 * a parameter provider.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.selrilia.supersol.presentation.ui.inbox.compose.widget.InBoxCardType
import com.selrilia.supersol.presentation.ui.inbox.model.BankInfoPreviewParamProvider

/**
 * 은행 정보 카드 항목.
 * 카드를 누르면 [onClick] 이 호출된다.
 */
@Composable
fun BankInfoItem(
    item: InboxItem.BankInfoPreviewModel,
    onClick: () -> Unit,
) {
    // Clickable comes before padding, so taps register across the padded area too.
    Column(modifier = Modifier
        .roundedCardStyle()
        .clickable { onClick() }
        .padding(horizontal = 20.dp, vertical = 20.dp))
    {
        // Selection is fixed to false, so this item never draws a selected state.
        BankInfoCard(
            inBoxCardType = InBoxCardType.BANK_INFO,
            title = item.detail.title,
            subtitle = item.detail.subtitle,
            logoUrl = item.transactionInfo().bankName(),
            amount = item.detail.amount,
            isSelected = false,
        )
    }
}


@Composable
private fun BankListScreenPreview(
    @PreviewParameter(BankInfoPreviewParamProvider::class) item: InboxItem.BankInfoPreviewModel,
) {
    BankInfoItem(item = item) {}
}
