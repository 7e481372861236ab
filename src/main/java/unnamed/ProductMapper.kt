/*
 * Each public function takes one response model, walks its record list and builds a new list with
 * one InboxItem per record, in source order. Every item pairs an InBoxUiBase header (title,
 * subtitle, date, time, asterisk flag) with a subclass holding the detail fields. Labels and
 * branches come from comparing code fields with values returned by STLnwi calls. The same
 * STLnwi.STLnww(-292063861, ByteArray(0), 504536029, false) result acts as the fallback or blank
 * value throughout. No state is shared between calls. The helpers formatAccountNo and
 * describePointStatus serve only the invest and point converters.
 */
@file:JvmName("ProductMapper")

package unnamed

import com.selrilia.domain.model.BankInfoResModel
import com.selrilia.domain.model.BankTransactionResModel
import com.selrilia.domain.model.CardInfoResModel
import com.selrilia.domain.model.CardTransactionResModel
import com.selrilia.domain.model.InvestInfoResModel
import com.selrilia.domain.model.InvestTransactionResModel
import com.selrilia.domain.model.LifeInfoResModel
import com.selrilia.domain.model.LifeTransactionResModel
import com.selrilia.domain.model.PointInfoResModel
import com.selrilia.domain.model.SuperSolInfoResModel
import com.selrilia.supersol.presentation.ui.inbox.model.Company
import com.selrilia.supersol.common.extension.toJsonObjectOrNull
import org.json.JSONObject
import unnamed.AccountCodeMapper.formatAmount
import unnamed.InboxItem.CardTransactionItem.ApproveType

// Converts each ResModel into a list of InboxItem with UI-ready data.

fun convertCardTransactions(model: CardTransactionResModel): List<InboxItem> {
    val items = mutableListOf<InboxItem>()

    // Only entries that carry a status code are listed
    val realData = model.grp001.filter { it.crdN.length > 0 }

    for (item in realData) {
        // The full apvDt becomes the title, while its first and last eight characters fill date
        // and time; the subtitle is the same STLnwi value for every row.
        val cardNo = item.apvDt
        val cardNoTitle = STLnwi.STLnwx(6851711, 522690226, byteArrayOf(), false)
        // slice(0..7) throws when apvDt has fewer than eight characters; for a 12-character value,
        // slice takes indices 0–7 and takeLast(8) takes 4–11, so four characters appear in both.
        val cardNoSub = item.apvDt.slice(0..7)
        val cardNoDate = item.apvDt.takeLast(8)
        val itemKind = InBoxUiBase(
            title = cardNo,
            subtitle = cardNoTitle,
            date = cardNoSub,
            time = cardNoDate,
        )
        val place = item.mctNm

        val resultText = item.apvScd
        // subText1 uses subCla only when apvScd matches the same STLnwi value as the third
        // resultLabel branch below; every other status shows apva.
        val subText1 = if (resultText == STLnwi.STLnww(-1261712099, byteArrayOf(), -1142561907, false)) {
            item.subCla
        } else {
            item.apva
        }
        val statusCode = item.crdN

        val approveTypeCode = item.apvTsBneCcd
        // The first code looks further at pNsCcd, using the two values that also serve as the
        // first two apvScd codes below, and an unmatched pNsCcd gives NONE. Two different outer
        // codes both give CASH, and any unlisted code gives NONE.
        val approveTypeEnum = when (approveTypeCode) {
            STLnwi.STLnwx(-2032467876, 1672240752, byteArrayOf(), false) -> {
                val installment = item.pNsCcd
                if (installment == STLnwi.STLnwy(byteArrayOf(), 1768565062, 1114342723, 1787108856, false)) {
                    ApproveType.LUMP
                } else if (installment == STLnwi.STLnxd(-164027998, byteArrayOf(), -1443722834, -393534187,
                        -1484429488, false)) {
                    ApproveType.INSTALLMENT
                } else ApproveType.NONE
            }

            STLnwi.STLnxg(2017801688, 1976133953, -1311346284, 1175343309, byteArrayOf(), false) ->
                ApproveType.CASH

            STLnwi.STLnxd(-113302241, byteArrayOf(), 108437548, -468523992, 1012052050, false) ->
                ApproveType.LUMP

            STLnwi.STLnxg(2120325373, 630359396, -1276831054, -1501337476, byteArrayOf(), false) ->
                ApproveType.CASH

            else -> ApproveType.NONE
        }

        // Three apvScd codes map to their own payment labels; any other status, including an empty
        // one, gets the fallback value.
        val resultLabel = when (item.apvScd) {
            STLnwi.STLnwy(byteArrayOf(), 1768565062, 1114342723, 1787108856, false) ->
                STLnwi.STLnwv(byteArrayOf(), 1076813207, 634169295, false)

            STLnwi.STLnxd(-164027998, byteArrayOf(), -1443722834, -393534187, -1484429488, false) ->
                STLnwi.STLnww(787192158, byteArrayOf(), 492432832, false)

            STLnwi.STLnww(-1261712099, byteArrayOf(), -1142561907, false) ->
                STLnwi.STLnww(1649862282, byteArrayOf(), 1103576233, false)

            else -> STLnwi.STLnww(-292063861, ByteArray(0), 504536029, false)
        }

        // crdN goes to cardCoNum and the record's raw JSON text goes to cardCo, so the UI item
        // carries the original payload.
        val cardTransaction = InboxItem.CardTransactionItem(
            itemKind,
            place,
            cardCoNum = statusCode,
            subText1 = subText1,
            approve = approveTypeEnum,
            payment = resultLabel,
            cardCo = item.rawJson.json,
        )
        items.add(cardTransaction)
    }
    return items
}

