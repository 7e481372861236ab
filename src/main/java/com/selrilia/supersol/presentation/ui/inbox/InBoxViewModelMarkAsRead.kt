/*
 * Marks one unread inbox item as read. Kind-five recent items go to markAsReadSuperSol with the
 * item's account number and transaction key. Invest items go to markAsReadInvest with product
 * code, contract number and transaction key. After either call, readUpdateUi refreshes that item
 * on the view model. Other item kinds are ignored.
 */
package com.selrilia.supersol.presentation.ui.inbox

import com.selrilia.domain.model.InvestMarkAsReadModel
import com.selrilia.domain.model.SuperSolMarkAsReadModel
import timber.log.Timber
import unnamed.InboxItem
import unnamed.STLnwi

internal class InBoxViewModelMarkAsRead(private val item: InboxItem, private val viewModel: InBoxViewModel) {

    suspend fun execute() {
        // Returning here on base.isRead skips the remote call and the UI update for items already
        // read.
        if (item.base.isRead) {
            return
        }

        when (item) {
            is InboxItem.RecentItemKindFive -> {
                val isMarked = viewModel.markAsReadSuperSol.invoke(
                    SuperSolMarkAsReadModel(
                        STLnwi.STLnwx(1177575332, 1101945733, byteArrayOf(62), false),
                        item.transactionInfo().accountNumber(),
                        item.transactionInfo().transactionKeyValue(),
                    ),
                )
                // readUpdateUi runs whatever isMarked holds; that result is only logged.
                viewModel.readUpdateUi(item)
                Timber.d("markAsReadSuperSol $isMarked")
            }

            is InboxItem.InvestItem -> {
                viewModel.markAsReadInvest.invoke(
                    InvestMarkAsReadModel(
                        STLnwi.STLnxc(byteArrayOf(115), -1963682499, -36131953, 1007014444, -197032443, false),
                        item.productCode,
                        item.contractNo,
                        item.transactionInfo().transactionKeyValue(),
                    ),
                )
                viewModel.readUpdateUi(item)
                Timber.d(STLnwi.STLnww(-1927285937, byteArrayOf(), 2115871522, false))
            }

            else -> return
        }
    }
}
