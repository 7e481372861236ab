/*
 * Builds fixed sample data for Compose previews of the account transaction and account list
 * screens, and exposes it through PreviewParameterProvider classes. Each top-level model value
 * pairs an AccountInfo header with a one-item transaction list, a default AccountFilter and any
 * type-specific extras; almost every field comes from a call on STLnwi with fixed arguments. A
 * separate three-entry Account list and one SearchConditions.FilterDataInfo cover the list and
 * filter views. All these top-level vals share one file facade, so they are initialized together,
 * in source order, when that facade class is first loaded. The provider classes only wrap these
 * shared instances in sequences.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.model

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.selrilia.domain.model.JsonObjectString
import com.selrilia.supersol.presentation.ui.main.model.AccountType
import unnamed.STLnwi

// Sample data used by the account transaction previews.

val checkingTranList = AccountUiModel.CheckingUiModel(
    AccountInfo(
        acName = STLnwi.STLnxa(1688463849, -1287742771, byteArrayOf(), -1762973484, false),
        accountNo = STLnwi.STLnww(397862465, byteArrayOf(), -1242867720, false),
        product = STLnwi.STLnwy(byteArrayOf(), -1049152336, -1335726351, -1248126312, false),
        productCode = STLnwi.STLnwy(byteArrayOf(), -1049152336, -1335726351, -1248126312, false)
    ),
    listOf(
        AccountUiItemModel.CheckingTransaction(
            AccountUiItemBase(
                id = "", date = STLnwi.STLnxc(byteArrayOf(), -809161691, 1233890162, -511123306, -1698539331, false), time = STLnwi.STLnxc(byteArrayOf(), -809161691, 1233890162, -511123306, -1698539331, false),
                acName = STLnwi.STLnwv(byteArrayOf(), 1946555502, -310687215, false),
                typeName = STLnwi.STLnxc(byteArrayOf(), -1641570754, 406342111, -2006500506, 353495373, false),
                isDeposit = true
            ),
            STLnwi.STLnwv(byteArrayOf(), -2114141206, -827776740, false),
            STLnwi.STLnwz(1580670372, byteArrayOf(), -1153261004, 1000403673, false),
            STLnwi.STLnxf(1721993570, 1061927844, 1039729104, ByteArray(0), 1668047438, false),
            STLnwi.STLnwy(byteArrayOf(), -1049152336, -1335726351, -1248126312, false),
            STLnwi.STLnwy(byteArrayOf(), -1049152336, -1335726351, -1248126312, false),
            STLnwi.STLnxf(1721993570, 1061927844, 1039729104, ByteArray(0), 1668047438, false),
            STLnwi.STLnxb(-1152031124, -1092175241, 1623969355, byteArrayOf(), false),
            STLnwi.STLnxg(-1195951032, 474566013, 617304331, -351306908, byteArrayOf(), false)
        )
    ),
    AccountFilter()
)

/**
 * Savings preview model. Its AccountInfo and AccountUiItemBase reuse the same STLnwi calls as the
 * checking sample except for acName, and isDeposit stays true. Only checking and savings set it
 * true; every later sample uses false. The first four values of SavingsTransaction match
 * checking's first four calls, but it takes seven values instead of eight. After the filter,
 * SavingsUiModel gets one STLnwi value, a JsonObjectString's json property and an empty list, all
 * by position. Reordering constructor parameters of matching types would therefore shift values
 * without a compile error.
 */
val savingsTranList = AccountUiModel.SavingsUiModel(
    AccountInfo(
        acName = STLnwi.STLnxf(-1464024343, -369402322, -595110155, byteArrayOf(), 1728722830, false),
        accountNo = STLnwi.STLnww(397862465, byteArrayOf(), -1242867720, false),
        product = STLnwi.STLnwy(byteArrayOf(), -1049152336, -1335726351, -1248126312, false),
        productCode = STLnwi.STLnwy(byteArrayOf(), -1049152336, -1335726351, -1248126312, false)
    ),
    listOf(
        AccountUiItemModel.SavingsTransaction(
            AccountUiItemBase(
                id = "", date = STLnwi.STLnxc(byteArrayOf(), -809161691, 1233890162, -511123306, -1698539331, false), time = STLnwi.STLnxc(byteArrayOf(), -809161691, 1233890162, -511123306, -1698539331, false),
                acName = STLnwi.STLnwv(byteArrayOf(), 1946555502, -310687215, false),
                typeName = STLnwi.STLnxc(byteArrayOf(), -1641570754, 406342111, -2006500506, 353495373, false),
                isDeposit = true
            ),
            STLnwi.STLnwv(byteArrayOf(), -2114141206, -827776740, false),
            STLnwi.STLnwz(1580670372, byteArrayOf(), -1153261004, 1000403673, false),
            STLnwi.STLnxf(1721993570, 1061927844, 1039729104, ByteArray(0), 1668047438, false),
            STLnwi.STLnwy(byteArrayOf(), -1049152336, -1335726351, -1248126312, false),
            STLnwi.STLnxb(-1152031124, -1092175241, 1623969355, byteArrayOf(), false),
            STLnwi.STLnww(1512450247, byteArrayOf(), 659839452, false),
            STLnwi.STLnxc(byteArrayOf(), 1293236427, 241325589, -509483198, -840803576, false)
        )
    ),
    AccountFilter(),
    STLnwi.STLnxd(-2079220324, byteArrayOf(), -1309340990, -1071433968, -1011144623, false),
    JsonObjectString(STLnwi.STLnxg(1429249496, 1451090049, 1898251964, 351184162, byteArrayOf(), false)).json,
    emptyList()
)