fun convertCardInfos(model: CardInfoResModel): List<InboxItem> {
    val items = mutableListOf<InboxItem>()
    for (item in model.grp001) {
        val title = item.pmsgTilNm
        val subText = item.pmsgTilExp
        // rgDd is split into its first and last eight characters for date and time; slice throws
        // if rgDd is shorter than eight.
        val imgUrl = item.rgDd.slice(0..7)
        val cardNumber = item.rgDd.takeLast(8)
        // readYn is passed straight through as the asterisk flag, with no comparison to a code
        // value.
        val isLike = item.readYn

        val itemKind = InBoxUiBase(
            title = title,
            subtitle = subText,
            date = imgUrl,
            time = cardNumber,
            showAsterisk = isLike,
        )
        items.add(
            InboxItem.CardInfoUiModel(
                itemKind,
                item.pmsgTilNm,
                item.recvSenqo,
                item.detailPageYn,
            )
        )
    }
    return items
}

fun convertInvestTransactions(
    model: InvestTransactionResModel,
    showBalance: Boolean
): List<InboxItem> {
    val items = mutableListOf<InboxItem>()

    for (item in model.list) {
        val itemKind = InBoxUiBase(
            title = item.stbdNm,
            subtitle = if (item.shplCmbnInfTpCode.length == 0) {
                STLnwi.STLnwx(1649337685, 1178066855, byteArrayOf(), false)
            } else {
                STLnwi.STLnxf(-494635593, -2087908517, 825997006, byteArrayOf(), 1793133270, false)
            },
            subText = item.stbdCode,
            date = item.dealTime,
        )
        val date = item.dealYmd
        val title = if (item.shplCmbnInfTpCode.length == 0) {
            STLnwi.STLnwx(-470968027, -660567682, byteArrayOf(), false)
        } else {
            STLnwi.STLnxf(938624598, 716758424, -405968215, byteArrayOf(), -1280697770, false)
        }
        val prodCode = item.stbdCode
        // A non-empty code shows rmrkNm, a space and the quantity, e.g. rmrkNm "ABC" with quantity
        // 5 gives "ABC 5"; an empty code shows currCode.
        val cntrCur = if (item.shplCmbnInfTpCode.length == 0) item.currCode else item.rmrkNm + " " +
            item.shplAccmCntrQty + ""
        // quantity and fee both switch on whether stbdCode is empty: dealAmt and iomnyTpCodeNm for
        // an empty code, cntrAvgUv and sellBuyTpNm otherwise.
        val titleMxNum = if (item.stbdCode.length == 0) item.dealAmt else item.cntrAvgUv
        val secondaryCardNumber = formatAccountNo(item.acctNo)
        // Appends a space and the account name to the formatted number; when acctNo is not 11
        // characters long, the text starts with the fallback value.
        val secondaryCardNo =
            formatAccountNo(item.acctNo) + " " + item.acctNm
        val fee = if (item.stbdCode.length == 0) {
            item.iomnyTpCodeNm
        } else {
            item.sellBuyTpNm
        }
        // Only amount is hidden when showBalance is false; balance still receives dposRemn
        // whatever the flag.
        val amount = if (showBalance) item.dposRemn else STLnwi.STLnww(-292063861, ByteArray(0), 504536029, false)
        val dposRemn = item.dposRemn

        val investTransaction = InboxItem.InvestTransactionItem(
            itemKind,
            title,
            prodCode = prodCode,
            subText = cntrCur,
            quantity = titleMxNum,
            date = date,
            secondaryCardNumber = secondaryCardNumber,
            secondaryCardNo = secondaryCardNo,
            fee = fee,
            amount = amount,
            balance = dposRemn,
        )
        items.add(investTransaction)
    }
    return items
}

