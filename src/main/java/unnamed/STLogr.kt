/*
 * Renders one life-info inbox entry as a clickable rounded card that maps the item's detail fields
 * onto a shared InBoxCard. A preview function feeds it items from a parameter provider.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.selrilia.supersol.presentation.ui.inbox.compose.widget.InBoxCardType
import com.selrilia.supersol.presentation.ui.inbox.model.LifeInfoPreviewParamProvider

import unnamed.InboxItem.LifeInfoData

@Composable
fun LifeInfoItem(
    item: LifeInfoData,
    onClick: () -> Unit
) {
    // Order matters: clickable comes before padding, so the whole 20 dp inset area responds to
    // taps, not just the inner content.
    Column(
        modifier = Modifier
            .roundedCardStyle()
            .clickable { onClick() }
            .padding(horizontal = 20.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The amount is shown as the badge and subText as the label, and isRead is fixed to false,
        // so these cards always pass an unread state.
        InBoxCard(
            cardType = InBoxCardType.LIFE_INFO,
            title = item.detail.title,
            description = item.detail.subtitle,
            labelText = item.detail.subText,
            badgeText = item.detail.amount,
            isRead = false
        )
    }
}

@Preview
@Composable
private fun ListScreenPreview(
    @PreviewParameter(LifeInfoPreviewParamProvider::class) item: LifeInfoData
) {

    LifeInfoItem(item, onClick = {})
}