/**
 * Fund preview model. The acName call in AccountInfo is repeated as the second value after
 * AccountFilter, and the STLnxf(523650891, …) call appears both inside FundTransaction and fourth
 * after the filter. The header and the transaction therefore show matching values in the preview.
 * FundTransaction's third positional value is a literal false. The last value is a
 * JsonObjectString's json property, built from the same call that the savings, trust, loan and
 * Account samples use.
 */
val fundTranList = AccountUiModel.FundUiModel(
    AccountInfo(
        acName = STLnwi.STLnxc(byteArrayOf(), -503739125, 842794907, 616345872, 1636971610, false),
        accountNo = STLnwi.STLnww(397862465, byteArrayOf(), -1242867720, false),
        product = STLnwi.STLnwy(byteArrayOf(), -1049152336, -1335726351, -1248126312, false),
        productCode = STLnwi.STLnwy(byteArrayOf(), -1049152336, -1335726351, -1248126312, false)
    ),
    listOf(
        AccountUiItemModel.FundTransaction(
            AccountUiItemBase(
                id = "", date = STLnwi.STLnxc(byteArrayOf(), -809161691, 1233890162, -511123306, -1698539331, false), time = STLnwi.STLnxc(byteArrayOf(), -809161691, 1233890162, -511123306, -1698539331, false),
                acName = STLnwi.STLnwv(byteArrayOf(), 1946555502, -310687215, false),
                typeName = STLnwi.STLnxc(byteArrayOf(), -1641570754, 406342111, -2006500506, 353495373, false),
                isDeposit = false
            ),
            STLnwi.STLnxf(2086964400, 457604383, -205963815, byteArrayOf(), 160525016, false),
            STLnwi.STLnxb(2027376594, -1996219651, 851100861, byteArrayOf(), false),
            false,
            STLnwi.STLnwz(-1347761666, byteArrayOf(), 344025110, 1096770881, false),
            STLnwi.STLnwz(-161869393, byteArrayOf(), 1145255691, -1231954387, false),
            STLnwi.STLnwy(byteArrayOf(), -1049152336, -1335726351, -1248126312, false),
            STLnwi.STLnxf(523650891, -1387182159, 2021258958, byteArrayOf(), -1214914525, false),
            STLnwi.STLnxd(1410724192, byteArrayOf(), 1862211578, 193312399, 1447233595, false)
        )
    ),
    AccountFilter(),
    STLnwi.STLnwx(-1780550575, 1836629587, byteArrayOf(), false),
    STLnwi.STLnxc(byteArrayOf(), -503739125, 842794907, 616345872, 1636971610, false),
    STLnwi.STLnxd(-1684433680, byteArrayOf(), 542109892, -1654219044, -1502066655, false),
    STLnwi.STLnxf(523650891, -1387182159, 2021258958, byteArrayOf(), -1214914525, false),
    STLnwi.STLnwz(1849889115, byteArrayOf(), -2016154442, 368828162, false),
    JsonObjectString(STLnwi.STLnxg(1429249496, 1451090049, 1898251964, 351184162, byteArrayOf(), false)).json
)

/**
 * Pension preview model, with its own acName call and isDeposit false. Several calls are reused
 * here. The first value after AccountFilter is the same call as the base item's acName. The last
 * is the STLnxa(1688463849, …) call that also gives checking its acName and fills
 * PensionTransaction's third value. Unlike savings, fund, trust and loan, this model gets no
 * JsonObjectString json value and no empty list. Its seven transaction values and three trailing
 * values are all positional, so their order must follow PensionUiModel's constructor.
 */
val pensionTranList = AccountUiModel.PensionUiModel(
    AccountInfo(
        acName = STLnwi.STLnxc(byteArrayOf(), -1705939406, 1656656962, -2054042886, 2057141454, false),
        accountNo = STLnwi.STLnww(397862465, byteArrayOf(), -1242867720, false),
        product = STLnwi.STLnwy(byteArrayOf(), -1049152336, -1335726351, -1248126312, false),
        productCode = STLnwi.STLnwy(byteArrayOf(), -1049152336, -1335726351, -1248126312, false)
    ),
    listOf(
        AccountUiItemModel.PensionTransaction(
            AccountUiItemBase(
                id = "", date = STLnwi.STLnxc(byteArrayOf(), -809161691, 1233890162, -511123306, -1698539331, false), time = STLnwi.STLnxc(byteArrayOf(), -809161691, 1233890162, -511123306, -1698539331, false),
                acName = STLnwi.STLnwv(byteArrayOf(), 1946555502, -310687215, false),
                typeName = STLnwi.STLnxc(byteArrayOf(), -1641570754, 406342111, -2006500506, 353495373, false),
                isDeposit = false
            ),
            STLnwi.STLnxd(-1684433680, byteArrayOf(), 542109892, -1654219044, -1502066655, false),
            STLnwi.STLnxf(1473887142, 1648966103, -1491954457, byteArrayOf(), 1555069291, false),
            STLnwi.STLnxa(1688463849, -1287742771, byteArrayOf(), -1762973484, false),
            STLnwi.STLnxf(1820511714, -1737007463, 2044812583, byteArrayOf(), 1025290733, false),
            STLnwi.STLnwv(byteArrayOf(), 2065933334, 2136558494, false),
            STLnwi.STLnxd(-1864988771, byteArrayOf(), 102320514, 1352127843, 506226510, false),
            STLnwi.STLnwx(2083450637, 430434938, byteArrayOf(), false)
        )
    ),
    AccountFilter(),
    STLnwi.STLnwv(byteArrayOf(), 1946555502, -310687215, false),
    STLnwi.STLnwz(-865060593, byteArrayOf(), -1183178685, -448038629, false),
    STLnwi.STLnxa(1688463849, -1287742771, byteArrayOf(), -1762973484, false)
)

