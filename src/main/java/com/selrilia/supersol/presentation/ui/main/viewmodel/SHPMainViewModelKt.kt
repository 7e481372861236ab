/*
 * Holds the transaction code strings that identify requests for card, bank, investment and
 * insurance data, plus the main-screen info and shortcut calls. Each code is a domain prefix
 * before the dot (CARD, BANK, INVEST, LIFE) followed by an identifier. The JvmName annotation
 * gives the Java-facing class a fixed name.
 */
@file:JvmName("SHPMainViewModelKt")

package com.selrilia.supersol.presentation.ui.main.viewmodel

/**
 * Being const val, these values are inlined into callers at compile time, so changing one needs
 * its users to be recompiled.
 */
const val TR_CODE_CARD_LIST = "CARD.OPG00090"
const val TR_CODE_CARD_APP_CARD_SUBSCRIBE = "CARD.OPG00147"
const val TR_CODE_CARD_MONTHLY_AMOUNT = "CARD.OPG00144"
/**
 * This card-image code uses the BANK prefix, not CARD, so go by the string and not the name.
 */
const val TR_CODE_CARD_IMAGE = "BANK.RSAON6305A01"
const val TR_CODE_EARNING_POINT_STATE = "BANK.RSAON0206A02"

const val TR_CODE_MAIN_INFO_LOGIN = "BANK.RSAON0206A01"
const val TR_CODE_MAIN_INFO_LOGOUT = "BANK.RSAON0206A08"

const val TR_CODE_SHORTCUT_GROUP = "BANK.RSAON0206A04"

const val TR_CODE_SHORTCUT_SAVE = "BANK.RSAON0206A03"

const val TR_CODE_MY_POINT = "BANK.RSAON6105A03"
const val TR_CODE_CARD_CORPORATE_APP_CARD: String = "CARD.OPG00159"
const val TR_CODE_CARD_CORPORATE_NAME_OF_P: String = "CARD.OPG00160"
const val TR_CODE_CARD_CORPORATE_NAME_OF_C: String = "CARD.OPG00161"

const val TR_CODE_BANK_ACCOUNT_LIST: String = "BANK.BankAcctListAll"
const val TR_CODE_BANK_ACCOUNT_BALANCE: String = "BANK.BankAcctDetailBalance"
const val TR_CODE_BANK_OPEN_BANKING_REGISTER_DATE: String = "BANK.BankAcctDetailDeposit"
const val TR_CODE_BANK_PAY_CLUB: String = "BANK.BankEtcPayClub"

const val TR_CODE_STOCK_ACCOUNT_LIST: String = "INVEST.SHSU-COMM-001"
const val TR_CODE_STOCK_ASSET: String = "INVEST.SHSU-BAL-001"

const val TR_CODE_INSURANCE_PREMIUM: String = "LIFE.SHLUselectListInsConInqrSum"
