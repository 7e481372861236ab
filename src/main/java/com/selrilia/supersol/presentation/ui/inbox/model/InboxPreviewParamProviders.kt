package com.selrilia.supersol.presentation.ui.inbox.model

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import unnamed.InboxItem

// The preview parameters of the message box's composables (`@PreviewParameter`). The code gives no sample rows, so
// each provider has none.

class InboxPreviewParamProvider : PreviewParameterProvider<List<InboxItem>> {
    override val values: Sequence<List<InboxItem>> = emptySequence()
}

class RecentPreviewParamProvider : PreviewParameterProvider<List<InboxItem>> {
    override val values: Sequence<List<InboxItem>> = emptySequence()
}

class BankTransactionPreviewParamProvider : PreviewParameterProvider<InboxItem.RecentItemKindOne> {
    override val values: Sequence<InboxItem.RecentItemKindOne> = emptySequence()
}

class BankInfoPreviewParamProvider : PreviewParameterProvider<InboxItem.BankInfoPreviewModel> {
    override val values: Sequence<InboxItem.BankInfoPreviewModel> = emptySequence()
}

class CardPreviewParamProvider : PreviewParameterProvider<InboxItem.CardTransaction> {
    override val values: Sequence<InboxItem.CardTransaction> = emptySequence()
}

class CardInfoPreviewParamProvider : PreviewParameterProvider<InboxItem.CardInfoUiModel> {
    override val values: Sequence<InboxItem.CardInfoUiModel> = emptySequence()
}

class InvestPreviewParamProvider : PreviewParameterProvider<InboxItem.InvestTransaction> {
    override val values: Sequence<InboxItem.InvestTransaction> = emptySequence()
}

class InvestInfoPreviewParamProvider : PreviewParameterProvider<InboxItem.InvestInfo> {
    override val values: Sequence<InboxItem.InvestInfo> = emptySequence()
}

class PointPreviewParamProvider : PreviewParameterProvider<InboxItem.RecentItemKindEight> {
    override val values: Sequence<InboxItem.RecentItemKindEight> = emptySequence()
}

class LifeTransactionPreviewParamProvider : PreviewParameterProvider<InboxItem.LifeTransaction> {
    override val values: Sequence<InboxItem.LifeTransaction> = emptySequence()
}

class LifeInfoPreviewParamProvider : PreviewParameterProvider<InboxItem.LifeInfoData> {
    override val values: Sequence<InboxItem.LifeInfoData> = emptySequence()
}

class SuperSolPreviewParamProvider : PreviewParameterProvider<InboxItem.RecentItemKindFive> {
    override val values: Sequence<InboxItem.RecentItemKindFive> = emptySequence()
}