/**
 * Trust preview model. Its AccountInfo acName call, STLnwx(-1228399289, …), is shared with the
 * loan, foreign, gold and isa samples. Those five previews therefore show the same header name,
 * while checking, savings, fund and pension each differ. TrustTransaction takes eight positional
 * values after the base item. The STLnwy(925371497, …) value passed first after the filter is also
 * the sixth value of the loan transaction. The model ends with the shared JsonObjectString json
 * value.
 */
val trustTranList = AccountUiModel.TrustUiModel(
    AccountInfo(
        acName = STLnwi.STLnwx(-1228399289, -1386437470, byteArrayOf(), false),
        accountNo = STLnwi.STLnww(397862465, byteArrayOf(), -1242867720, false),
        product = STLnwi.STLnwy(byteArrayOf(), -1049152336, -1335726351, -1248126312, false),
        productCode = STLnwi.STLnwy(byteArrayOf(), -1049152336, -1335726351, -1248126312, false)
    ),
    listOf(
        AccountUiItemModel.TrustTransaction(
            AccountUiItemBase(
                id = "", date = STLnwi.STLnxc(byteArrayOf(), -809161691, 1233890162, -511123306, -1698539331, false), time = STLnwi.STLnxc(byteArrayOf(), -809161691, 1233890162, -511123306, -1698539331, false),
                acName = STLnwi.STLnwv(byteArrayOf(), 1946555502, -310687215, false),
                typeName = STLnwi.STLnxc(byteArrayOf(), -1641570754, 406342111, -2006500506, 353495373, false),
                isDeposit = false
            ),
            STLnwi.STLnxd(-1684433680, byteArrayOf(), 542109892, -1654219044, -1502066655, false),
            STLnwi.STLnxf(523650891, -1387182159, 2021258958, byteArrayOf(), -1214914525, false),
            STLnwi.STLnwz(-1347761666, byteArrayOf(), 344025110, 1096770881, false),
            STLnwi.STLnwz(-161869393, byteArrayOf(), 1145255691, -1231954387, false),
            STLnwi.STLnwz(1580670372, byteArrayOf(), -1153261004, 1000403673, false),
            STLnwi.STLnwy(byteArrayOf(), 622802581, -1442001468, 196986220, false),
            STLnwi.STLnxg(-1195951032, 474566013, 617304331, -351306908, byteArrayOf(), false),
            STLnwi.STLnxc(byteArrayOf(), 713986593, -227049, -550396737, -1686110582, false)
        )
    ),
    AccountFilter(),
    STLnwi.STLnwy(byteArrayOf(), 925371497, -1218592286, -957247391, false),
    STLnwi.STLnwv(byteArrayOf(), -1822901533, -1005852959, false),
    STLnwi.STLnwx(-472604290, -299411632, byteArrayOf(), false),
    JsonObjectString(STLnwi.STLnxg(1429249496, 1451090049, 1898251964, 351184162, byteArrayOf(), false)).json
)

/**
 * Loan preview model. Its LoanTransaction takes twelve positional values after the base item, the
 * second-largest item in this file after foreign. Three of them are STLnxg calls, two with
 * distinct arguments near the end. After AccountFilter, LoanUiModel takes only the shared
 * JsonObjectString json value and an empty list. Any list this model renders beyond its single
 * transaction previews empty.
 */
val loanTranList = AccountUiModel.LoanUiModel(
    AccountInfo(
        acName = STLnwi.STLnwx(-1228399289, -1386437470, byteArrayOf(), false),
        accountNo = STLnwi.STLnww(397862465, byteArrayOf(), -1242867720, false),
        product = STLnwi.STLnwy(byteArrayOf(), -1049152336, -1335726351, -1248126312, false),
        productCode = STLnwi.STLnwy(byteArrayOf(), -1049152336, -1335726351, -1248126312, false)
    ),
    listOf(
        AccountUiItemModel.LoanTransaction(
            AccountUiItemBase(
                id = "", date = STLnwi.STLnxc(byteArrayOf(), -809161691, 1233890162, -511123306, -1698539331, false), time = STLnwi.STLnxc(byteArrayOf(), -809161691, 1233890162, -511123306, -1698539331, false),
                acName = STLnwi.STLnwv(byteArrayOf(), 1946555502, -310687215, false),
                typeName = STLnwi.STLnxc(byteArrayOf(), -1641570754, 406342111, -2006500506, 353495373, false),
                isDeposit = false
            ),
            STLnwi.STLnxd(-1684433680, byteArrayOf(), 542109892, -1654219044, -1502066655, false),
            STLnwi.STLnxe(670029705, 716696628, byteArrayOf(), -1542310911, 154314905, false),
            STLnwi.STLnwx(475628604, -974390031, byteArrayOf(), false),
            STLnwi.STLnww(-1606882718, byteArrayOf(), 1790751159, false),
            STLnwi.STLnwz(-1347761666, byteArrayOf(), 344025110, 1096770881, false),
            STLnwi.STLnwy(byteArrayOf(), 925371497, -1218592286, -957247391, false),
            STLnwi.STLnxg(-1195951032, 474566013, 617304331, -351306908, byteArrayOf(), false),
            STLnwi.STLnwv(byteArrayOf(), 361974798, -505471727, false),
            STLnwi.STLnwz(909056099, byteArrayOf(), 1164067673, 236186594, false),
            STLnwi.STLnxb(1645780468, 1485176442, 431407955, byteArrayOf(), false),
            STLnwi.STLnxg(-901185049, -2073282574, -772048186, 1562774029, byteArrayOf(), false),
            STLnwi.STLnxg(1144225449, -296307066, -1513632022, -1371123874, byteArrayOf(), false)
        )
    ),
    AccountFilter(),
    JsonObjectString(STLnwi.STLnxg(1429249496, 1451090049, 1898251964, 351184162, byteArrayOf(), false)).json,
    emptyList()
)

