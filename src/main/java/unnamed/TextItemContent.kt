/*
 * Renders one RecentItemKindFive inbox entry as a clickable rounded card, with an InfoUi header
 * above an InfoCotrol message body. A click on the card itself goes to the caller's onClick.
 * Clicks on the header or the body instead send InBoxEvent.OpenItemEvent through onEvent, unless
 * the item is temporarily deleted. A preview composable draws the card with sample items.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.selrilia.supersol.presentation.ui.inbox.compose.widget.InBoxCardType
import com.selrilia.supersol.presentation.ui.inbox.model.SuperSolPreviewParamProvider
import unnamed.InBoxEvent
import unnamed.InboxItem.RecentItemKindFive

@Composable
fun SuperSolInfoItem(
    item: RecentItemKindFive,
    onEvent: (InBoxEvent) -> Unit,
    onClick: () -> Unit
) {
    // clickable comes before padding, so the 20 dp padded margin also takes taps, not just the
    // content.
    Column(
        modifier =
            Modifier
                .roundedCardStyle()
                .clickable(
                    onClick =
                        onClick
                )
                .padding(
                    horizontal =
                        20
                            .dp, vertical = 20
                        .dp),
        horizontalAlignment = Alignment.Start
    ) {

        // The card type is SUPERSOL_INFO only when the category equals the value from
        // getnewingredientRequest; any other category falls back to BANK_TRAN_IN. Edit mode is
        // always off here.
        InfoUi(
            inboxType =
                if (item.detail
                        .category == getnewingredientRequest(-1434395043, -175431862, byteArrayOf(), false))
                    InBoxCardType.SUPERSOL_INFO
                else InBoxCardType.BANK_TRAN_IN,
            title = translate(item.title),
            label = item.detail.label,
            time = item.time,
            isTempDeleted = item.detail.isTempDeleted,
            isEditMode = false,
            onClick =
                {
                    // Temporarily deleted items do not open
                    if (!item.detail.isTempDeleted)
                        onEvent(InBoxEvent.OpenItemEvent(item))
                }
        )

        val message = item.message
        // A non-empty message goes through two replace calls, each swapping a different target for
        // the same getReturnForParticipantID value. An empty message is passed on unchanged and
        // skips both lookups. The click guard follows the same temporary-delete rule as the
        // header.
        InfoCotrol(
            message = if (message.isNotEmpty()) message.replace(
                Encryption(
                    1834141574,
                    955145549,
                    byteArrayOf(), -1005826267, 791163940, false
                ), getReturnForParticipantID(
                    -1636531704,
                    byteArrayOf(), 1234363046, false
                )
            )
                .replace(
                    popup(byteArrayOf(), -356075929, -1413328332, false), getReturnForParticipantID(
                        -1636531704,
                        byteArrayOf(), 1234363046, false
                    )
                ) else message,
            onClick =
                {
                    if (!item.detail.isTempDeleted)
                        onEvent(InBoxEvent.OpenItemEvent(item))
                })
    }
}

/**
 * Items come from SuperSolPreviewParamProvider, and the no-op callbacks make clicks do nothing in
 * the preview.
 */
@Composable
private fun ListScreenPreview(
    @PreviewParameter(provider = SuperSolPreviewParamProvider::class) item: RecentItemKindFive
) {
    SuperSolInfoItem(item, onEvent = {}, onClick = {})
}
