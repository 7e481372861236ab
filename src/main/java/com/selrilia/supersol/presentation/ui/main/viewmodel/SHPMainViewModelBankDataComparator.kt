/*
 * Sorts BankData ascending by its order value using compareValues, so lower order values come
 * first.
 */
package com.selrilia.supersol.presentation.ui.main.viewmodel

import com.selrilia.supersol.presentation.ui.main.model.BankData

class SHPMainViewModelBankDataComparator: Comparator<BankData> {
    override fun compare(o1: BankData, o2: BankData): Int {
        return compareValues(o1.order, o2.order)
    }
}