/**
 * Foreign preview model, the largest sample item with sixteen positional values. Several identical
 * STLnxc calls repeat inside it: the one with 1879798134 fills four slots and the one with
 * -1371544053 fills three. Argument order differs from the other models: an empty list comes right
 * after the transaction list and before AccountFilter. The STLnwz(685560165, …) value after the
 * filter matches the twelfth transaction value. The last value repeats the base item's acName
 * call.
 */
val foreignTranList = AccountUiModel.ForeignUiModel(
    AccountInfo(
        acName = STLnwi.STLnwx(-1228399289, -1386437470, byteArrayOf(), false),
        accountNo = STLnwi.STLnww(397862465, byteArrayOf(), -1242867720, false),
        product = STLnwi.STLnwy(byteArrayOf(), -1049152336, -1335726351, -1248126312, false),
        productCode = STLnwi.STLnwy(byteArrayOf(), -1049152336, -1335726351, -1248126312, false)
    ),
    listOf(
        AccountUiItemModel.ForeignTransaction(
            AccountUiItemBase(
                id = "", date = STLnwi.STLnxc(byteArrayOf(), -809161691, 1233890162, -511123306, -1698539331, false), time = STLnwi.STLnxc(byteArrayOf(), -809161691, 1233890162, -511123306, -1698539331, false),
                acName = STLnwi.STLnwv(byteArrayOf(), 1946555502, -310687215, false),
                typeName = STLnwi.STLnxc(byteArrayOf(), -1641570754, 406342111, -2006500506, 353495373, false),
                isDeposit = false
            ),
            STLnwi.STLnxc(byteArrayOf(), -1371544053, 481962669, -1389893023, 678837117, false),
            STLnwi.STLnxc(byteArrayOf(), -1641570754, 406342111, -2006500506, 353495373, false),
            STLnwi.STLnwx(1191003072, 2087478478, byteArrayOf(), false),
            STLnwi.STLnxc(byteArrayOf(), -1371544053, 481962669, -1389893023, 678837117, false),
            STLnwi.STLnxc(byteArrayOf(), -1371544053, 481962669, -1389893023, 678837117, false),
            STLnwi.STLnxb(-1152031124, -1092175241, 1623969355, byteArrayOf(), false),
            STLnwi.STLnxc(byteArrayOf(), 1879798134, 862871439, -815603410, 609272428, false),
            STLnwi.STLnxc(byteArrayOf(), 1879798134, 862871439, -815603410, 609272428, false),
            STLnwi.STLnxc(byteArrayOf(), 1879798134, 862871439, -815603410, 609272428, false),
            STLnwi.STLnxb(-507933897, 1938789601, -1032860675, byteArrayOf(), false),
            STLnwi.STLnxg(1894816637, 1574697721, 1297317376, 1376887180, byteArrayOf(), false),
            STLnwi.STLnwz(685560165, byteArrayOf(), -2018125005, 1018874524, false),
            STLnwi.STLnww(-1365752751, byteArrayOf(), -41171882, false),
            STLnwi.STLnxc(byteArrayOf(), 1879798134, 862871439, -815603410, 609272428, false),
            STLnwi.STLnxe(901465220, -1174869043, byteArrayOf(), -317960453, 912273458, false),
            STLnwi.STLnwz(1338015660, byteArrayOf(), -237619808, 521868378, false)
        )
    ),
    emptyList(),
    AccountFilter(),
    STLnwi.STLnwz(685560165, byteArrayOf(), -2018125005, 1018874524, false),
    false,
    STLnwi.STLnwv(byteArrayOf(), 1946555502, -310687215, false)
)

/**
 * Gold preview model. After AccountFilter it passes two literal false values, an STLnxb value,
 * then the STLnwz(685560165, …) call that is also GoldTransaction's first value, and finally an
 * empty list. Inside the transaction, STLnxc(-1371544053, …) and STLnxb(2123851182, …) each
 * alternate twice. The STLnxc(1879798134, …) call fills the last two slots, as it does several
 * foreign slots.
 */
val goldTranList = AccountUiModel.GoldUiModel(
    AccountInfo(
        acName = STLnwi.STLnwx(-1228399289, -1386437470, byteArrayOf(), false),
        accountNo = STLnwi.STLnww(397862465, byteArrayOf(), -1242867720, false),
        product = STLnwi.STLnwy(byteArrayOf(), -1049152336, -1335726351, -1248126312, false),
        productCode = STLnwi.STLnwy(byteArrayOf(), -1049152336, -1335726351, -1248126312, false)
    ),
    listOf(
        AccountUiItemModel.GoldTransaction(
            AccountUiItemBase(
                id = "", date = STLnwi.STLnxc(byteArrayOf(), -809161691, 1233890162, -511123306, -1698539331, false), time = STLnwi.STLnxc(byteArrayOf(), -809161691, 1233890162, -511123306, -1698539331, false),
                acName = STLnwi.STLnwv(byteArrayOf(), 1946555502, -310687215, false),
                typeName = STLnwi.STLnxc(byteArrayOf(), -1641570754, 406342111, -2006500506, 353495373, false),
                isDeposit = false
            ),
            STLnwi.STLnwz(685560165, byteArrayOf(), -2018125005, 1018874524, false),
            STLnwi.STLnxc(byteArrayOf(), -1371544053, 481962669, -1389893023, 678837117, false),
            STLnwi.STLnxb(2123851182, -697060097, -714678623, byteArrayOf(), false),
            STLnwi.STLnxc(byteArrayOf(), -1371544053, 481962669, -1389893023, 678837117, false),
            STLnwi.STLnxb(2123851182, -697060097, -714678623, byteArrayOf(), false),
            STLnwi.STLnwz(1580670372, byteArrayOf(), -1153261004, 1000403673, false),
            STLnwi.STLnxc(byteArrayOf(), 1879798134, 862871439, -815603410, 609272428, false),
            STLnwi.STLnxc(byteArrayOf(), 1879798134, 862871439, -815603410, 609272428, false)
        )
    ),
    AccountFilter(),
    false,
    false,
    STLnwi.STLnxb(-1152031124, -1092175241, 1623969355, byteArrayOf(), false),
    STLnwi.STLnwz(685560165, byteArrayOf(), -2018125005, 1018874524, false),
    emptyList()
)