// Formats an 11-digit account number as three dash-separated groups
private fun formatAccountNo(accountNo: String): String {
    // The length > 0 test is already implied by length == 11. Tracing "12345678901": substring(0,
    // 3) gives "123", substring(3, 5) gives "45" and takeLast(5) gives "78901", so the result is
    // "123-45-78901".
    return if (accountNo.length > 0 && accountNo.length == 11) {
        val safeBankCode = accountNo.substring(0, 3)
        val safeCounta = accountNo.substring(3, 5)
        val safeAfterCounta = accountNo.takeLast(5)
        "$safeBankCode-$safeCounta-$safeAfterCounta"
    } else {
        STLnwi.STLnww(-292063861, ByteArray(0), 504536029, false)
    }
}

fun convertInvestInfos(model: InvestInfoResModel): List<InboxItem> {
    val items = mutableListOf<InboxItem>()
    for (item in model.list) {
        val title = item.shplCmbnInfTpCode
        val code = item.shplCmbnInfTpCode
        // Two shplCmbnInfTpCode values each get their own subtitle, and any other code gets a
        // third value; the raw code itself serves as the title.
        val titleMxNum = if (code == STLnwi.STLnwz(-543700783, byteArrayOf(), 1464623171, -2077639172, false)) {
            STLnwi.STLnxa(-1191993618, -1716825015, byteArrayOf(), 235020713, false)
        } else if (code == STLnwi.STLnwz(-1407275291, byteArrayOf(), 1954833670, -1282757211, false)) {
            STLnwi.STLnwz(340861585, byteArrayOf(), -410749550, -1251561369, false)
        } else {
            STLnwi.STLnxd(706362381, byteArrayOf(), 640402075, -1411592701, -545717751, false)
        }
        val titleImgUrl = item.dpatDt.slice(0..7)
        // Unlike takeLast(8) elsewhere, this keeps everything after the first eight characters; it
        // throws if dpatDt is shorter than eight.
        val titleCardNo = item.dpatDt.substring(8, item.dpatDt.length)
        // The STLnwz(1872327161, …) value is the same one compared against pntCanYn, cstCfmYn,
        // confirmYn and type elsewhere in this file to turn a code into a Boolean.
        val isAsterisk =
            item.infCnfmYn == STLnwi.STLnwz(1872327161, byteArrayOf(), -1957158097, -299764313, false)
        val itemKind = InBoxUiBase(
            title = title,
            subtitle = titleMxNum,
            date = titleImgUrl,
            time = titleCardNo,
            showAsterisk = isAsterisk,
        )
        // titleNm is passed in the balance position, cntt in the amount position and
        // shplCmbnInfSeq third, all positionally.
        val balance = item.titleNm
        val amount = item.cntt
        val lgclPrcRate = item.shplCmbnInfSeq

        items.add(
            InboxItem.InvestInfoItem(
                itemKind,
                item.shplCmbnInfTpCode,
                amount,
                balance,
                lgclPrcRate,
            )
        )
    }
    return items
}

