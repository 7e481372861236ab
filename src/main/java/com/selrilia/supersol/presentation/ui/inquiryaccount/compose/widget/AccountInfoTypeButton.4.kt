package com.selrilia.supersol.presentation.ui.inquiryaccount.compose.widget

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.Account
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiModel
import org.json.JSONObject
import unnamed.AccountFormatter
import unnamed.ApiCallDispatcher
import unnamed.CallDispatcher3
import unnamed.CallDispatcher4
import unnamed.CallDispatcher5
import unnamed.DateUtils2
import unnamed.JsonUtils
import unnamed.StringDecoder

private fun makeLoanParams(btnName: String, account: Account, uiModel: AccountUiModel): JSONObject {
    val comparedName = StringDecoder.decode(1170733503, -1500174324, byteArrayOf(), -1746790787, -1982054127, false)
    val equalsId = CallDispatcher3.STRING_EQUALS
    val equalsArgs = arrayOfNulls<Any>(
        if (StringDecoder.decode(byteArrayOf(), 2136026706, -603160566, 1726149345, false).toInt() > 3) 3 else 2
    )
    equalsArgs[if (StringDecoder.decode(byteArrayOf(), 1703092043, -1530033253, -1885112735, false).toInt() > 1) 1 else 0] =
        btnName
    equalsArgs[if (StringDecoder.decode(1371839125, 540858875, -1901889131, byteArrayOf(), false).toInt() > 0) 1 else 0] =
        comparedName

    val paramsRoot: JSONObject
    // Indirect comparison of the button name with the decoded name
    if (CallDispatcher3.dispatch(null, equalsId, equalsArgs) as Boolean) {
        paramsRoot = JSONObject()
        StringDecoder.decode(byteArrayOf(), 1703092043, -1530033253, -1885112735, false).toInt()
        val acNoKey = StringDecoder.decode(14845532, byteArrayOf(), -1892452168, false)
        val acNo = account.acNo
        val putId = ApiCallDispatcher.JSON_PUT
        val putArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(byteArrayOf(), 2136026706, -603160566, 1726149345, false).toInt() > 3) 3 else 2
        )
        putArgs[if (StringDecoder.decode(byteArrayOf(), 1703092043, -1530033253, -1885112735, false).toInt() > 1) 1 else 0] =
            acNoKey
        putArgs[if (StringDecoder.decode(1371839125, 540858875, -1901889131, byteArrayOf(), false).toInt() <= 0) 0 else 1] =
            acNo
        ApiCallDispatcher.dispatch(paramsRoot, putId, putArgs) as JSONObject
    } else {
        val details = JSONObject()
        StringDecoder.decode(byteArrayOf(), 1703092043, -1530033253, -1885112735, false).toInt()
        val iconKey = StringDecoder.decode(byteArrayOf(), 1322389417, -1962107213, 1323323036, false)
        val bankCode = account.bankCode
        val bankCodeId = ApiCallDispatcher.BANK_CODE_TO_INT
        val bankCodeArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(1371839125, 540858875, -1901889131, byteArrayOf(), false).toInt() > 0) 1 else 0
        )
        bankCodeArgs[if (StringDecoder.decode(byteArrayOf(), 1703092043, -1530033253, -1885112735, false).toInt() > 1) 1 else 0] =
            bankCode
        val bankCodeValue = ApiCallDispatcher.dispatch(null, bankCodeId, bankCodeArgs) as Int
        val bankCodeText = CallDispatcher4.dispatch(null, CallDispatcher4.INT_TO_STRING, arrayOf<Any?>(bankCodeValue)) as String
        // Bank icon path with the bank code padded to three digits
        details.put(
            iconKey,
            "/images/bundle_financial/bankCode_" +
                (CallDispatcher5.dispatch(null, CallDispatcher5.PAD_START, arrayOf<Any?>(bankCodeText, 3, '0')) as String) +
                ".svg"
        )
        details.put(
            StringDecoder.decode(-1884686636, 1694647895, -451494780, byteArrayOf(), -1619619345, false),
            AccountFormatter.formatAccount(account)
        )
        details.put(StringDecoder.decode(84722440, byteArrayOf(), -696709997, false), account.subjectName)
        details.put(StringDecoder.decode(-857900246, byteArrayOf(), -1446428284, false), account.acNo)
        details.put(
            StringDecoder.decode(byteArrayOf(), 764658818, -1661786188, -1875650898, -1653818486, false),
            account.acNoMask
        )
        details.put(StringDecoder.decode(916964694, 3751397, byteArrayOf(), false), account.guAcno)
        details.put(StringDecoder.decode(byteArrayOf(), -1976359432, 782763531, false), account.guAcNoMask)
        details.put(
            StringDecoder.decode(266436640, -2031187134, -1048582692, byteArrayOf(), false),
            if (account.isNewAccountConvert) StringDecoder.decode(1371839125, 540858875, -1901889131, byteArrayOf(), false)
            else StringDecoder.decode(byteArrayOf(), 1703092043, -1530033253, -1885112735, false)
        )
        details.put(
            StringDecoder.decode(-723593643, 1216246040, 1249892119, byteArrayOf(), false),
            AccountFormatter.formatAmount(amount = account.balance)
        )
        details.put(
            StringDecoder.decode(-1284655358, -1318820476, byteArrayOf(), 637063230, false),
            AccountFormatter.formatAmount(amount = account.balance)
        )
        details.put(
            StringDecoder.decode(-1795491165, 2025055267, 1492338255, byteArrayOf(), false),
            DateUtils2.convertDateFormat(
                account.expireDt,
                StringDecoder.decode(422771070, 182512200, -1690426018, -1711959496, byteArrayOf(), false),
                StringDecoder.decode(1429076540, byteArrayOf(), 717050289, -1788496969, 1117655206, false)
            )
        )
        details.put(
            StringDecoder.decode(1929783114, 934372949, 205792204, byteArrayOf(), false),
            "${account.acNo} ${account.bankName}"
        )

        paramsRoot = JSONObject()
        paramsRoot.put(
            StringDecoder.decode(-803154508, byteArrayOf(), -568609186, 229602682, false),
            StringDecoder.decode(byteArrayOf(), 840426832, -20759506, -179609084, -1451104507, false)
        )
        paramsRoot.put(StringDecoder.decode(byteArrayOf(), 1560922497, 1344258943, false), details)

        if (btnName == StringDecoder.decode(514182840, byteArrayOf(), -1985440783, false)) {
            val accountPrefix = account.acNo.take(3).toIntOrNull() ?: 0
            val loanModel = uiModel as? AccountUiModel.LoanUiModel
            val bodyJson = loanModel?.bodyRawJson?.let { JsonUtils.parseJson(it) }

            if (bodyJson != null) {
                if (accountPrefix >= 300) {
                    val value = bodyJson.optString(
                        StringDecoder.decode(83877116, -338598839, 1251294429, byteArrayOf(), -2042192666, false)
                    )
                    if (value.isEmpty()) {
                        bodyJson.put(
                            StringDecoder.decode(83877116, -338598839, 1251294429, byteArrayOf(), -2042192666, false),
                            StringDecoder.decode(191196365, -1847847922, byteArrayOf(), -1782486822, false)
                        )
                    }
                }
                paramsRoot.put(
                    StringDecoder.decode(byteArrayOf(), 1639815121, 1276051463, -904026028, -954650228, false),
                    bodyJson
                )
            }
        }
    }
    return paramsRoot
}

