/*
 * Gathers inbox items from six sources in parallel, merges them newest first into inboxItemList
 * and then calls updateInBoxList. A NEW fetch replaces the list; any other type appends to it.
 */
package com.selrilia.supersol.presentation.ui.inbox

import com.selrilia.supersol.presentation.ui.inbox.model.InBoxFetchType

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

import timber.log.Timber

import unnamed.InboxItem

suspend fun InBoxViewModel.fetchInBoxItems(type: InBoxFetchType) {
    // coroutineScope waits for every async child; if one throws, the rest are cancelled and the
    // exception leaves this function before inboxItemList is touched.
    coroutineScope {
        val deferredItemList = listOf(
            async {
                fetchBankTransactionUseCaseDeferredResult(type)
            },
            async {
                fetchBankInfoUseCaseDeferredResult(type)
            },
            async {
                fetchCardUseCase(type)
            },
            async {
                fetchSuperSolInfoDeferredResult(type)
            },
            async {
                fetchInvestMemberDeferredResult(type)
            },
            async {
                fetchPointAndLifeDeferredResult(type)
            },
        )

        // Only this batch is sorted, so an appended batch follows the existing items without being
        // merged by date.
        val itemList: List<InboxItem> =
            awaitAll(*deferredItemList.toTypedArray())
                .flatten()
                .sortedByDescending { it.date }
        Timber.d("flatten $itemList")

        if (type == InBoxFetchType.NEW) {
            inboxItemList.clear()
        }

        if (itemList.isNotEmpty()) {
            inboxItemList.addAll(itemList)
        }

        updateInBoxList()
    }
}