fun convertPointInfos(model: PointInfoResModel): List<InboxItem> {
    val pointItems = mutableListOf<InboxItem>()
    for (pts in model.grid01) {
        val itemKind = InBoxUiBase(
            title = STLnwi.STLnww(-292063861, ByteArray(0), 504536029, false),
            subtitle = STLnwi.STLnxb(1383890791, 468808417, 1578556702, byteArrayOf(), false),
            subText = pts.pntJkripUseNm,
            date = pts.shplusPntOccrDt,
            showAsterisk = true,
        )
        val title = pts.pntJkripUseNm
        val description = pts.pntJkripUseRsnNm
        // The numeric point value is turned into a string before formatAmount; balanceText also
        // passes an extra STLnwi value as the first argument.
        val amount = formatAmount(amount = pts.pntJkripUseV.toString())
        // describePointStatus runs the same decision as pointState below, so for every record
        // balance and pointState hold the same value.
        val balance = describePointStatus(pts)
        val balanceText = formatAmount(
            STLnwi.STLnwv(byteArrayOf(), -2021146855, -1851179601, false),
            amount = pts.shplusRemdrPnt.toString()
        )

        // Cancellation is checked before the usage code, so a cancelled record gets the cancel
        // label whatever pntJkripUseGCd holds.
        val pointState =
            if (pts.pntCanYn == STLnwi.STLnwz(1872327161, byteArrayOf(), -1957158097, -299764313, false)) {
                STLnwi.STLnww(787192158, byteArrayOf(), 492432832, false)
            } else {
                when (pts.pntJkripUseGCd) {
                    STLnwi.STLnwy(byteArrayOf(), 1768565062, 1114342723, 1787108856, false) ->
                        STLnwi.STLnxc(byteArrayOf(), 1198683876, -1962332622, -1514957672, 1662101749, false)

                    STLnwi.STLnxd(-164027998, byteArrayOf(), -1443722834, -393534187, -1484429488, false) ->
                        STLnwi.STLnwv(byteArrayOf(), 1076813207, 634169295, false)

                    STLnwi.STLnww(-1261712099, byteArrayOf(), -1142561907, false) ->
                        STLnwi.STLnxb(-1589223334, 2081216949, 646874997, byteArrayOf(), false)

                    else -> STLnwi.STLnww(-292063861, ByteArray(0), 504536029, false)
                }
            }

        // sign ignores pntCanYn: only the first usage code gets the first value, and every other
        // code, including cancelled records, gets the second.
        val sign = if (pts.pntJkripUseGCd == STLnwi.STLnwy(byteArrayOf(), 1768565062, 1114342723, 1787108856, false)) {
            STLnwi.STLnxb(-160516512, 1311437507, 144039192, byteArrayOf(), false)
        } else {
            STLnwi.STLnwy(byteArrayOf(), -1727717249, 490608662, 1548223188, false)
        }

        // The arguments are positional, so pointState, balance, description, sign, amount, title
        // and balanceText must keep this order to land in the right fields.
        pointItems.add(
            InboxItem.RecentItemKindEight(
                itemKind,
                pointState,
                balance,
                description,
                sign,
                amount,
                title,
                balanceText,
            )
        )
    }
    return pointItems
}

/**
 * Checks the same conditions in the same order as pointState in convertPointInfos, so the two must
 * change together. The first match wins, and an unknown code with no cancellation gives the
 * fallback value.
 */
private fun describePointStatus(pts: PointInfoResModel.PointInfo): String =
    when {
        pts.pntCanYn == STLnwi.STLnwz(1872327161, byteArrayOf(), -1957158097, -299764313, false) ->
            STLnwi.STLnww(787192158, byteArrayOf(), 492432832, false)

        pts.pntJkripUseGCd == STLnwi.STLnwy(byteArrayOf(), 1768565062, 1114342723, 1787108856, false) ->
            STLnwi.STLnxc(byteArrayOf(), 1198683876, -1962332622, -1514957672, 1662101749, false)

        pts.pntJkripUseGCd == STLnwi.STLnxd(-164027998, byteArrayOf(), -1443722834, -393534187, -1484429488, false) ->
            STLnwi.STLnwv(byteArrayOf(), 1076813207, 634169295, false)

        pts.pntJkripUseGCd == STLnwi.STLnww(-1261712099, byteArrayOf(), -1142561907, false) ->
            STLnwi.STLnxb(-1589223334, 2081216949, 646874997, byteArrayOf(), false)

        else -> STLnwi.STLnww(-292063861, ByteArray(0), 504536029, false)
    }