/**
 * Isa preview model. IsaTransaction mixes six positional values with six named ones, from
 * trxRequestDtMask to trxDetailType. Kotlin accepts this because all the named arguments come
 * after the positional ones. The named ones survive a reorder of those constructor parameters, but
 * the first six still depend on position. Four of the named text fields share one
 * STLnxb(-1152031124, …) call, and pensionCancelYn is fixed to false. IsaUiModel ends with three
 * STLnwi values and two empty lists.
 */
val isaTranList = AccountUiModel.IsaUiModel(
    AccountInfo(
        acName = STLnwi.STLnwx(-1228399289, -1386437470, byteArrayOf(), false),
        accountNo = STLnwi.STLnww(397862465, byteArrayOf(), -1242867720, false),
        product = STLnwi.STLnwy(byteArrayOf(), -1049152336, -1335726351, -1248126312, false),
        productCode = STLnwi.STLnwy(byteArrayOf(), -1049152336, -1335726351, -1248126312, false)
    ),
    listOf(
        AccountUiItemModel.IsaTransaction(
            AccountUiItemBase(
                id = "", date = STLnwi.STLnxc(byteArrayOf(), -809161691, 1233890162, -511123306, -1698539331, false), time = STLnwi.STLnxc(byteArrayOf(), -809161691, 1233890162, -511123306, -1698539331, false),
                acName = STLnwi.STLnwv(byteArrayOf(), 1946555502, -310687215, false),
                typeName = STLnwi.STLnxc(byteArrayOf(), -1641570754, 406342111, -2006500506, 353495373, false),
                isDeposit = false
            ),
            STLnwi.STLnxf(537165281, -2085721437, -978617747, byteArrayOf(), 2105199575, false),
            STLnwi.STLnxe(304744638, 1083118849, byteArrayOf(), -1842482771, 1910572716, false),
            STLnwi.STLnwz(1290139391, byteArrayOf(), -1939822473, -560938518, false),
            STLnwi.STLnxc(byteArrayOf(), -1371544053, 481962669, -1389893023, 678837117, false),
            STLnwi.STLnxb(2123851182, -697060097, -714678623, byteArrayOf(), false),
            STLnwi.STLnxb(-1152031124, -1092175241, 1623969355, byteArrayOf(), false),
            trxRequestDtMask = STLnwi.STLnxb(-1152031124, -1092175241, 1623969355, byteArrayOf(), false),
            trxCompleteDt = STLnwi.STLnxb(-1152031124, -1092175241, 1623969355, byteArrayOf(), false),
            trxCompleteDtMask = STLnwi.STLnxb(-1152031124, -1092175241, 1623969355, byteArrayOf(), false),
            pensionCancelYn = false,
            productName = STLnwi.STLnxb(-1152031124, -1092175241, 1623969355, byteArrayOf(), false),
            trxDetailType = STLnwi.STLnwx(1493692973, -484145680, byteArrayOf(), false)
        )
    ),
    AccountFilter(),
    STLnwi.STLnwx(611099857, -1360500869, byteArrayOf(), false),
    STLnwi.STLnxb(-304395099, -2062072941, -124114620, byteArrayOf(), false),
    STLnwi.STLnxg(1534921833, 374618346, 2109259220, 1984540984, byteArrayOf(), false),
    emptyList(),
    emptyList()
)

/**
 * Three sample Account entries, each built from the same long positional argument sequence plus
 * the named accuRevenueRate and bodyRawJson. All three pass AccountType.CHECKING.solType as their
 * third argument, so every entry has the same type. The first two entries share their first two
 * arguments and first differ at the fourth. The third entry differs from the start. Both named
 * arguments use the same calls in all three entries, so changing Account's parameter order only
 * affects the positional part.
 */
