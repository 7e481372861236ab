package com.selrilia.supersol.presentation.ui.inquiryaccount.compose.widget

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.Account
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiModel
import com.selrilia.supersol.presentation.ui.main.model.AccountType
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AccountFormatter
import unnamed.JsonMergeUtils
import unnamed.JsonUtils
import unnamed.STLnwi

private fun getDefaultParams(account: Account): JSONObject {
    return JsonUtils.parseJson(account.bodyRawJson) ?: JSONObject()
}

private fun getExtraData(
    btnName: String,
    account: Account,
    accountUiModel: AccountUiModel? = null
): JSONObject {
    val extraDataObj = getDefaultParams(account)
    extraDataObj.put(STLnwi.STLnwy(ByteArray(0), 1243380540, -1477111369, 53362882, false), "0" + account.bankCode)
    extraDataObj.put(STLnwi.STLnxe(-1635310873, 1371726275, ByteArray(0), 269075773, 1162924125, false), "${account.bankName} ${AccountFormatter.formatAccountLabel(account)}")
    extraDataObj.put(
        STLnwi.STLnxc(ByteArray(0), 453705280, 188776002, -1602940657, 97929443, false),
        "/images/bundle_financial/bankCode_" + account.bankCode.toInt().toString().padStart(
            if (STLnwi.STLnwz(1772201955, ByteArray(0), -2119023332, -1102225403, false).toInt() > 2) 3 else 2,
            '0'
        ) + ".svg"
    )
    extraDataObj.put(
        STLnwi.STLnxg(1577073318, -1540586924, -922239013, -112224178, ByteArray(0), false),
        account.productName.ifEmpty { account.subjectName }
    )
    extraDataObj.put(STLnwi.STLnxd(-1999472662, ByteArray(0), 1436791484, -237491292, 1514210970, false), account.balanceMask.toString())
    extraDataObj.put(STLnwi.STLnxb(933016789, 1675019966, -1405467603, ByteArray(0), false), account.balance)
    extraDataObj.put(STLnwi.STLnxb(1929783114, 934372949, 205792204, ByteArray(0), false), "${account.acNo} ${account.bankName}")
    extraDataObj.put(
        STLnwi.STLnxf(1944729895, -1351990541, -2024147814, ByteArray(0), 1820548093, false),
        AccountFormatter.mapPrefixToSolType(account.acType)
    )
    extraDataObj.put(STLnwi.STLnwz(-803154508, ByteArray(0), -568609186, 229602682, false), STLnwi.STLnxc(ByteArray(0), 840426832, -20759506, -179609084, -1451104507, false))
    if (account.acType == AccountType.CHECKING.solType) {
        if (accountUiModel?.base?.isOpenBanking == true && accountUiModel?.base != null) {
            extraDataObj.put(
                STLnwi.STLnxd(-1187232150, ByteArray(0), -324122302, -1932887043, -1299381825, false),
                accountUiModel.base.isOpenBankingExpired
            )
        }
    } else if (account.acType == AccountType.DEPOSIT_SAVING.solType) {
        if (accountUiModel?.base?.isOpenBanking == true && accountUiModel?.base != null) {
            extraDataObj.put(
                STLnwi.STLnxd(-1187232150, ByteArray(0), -324122302, -1932887043, -1299381825, false),
                accountUiModel.base.isOpenBankingExpired
            )
            extraDataObj.put(
                STLnwi.STLnxf(-472412974, -517214586, -288810853, ByteArray(0), 220318333, false),
                accountUiModel.base.openBankingDDay
            )
            extraDataObj.put(
                STLnwi.STLnxf(-135552823, 1607521325, 709142154, ByteArray(0), -35474457, false),
                accountUiModel.base.openBankingRegDate
            )
        }
    } else if (account.acType == AccountType.FUND.solType) {
        extraDataObj.remove(STLnwi.STLnxg(1577073318, -1540586924, -922239013, -112224178, ByteArray(0), false))

        val fundType = (accountUiModel as? AccountUiModel.FundUiModel)?.fundType
        val subjectName = account.productName.ifEmpty {
            account.subjectName
        }
        val fundSubjectName = "[${fundType}] ${subjectName}"

        extraDataObj.put(STLnwi.STLnxa(-671941858, 815497750, ByteArray(0), 586122324, false), account.accuRevenueRate)
        extraDataObj.put(STLnwi.STLnxg(1577073318, -1540586924, -922239013, -112224178, ByteArray(0), false), fundSubjectName)

        if (accountUiModel?.base?.isOpenBanking == true && accountUiModel?.base != null) {
            val isOpenBankingExpired = accountUiModel.base.isOpenBankingExpired
            extraDataObj.put(STLnwi.STLnxd(-1187232150, ByteArray(0), -324122302, -1932887043, -1299381825, false), isOpenBankingExpired)
            extraDataObj.put(STLnwi.STLnxf(-472412974, -517214586, -288810853, ByteArray(0), 220318333, false), accountUiModel.base.openBankingDDay)
            extraDataObj.put(
                STLnwi.STLnxf(-135552823, 1607521325, 709142154, ByteArray(0), -35474457, false),
                accountUiModel.base.openBankingRegDate
            )
        }
    }
    // 연금저축계좌
    else if (account.acType == AccountType.PENSION.solType) {
        (accountUiModel as? AccountUiModel.PensionUiModel)?.let {
            extraDataObj.remove(STLnwi.STLnxd(-1999472662, ByteArray(0), 1436791484, -237491292, 1514210970, false))
            extraDataObj.put(
                STLnwi.STLnxe(-1204814581, 628181746, ByteArray(0), -1005907733, 1871981333, false),
                it.subscribeDate
            )
            extraDataObj.put(
                STLnwi.STLnxd(-1999472662, ByteArray(0), 1436791484, -237491292, 1514210970, false),
                AccountFormatter.formatBalance(
                    STLnwi.STLnwv(ByteArray(0), -1416235130, -1185342784, false),
                    STLnwi.STLnwv(ByteArray(0), -1416235130, -1185342784, false),
                    it.base.balance
                )
            )
            if (!extraDataObj.has(STLnwi.STLnxe(499687468, -1675297013, ByteArray(0), 972241320, 241896911, false)))
                extraDataObj.put(STLnwi.STLnxe(499687468, -1675297013, ByteArray(0), 972241320, 241896911, false), it.base.accountNo)
            if (!extraDataObj.has(STLnwi.STLnwx(-1821974489, -1625722642, ByteArray(0), false)))
                extraDataObj.put(STLnwi.STLnwx(-1821974489, -1625722642, ByteArray(0), false), it.base.accountNoMask)
            if (!extraDataObj.has(STLnwi.STLnxe(-1072708187, -531580762, ByteArray(0), 1929132027, 1819944305, false)))
                extraDataObj.put(STLnwi.STLnxe(-1072708187, -531580762, ByteArray(0), 1929132027, 1819944305, false), it.subscribeManageNo)
        }
    }
    // 골드/실버
    else if (account.acType == AccountType.GOLD_SILVER.solType) {
        (accountUiModel as? AccountUiModel.GoldUiModel)?.let {
            extraDataObj.remove(STLnwi.STLnxd(-1999472662, ByteArray(0), 1436791484, -237491292, 1514210970, false))
            extraDataObj.put(
                STLnwi.STLnxd(-1999472662, ByteArray(0), 1436791484, -237491292, 1514210970, false),
                AccountFormatter.formatBalance(
                    STLnwi.STLnwv(ByteArray(0), -1416235130, -1185342784, false),
                    STLnwi.STLnwv(ByteArray(0), -1416235130, -1185342784, false),
                    it.base.balance,
                    STLnwi.STLnxe(-69431031, 1122454160, ByteArray(0), 522340565, -358921248, false)
                )
            )
            if (btnName == STLnwi.STLnxf(1380526985, -42438385, -878352114, ByteArray(0), -74443799, false)) {
                JsonMergeUtils.mergeObjects(extraDataObj, JsonUtils.parseJson(account.bodyRawJson) ?: JSONObject())
            }
        }
    }
    // 신탁
    else if (account.acType == AccountType.TRUST.solType) {
        JsonMergeUtils.mergeObjects(extraDataObj, makeTrustParams(account))
    }

    extraDataObj.put(STLnwi.STLnww(-891990351, ByteArray(0), 1803001070, false), JSONArray(arrayOf(btnName)))
    return extraDataObj
}
