/*
 * Draws one invest-info inbox entry as a clickable rounded card holding a card body and a footer.
 * A tap on the outer column calls onClick, while a tap on the body or footer sends
 * InBoxEvent.OpenItemEvent through onEvent, but only when item.investInfo.isDisabled is false.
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
import com.selrilia.supersol.presentation.ui.inbox.compose.widget.InBoxCardSingletons
import com.selrilia.supersol.presentation.ui.inbox.compose.widget.InBoxCardType
import com.selrilia.supersol.presentation.ui.inbox.model.InvestInfoPreviewParamProvider
import unnamed.InBoxEvent
import unnamed.InboxItem.InvestInfo

@Composable
fun InvestInfoItem(
    item: InvestInfo,
    onEvent: (InBoxEvent) -> Unit,
    onClick: () -> Unit
) {
    // Because clickable comes before padding, the 20dp padded border is part of the tap area too.
    Column(
        modifier = Modifier
            .roundedCardStyle()
            .clickable { onClick() }
            .padding(horizontal = 20.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The card type and body content are fixed per call, and only the title, subtitle and
        // status come from the item.
        InvestInfoCard(
            cardType = InBoxCardType.INVEST_INFO,
            title = item.detail.title,
            subTitle = item.detail.subtitle,
            status = item.status,
            isFavoriteEnable = item.investInfo.isDisabled,
            isFavorite = false,
            content = InBoxCardSingletons.investInfoContent.content,
        ) { if (!item.investInfo.isDisabled) onEvent(InBoxEvent.OpenItemEvent(item)) }

        // The footer sends the same guarded open event, so it acts like the card body.
        InvestInfoFooter(item.footer) { if (!item.investInfo.isDisabled) onEvent(InBoxEvent.OpenItemEvent(item)) }
    }

}

@Composable
private fun ListScreenPreview(
    @PreviewParameter(InvestInfoPreviewParamProvider::class) item: InvestInfo
) {
    // The empty lambdas make taps do nothing in the preview.
    InvestInfoItem(item, {}, {})
}
