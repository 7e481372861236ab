package com.selrilia.supersol.presentation.ui.inquiryaccount.bottomsheet.model

/** The tabs of the account bottom sheet, in their order: the bank's own accounts, then other banks' (open banking). */
enum class BankAccountTabPage {
    SHINHAN_BANK,
    OTHER_BANK,
}
