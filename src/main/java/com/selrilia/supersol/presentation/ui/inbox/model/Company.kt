package com.selrilia.supersol.presentation.ui.inbox.model

/** The group companies whose messages the inbox lists, under the customer categories `SHSPUser.isCustomer` takes. */
enum class Company { BANK, CARD, INVESTMENT, INSURANCE }