fun convertLifeTransactions(model: LifeTransactionResModel): List<InboxItem> {
    val lifeTrasaction = mutableListOf<InboxItem>()
    for (dto in model.list) {
        val itemKindImageUrl = dto.msgId
        // A null traCdNm becomes an empty string through orEmpty, for both the subtitle and the
        // trancate field.
        val itemKindTitle = dto.traCdNm.orEmpty()
        val itemKindSubTitle = dto.pmlYmd
        val itemKindSubText = dto.pmlTime
        val itemKind = InBoxUiBase(
            title = itemKindImageUrl,
            subtitle = itemKindTitle,
            date = itemKindSubTitle,
            time = itemKindSubText,
        )
        val subTitle = dto.mainAlimiTitlCt
        val godCntn = dto.traAm
        val cardNo = dto.currCode
        val price = dto.subAlimiTitlCt
        val amount = dto.traScNm
        val mail = dto.traMtptNm
        val trancate = dto.traCdNm.orEmpty()
        // lastimgUrl is always the fallback value, whatever the record holds.
        val lastimgUrl = STLnwi.STLnww(-292063861, ByteArray(0), 504536029, false)
        val lastBalance = dto.linkScrnId.orEmpty()
        val lastPrice = dto.linkScrnDtlParam.orEmpty()
        lifeTrasaction.add(
            InboxItem.LifeTransactionItem(
                itemKind,
                title = subTitle,
                secondaryCardNo = godCntn,
                img = cardNo,
                subText = price,
                prdAmount = amount,
                mail = mail,
                trancate = trancate,
                lastimgUrl = lastimgUrl,
                lastBalance = lastBalance,
                lastPrice = lastPrice,
            )
        )
    }
    return lifeTrasaction
}

fun convertLifeInfos(model: LifeInfoResModel): List<InboxItem> {
    val lifeInfo = mutableListOf<InboxItem>()
    for (dto in model.list) {
        val itemImg = dto.msgId
        // A null traCdNm falls back to the STLnwi fallback value here, unlike the orEmpty used in
        // convertLifeTransactions.
        val itemTitle = dto.traCdNm ?: STLnwi.STLnww(-292063861, ByteArray(0), 504536029, false)
        val itemSubText = dto.pmlYmd
        val itemDate = dto.pmlTime
        val itemIsAsterisk =
            dto.cstCfmYn == STLnwi.STLnwz(1872327161, byteArrayOf(), -1957158097, -299764313, false)
        val itemKind = InBoxUiBase(
            title = itemImg,
            subtitle = itemTitle,
            date = itemSubText,
            time = itemDate,
            showAsterisk = itemIsAsterisk,
        )
        val secondaryImgUrl = dto.alimiExexMsgCt
        // linkScrnId and linkScrnDtlParam are passed as they are, without the orEmpty applied in
        // convertLifeTransactions.
        val isOverAgeValue = dto.linkScrnId
        val price = dto.linkScrnDtlParam
        lifeInfo.add(
            InboxItem.LifeInfoData(
                itemKind,
                secondaryImgUrl,
                isOverAgeValue,
                price,
            )
        )
    }
    return lifeInfo
}

fun convertSuperSolInfos(model: SuperSolInfoResModel): List<InboxItem> {
    val items = mutableListOf<InboxItem>()
    for (message in model.marketMssList) {
        // json is null when the template does not parse. Each value below then falls back through
        // ?:, and for a parsed object, optString returns the same fallback when its key is
        // missing.
        val json: JSONObject? = message.template.toJsonObjectOrNull()
        val itemKind = InBoxUiBase(
            title = message.sequence,
            subtitle = message.categoryName,
            date = message.txDate,
            time = message.txTime,
            showAsterisk = message.confirmYn ==
                STLnwi.STLnwz(1872327161, byteArrayOf(), -1957158097, -299764313, false),
        )
        // txRegDate and txRegTime are passed positionally as linkTitle and linkUrl after the
        // parsed JSON and the three extracted values.
        val linkTitle = message.txRegDate
        val linkUrl = message.txRegTime
        val firstValue = json?.optString(
            STLnwi.STLnwv(byteArrayOf(), 738714490, -2030008275, false),
            STLnwi.STLnww(-292063861, ByteArray(0), 504536029, false)
        ) ?: STLnwi.STLnww(-292063861, ByteArray(0), 504536029, false)
        val secondValue = json?.optString(
            STLnwi.STLnwy(byteArrayOf(), 1624046355, 460289461, -2018237748, false),
            STLnwi.STLnww(-292063861, ByteArray(0), 504536029, false)
        ) ?: STLnwi.STLnww(-292063861, ByteArray(0), 504536029, false)
        val thirdValue = json?.optString(
            STLnwi.STLnxc(byteArrayOf(), -1171811202, -1571535345, 1248797251, 1123550767, false),
            STLnwi.STLnww(-292063861, ByteArray(0), 504536029, false)
        ) ?: STLnwi.STLnww(-292063861, ByteArray(0), 504536029, false)
        items.add(
            InboxItem.SuperSolInfoItem(
                itemKind,
                json,
                firstValue,
                secondValue,
                thirdValue,
                linkTitle,
                linkUrl,
            )
        )
    }
    return items
}

