package com.selrilia.shared_platform.utils

import org.json.JSONArray
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Account helpers of the asset screens.
 */
object SHSPAccountUtil {
    /** An 11-digit investment account number as 3-2-6 digits; any other value unchanged. */
    @JvmStatic
    fun getInvestmentAccontNo(acctNo: String?): String {
        val digits = acctNo?.replace("-", "") ?: return ""
        if (digits.length != 11 || !digits.all { it.isDigit() }) return acctNo
        return "${digits.substring(0, 3)}-${digits.substring(3, 5)}-${digits.substring(5)}"
    }

    /** The deposit accounts ("예금내역" rows) whose maturity date ("만기일자", yyyyMMdd) is today or past. */
    @JvmStatic
    fun filterDueBankAccountList(accounts: JSONArray?): JSONArray {
        val due = JSONArray()
        val today = SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(Date())
        for (i in 0 until (accounts?.length() ?: 0)) {
            val account = accounts?.optJSONObject(i) ?: continue
            val date = account.optString("만기일자")
            if (date.length == 8 && date <= today) due.put(account)
        }
        return due
    }
}
