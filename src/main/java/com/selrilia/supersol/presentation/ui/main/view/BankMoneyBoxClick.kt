/*
 * Serves as the click handler for a bank money box item. As a no-argument function, invoking it
 * flags bank content for refresh, then opens a screen whose JSON parameters carry the account
 * number and money box value.
 */
package com.selrilia.supersol.presentation.ui.main.view

import com.selrilia.supersol.presentation.ui.main.model.HomeContentType
import org.json.JSONObject
import com.selrilia.supersol.presentation.ui.main.model.BankData
import unnamed.StringDecoder

class BankMoneyBoxClick(private val activity: SHPMainActivity, private val bankData: BankData) : () -> Unit {

    fun openBankScreen() {
        // This runs before openScreen, so the refresh flag is set before the new screen opens.
        activity.viewModel.setRefreshContent(HomeContentType.BANK)
        val screen = StringDecoder.decodeString7(1417120586, 364241372, byteArrayOf(), false)
        val params = JSONObject()
        StringDecoder.decodeString2(541356405, -428153137, -1531996134, byteArrayOf(-59), false).toInt()
        params.put(StringDecoder.decodeString5(-1673463906, byteArrayOf(), 208382945, -1724304108, -2059222427, false), bankData.accountNumber)
        params.put(StringDecoder.decodeString6(765379837, byteArrayOf(), 305183146, false), bankData.accountMoneyBox)
        activity.openScreen(screen, null, params)
    }

    override fun invoke() {
        openBankScreen()
    }
}
