/*
 * Returns fetchBankInfoUseCase's items for the fetch type, one parallel source of fetchInBoxItems.
 */
package com.selrilia.supersol.presentation.ui.inbox

import com.selrilia.supersol.presentation.ui.inbox.model.InBoxFetchType

import unnamed.InboxItem

suspend fun InBoxViewModel.fetchBankInfoUseCaseDeferredResult(type: InBoxFetchType): List<InboxItem> {
    return fetchBankInfoUseCase(type)
}
