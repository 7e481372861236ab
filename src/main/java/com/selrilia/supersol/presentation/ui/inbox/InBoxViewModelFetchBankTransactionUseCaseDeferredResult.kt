/*
 * Passes the fetch type to fetchBankTransactionUseCase and returns its items, one parallel
 * fetchInBoxItems source.
 */
package com.selrilia.supersol.presentation.ui.inbox

import com.selrilia.supersol.presentation.ui.inbox.model.InBoxFetchType

import unnamed.InboxItem

suspend fun InBoxViewModel.fetchBankTransactionUseCaseDeferredResult(type: InBoxFetchType): List<InboxItem> {
    return fetchBankTransactionUseCase(type)
}
