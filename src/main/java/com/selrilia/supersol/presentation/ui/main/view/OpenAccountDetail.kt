/*
 * Opens the detail screen for a bank account by one of two paths. Transfer accounts open one
 * screen with only the account number, preferring accountNumberOld and falling back to
 * accountNumber under a decoded condition, and then return. Other accounts get a JSON payload with
 * the cleaned account number and an other-bank flag, plus balance and currency for
 * foreign-currency accounts, and open a screen picked by accountType. Both paths mark BANK content
 * for refresh on the view model before opening.
 */
package com.selrilia.supersol.presentation.ui.main.view

import com.selrilia.supersol.presentation.ui.main.model.AccountType
import com.selrilia.supersol.presentation.ui.main.model.HomeContentType
import org.json.JSONObject
import com.selrilia.supersol.presentation.ui.main.model.BankData
import unnamed.StringDecoder

class OpenAccountDetail (
    private val bankData: BankData,
    private val activity: SHPMainActivity
): () -> Unit {
    fun openAccountDetail () {
        if(bankData.isTransfer){
            // Both account numbers go through the same decoded replacement, so whichever one is
            // sent is cleaned the same way.
            var accountAlt = bankData.accountNumberOld.replace(
                StringDecoder.decodeThreeKeysBytesKey(107467542, -763310952, -866656564, byteArrayOf(), 666479057, false),
                StringDecoder.decodeTwoKeysBytes(1363549242, 1711998302, byteArrayOf(), false),
                StringDecoder.decodeKeyBytesTwoKeys(1797116300, byteArrayOf(31), -729901509, -1380059103, false).toInt() > 1
            )
            // If accountAlt is empty, the first decoded comparison decides; otherwise the second
            // one does. When the result is true, the cleaned accountNumber replaces accountAlt.
            if (if (accountAlt.isEmpty())
                    StringDecoder.decodeBytesThreeKeys(byteArrayOf(), 959723323, -9083450, 573730873, false).toInt() > 0
                else
                    StringDecoder.decodeKeyBytesTwoKeys(1797116300, byteArrayOf(31), -729901509, -1380059103, false).toInt() > 1
            ) {
                StringDecoder.decodeKeyBytesTwoKeys(1797116300, byteArrayOf(31), -729901509, -1380059103, false).toInt()
                accountAlt = bankData.accountNumber.replace(
                    StringDecoder.decodeThreeKeysBytesKey(107467542, -763310952, -866656564, byteArrayOf(), 666479057, false),
                    StringDecoder.decodeTwoKeysBytes(1363549242, 1711998302, byteArrayOf(), false),
                    StringDecoder.decodeKeyBytesTwoKeys(1797116300, byteArrayOf(31), -729901509, -1380059103, false).toInt() > 1
                )
            }

            // refreshContent is set before openScreen, so the flag is already in place when the
            // new screen opens.
            activity.viewModel.refreshContent = HomeContentType.BANK
            activity.openScreen(
                StringDecoder.decodeThreeKeysBytes(347205491, -1076447661, -468023651, byteArrayOf(), false),
                null,
                JSONObject().put(StringDecoder.decodeKeyBytesKey(612297188, byteArrayOf(), 998730670, false), accountAlt)
            )
            // Returning here keeps transfer accounts out of the type-based branch below.
            return
        }

        // Payload for the non-transfer detail screen, with decoded strings as its keys.
        val data = JSONObject()

        StringDecoder.decodeKeyBytesTwoKeys(1797116300, byteArrayOf(31), -729901509, -1380059103, false).toInt()
        data.put(
            StringDecoder.decodeTwoKeysBytes(40258134, -1319277297, byteArrayOf(), false),
            bankData.accountNumber.replace(
                StringDecoder.decodeThreeKeysBytesKey(107467542, -763310952, -866656564, byteArrayOf(), 666479057, false),
                StringDecoder.decodeTwoKeysBytes(1363549242, 1711998302, byteArrayOf(), false),
                StringDecoder.decodeKeyBytesTwoKeys(1797116300, byteArrayOf(31), -729901509, -1380059103, false).toInt() > 1
            )
        )
        // The other-bank flag is stored as one of two decoded strings rather than as a boolean.
        data.put(
            StringDecoder.decodeBytesThreeKeys(byteArrayOf(), 1555237701, 1083253146, 522383107, false),
            if (bankData.isOtherBank) StringDecoder.decodeBytesThreeKeys(byteArrayOf(), 959723323, -9083450, 573730873, false)
            else StringDecoder.decodeKeyBytesTwoKeys(1797116300, byteArrayOf(31), -729901509, -1380059103, false)
        )

        // Balance and currency are added only for foreign-currency accounts, matched through their
        // solType value.
        if (bankData.accountType == AccountType.FOREIGN_CURRENCY.solType){
            data.put(StringDecoder.decodeBytesFourKeys(byteArrayOf(), -1616936992, -1362150139, -1509682970, -896448787, false), bankData.accountBalance)
            data.put(StringDecoder.decodeBytesTwoKeys(byteArrayOf(), -1280235037, 1601190218, false), bankData.currency)
        }

        // 계좌 유형에 따른 화면 분기
        val target = when (bankData.accountType) {
            // Matching is by solType, so an accountType outside these nine values falls through to
            // the else value.
            AccountType.CHECKING.solType -> StringDecoder.decodeTwoKeysBytes(904023345, -2127223497, byteArrayOf(), false)
            AccountType.DEPOSIT_SAVING.solType -> StringDecoder.decodeKeyBytesThreeKeys(-1509571755, byteArrayOf(), 1122617079, -1279436340, 662430919, false)
            AccountType.FUND.solType -> StringDecoder.decodeBytesTwoKeys(byteArrayOf(), -479367874, 954428298, false)
            AccountType.PENSION.solType -> StringDecoder.decodeKeyBytesKey(-1950877911, byteArrayOf(), -2086450279, false)
            AccountType.TRUST.solType -> StringDecoder.decodeKeyBytesKey(-1953417586, byteArrayOf(), 1200483182, false)
            AccountType.LOAN.solType -> StringDecoder.decodeBytesThreeKeys(byteArrayOf(), 459887723, 754911219, -1032630158, false)
            AccountType.FOREIGN_CURRENCY.solType -> StringDecoder.decodeThreeKeysBytesKey(1340883046, 70899001, 2021252480, byteArrayOf(), -1959104428, false)
            AccountType.GOLD_SILVER.solType -> StringDecoder.decodeFourKeysBytes(-1320057795, 107444654, -980329970, -688309698, byteArrayOf(), false)
            AccountType.ISA.solType -> StringDecoder.decodeThreeKeysBytesKey(1628840342, -1840227553, -907304514, byteArrayOf(), 1120353247, false)
            else -> StringDecoder.decodeTwoKeysBytes(1363549242, 1711998302, byteArrayOf(), false)
        }
        // When target is empty, no screen opens and refreshContent is left unchanged.
        if (target.isNotEmpty()) {
            activity.viewModel.refreshContent = HomeContentType.BANK
            activity.openScreen(target, null, data)
        }
    }

    /**
     * Lets the instance be called as a plain () -> Unit, for example as a click callback.
     */
    override fun invoke() {
        openAccountDetail()
    }
}