val dummyAccountList = listOf(
    Account(
        STLnwi.STLnxe(-346918581, 298108458, byteArrayOf(), -1411896523, -1074268216, false),
        STLnwi.STLnww(-132543234, byteArrayOf(), -841527071, false),
        AccountType.CHECKING.solType,
        STLnwi.STLnxe(-1808959738, -1744961020, byteArrayOf(), 838719251, -1243608171, false),
        STLnwi.STLnxc(byteArrayOf(), -1967938190, 1094726338, -374718849, 603698918, false),
        STLnwi.STLnxf(1721993570, 1061927844, 1039729104, ByteArray(0), 1668047438, false),
        STLnwi.STLnxd(-1684433680, byteArrayOf(), 542109892, -1654219044, -1502066655, false),
        STLnwi.STLnwv(byteArrayOf(), 90552175, 1708208513, false),
        STLnwi.STLnxd(1831256494, byteArrayOf(), 237807842, -1635633681, -487122971, false),
        STLnwi.STLnxa(-1036962792, 207457569, byteArrayOf(), -600769724, false),
        STLnwi.STLnxa(-1432976517, 59423386, byteArrayOf(), 1161055308, false),
        STLnwi.STLnxf(1721993570, 1061927844, 1039729104, ByteArray(0), 1668047438, false),
        STLnwi.STLnwv(byteArrayOf(), -592420269, 1623020651, false),
        STLnwi.STLnxb(1332673669, -169925764, 487323097, byteArrayOf(), false),
        STLnwi.STLnxb(-1053783456, -1028210855, -747554755, byteArrayOf(), false),
        STLnwi.STLnwy(byteArrayOf(), -1615392081, 1856331016, 1038669355, false),
        STLnwi.STLnxb(-1053783456, -1028210855, -747554755, byteArrayOf(), false),
        STLnwi.STLnwy(byteArrayOf(), -1615392081, 1856331016, 1038669355, false),
        true,
        STLnwi.STLnxe(-346918581, 298108458, byteArrayOf(), -1411896523, -1074268216, false),
        STLnwi.STLnxe(-1808959738, -1744961020, byteArrayOf(), 838719251, -1243608171, false),
        STLnwi.STLnxc(byteArrayOf(), -1967938190, 1094726338, -374718849, 603698918, false),
        STLnwi.STLnxb(-1152031124, -1092175241, 1623969355, byteArrayOf(), false),
        STLnwi.STLnxe(901465220, -1174869043, byteArrayOf(), -317960453, 912273458, false),
        STLnwi.STLnxd(-1684433680, byteArrayOf(), 542109892, -1654219044, -1502066655, false),
        false,
        STLnwi.STLnwz(685560165, byteArrayOf(), -2018125005, 1018874524, false),
        STLnwi.STLnwz(-1452710500, byteArrayOf(), 1004321494, 446258390, false),
        STLnwi.STLnxf(1721993570, 1061927844, 1039729104, ByteArray(0), 1668047438, false),
        false,
        STLnwi.STLnwy(byteArrayOf(), 1053877436, 931473909, -711127117, false),
        STLnwi.STLnxb(-1152031124, -1092175241, 1623969355, byteArrayOf(), false),
        STLnwi.STLnxd(-1684433680, byteArrayOf(), 542109892, -1654219044, -1502066655, false),
        STLnwi.STLnxd(-1939650227, byteArrayOf(), 192418156, -1207770533, 805717652, false),
        STLnwi.STLnxg(271264846, 1389014197, 941409897, 1204234613, byteArrayOf(), false),
        STLnwi.STLnxg(271264846, 1389014197, 941409897, 1204234613, byteArrayOf(), false),
        STLnwi.STLnxg(271264846, 1389014197, 941409897, 1204234613, byteArrayOf(), false),
        STLnwi.STLnxg(271264846, 1389014197, 941409897, 1204234613, byteArrayOf(), false),
        STLnwi.STLnxb(-1152031124, -1092175241, 1623969355, byteArrayOf(), false),
        STLnwi.STLnxb(-1152031124, -1092175241, 1623969355, byteArrayOf(), false),
        STLnwi.STLnwy(byteArrayOf(), -483525292, -1448601744, -1242078772, false),
        accuRevenueRate = STLnwi.STLnxf(1721993570, 1061927844, 1039729104, ByteArray(0), 1668047438, false),
        bodyRawJson = JsonObjectString(STLnwi.STLnxg(1429249496, 1451090049, 1898251964, 351184162, byteArrayOf(), false)).json
    ),
    Account(
        STLnwi.STLnxe(-346918581, 298108458, byteArrayOf(), -1411896523, -1074268216, false),
        STLnwi.STLnww(-132543234, byteArrayOf(), -841527071, false),
        AccountType.CHECKING.solType,
        STLnwi.STLnwz(-1497813475, byteArrayOf(), 169476552, -1824650405, false),
        STLnwi.STLnxf(-2016501972, -987975638, 8071292, byteArrayOf(), 1981768050, false),
        STLnwi.STLnxg(1808185403, 100690443, -1098824497, -678842700, byteArrayOf(), false),
        STLnwi.STLnxd(-1684433680, byteArrayOf(), 542109892, -1654219044, -1502066655, false),
        STLnwi.STLnwv(byteArrayOf(), 90552175, 1708208513, false),
        STLnwi.STLnxd(1831256494, byteArrayOf(), 237807842, -1635633681, -487122971, false),
        STLnwi.STLnxa(-1036962792, 207457569, byteArrayOf(), -600769724, false),
        STLnwi.STLnxa(-1432976517, 59423386, byteArrayOf(), 1161055308, false),
        STLnwi.STLnxf(1721993570, 1061927844, 1039729104, ByteArray(0), 1668047438, false),
        STLnwi.STLnwv(byteArrayOf(), -592420269, 1623020651, false),
        STLnwi.STLnxb(1332673669, -169925764, 487323097, byteArrayOf(), false),
        STLnwi.STLnxb(-1053783456, -1028210855, -747554755, byteArrayOf(), false),
        STLnwi.STLnwy(byteArrayOf(), -1615392081, 1856331016, 1038669355, false),
        STLnwi.STLnxb(-1053783456, -1028210855, -747554755, byteArrayOf(), false),
        STLnwi.STLnwy(byteArrayOf(), -1615392081, 1856331016, 1038669355, false),
        true,
        STLnwi.STLnxe(-346918581, 298108458, byteArrayOf(), -1411896523, -1074268216, false),
        STLnwi.STLnwz(-1497813475, byteArrayOf(), 169476552, -1824650405, false),
        STLnwi.STLnxf(-2016501972, -987975638, 8071292, byteArrayOf(), 1981768050, false),
        STLnwi.STLnxd(-1684433680, byteArrayOf(), 542109892, -1654219044, -1502066655, false),
        STLnwi.STLnxe(901465220, -1174869043, byteArrayOf(), -317960453, 912273458, false),
        STLnwi.STLnxd(-1684433680, byteArrayOf(), 542109892, -1654219044, -1502066655, false),
        false,
        STLnwi.STLnxf(523650891, -1387182159, 2021258958, byteArrayOf(), -1214914525, false),
        STLnwi.STLnwz(-1452710500, byteArrayOf(), 1004321494, 446258390, false),
        STLnwi.STLnwv(byteArrayOf(), 1927949165, -1234757674, false),
        false,
        STLnwi.STLnwy(byteArrayOf(), 1053877436, 931473909, -711127117, false),
        STLnwi.STLnxb(-1152031124, -1092175241, 1623969355, byteArrayOf(), false),
        STLnwi.STLnxd(-1684433680, byteArrayOf(), 542109892, -1654219044, -1502066655, false),
        STLnwi.STLnxd(-1939650227, byteArrayOf(), 192418156, -1207770533, 805717652, false),
        STLnwi.STLnxg(271264846, 1389014197, 941409897, 1204234613, byteArrayOf(), false),
        STLnwi.STLnxg(271264846, 1389014197, 941409897, 1204234613, byteArrayOf(), false),
        STLnwi.STLnxg(271264846, 1389014197, 941409897, 1204234613, byteArrayOf(), false),
        STLnwi.STLnxg(271264846, 1389014197, 941409897, 1204234613, byteArrayOf(), false),
        STLnwi.STLnxb(-1152031124, -1092175241, 1623969355, byteArrayOf(), false),
        STLnwi.STLnxb(-1152031124, -1092175241, 1623969355, byteArrayOf(), false),
        STLnwi.STLnwy(byteArrayOf(), -483525292, -1448601744, -1242078772, false),
        accuRevenueRate = STLnwi.STLnxf(1721993570, 1061927844, 1039729104, ByteArray(0), 1668047438, false),
        bodyRawJson = JsonObjectString(STLnwi.STLnxg(1429249496, 1451090049, 1898251964, 351184162, byteArrayOf(), false)).json
    ),
    Account(
        STLnwi.STLnxd(1048125783, byteArrayOf(), -465720620, 1364150427, 1139855520, false),
        STLnwi.STLnwx(-1132723776, -453394471, byteArrayOf(), false),
        AccountType.CHECKING.solType,
        STLnwi.STLnwz(-1497813475, byteArrayOf(), 169476552, -1824650405, false),
        STLnwi.STLnxf(-2016501972, -987975638, 8071292, byteArrayOf(), 1981768050, false),
        STLnwi.STLnwx(1344254986, 827171272, byteArrayOf(), false),
        STLnwi.STLnxd(-1684433680, byteArrayOf(), 542109892, -1654219044, -1502066655, false),
        STLnwi.STLnwv(byteArrayOf(), 90552175, 1708208513, false),
        STLnwi.STLnxd(1831256494, byteArrayOf(), 237807842, -1635633681, -487122971, false),
        STLnwi.STLnxa(-1036962792, 207457569, byteArrayOf(), -600769724, false),
        STLnwi.STLnxa(-1432976517, 59423386, byteArrayOf(), 1161055308, false),
        STLnwi.STLnxf(1721993570, 1061927844, 1039729104, ByteArray(0), 1668047438, false),
        STLnwi.STLnwv(byteArrayOf(), -592420269, 1623020651, false),
        STLnwi.STLnxb(1332673669, -169925764, 487323097, byteArrayOf(), false),
        STLnwi.STLnxb(-1053783456, -1028210855, -747554755, byteArrayOf(), false),
        STLnwi.STLnwy(byteArrayOf(), -1615392081, 1856331016, 1038669355, false),
        STLnwi.STLnxb(-1053783456, -1028210855, -747554755, byteArrayOf(), false),
        STLnwi.STLnwy(byteArrayOf(), -1615392081, 1856331016, 1038669355, false),
        true,
        STLnwi.STLnxg(-1812021240, -1764625380, 1692555674, -957523447, byteArrayOf(), false),
        STLnwi.STLnwz(-1497813475, byteArrayOf(), 169476552, -1824650405, false),
        STLnwi.STLnxf(-2016501972, -987975638, 8071292, byteArrayOf(), 1981768050, false),
        STLnwi.STLnxb(-1152031124, -1092175241, 1623969355, byteArrayOf(), false),
        STLnwi.STLnxe(901465220, -1174869043, byteArrayOf(), -317960453, 912273458, false),
        STLnwi.STLnxd(-1684433680, byteArrayOf(), 542109892, -1654219044, -1502066655, false),
        false,
        STLnwi.STLnwz(685560165, byteArrayOf(), -2018125005, 1018874524, false),
        STLnwi.STLnwz(-1452710500, byteArrayOf(), 1004321494, 446258390, false),
        STLnwi.STLnwv(byteArrayOf(), 1927949165, -1234757674, false),
        false,
        STLnwi.STLnwy(byteArrayOf(), 1053877436, 931473909, -711127117, false),
        STLnwi.STLnxb(-1152031124, -1092175241, 1623969355, byteArrayOf(), false),
        STLnwi.STLnxd(-1684433680, byteArrayOf(), 542109892, -1654219044, -1502066655, false),
        STLnwi.STLnxd(-1939650227, byteArrayOf(), 192418156, -1207770533, 805717652, false),
        STLnwi.STLnxg(271264846, 1389014197, 941409897, 1204234613, byteArrayOf(), false),
        STLnwi.STLnxg(271264846, 1389014197, 941409897, 1204234613, byteArrayOf(), false),
        STLnwi.STLnxg(271264846, 1389014197, 941409897, 1204234613, byteArrayOf(), false),
        STLnwi.STLnxg(271264846, 1389014197, 941409897, 1204234613, byteArrayOf(), false),
        STLnwi.STLnxb(-1152031124, -1092175241, 1623969355, byteArrayOf(), false),
        STLnwi.STLnxb(-1152031124, -1092175241, 1623969355, byteArrayOf(), false),
        STLnwi.STLnwy(byteArrayOf(), -483525292, -1448601744, -1242078772, false),
        accuRevenueRate = STLnwi.STLnxf(1721993570, 1061927844, 1039729104, ByteArray(0), 1668047438, false),
        bodyRawJson = JsonObjectString(STLnwi.STLnxg(1429249496, 1451090049, 1898251964, 351184162, byteArrayOf(), false)).json
    )
)