private fun makeTrustParams(account: Account): JSONObject {
    val externalAccountJsonObject = JSONObject()
    StringDecoder.decode(byteArrayOf(), 1703092043, -1530033253, -1885112735, false).toInt()
    val iconKey = StringDecoder.decode(byteArrayOf(), 1322389417, -1962107213, 1323323036, false)
    val bankCode = account.bankCode
    val bankCodeId = ApiCallDispatcher.BANK_CODE_TO_INT
    val bankCodeArgs = arrayOfNulls<Any>(
        if (StringDecoder.decode(1371839125, 540858875, -1901889131, byteArrayOf(), false).toInt() > 0) 1 else 0
    )
    bankCodeArgs[if (StringDecoder.decode(byteArrayOf(), 1703092043, -1530033253, -1885112735, false).toInt() > 1) 1 else 0] =
        bankCode
    val bankCodeValue = ApiCallDispatcher.dispatch(null, bankCodeId, bankCodeArgs) as Int
    val toStringId = CallDispatcher4.INT_TO_STRING
    val toStringArgs = arrayOfNulls<Any>(
        if (StringDecoder.decode(1371839125, 540858875, -1901889131, byteArrayOf(), false).toInt() > 0) 1 else 0
    )
    toStringArgs[if (StringDecoder.decode(byteArrayOf(), 1703092043, -1530033253, -1885112735, false).toInt() > 1) 1 else 0] =
        bankCodeValue
    val bankCodeText = CallDispatcher4.dispatch(null, toStringId, toStringArgs) as String
    val padLength =
        if (StringDecoder.decode(1772201955, byteArrayOf(), -2119023332, -1102225403, false).toInt() <= 4) 3 else 4
    val padId = CallDispatcher5.PAD_START
    val padArgs = arrayOfNulls<Any>(
        if (StringDecoder.decode(1772201955, byteArrayOf(), -2119023332, -1102225403, false).toInt() > 2) 3 else 2
    )
    padArgs[if (StringDecoder.decode(byteArrayOf(), 1703092043, -1530033253, -1885112735, false).toInt() > 1) 1 else 0] =
        bankCodeText
    padArgs[if (StringDecoder.decode(1371839125, 540858875, -1901889131, byteArrayOf(), false).toInt() > 0) 1 else 0] =
        padLength
    padArgs[if (StringDecoder.decode(byteArrayOf(), 2136026706, -603160566, 1726149345, false).toInt() <= 3) 2 else 3] = '0'
    // Bank icon path with the padded bank code
    externalAccountJsonObject.put(
        iconKey,
        "/images/bundle_financial/bankCode_" + (CallDispatcher5.dispatch(null, padId, padArgs) as String) + ".svg"
    )
    externalAccountJsonObject.put(
        StringDecoder.decode(-1884686636, 1694647895, -451494780, byteArrayOf(), -1619619345, false),
        AccountFormatter.formatAccount(account)
    )
    val productNameKey = StringDecoder.decode(84722440, byteArrayOf(), -696709997, false)
    val productName: CharSequence = account.productName
    // Falls back to the subject name when there is no product name
    externalAccountJsonObject.put(productNameKey, if (productName.length == 0) account.subjectName else productName)
    externalAccountJsonObject.put(
        StringDecoder.decode(1079914028, byteArrayOf(), 1127808270, -1178949359, false),
        account.productCode
    )
    externalAccountJsonObject.put(
        StringDecoder.decode(499687468, -1675297013, byteArrayOf(), 972241320, 241896911, false),
        account.acNo
    )
    externalAccountJsonObject.put(
        StringDecoder.decode(-857900246, byteArrayOf(), -1446428284, false),
        "${account.bankName} ${account.acNoMask}"
    )
    externalAccountJsonObject.put(
        StringDecoder.decode(-723593643, 1216246040, 1249892119, byteArrayOf(), false),
        account.balance
    )
    externalAccountJsonObject.put(
        StringDecoder.decode(1576945510, byteArrayOf(), 1815591650, false),
        StringDecoder.decode(byteArrayOf(), 1703092043, -1530033253, -1885112735, false)
    )
    externalAccountJsonObject.put(
        StringDecoder.decode(1846504595, -1960462666, -937325032, -864359799, byteArrayOf(), false),
        account.balanceMask
    )
    externalAccountJsonObject.put(
        StringDecoder.decode(-1432211975, 220768261, byteArrayOf(), 235494413, -1840970130, false),
        AccountFormatter.formatAmount(amount = account.balance)
    )
    externalAccountJsonObject.put(
        StringDecoder.decode(byteArrayOf(), 692815872, -952038081, false),
        account.valueAmt
    )
    externalAccountJsonObject.put(
        StringDecoder.decode(459038586, -222266623, 1609074927, byteArrayOf(), -1804518082, false),
        account.valueAmtMask
    )
    externalAccountJsonObject.put(
        StringDecoder.decode(byteArrayOf(), 1832406135, 740460888, -815145965, 2066512366, false),
        false
    )
    externalAccountJsonObject.put(
        StringDecoder.decode(byteArrayOf(), -1608181083, -401395092, 425695936, 1792457336, false),
        account.valueAmtInqrYn
    )
    externalAccountJsonObject.put(
        StringDecoder.decode(byteArrayOf(), -994955864, 514001852, -2077034723, -1054504155, false),
        account.balance
    )
    externalAccountJsonObject.put(
        StringDecoder.decode(byteArrayOf(), -159840411, -1238501165, false),
        account.balanceMask
    )
    externalAccountJsonObject.put(
        StringDecoder.decode(222911221, -171852750, -801542275, byteArrayOf(), false),
        account.foreignCurBalance
    )
    externalAccountJsonObject.put(
        StringDecoder.decode(byteArrayOf(), -363060844, -197792332, 1705450669, false),
        account.currency
    )
    externalAccountJsonObject.put(
        StringDecoder.decode(-285707305, byteArrayOf(), 1837630462, -2067777228, false),
        account.acNo
    )
    externalAccountJsonObject.put(
        StringDecoder.decode(-1301915162, byteArrayOf(), 444345664, -814407684, false),
        StringDecoder.decode(byteArrayOf(), -1243009807, -1110772973, false)
    )
    externalAccountJsonObject.put(
        StringDecoder.decode(-1681413345, 338589109, 937185812, byteArrayOf(), 57257643, false),
        StringDecoder.decode(-723593643, 1216246040, 1249892119, byteArrayOf(), false)
    )
    return externalAccountJsonObject
}