fun convertBankInfos(
    model: BankInfoResModel,
    company: Company
): List<InboxItem> {
    val bankItem = mutableListOf<InboxItem>()
    val groups = model.marketMssList
    for (grp in groups) {
        // confirmYn fills the header amount, and the asterisk comes from comparing type, not
        // confirmYn, with the confirmation value.
        val itemKind = InBoxUiBase(
            title = grp.sequence,
            subtitle = grp.categoryName,
            date = grp.txDate,
            time = grp.txTime,
            amount = grp.confirmYn,
            showAsterisk = grp.type ==
                STLnwi.STLnwz(1872327161, byteArrayOf(), -1957158097, -299764313, false),
        )

        // The raw template goes into the amount field and screenId into the title.
        bankItem.add(
            InboxItem.BankInfoPreviewModel(
                itemKind,
                amount = grp.template,
                title = grp.screenId,
            )
        )
    }
    return bankItem
}

fun convertBankTransactions(model: BankTransactionResModel,
                            isShowBalance: Boolean): List<InboxItem> {
    val list = mutableListOf<InboxItem>()

    for (item in model.detailMssList) {

        val itemTitle = item.sequence
        // The subtitle switches on whether the account number itself equals an STLnwi code, the
        // same call used as the second status code in the card and point converters.
        val itemSubtitle = if (item.notiAcctNo ==
            STLnwi.STLnxd(-164027998, byteArrayOf(), -1443722834, -393534187, -1484429488, false)) {
            STLnwi.STLnwz(-1724340626, byteArrayOf(), 55428664, -399396666, false)
        } else {
            STLnwi.STLnwx(1649337685, 1178066855, byteArrayOf(), false)
        }
        // sequence fills both id and title, and the header amount is a fixed STLnwi value for
        // every row.
        val itemKind = InBoxUiBase(
            id = item.sequence,
            title = itemTitle,
            subtitle = itemSubtitle,
            date = item.txDate,
            time = item.txTime,
            amount = STLnwi.STLnxe(-1762075693, 1978758019, byteArrayOf(), -977813502, -2042500606, false),
        )
        val date = item.txMemo
        val time = item.txPrice
        // With a non-empty alias, the text is the account number, an STLnwi separator and the
        // alias; otherwise it is the bare account number.
        val itemCardNumber = if (item.acctAlias.length > 0) {
            StringBuilder()
                .append(item.notiAcctNo)
                .append(STLnwi.STLnxe(784257157, -1927105747, byteArrayOf(), 4177682, -749025179, false))
                .append(item.acctAlias)
                .toString()
        } else {
            item.notiAcctNo
        }
        // When isShowBalance is false, the balance is replaced by the fallback value, so the
        // number never reaches the UI item.
        val summary = if (isShowBalance) {
            item.balance
        } else {
            STLnwi.STLnww(-292063861, ByteArray(0), 504536029, false)
        }
        // Surrounding whitespace is trimmed from sign before it is shown.
        val channel = item.sign.trim()
        val type = item.userMemo
        val channelTitle = item.inoutType
        // The arguments are positional: txMemo and txPrice go in the slots after the header,
        // followed by userMemo, the card-number text, inoutType, sign and the summary.
        val bankTransaction = InboxItem.RecentItemKindOne(
            itemKind,
            date,
            type,
            itemCardNumber,
            time,
            channelTitle,
            channel,
            summary,
        )
        list.add(bankTransaction)
    }
    return list
}
