/*
 * Renders one card-info inbox entry as a clickable column that wraps a shared InboxCard, plus a
 * variant fed with sample data. CardInfoItem holds no state of its own and hands every tap back to
 * the caller through onClick.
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

import com.selrilia.supersol.presentation.ui.inbox.compose.widget.cardInfoMenu
import com.selrilia.supersol.presentation.ui.inbox.compose.widget.InBoxCardType
import com.selrilia.supersol.presentation.ui.inbox.model.CardInfoPreviewParamProvider

@Composable
fun CardInfoItem(
    listItem: InboxItem.CardInfoUiModel,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .roundedCardStyle()
            .clickable { onClick() }
            .padding(
                horizontal = 20.dp,
                vertical = 20.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Type, content and the collapsed state are fixed here; only the fields read from listItem
        // vary between entries.
        InboxCard(
            cardType = InBoxCardType.CARD_INFO,
            title = listItem.detail.title,
            imgUrl = listItem.detail.subtitle,
            date = listItem.date,
            isRead = listItem.detail.showAsterisk,
            isExpanded = false,
            content = cardInfoMenu
        )
    }
}

@Composable
private fun ListScreenPreview(
    @PreviewParameter(CardInfoPreviewParamProvider::class) listItem: InboxItem.CardInfoUiModel
) {
    // The item comes from CardInfoPreviewParamProvider, and the empty lambda makes taps do
    // nothing.
    CardInfoItem(listItem) { }
}
