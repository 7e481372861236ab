package com.selrilia.supersol.presentation.ui.inquiryaccount.bottomsheet.model

import com.selrilia.supersol.presentation.R

/** The tabs of the account bottom sheet, in their order: the bank's own accounts, then other banks' (open banking). */
enum class BankAccountTabPage(val titleResId: Int) {
    SHINHAN_BANK(R.string.label_shinhan_bank),
    OTHER_BANK(R.string.label_other_bank),
}