/**
 * Sample filter data passed positionally to SearchConditions.FilterDataInfo. It has four distinct
 * STLnwi values, an empty list, and two identical STLnxf(1721993570, …) calls. That same call also
 * fills accuRevenueRate and other slots in the Account samples and the checking transaction.
 * Nothing in this file reads dummyFilterDataInfo except getDummyFilterDataInfo below.
 */
val dummyFilterDataInfo = SearchConditions.FilterDataInfo(
    STLnwi.STLnwx(-792576749, 1876829759, byteArrayOf(), false),
    STLnwi.STLnwv(byteArrayOf(), 781596393, -835126463, false),
    STLnwi.STLnxe(409841192, -1669183765, byteArrayOf(), 1704936837, -1383155884, false),
    STLnwi.STLnxd(-1580898654, byteArrayOf(), -1378160416, -127732598, 213024173, false),
    emptyList(),
    STLnwi.STLnxf(1721993570, 1061927844, 1039729104, ByteArray(0), 1668047438, false),
    STLnwi.STLnxf(1721993570, 1061927844, 1039729104, ByteArray(0), 1668047438, false)
)

/**
 * Returns the shared dummyFilterDataInfo instance and builds nothing new. The JVM name is needed
 * because the top-level val already compiles to a static getter called getDummyFilterDataInfo. A
 * function with the same name and no parameters would clash with it at the platform level. Kotlin
 * callers still write getDummyFilterDataInfo(), while Java callers see dummyFilterDataInfoOf().
 */
