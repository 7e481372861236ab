package com.selrilia.supersol.presentation.ui.inbox.compose.widget

/** The kind of an inbox card: the company, and whether it is a notice or money in or out. */
enum class InBoxCardType {
    BANK_INFO,
    BANK_TRAN_IN,
    BANK_TRAN_OUT,
    CARD_INFO,
    CARD_TRAN_IN,
    CARD_TRAN_OUT,
    INVEST_INFO,
    INVEST_TRAN_IN,
    INVEST_TRAN_OUT,
    LIFE_INFO,
    LIFE_TRAN_OUT,
    POINT_IN,
    POINT_OUT,
    SUPERSOL_INFO,
}