@JvmName("dummyFilterDataInfoOf")
fun getDummyFilterDataInfo(): SearchConditions.FilterDataInfo = dummyFilterDataInfo

/**
 * Supplies checkingTranList to a preview annotated with PreviewParameter, typed as the
 * AccountUiModel base so the same composable signature fits every account type.
 */
class CheckingTransactionPreviewParamProvider : PreviewParameterProvider<AccountUiModel> {
    /**
     * A one-element sequence produces a single preview, because the default count comes from
     * values. Every provider instance hands out the same top-level object.
     */
    override val values: Sequence<AccountUiModel> = sequenceOf(checkingTranList)
}

/**
 * Feeds savingsTranList, the only sample besides checking whose transaction has isDeposit true.
 */
class SavingsTransactionPreviewParamProvider : PreviewParameterProvider<AccountUiModel> {
    /**
     * Also a single value, so adding more savings variants means adding elements to this
     * sequenceOf call.
     */
    override val values: Sequence<AccountUiModel> = sequenceOf(savingsTranList)
}

/**
 * Gives previews the fund sample, whose header and transaction share several STLnwi values.
 */
class FundTransactionPreviewParamProvider : PreviewParameterProvider<AccountUiModel> {
    /**
     * Reads fundTranList when the provider is constructed, which also triggers initialization of
     * every other top-level val in this file.
     */
    override val values: Sequence<AccountUiModel> = sequenceOf(fundTranList)
}

/**
 * Supplies pensionTranList, the only model here without a JsonObjectString json value or an empty
 * list.
 */
class PensionTransactionPreviewParamProvider : PreviewParameterProvider<AccountUiModel> {
    /**
     * Holds the shared pension instance in a one-element sequence.
     */
    override val values: Sequence<AccountUiModel> = sequenceOf(pensionTranList)
}

/**
 * Provides trustTranList, which shares its header acName call with the loan, foreign, gold and isa
 * samples.
 */
class TrustTransactionPreviewParamProvider : PreviewParameterProvider<AccountUiModel> {
    /**
     * One trust preview results from this single-value sequence.
     */
    override val values: Sequence<AccountUiModel> = sequenceOf(trustTranList)
}

/**
 * Offers the loan sample to loan transaction previews.
 */
class LoanTransactionPreviewParamProvider : PreviewParameterProvider<AccountUiModel> {
    /**
     * A sequence with one element, loanTranList, referenced rather than rebuilt.
     */
    override val values: Sequence<AccountUiModel> = sequenceOf(loanTranList)
}

/**
 * Hands foreignTranList, whose empty list precedes AccountFilter, to foreign transaction previews.
 */
class ForeignTransactionPreviewParamProvider : PreviewParameterProvider<AccountUiModel> {
    /**
     * The single foreign model becomes the only preview for this provider.
     */
    override val values: Sequence<AccountUiModel> = sequenceOf(foreignTranList)
}

/**
 * Provides goldTranList to gold transaction previews.
 */
class GoldTransactionPreviewParamProvider : PreviewParameterProvider<AccountUiModel> {
    /**
     * Exposes the shared gold model as a one-element sequence.
     */
    override val values: Sequence<AccountUiModel> = sequenceOf(goldTranList)
}

/**
 * Supplies isaTranList, the sample with both named and positional IsaTransaction arguments.
 */
class IsaTransactionPreviewParamProvider : PreviewParameterProvider<AccountUiModel> {
    /**
     * Single isa value, giving one preview.
     */
    override val values: Sequence<AccountUiModel> = sequenceOf(isaTranList)
}

/**
 * Splits dummyAccountList into separate Account values, so a preview using this provider renders
 * once per entry: three previews for the three sample accounts.
 */
class AccountInfoItemParamProvider : PreviewParameterProvider<Account> {
    /**
     * asSequence iterates over dummyAccountList itself, so changes to the list's contents show up
     * here.
     */
    override val values: Sequence<Account> = dummyAccountList.asSequence()
}

/**
 * Passes the whole account list as one value, for composables that take List<Account>.
 */
class AccountPreviewParamProvider : PreviewParameterProvider<List<Account>> {
    /**
     * Wrapping the list in sequenceOf yields one preview holding all three entries, unlike
     * AccountInfoItemParamProvider, which yields one per account.
     */
    override val values: Sequence<List<Account>> = sequenceOf(dummyAccountList)
}
