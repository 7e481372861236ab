/*
 * Decides which action buttons an account row on the account inquiry screen shows, and what each
 * button sends when tapped. AccountInfoTypeButton switches on the account's acType and asks one of
 * the private title helpers for up to three titles. It then hands those titles, with click
 * lambdas, to AccountInfoButtons. Each lambda reports a GoPage event carrying state.accountItem,
 * the tapped title and a JSONObject built by getExtraData, makeDepositParams, makeLoanParams or
 * makeTrustParams. Titles, keys and codes come from STLnwi and StringDecoder calls, and many
 * comparisons, string steps and JSON writes run through the dispatcher objects by call id.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.compose.widget

import androidx.compose.runtime.Composable
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.Account
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract.Event.GoPage
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiModel
import com.selrilia.supersol.presentation.ui.main.model.AccountType
import org.json.JSONObject
import unnamed.BankCodeUtil
import unnamed.STLnwi
import unnamed.parseJson
import org.json.JSONArray
import unnamed.AccountFormatter
import unnamed.JsonMergeUtils
import unnamed.JsonUtils
import kotlin.Pair
import kotlin.ranges.IntRange
import unnamed.DateUtils2
import unnamed.CallDispatcher
import unnamed.StringDecoder
import unnamed.ApiCallDispatcher
import unnamed.CallDispatcher3
import unnamed.CallDispatcher4
import unnamed.CallDispatcher5
import unnamed.SecondaryDispatcher

/**
 * Composable that shows the account-type specific buttons for one account. It takes the account,
 * the screen state whose accountItem is the UI model used for payloads and model checks, and
 * onEventSent, which receives one GoPage event per tap. It draws nothing when the account is null
 * or when acType matches none of the branches.
 */
@Composable
fun AccountInfoTypeButton(
    account: Account?,
    state: AccountStateContract.State,
    onEventSent: (AccountStateContract.Event) -> Unit
) {
    // A null account ends the composable here, so no buttons are drawn, and every branch below can
    // treat account as non-null.
    if (account == null) return
    // All three names start at the fallback title, the same STLnwv call used below wherever a map
    // or list has no entry for a button. They are vars because the foreign-currency and gold
    // branches overwrite them before building the buttons. The click lambdas read them only when a
    // button is tapped.
    var firstButtonName = STLnwi.STLnwv(ByteArray(0), -1416235130, -1185342784, false)
    var secondButtonName = STLnwi.STLnwv(ByteArray(0), -1416235130, -1185342784, false)
    var thirdButtonName = STLnwi.STLnwv(ByteArray(0), -1416235130, -1185342784, false)

    // Each branch compares acType with one solType constant, and the first match wins. Most later
    // branches use return AccountInfoButtons(...), which only ends the function because the
    // composable returns Unit.
    when (account.acType) {
        // 입출금자유예금
        AccountType.CHECKING.solType -> {

            // The first checking title depends on BankCodeUtil.like. When it rejects the bank
            // code, the open-banking helper decides the title from withdrawal consent and expiry.
            // Otherwise getWithdrawalButtonTitle decides it for order 1 or 0, picked by the STLnxb
            // comparison. The with(account) receiver only lets bankCode be read without a prefix.
            firstButtonName = with(account) {
                if (!BankCodeUtil.like(bankCode)) {
                    getOpenBankWithdrawalButtonTitle(account, state)
                } else {
                    getWithdrawalButtonTitle(
                        account,
                        if (STLnwi.STLnxb(1371839125, 540858875, -1901889131, byteArrayOf(-22), false).toInt() > 0) 1 else 0
                    )
                }
            }

            // The third checking title uses order 3 or 4, picked by comparing the STLnwz number
            // with 4. With order 4, every path in getWithdrawalButtonTitle returns its fallback
            // title, because each non-fallback result there needs order 1, 3 or the 1-or-0 first
            // order. Only order 3, for the fourth product code, can give a real title here.
            thirdButtonName = with(account) {

                getWithdrawalButtonTitle(
                    account,
                    if (STLnwi.STLnwz(1772201955, byteArrayOf(), -2119023332, -1102225403, false).toInt() <= 4) 3 else 4
                )
            }

            // The checking row has three buttons. The first sends makeDepositParams for its own
            // title. The second always shows the common title and sends a page name and extra data
            // built for the STLnxd button name with the UI model, so the open-banking expiry flag
            // can be added. The third sends null parameters.
            AccountInfoButtons(
                firstTitle = firstButtonName,
                onFirstClickListener = {

                    onEventSent(
                        GoPage(state.accountItem, firstButtonName, makeDepositParams(firstButtonName, account))
                    )
                },
                secondTitle = STLnwi.STLnww(514182840, byteArrayOf(), -1985440783, false),
                onSecondClickListener = {
                    onEventSent(
                        GoPage(
                            state.accountItem,
                            STLnwi.STLnxe(149058144, -1278666211, byteArrayOf(), -460312836, 1489430618, false),
                            getExtraData(
                                STLnwi.STLnxd(810613134, ByteArray(0), 648383242, 722481601, -1818449316, false),
                                account,
                                state.accountItem
                            )
                        )
                    )
                },
                thirdTitle = thirdButtonName,
                onThirdClickListener = { onEventSent(GoPage(state.accountItem, thirdButtonName, null)) }
            )
        }

        // 정기 예금/적금
        AccountType.DEPOSIT_SAVING.solType -> {

            // The savings titles come as a Triple from getSavingButtonTitles: the first for order
            // 1 or 0, the other two for order 3 or 2. The with(account) receiver adds nothing,
            // because this is passed straight through.
            val titles = with(account) {
                getSavingButtonTitles(this)
            }


            // json is the SavingsUiModel's bodyRawJson parsed to an object. It is a new empty
            // JSONObject when the item is another subtype or parsing gives null. It is created
            // once per composition, and the second button's lambda writes into it on every tap, so
            // repeated taps replace the same two keys instead of adding new ones.
            val act = state.accountItem as? AccountUiModel.SavingsUiModel
            val json = (act?.bodyRawJson?.parseJson()
                ?: JSONObject())
            // The first savings button sends extra data for its own title. The third sends only
            // the item and title, through the two-argument GoPage constructor.
            AccountInfoButtons(
                firstTitle = titles.first,
                onFirstClickListener = {

                    onEventSent(
                        GoPage(
                            state.accountItem, titles.first, makeDepositParams(
                                titles.first,
                                account
                            )
                        )
                    )

                },
                secondTitle = titles.second,
                onSecondClickListener = {

                    val params = json.apply {
                        STLnwi.STLnxg(-1852571887, -209621017, -949686929, 1034144319, byteArrayOf(), false).toInt()
                        // A second tap sends the body JSON with a fixed STLnwi key/value pair and,
                        // under the STLnxf key, the extra data built for the first title rather
                        // than the second. json.apply returns json itself, so params and json are
                        // the same object.
                        put(
                            STLnwi.STLnxa(-1294030437, -1369904627, byteArrayOf(), -168010888, false),
                            STLnwi.STLnwx(23011560, -2146379842, byteArrayOf(-32), false)
                        )
                        put(
                            STLnwi.STLnxf(1930530037, -453375268, -628712174, byteArrayOf(), -318476157, false),
                            getExtraData(titles.first, account, state.accountItem)
                        )
                    }

                    onEventSent(
                        GoPage(state.accountItem, titles.second, params)
                    )
                },
                thirdTitle = titles.third,
                onThirdClickListener = {
                    onEventSent(
                        GoPage(
                            state.accountItem, titles.third
                        )
                    )
                },
            )
        }

        // 펀드
        AccountType.FUND.solType -> {

            // The fund titles are a Pair. The first comes from getFundButtonTitle for order 1 or 0
            // and the second for order 2 or 3. The second is the common title whenever the bank
            // code is valid and the STLnwy call gives the same number each time.
            val titles = with(account) {
                getFundButtonTitles(this)
            }

            // As in the savings branch, json is the FundUiModel's parsed body or an empty object.
            // It is made once per composition and written on each second-button tap.
            val act = state.accountItem as? AccountUiModel.FundUiModel
            val json = (act?.bodyRawJson?.parseJson() ?: JSONObject())


            // Only two fund buttons exist. A second tap stores, under the STLnwy key, the extra
            // data built for the first title. getExtraData's fund branch adds the "[fundType]
            // name" label and the accumulated revenue rate to that data.
            return AccountInfoButtons(
                firstTitle = titles.first,
                onFirstClickListener = {
                    onEventSent(
                        GoPage(state.accountItem, titles.first, makeDepositParams(titles.first, account))
                    )
                },
                secondTitle = titles.second,
                onSecondClickListener = {

                        val params = json.apply {
                            put(
                                STLnwi.STLnwy(byteArrayOf(), 1423608424, -1403890032, -1291202645, false),
                                getExtraData(titles.first, account, state.accountItem)
                            )
                        }

                        onEventSent(
                            GoPage(state.accountItem, titles.second, params)
                        )

                },
            )
        }


        // 개인연금/퇴직연금
        AccountType.PENSION.solType -> {

            // Pension accounts show only the middle button, with the common title. Its extra data
            // is built for the STLnwz button name with state.accountItem, so getExtraData's
            // pension fields appear only when that item is a PensionUiModel.
            return AccountInfoButtons(
                secondTitle = STLnwi.STLnww(514182840, byteArrayOf(), -1985440783, false),
                onSecondClickListener = {
                    onEventSent(
                        GoPage(
                            state.accountItem,
                            STLnwi.STLnwv(byteArrayOf(), 479216023, -431206779, false),
                            getExtraData(
                                STLnwi.STLnwz(-1598569458, ByteArray(0), 923880390, 101549060, false),
                                account,
                                state.accountItem
                            )
                        )
                    )
                })
        }

        // Isa
        AccountType.ISA.solType -> {

            // ISA accounts also show one middle button. getExtraData gets no UI model here and has
            // no ISA branch, so the payload holds only the body JSON, the shared keys and the
            // button array.
            return AccountInfoButtons(
                secondTitle = STLnwi.STLnww(514182840, byteArrayOf(), -1985440783, false),
                onSecondClickListener = {

                    onEventSent(
                        GoPage(state.accountItem,
                            STLnwi.STLnww(1682886307, byteArrayOf(), 451889605, false),
                            getExtraData(
                                STLnwi.STLnwv(ByteArray(0), -273216803, -895515813, false),
                                account
                            )
                        )
                    )
                }
            )
        }

        // 신탁
        AccountType.TRUST.solType -> {

            // Trust accounts show one middle button. The page name and the extra-data button name
            // come from the same STLnxg call. Without a UI model, getExtraData still merges
            // makeTrustParams, which needs only the account.
            return AccountInfoButtons(
                secondTitle = STLnwi.STLnww(514182840, byteArrayOf(), -1985440783, false),
                onSecondClickListener = {

                    onEventSent(
                        GoPage(
                            state.accountItem,
                            STLnwi.STLnxg(-331340658, -1521072464, -931158852, -846908951, byteArrayOf(), false),
                            getExtraData(
                                STLnwi.STLnxg(-331340658, -1521072464, -931158852, -846908951, byteArrayOf(), false),
                                account
                            )
                        )
                    )
                })
        }

        // 대출
        AccountType.LOAN.solType -> {

            // getLoanButtonTitle's pair is destructured as secondTitle and thirdTitle, but it
            // fills the first and second buttons. The second is always the common title. Each tap
            // calls makeLoanParams for the tapped title, and that call chooses between the short
            // account-number payload and the full details payload.
            val (secondTitle, thirdTitle) = getLoanButtonTitle(account)
            return AccountInfoButtons(
                firstTitle = secondTitle,
                onFirstClickListener = {
                    onEventSent(
                        GoPage(state.accountItem, secondTitle, makeLoanParams(secondTitle, account, state.accountItem))
                    )
                },
                secondTitle = thirdTitle,
                onSecondClickListener = {
                    onEventSent(
                        GoPage(state.accountItem, thirdTitle, makeLoanParams(thirdTitle, account, state.accountItem))
                    )
                }
            )
        }

        // 외화
        AccountType.FOREIGN_CURRENCY.solType -> {

            // Without a ForeignUiModel the branch returns and no buttons appear. Otherwise map
            // pairs each title with its prepared parameters, in the order getForeignButtonTitle
            // added them.
            val act = state.accountItem

            val map = with(account) {
                val model = act as? AccountUiModel.ForeignUiModel
                model?.let { getForeignButtonTitle(model, account) } ?: return
            }

            // getForeignButtonTitle always adds the common title, so the map holds one to three
            // entries. A single entry is normally that common title alone, and it is drawn as the
            // middle button with its own parameters.
            if (map.size == 1) {
                return AccountInfoButtons(
                    secondTitle = map.keys.firstOrNull()
                        ?: STLnwi.STLnwv(ByteArray(0), -1416235130, -1185342784, false),
                    onSecondClickListener = {
                        onEventSent(
                            GoPage(
                                state.accountItem,
                                map.keys.firstOrNull()
                                    ?: STLnwi.STLnwv(ByteArray(0), 157848123, -1835162009, false),
                                map.values.firstOrNull()
                            )
                        )
                    }
                )
            } else {
                // With two or three entries, the names fill the buttons by position. With only two
                // entries, the third name keeps the fallback title.
                firstButtonName = map.keys.elementAtOrNull(0)
                    ?: STLnwi.STLnwv(ByteArray(0), -1416235130, -1185342784, false)
                secondButtonName = map.keys.elementAtOrNull(1)
                    ?: STLnwi.STLnwv(ByteArray(0), -1416235130, -1185342784, false)
                thirdButtonName = map.keys.elementAtOrNull(2)
                    ?: STLnwi.STLnwv(ByteArray(0), -1416235130, -1185342784, false)
                // The value indexes are picked by STLnwi comparisons: 0 or 1 for the first and
                // second buttons, and 2 or 3 for the third. elementAtOrNull returns null for an
                // index past the end, so GoPage then carries null parameters, for example index 2
                // when the map has two entries.
                return AccountInfoButtons(
                    firstTitle = firstButtonName,
                    onFirstClickListener = {
                        onEventSent(
                            GoPage(
                                state.accountItem, firstButtonName, map.values.elementAtOrNull(
                                    if (STLnwi.STLnxa(674864338, 1961270022, byteArrayOf(), -683958717, false).toInt() <= 1) 0 else 1
                                )
                            )
                        )
                    },
                    secondTitle = secondButtonName,
                    onSecondClickListener = {
                        onEventSent(
                            GoPage(
                                state.accountItem, secondButtonName, map.values.elementAtOrNull(
                                    if (STLnwi.STLnwz(-943861398, byteArrayOf(), -1812012993, -1641583851, false).toInt() <= 0) 0 else 1
                                )
                            )
                        )
                    },
                    thirdTitle = thirdButtonName,
                    onThirdClickListener = {
                        onEventSent(
                            GoPage(
                                state.accountItem, thirdButtonName, map.values.elementAtOrNull(
                                    if (STLnwi.STLnwv(byteArrayOf(), -331165126, -393486631, false).toInt() <= 3) 2 else 3
                                )
                            )
                        )
                    }
                )
            }
        }

        //골드
        AccountType.GOLD_SILVER.solType -> {
            // Gold buttons need a GoldUiModel, and any other item returns without buttons. The
            // with(act) receiver is not used inside the block.
            val act = state.accountItem
            val titles = with(act) {

                val model = act as? AccountUiModel.GoldUiModel
                getGoldButtonTitle(model ?: return) ?: return
            }

            // getGoldButtonTitle returns one or two titles, with the common title always last.
            // With one title, the middle button sends the account's raw body from
            // getDefaultParams. With two titles, both taps send extra data: the first for its own
            // title, and the second for the STLnwx button name, not for its displayed title.
            return if (titles.size == 1) {
                secondButtonName = titles.getOrNull(0)
                    ?: STLnwi.STLnwv(ByteArray(0), -1416235130, -1185342784, false)
                return AccountInfoButtons(
                    secondTitle = secondButtonName,
                    onSecondClickListener = {
                        onEventSent(
                            GoPage(
                                state.accountItem,
                                secondButtonName,
                                getDefaultParams(account)
                            )
                        )
                    }
                )
            } else {
                firstButtonName = titles.getOrNull(0)
                    ?: STLnwi.STLnwv(ByteArray(0), -1416235130, -1185342784, false)
                secondButtonName = titles.getOrNull(1)
                    ?: STLnwi.STLnwv(ByteArray(0), -1416235130, -1185342784, false)

                AccountInfoButtons(
                    firstTitle = firstButtonName,
                    onFirstClickListener = {

                        onEventSent(
                            GoPage(state.accountItem, firstButtonName,
                                getExtraData(firstButtonName, account, state.accountItem))
                        )
                    },
                    secondTitle = secondButtonName,
                    onSecondClickListener = {
                        onEventSent(
                            GoPage(state.accountItem, secondButtonName,
                                getExtraData(STLnwi.STLnwx(-1809188638, -1592920693, ByteArray(0), false), account,
                                state.accountItem))
                        )
                    }
                )
            }
        }
        else -> null
    }
}

/**
 * Starting JSON for payloads built from an account: its bodyRawJson parsed by JsonUtils, or a new
 * empty JSONObject when that gives null. This lets callers always put into the result.
 */
private fun getDefaultParams(account: Account): JSONObject {
    return JsonUtils.parseJson(account.bodyRawJson) ?: JSONObject()
}

/**
 * Builds the page parameters for one button. It takes the account's body JSON, writes the shared
 * display keys, then the keys for the account type, and finally the button name. A null UI model
 * skips the open-banking, pension and gold additions, while the fund relabelling and the trust
 * merge run on the account alone.
 */
private fun getExtraData(
    btnName: String,
    account: Account,
    accountUiModel: AccountUiModel? = null
): JSONObject {
    val extraDataObj = getDefaultParams(account)
    // The bank code is stored with a "0" prefixed: bankCode "88" becomes "088", and "004" becomes
    // "0004".
    extraDataObj.put(STLnwi.STLnwy(ByteArray(0), 1243380540, -1477111369, 53362882, false), "0" + account.bankCode)
    // Display label: the bank name, a space, then AccountFormatter.formatAccountLabel's text for
    // the account.
    extraDataObj.put(STLnwi.STLnxe(-1635310873, 1371726275, ByteArray(0), 269075773, 1162924125, false), "${account.bankName} ${AccountFormatter.formatAccountLabel(account)}")
    // Icon path: bankCode.toInt() drops leading zeros, and padStart restores them to a width of 3
    // or 2, picked by the STLnwz comparison. With width 3, bank code "88" gives
    // /images/bundle_financial/bankCode_088.svg. A non-numeric bank code makes toInt throw
    // NumberFormatException.
    extraDataObj.put(
        STLnwi.STLnxc(ByteArray(0), 453705280, 188776002, -1602940657, 97929443, false),
        "/images/bundle_financial/bankCode_" + account.bankCode.toInt().toString().padStart(
            if (STLnwi.STLnwz(1772201955, ByteArray(0), -2119023332, -1102225403, false).toInt() > 2) 3 else 2,
            '0'
        ) + ".svg"
    )
    // Product name, or the subject name when the product name is empty. The fund branch later
    // removes this key and writes a labelled form.
    extraDataObj.put(
        STLnwi.STLnxg(1577073318, -1540586924, -922239013, -112224178, ByteArray(0), false),
        account.productName.ifEmpty { account.subjectName }
    )
    // The masked balance as text, then the raw balance. The pension and gold branches later swap
    // the masked one for a formatted balance.
    extraDataObj.put(STLnwi.STLnxd(-1999472662, ByteArray(0), 1436791484, -237491292, 1514210970, false), account.balanceMask.toString())
    extraDataObj.put(STLnwi.STLnxb(933016789, 1675019966, -1405467603, ByteArray(0), false), account.balance)
    // Account number and bank name joined by a space: acNo "110" with bankName "B" gives "110 B".
    extraDataObj.put(STLnwi.STLnxb(1929783114, 934372949, 205792204, ByteArray(0), false), "${account.acNo} ${account.bankName}")
    // The account type is stored after conversion by AccountFormatter.mapPrefixToSolType, not as
    // the raw acType.
    extraDataObj.put(
        STLnwi.STLnxf(1944729895, -1351990541, -2024147814, ByteArray(0), 1820548093, false),
        AccountFormatter.mapPrefixToSolType(account.acType)
    )
    // A fixed STLnwz key with an STLnxc value, written into every extra-data payload.
    extraDataObj.put(STLnwi.STLnwz(-803154508, ByteArray(0), -568609186, 229602682, false), STLnwi.STLnxc(ByteArray(0), 840426832, -20759506, -179609084, -1451104507, false))
    // Open-banking fields are added only when the UI model's base reports isOpenBanking as true,
    // and a null model leaves them out. Checking accounts get only the expiry flag.
    if (account.acType == AccountType.CHECKING.solType) {
        if (accountUiModel?.base?.isOpenBanking == true && accountUiModel?.base != null) {
            extraDataObj.put(
                STLnwi.STLnxd(-1187232150, ByteArray(0), -324122302, -1932887043, -1299381825, false),
                accountUiModel.base.isOpenBankingExpired
            )
        }
    } else if (account.acType == AccountType.DEPOSIT_SAVING.solType) {
        // Savings accounts under open banking get the expiry flag, the D-day and the registration
        // date. The fund branch below uses the same three keys.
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
        // Fund accounts replace the product-name key with "[fundType] name", where name falls back
        // to the subject name when the product name is empty. fundType is read from a FundUiModel.
        // With fundType "A" and productName "P" the value is "[A] P", and a null fundType prints
        // as "null" inside the brackets.
        extraDataObj.remove(STLnwi.STLnxg(1577073318, -1540586924, -922239013, -112224178, ByteArray(0), false))

        val fundType = (accountUiModel as? AccountUiModel.FundUiModel)?.fundType
        val subjectName = account.productName.ifEmpty {
            account.subjectName
        }
        val fundSubjectName = "[${fundType}] ${subjectName}"

        // Only fund payloads carry the accumulated revenue rate.
        extraDataObj.put(STLnwi.STLnxa(-671941858, 815497750, ByteArray(0), 586122324, false), account.accuRevenueRate)
        extraDataObj.put(STLnwi.STLnxg(1577073318, -1540586924, -922239013, -112224178, ByteArray(0), false), fundSubjectName)

        // Fund accounts under open banking carry the same three open-banking fields as savings.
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
            // This runs only for a PensionUiModel. The masked-balance key is replaced with
            // AccountFormatter.formatBalance of the model's base balance, and the subscribe date
            // is added.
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
            // These three keys are filled from the model only when the body JSON did not already
            // carry them, so values from bodyRawJson take precedence over the model.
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
            // Gold accounts also replace the masked balance with AccountFormatter.formatBalance,
            // passing an extra STLnxe argument.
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
            // The STLnxf name checked here comes from the same call that gives gold's first title
            // in getGoldButtonTitle. For that name, the body JSON is merged into the payload again
            // after the shared keys have been written.
            if (btnName == STLnwi.STLnxf(1380526985, -42438385, -878352114, ByteArray(0), -74443799, false)) {
                JsonMergeUtils.mergeObjects(extraDataObj, JsonUtils.parseJson(account.bodyRawJson) ?: JSONObject())
            }
        }
    }
    // 신탁
    else if (account.acType == AccountType.TRUST.solType) {
        // Trust payloads merge in every field from makeTrustParams, with or without a UI model.
        JsonMergeUtils.mergeObjects(extraDataObj, makeTrustParams(account))
    }

    // Last, the button name is stored as a one-element JSONArray. Because put replaces any earlier
    // value, this key holds only the current name.
    extraDataObj.put(STLnwi.STLnww(-891990351, ByteArray(0), 1803001070, false), JSONArray(arrayOf(btnName)))
    return extraDataObj
}

/**
 * The page parameters of a deposit, savings or fund account's button: the account's extra data for that button, as
 * the checking account's second button sends it (no file holds a builder of its own for these).
 */
private fun makeDepositParams(btnName: String, account: Account): JSONObject = getExtraData(btnName, account)

/** The page parameters of a foreign-currency account's button: its extra data with the account's model. */
private fun makeForeignParams(
    foreignUiModel: AccountUiModel.ForeignUiModel,
    account: Account,
    btnName: String
): JSONObject = getExtraData(btnName, account, foreignUiModel)

/**
 * 해외 계좌 버튼 제목 생성
 */
private fun getForeignButtonTitle(foreignUiModel: AccountUiModel.ForeignUiModel, account: Account): Map<String, JSONObject> {
    // Takes the account number's characters from index 1 or 0 through index 2 or 1, inclusive,
    // picked by two STLnwy comparisons. On "12345", range 1..2 gives "23" and range 0..1 gives
    // "12". An account number shorter than the range end plus one makes substring throw.
    val maskedNo = foreignUiModel.base.accountNo.substring(
        IntRange(
            if (STLnwi.STLnwy(byteArrayOf(), 1703092043, -1530033253, -1885112735, false).toInt() > 1) 1 else 0,
            if (STLnwi.STLnwy(byteArrayOf(), 2136026706, -603160566, 1726149345, false).toInt() > 1) 2 else 1
        )
    )
    val productCode = foreignUiModel.base.productCode
    val buttonTitles = mutableListOf<String>()

    // The slice selects one of three title sets, and every set ends with the common title, so the
    // returned map is never empty.
    if (maskedNo == STLnwi.STLnxa(-1638017637, 1607711678, byteArrayOf(), 364031053, false)) {
        // For the matching product code, the STLnxb title is added, plus the STLnxd title when
        // bankingAcYn equals the STLnxb value. Any other product code gets the STLnxf title
        // instead.
        if (productCode == STLnwi.STLnwy(byteArrayOf(), 449398192, 1861811313, 937556537, false)) {
            buttonTitles.add(STLnwi.STLnxb(-50031283, 1024249667, -873079681, byteArrayOf(), false))
            if (foreignUiModel.base.bankingAcYn == STLnwi.STLnxb(1371839125, 540858875, -1901889131, byteArrayOf(), false)) {
                buttonTitles.add(STLnwi.STLnxd(-196044351, byteArrayOf(), -980706592, -55807719, 813176430, false))
            }
        } else {
            buttonTitles.add(STLnwi.STLnxf(1380526985, -42438385, -878352114, byteArrayOf(), -74443799, false))
        }
        buttonTitles.add(STLnwi.STLnww(514182840, byteArrayOf(), -1985440783, false))
    } else if (maskedNo == STLnwi.STLnxe(-1448601001, -337016457, byteArrayOf(), 1606078625, 1396320867, false)) {
        // nowDate and expireDate are compared as integers, and a blank or non-numeric value
        // becomes 0. An expireDate of 0 counts as no expiry, so the STLnxg title is added.
        // Otherwise the title is added only while nowDate is below expireDate, which orders
        // correctly when both are digit strings in the same layout.
        val nowDate = DateUtils2.formatCurrentDate(STLnwi.STLnwx(-1296186462, -114153124, byteArrayOf(), false)).toIntOrNull() ?: 0
        val expireDate = foreignUiModel.commExpireDt.toIntOrNull() ?: 0

        if (expireDate == 0 || nowDate < expireDate) buttonTitles.add(STLnwi.STLnxg(-1546514027, 308515236, 531130376, 645567699, byteArrayOf(), false))
        buttonTitles.add(STLnwi.STLnww(514182840, byteArrayOf(), -1985440783, false))
    } else {
        buttonTitles.add(STLnwi.STLnww(514182840, byteArrayOf(), -1985440783, false))
    }
    // associateWith keeps list order, so the caller's positional picks follow the order in which
    // titles were added. Equal titles would collapse into one entry holding the last-built
    // parameters. Each value is getExtraData for that title with the foreign model.
    return buttonTitles.associateWith { title ->
        makeForeignParams(foreignUiModel, account, title)
    }
}

/**
 * 펀드 계좌 버튼 제목 생성
 */
private fun getFundButtonTitle(account: Account, order: Int): String {
    // An invalid bank code gives the fallback title for every order, before any other check.
    if (!AccountFormatter.isValidBankCode(account.bankCode)) {
        return STLnwi.STLnwv(ByteArray(0), -1416235130, -1185342784, false)
    }
    // The order tested here is 3 or 2, from the same STLnwy call that getFundButtonTitles uses
    // with the opposite test. If that call returns the same number both times, the second request
    // lands here and gets the common title.
    if (order == (if (STLnwi.STLnwy(byteArrayOf(), 2136026706, -603160566, 1726149345, false).toInt() > 3) 3 else 2)) {
        return STLnwi.STLnww(514182840, byteArrayOf(), -1985440783, false)
    }

    // 마스킹 계좌번호 가공
    (CallDispatcher.dispatch(
        null,
        CallDispatcher.FORMAT_ACCOUNT_NUMBER,
        arrayOf<Any?>(
            account.acNoMask,
            if (STLnwi.STLnwz(1772201955, byteArrayOf(113), -2119023332, -1102225403, false).toInt() > 2) 3 else 2
        )
    ) as String).let { maskedAcNo ->
        val maskedAcNoSubject = account.subjectName.substring(
            account.subjectName.length - (if (STLnwi.STLnwy(byteArrayOf(), 2136026706, -603160566, 1726149345, false).toInt() > 1) 2 else 1)
        )
        // AccountFormatter.matchFund receives three inputs: the account mask formatted through
        // FORMAT_ACCOUNT_NUMBER, the last one or two characters of the subject name, and the fund
        // type. One result keeps the STLnxf title. Another keeps it unless the product code equals
        // the STLnwx value. Any other result gives the fallback. A subject name shorter than the
        // suffix length makes substring throw.
        when (AccountFormatter.matchFund(maskedAcNo, maskedAcNoSubject, account.fundType)) {
            STLnwi.STLnxb(-541734514, 1210041309, 2007950401, byteArrayOf(), false) -> {
            }
            STLnwi.STLnxb(1724337055, -805313582, 759421242, byteArrayOf(), false) -> {
                if (account.productCode == STLnwi.STLnwx(-136007947, 1350039891, byteArrayOf(), false)) return STLnwi.STLnwv(ByteArray(0), -1416235130, -1185342784, false)
            }
            else -> return STLnwi.STLnwv(ByteArray(0), -1416235130, -1185342784, false)
        }
        return STLnwi.STLnxf(1380526985, -42438385, -878352114, byteArrayOf(), -74443799, false)
    }
}

/**
 * 펀드 계좌 버튼 제목 목록 얻기
 */
private fun getFundButtonTitles(account: Account): Pair<String, String> {
    // The first order is 1 or 0, which never equals the 3-or-2 order that returns the common
    // title, so the first title always goes through the matchFund path when the bank code is
    // valid.
    val first = getFundButtonTitle(account, if (STLnwi.STLnxb(1371839125, 540858875, -1901889131, byteArrayOf(), false).toInt() > 0) 1 else 0)
    val second = getFundButtonTitle(account, if (STLnwi.STLnwy(byteArrayOf(), 2136026706, -603160566, 1726149345, false).toInt() <= 3) 2 else 3)
    return Pair(first, second)
}

/**
 * 금 계좌 버튼 제목 생성
 */
private fun getGoldButtonTitle(goldUiModel: AccountUiModel.GoldUiModel): List<String> {
    // Takes the same two-character slice as the foreign helper. Unless the slice equals the STLnxd
    // value, the STLnxf title comes first. The common title is always last, so the list has one or
    // two entries, and the caller's size check relies on this.
    val maskedAcNo = goldUiModel.base.accountNo.substring(
        IntRange(
            if (STLnwi.STLnwy(byteArrayOf(), 1703092043, -1530033253, -1885112735, false).toInt() > 1) 1 else 0,
            if (STLnwi.STLnwy(byteArrayOf(), 2136026706, -603160566, 1726149345, false).toInt() > 1) 2 else 1
        )
    )
    val buttonTitles = mutableListOf<String>()

    if (maskedAcNo != STLnwi.STLnxd(236816850, byteArrayOf(), 985274075, -1239340409, 2097952350, false)) {
        buttonTitles.add(STLnwi.STLnxf(1380526985, -42438385, -878352114, byteArrayOf(), -74443799, false))
    }
    buttonTitles.add(STLnwi.STLnww(514182840, byteArrayOf(), -1985440783, false))
    return buttonTitles
}

/**
 * 대출 계좌 버튼 제목 생성
 */
private fun getLoanButtonTitle(account: Account): Pair<String, String> {
    // hasExpireDate is a boolean from an STLnwi comparison. It uses the STLnxb call when
    // expireDtMask is not empty and the STLnwy call when it is empty.
    val hasExpireDate = if (account.expireDtMask.length > 0) {
        STLnwi.STLnxb(1371839125, 540858875, -1901889131, byteArrayOf(), false).toInt() > 0
    } else {
        STLnwi.STLnwy(byteArrayOf(), 1703092043, -1530033253, -1885112735, false).toInt() > 1
    }

    // When that flag is set and AccountFormatter.expireDateText gives the fallback title, the
    // first title is the fallback as well. In every other case the first title is the STLnxe
    // title. The second title is always the common one.
    if (hasExpireDate) {
        val expireDateText = AccountFormatter.expireDateText(account.expireDtMask)
        if (expireDateText == STLnwi.STLnwv(ByteArray(0), -1416235130, -1185342784, false)) {
            return Pair(
                STLnwi.STLnwv(ByteArray(0), -1416235130, -1185342784, false),
                STLnwi.STLnww(514182840, byteArrayOf(), -1985440783, false)
            )
        }
    }
    return Pair(
        STLnwi.STLnxe(1170733503, -1500174324, byteArrayOf(), -1746790787, -1982054127, false),
        STLnwi.STLnww(514182840, byteArrayOf(), -1985440783, false)
    )
}

/**
 * 오픈뱅킹 출금 버튼 데이터 생성
 */
private fun getOpenBankWithdrawalButtonTitle(
    account: Account?,
    state: AccountStateContract.State
): String {
    // withdrawAgreed compares account.withdrawAgreeYn with a boolean built from a parsed
    // StringDecoder number, then takes one of two such booleans. A null account takes the second.
    // Integer.parseInt throws NumberFormatException if a value from StringDecoder is not an
    // integer.
    val withdrawAgreed = if (account != null) {
        if (account.withdrawAgreeYn == (Integer.parseInt(StringDecoder.decodeThreeKeysBytesLast(1371839125, 540858875, -1901889131, byteArrayOf(), false)) > 0)) {
            Integer.parseInt(StringDecoder.decodeThreeKeysBytesLast(1371839125, 540858875, -1901889131, byteArrayOf(), false)) > 0
        } else {
            Integer.parseInt(StringDecoder.decodeThreeKeysBytesFirst(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false)) > 1
        }
    } else {
        Integer.parseInt(StringDecoder.decodeThreeKeysBytesFirst(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false)) > 1
    }
    // The expiry check runs only when withdrawAgreed is true. matchCallId compares the state's
    // isOpenBankingExpired with a StringDecoder value, and the account-type check follows only
    // when they do not match.
    if (withdrawAgreed) {
        val openBankingExpired = state.accountItem.base.isOpenBankingExpired
        val expiredValue = StringDecoder.decodeThreeKeysBytesLast(1371839125, 540858875, -1901889131, byteArrayOf(), false)
        val expiredCallId = CallDispatcher.matchCallId
        val expiredArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesFirst(byteArrayOf(-10), 2136026706, -603160566, 1726149345, false)) > 1) 2 else 1)
        expiredArgs[if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesFirst(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false)) > 1) 1 else 0] = openBankingExpired
        expiredArgs[if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesLast(1371839125, 540858875, -1901889131, byteArrayOf(), false)) > 0) 1 else 0] = expiredValue
        // When acType matches the StringDecoder value through matchCallId and the state's base
        // item has no error, the decodeThreeKeysBytesSecond title with 1551545112 is returned.
        // Every other path falls through to the fallback title at the end.
        if (!(CallDispatcher.dispatch(null, expiredCallId, expiredArgs) as Boolean)) {
            val acType = account?.acType
            val acTypeValue = StringDecoder.decodeThreeKeysBytesLast(1371839125, 540858875, -1901889131, byteArrayOf(), false)
            val acTypeCallId = CallDispatcher.matchCallId
            val acTypeArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesFirst(byteArrayOf(-10), 2136026706, -603160566, 1726149345, false)) > 1) 2 else 1)
            acTypeArgs[if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesFirst(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false)) > 1) 1 else 0] = acType
            acTypeArgs[if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesLast(1371839125, 540858875, -1901889131, byteArrayOf(), false)) <= 0) 0 else 1] = acTypeValue
            if (CallDispatcher.dispatch(null, acTypeCallId, acTypeArgs) as Boolean && !state.accountItem.base.isError) {
                return StringDecoder.decodeThreeKeysBytesSecond(1551545112, byteArrayOf(), 600828400, 1486651867, false)
            }
        }
    }
    return StringDecoder.decodeTwoKeysBytesFirst(ByteArray(0), -1416235130, -1185342784, false)
}

/**
 * 적금 납입 버튼 생성
 */
private fun getSavingButtonTitle(account: Account?, order: Int): String {
    // The checks in this block run only for the first order, 1 or 0 by this comparison. Accounts
    // for which isVanAccount is true get the fallback title at once.
    if (order == (if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesLast(1371839125, 540858875, -1901889131, byteArrayOf(), false)) > 0) 1 else 0)) {
        if (isVanAccount(account)) {
            return StringDecoder.decodeTwoKeysBytesFirst(ByteArray(0), -1416235130, -1185342784, false)
        }
        // When availInputYn matches the StringDecoder value through matchCallId, the first button
        // gets the fallback title.
        val availInputYn = account?.availInputYn
        val availInputValue = StringDecoder.decodeThreeKeysBytesFirst(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false)
        val availInputCallId = CallDispatcher.matchCallId
        val availInputArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesFirst(byteArrayOf(-10), 2136026706, -603160566, 1726149345, false)) > 3) 3 else 2)
        availInputArgs[if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesFirst(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false)) > 1) 1 else 0] = availInputYn
        availInputArgs[if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesLast(1371839125, 540858875, -1901889131, byteArrayOf(), false)) > 0) 1 else 0] = availInputValue
        if (CallDispatcher.dispatch(null, availInputCallId, availInputArgs) as Boolean) {
            return StringDecoder.decodeTwoKeysBytesFirst(ByteArray(0), -1416235130, -1185342784, false)
        }
        // hasExpireDate is false for a null expireDtMask. Otherwise the length from lengthCallId
        // is tested against 0, and the result is mapped through two parsed StringDecoder booleans.
        val expireDtMask = account?.expireDtMask
        val hasExpireDate = if (expireDtMask != null) {
            val notEmpty = if ((CallDispatcher.dispatch(expireDtMask, CallDispatcher.lengthCallId, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesFirst(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false)) > 1) 1 else 0)) as Int) > 0) {
                Integer.parseInt(StringDecoder.decodeThreeKeysBytesLast(1371839125, 540858875, -1901889131, byteArrayOf(), false)) > 0
            } else {
                Integer.parseInt(StringDecoder.decodeThreeKeysBytesFirst(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false)) > 1
            }
            if ((if (notEmpty) 1 else 0) == (if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesLast(1371839125, 540858875, -1901889131, byteArrayOf(), false)) > 0) 1 else 0)) {
                Integer.parseInt(StringDecoder.decodeThreeKeysBytesLast(1371839125, 540858875, -1901889131, byteArrayOf(), false)) > 0
            } else {
                Integer.parseInt(StringDecoder.decodeThreeKeysBytesFirst(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false)) > 1
            }
        } else {
            false
        }
        // With an expiry date, the fallback is returned when AccountFormatter.expireDateText
        // matches the fallback title. If no early return fires, the first order continues past the
        // order-2 check to the account-number ranges.
        if (hasExpireDate) {
            val formattedExpireDate = AccountFormatter.expireDateText(account?.expireDtMask.orEmpty())
            val emptyTitle = StringDecoder.decodeTwoKeysBytesFirst(ByteArray(0), -1416235130, -1185342784, false)
            if (CallDispatcher.dispatch(null, CallDispatcher.matchCallId, arrayOf<Any?>(formattedExpireDate, emptyTitle)) as Boolean) {
                return StringDecoder.decodeTwoKeysBytesFirst(ByteArray(0), -1416235130, -1185342784, false)
            }
        }
    }
    // Order 2 always gives the common title from decodeTwoKeysBytesSecond, before any
    // account-number logic runs.
    if (order == 2) {
        return StringDecoder.decodeTwoKeysBytesSecond(514182840, byteArrayOf(), -1985440783, false)
    }
    // 계좌번호에서 뽑은 코드 구간별 타이틀
    if (account != null) {
        // The account number's first three characters, taken through prefixCallId and parsed
        // through parseIntCallId, choose a handler. A null at any step gives the fallback title at
        // the end of the function.
        val acNo = account.acNo
        if (acNo != null) {
            val codeText = CallDispatcher.dispatch(null, CallDispatcher.prefixCallId, arrayOf<Any?>(acNo, 3)) as String?
            if (codeText != null) {
                val code = CallDispatcher.dispatch(null, CallDispatcher.parseIntCallId, arrayOf<Any?>(codeText)) as Int?
                if (code != null) {
                    val key = CallDispatcher.dispatch(code, CallDispatcher.intValueCallId, arrayOfNulls<Any>(0)) as Int
                    // The ranges are checked in order. 200 to 209 go to handle200SeriesAccount.
                    // 150 to 159 give the 1551545112 title only for order 1. Exactly 223 goes to
                    // handle223Account, and 230 to 240 go to handle230SeriesAccount. For example,
                    // acNo "231..." gives 231 and the 230 handler, while "212..." matches no range
                    // and gets the fallback.
                    return when (key) {
                        in 200 until 210 -> handle200SeriesAccount(account)
                        in 150 until 160 -> {
                            if (order == 1) StringDecoder.decodeThreeKeysBytesSecond(1551545112, byteArrayOf(), 600828400, 1486651867, false)
                            else StringDecoder.decodeTwoKeysBytesFirst(ByteArray(0), -1416235130, -1185342784, false)
                        }

                        223 -> handle223Account(account, order)
                        in 230 until 241 -> handle230SeriesAccount(
                            account,
                            order
                        )

                        else -> StringDecoder.decodeTwoKeysBytesFirst(ByteArray(0), -1416235130, -1185342784, false)
                    }
                }
            }
        }
    }
    return StringDecoder.decodeTwoKeysBytesFirst(ByteArray(0), -1416235130, -1185342784, false)
}

/**
 * 적금 버튼 세 개의 타이틀
 */
private fun getSavingButtonTitles(account: Account?): Triple<String, String, String> {
    // The first order is 1 or 0. The second and third orders are each 3 or 2, from two different
    // StringDecoder calls, so both may ask for the same order. Order 2 returns the common title at
    // once. Order 3 skips the first-order checks and is decided only by the account-number ranges.
    val firstTitle = getSavingButtonTitle(account, if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesLast(1371839125, 540858875, -1901889131, byteArrayOf(), false)) > 0) 1 else 0)
    val secondTitle = getSavingButtonTitle(account, if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesFirst(byteArrayOf(-10), 2136026706, -603160566, 1726149345, false)) > 3) 3 else 2)
    val thirdTitle = getSavingButtonTitle(account, if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesSecond(1772201955, byteArrayOf(), -2119023332, -1102225403, false)) > 2) 3 else 2)
    return Triple(
        firstTitle,
        secondTitle,
        thirdTitle
    )
}

/**
 * 출금 관련 버튼 타이틀
 */
private fun getWithdrawalButtonTitle(account: Account?, order: Int): String {
    // For the first order, 1 or 0, accounts for which isVanAccount is true get the fallback title
    // before any product-code check.
    if (isVanAccount(account) && order == (if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesLast(1371839125, 540858875, -1901889131, byteArrayOf(), false)) > 0) 1 else 0)) {
        return StringDecoder.decodeTwoKeysBytesFirst(ByteArray(0), -1416235130, -1185342784, false)
    }
    val productCode = account?.productCode
    val excludedProductCode = StringDecoder.decodeTwoKeysBytesSecond(-1792778452, byteArrayOf(), -492502234, false)
    val excludedCallId = CallDispatcher.matchCallId
    val excludedArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesFirst(byteArrayOf(-10), 2136026706, -603160566, 1726149345, false)) > 3) 3 else 2)
    excludedArgs[if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesFirst(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false)) > 1) 1 else 0] = productCode
    excludedArgs[if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesLast(1371839125, 540858875, -1901889131, byteArrayOf(), false)) > 0) 1 else 0] = excludedProductCode
    val title: String
    // A product code matching excludedProductCode gives the fallback title for every order.
    if (CallDispatcher.dispatch(null, excludedCallId, excludedArgs) as Boolean) {
        title = StringDecoder.decodeTwoKeysBytesFirst(ByteArray(0), -1416235130, -1185342784, false)
    } else {
        val firstProductCode = account?.productCode
        val firstExpectedCode = StringDecoder.decodeTwoKeysBytesLast(948159433, 1718292466, byteArrayOf(), false)
        val firstCallId = CallDispatcher.matchCallId
        val firstArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesFirst(byteArrayOf(-10), 2136026706, -603160566, 1726149345, false)) > 3) 3 else 2)
        firstArgs[if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesFirst(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false)) > 1) 1 else 0] = firstProductCode
        firstArgs[if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesLast(1371839125, 540858875, -1901889131, byteArrayOf(), false)) > 0) 1 else 0] = firstExpectedCode
        // The first product code yields a title only for the first order. It gives the 1551545112
        // title when bankingAcYn matches the StringDecoder value, and the fallback otherwise. The
        // same product code with any other order goes to the else branch and its later checks.
        if (CallDispatcher.dispatch(null, firstCallId, firstArgs) as Boolean && order == (if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesLast(1371839125, 540858875, -1901889131, byteArrayOf(), false)) > 0) 1 else 0)) {
            val bankingAcYn = account?.bankingAcYn
            val agreedValue = StringDecoder.decodeThreeKeysBytesLast(1371839125, 540858875, -1901889131, byteArrayOf(), false)
            val agreedCallId = CallDispatcher.matchCallId
            val agreedArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesFirst(byteArrayOf(-10), 2136026706, -603160566, 1726149345, false)) > 1) 2 else 1)
            agreedArgs[if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesFirst(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false)) > 1) 1 else 0] = bankingAcYn
            agreedArgs[1] = agreedValue
            title = if (CallDispatcher.dispatch(null, agreedCallId, agreedArgs) as Boolean) {
                StringDecoder.decodeThreeKeysBytesSecond(1551545112, byteArrayOf(), 600828400, 1486651867, false)
            } else {
                StringDecoder.decodeTwoKeysBytesFirst(ByteArray(0), -1416235130, -1185342784, false)
            }
        } else {
            val secondProductCode = account?.productCode
            val secondExpectedCode = StringDecoder.decodeThreeKeysBytesLast(1318122086, -303082311, 739699022, byteArrayOf(), false)
            // The second product code returns the decodeFourKeysBytesFourth title when
            // textMatchCallId matches acNo against acNoPattern and order is 1. Otherwise the
            // following checks still run.
            if (CallDispatcher.dispatch(null, CallDispatcher.matchCallId, arrayOf<Any?>(secondProductCode, secondExpectedCode)) as Boolean) {
                val acNo = account?.acNo
                val acNoPattern = StringDecoder.decodeFourKeysBytesThird(-522760414, 1723051141, byteArrayOf(), 1611730733, -1414266497, false)
                if (CallDispatcher.dispatch(null, CallDispatcher.textMatchCallId, arrayOf<Any?>(acNo, acNoPattern, false, 2, null)) as Boolean && order == 1) {
                    return StringDecoder.decodeFourKeysBytesFourth(1380526985, -42438385, -878352114, byteArrayOf(), -74443799, false)
                }
            }
            val thirdProductCode = account?.productCode
            val thirdExpectedCode = StringDecoder.decodeThreeKeysBytesLast(-1623150940, -1739043840, 2146737928, byteArrayOf(), false)
            // The third product code needs both realName and bankingAcYn to match the
            // StringDecoder value. Then order 1 gets the 1551545112 title and every other order
            // gets the fallback.
            if (CallDispatcher.dispatch(null, CallDispatcher.matchCallId, arrayOf<Any?>(thirdProductCode, thirdExpectedCode)) as Boolean) {
                val realName = account?.realName
                val realNameValue = StringDecoder.decodeThreeKeysBytesLast(1371839125, 540858875, -1901889131, byteArrayOf(), false)
                if (CallDispatcher.dispatch(null, CallDispatcher.matchCallId, arrayOf<Any?>(realName, realNameValue)) as Boolean) {
                    val bankingAcYn = account?.bankingAcYn
                    val agreedValue = StringDecoder.decodeThreeKeysBytesLast(1371839125, 540858875, -1901889131, byteArrayOf(), false)
                    if (CallDispatcher.dispatch(null, CallDispatcher.matchCallId, arrayOf<Any?>(bankingAcYn, agreedValue)) as Boolean) {
                        return if (order == 1) {
                            StringDecoder.decodeThreeKeysBytesSecond(1551545112, byteArrayOf(), 600828400, 1486651867, false)
                        } else {
                            StringDecoder.decodeTwoKeysBytesFirst(ByteArray(0), -1416235130, -1185342784, false)
                        }
                    }
                }
            }
            val fourthProductCode = account?.productCode
            val fourthExpectedCode = StringDecoder.decodeTwoKeysBytesSecond(1583155500, byteArrayOf(), -1893291530, false)
            // For the fourth product code, order 1 gets the 1551545112 title when bankingAcYn
            // matches and the 227867971 title when it does not. Order 3 gets the 227867971 title
            // only when bankingAcYn matches. Every other order gets the fallback, and so does
            // order 3 with a non-matching bankingAcYn.
            if (CallDispatcher.dispatch(null, CallDispatcher.matchCallId, arrayOf<Any?>(fourthProductCode, fourthExpectedCode)) as Boolean) {
                if (order != 1) {
                    if (order != 3) {
                        title = StringDecoder.decodeTwoKeysBytesFirst(ByteArray(0), -1416235130, -1185342784, false)
                    } else {
                        val bankingAcYn = account?.bankingAcYn
                        val agreedValue = StringDecoder.decodeThreeKeysBytesLast(1371839125, 540858875, -1901889131, byteArrayOf(), false)
                        title = if (CallDispatcher.dispatch(null, CallDispatcher.matchCallId, arrayOf<Any?>(bankingAcYn, agreedValue)) as Boolean) {
                            StringDecoder.decodeThreeKeysBytesSecond(227867971, byteArrayOf(), 554653336, 574286700, false)
                        } else {
                            StringDecoder.decodeTwoKeysBytesFirst(ByteArray(0), -1416235130, -1185342784, false)
                        }
                    }
                } else {
                    val bankingAcYn = account?.bankingAcYn
                    val agreedValue = StringDecoder.decodeThreeKeysBytesLast(1371839125, 540858875, -1901889131, byteArrayOf(), false)
                    title = if (CallDispatcher.dispatch(null, CallDispatcher.matchCallId, arrayOf<Any?>(bankingAcYn, agreedValue)) as Boolean) {
                        StringDecoder.decodeThreeKeysBytesSecond(1551545112, byteArrayOf(), 600828400, 1486651867, false)
                    } else {
                        StringDecoder.decodeThreeKeysBytesSecond(227867971, byteArrayOf(), 554653336, 574286700, false)
                    }
                }
            } else {
                // Any other product code gets the 1551545112 title only for order 1 with a
                // matching bankingAcYn, and the fallback in all other cases.
                val bankingAcYn = account?.bankingAcYn
                val agreedValue = StringDecoder.decodeThreeKeysBytesLast(1371839125, 540858875, -1901889131, byteArrayOf(), false)
                title = if (CallDispatcher.dispatch(null, CallDispatcher.matchCallId, arrayOf<Any?>(bankingAcYn, agreedValue)) as Boolean && order == 1) {
                    StringDecoder.decodeThreeKeysBytesSecond(1551545112, byteArrayOf(), 600828400, 1486651867, false)
                } else {
                    StringDecoder.decodeTwoKeysBytesFirst(ByteArray(0), -1416235130, -1185342784, false)
                }
            }
        }
    }
    return title
}

private fun makeLoanParams(btnName: String, account: Account, uiModel: AccountUiModel): JSONObject {
    // Builds one of two payload shapes. When btnName equals the StringDecoder value compared here,
    // the root holds only the account number. Any other name gets a details object, and the button
    // matching the 514182840 decode also gets the loan model's body.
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
        // Short payload: a new object with acNo under acNoKey, written through ApiCallDispatcher's
        // JSON_PUT. The dispatch result is discarded, so this payload relies on the put landing in
        // paramsRoot.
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
        // The details start with the bank icon path. bankCode passes through BANK_CODE_TO_INT and
        // INT_TO_STRING before PAD_START gets the text, the width 3 and the fill character '0'.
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
        // Display values follow: AccountFormatter.formatAccount's text, the subject name, the
        // account number and its mask, and the guAcno pair. They end with a flag that is one of
        // two StringDecoder values, chosen by isNewAccountConvert.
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
        // The formatted balance is stored twice under two keys. The expiry date follows, converted
        // by DateUtils2.convertDateFormat between two StringDecoder patterns.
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

        // The root holds a fixed key/value pair and the details object under its own key.
        paramsRoot = JSONObject()
        paramsRoot.put(
            StringDecoder.decode(-803154508, byteArrayOf(), -568609186, 229602682, false),
            StringDecoder.decode(byteArrayOf(), 840426832, -20759506, -179609084, -1451104507, false)
        )
        paramsRoot.put(StringDecoder.decode(byteArrayOf(), 1560922497, 1344258943, false), details)

        // For the 514182840 button name, the loan model's parsed body is attached as well. A
        // non-loan item, a null body or a failed parse skips it.
        if (btnName == StringDecoder.decode(514182840, byteArrayOf(), -1985440783, false)) {
            // The prefix is the first three characters as an Int, or 0 when they are not a number.
            // acNo "305..." gives 305, which is at least 300, while "12A..." gives 0 and skips the
            // fill.
            val accountPrefix = account.acNo.take(3).toIntOrNull() ?: 0
            val loanModel = uiModel as? AccountUiModel.LoanUiModel
            val bodyJson = loanModel?.bodyRawJson?.let { JsonUtils.parseJson(it) }

            if (bodyJson != null) {
                if (accountPrefix >= 300) {
                    val value = bodyJson.optString(
                        StringDecoder.decode(83877116, -338598839, 1251294429, byteArrayOf(), -2042192666, false)
                    )
                    // For prefixes of 300 and above, the key is filled with a StringDecoder
                    // default. optString returns "" for a missing key, so both a missing and an
                    // empty value are filled, and an existing non-empty value is kept.
                    if (value.isEmpty()) {
                        bodyJson.put(
                            StringDecoder.decode(83877116, -338598839, 1251294429, byteArrayOf(), -2042192666, false),
                            StringDecoder.decode(191196365, -1847847922, byteArrayOf(), -1782486822, false)
                        )
                    }
                }
                // The body is attached after any fill, so the payload carries the filled value.
                paramsRoot.put(
                    StringDecoder.decode(byteArrayOf(), 1639815121, 1276051463, -904026028, -954650228, false),
                    bodyJson
                )
            }
        }
    }
    return paramsRoot
}

/**
 * Builds a flat JSON of the trust account's display and balance fields, which getExtraData merges
 * into the trust payload. Unlike makeLoanParams it has no details wrapper, and several values are
 * written under more than one key.
 */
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
    // The padding width is 3 or 4, picked by a StringDecoder comparison, and the fill character is
    // '0'. With width 3, a code that INT_TO_STRING renders as "4" becomes "004" in the icon path.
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
    // The product code and account number follow, then the bank name and masked account number
    // joined by a space.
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
    // Next come the raw balance, a fixed StringDecoder value, the masked balance and
    // AccountFormatter.formatAmount's text for the balance.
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
    // The valuation amount and its mask follow, then a constant false flag and valueAmtInqrYn.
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
    // The balance, masked balance and account number are written again under further keys, with
    // the foreign-currency balance and currency placed between them.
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
    // The last value comes from the same decode arguments as the key that the raw balance was put
    // under above.
    externalAccountJsonObject.put(
        StringDecoder.decode(-1681413345, 338589109, 937185812, byteArrayOf(), 57257643, false),
        StringDecoder.decode(-723593643, 1216246040, 1249892119, byteArrayOf(), false)
    )
    return externalAccountJsonObject
}

// Calls go through the dispatchers by id; argument slots and array sizes come from encoded constants.
private fun handle200SeriesAccount(account: Account): String {
    // Returns the 1380526985 title only when the account-number prefix is exactly 200,
    // availInputYn matches the StringDecoder value and the subject name equals one of two
    // StringDecoder values. Every other case gets the fallback title.
    val acNo = account.acNo
    var isMatchingSubject = true
    // The prefix length is 3 or 4. With length 3, acNo "2001..." gives 200 and passes, while
    // "205..." gives 205 and gets the fallback even though the caller sent it here. With length 4,
    // an account whose first three digits are 200 to 209 gives at least 2000, never 200.
    val prefixLength = if (StringDecoder.decode(1772201955, byteArrayOf(113), -2119023332, -1102225403, false)
            .toInt() <= 4
    ) 3 else 4
    val takeArgs = arrayOfNulls<Any>(
        if (StringDecoder.decode(byteArrayOf(-10), 2136026706, -603160566, 1726149345, false).toInt() > 1) 2 else 1
    )
    takeArgs[if (StringDecoder.decode(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false).toInt() > 1) 1
    else 0] = acNo
    takeArgs[if (StringDecoder.decode(1371839125, 540858875, -1901889131, byteArrayOf(), false).toInt() > 0) 1
    else 0] = prefixLength
    val prefix = CallDispatcher.dispatch(null, CallDispatcher.TAKE, takeArgs) as String?
    val toIntArgs = arrayOfNulls<Any>(
        if (StringDecoder.decode(1371839125, 540858875, -1901889131, byteArrayOf(), false).toInt() > 0) 1 else 0
    )
    toIntArgs[if (StringDecoder.decode(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false).toInt() > 1) 1
    else 0] = prefix
    // A prefix that does not parse gives 1 or 0 instead, and neither is ever 200.
    val prefixNumber = CallDispatcher.dispatch(null, CallDispatcher.TO_INT_OR_NULL, toIntArgs) as Int?
    val prefixValue = if (prefixNumber != null) {
        CallDispatcher.dispatch(
            prefixNumber,
            CallDispatcher.INT_VALUE,
            arrayOfNulls<Any>(
                if (StringDecoder.decode(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false)
                        .toInt() > 1
                ) 1 else 0
            )
        ) as Int
    } else {
        if (StringDecoder.decode(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false).toInt() > 1) 1 else 0
    }
    if (prefixValue == 200) {
        val availInputYn = account.availInputYn
        val comparedValue = StringDecoder.decode(1371839125, 540858875, -1901889131, byteArrayOf(), false)
        val equalsArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(byteArrayOf(-10), 2136026706, -603160566, 1726149345, false).toInt() > 1) 2
            else 1
        )
        equalsArgs[if (StringDecoder.decode(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false)
                .toInt() > 1
        ) 1 else 0] = availInputYn
        equalsArgs[1] = comparedValue
        // isMatchingSubject stays true when the subject equals the first value. Otherwise it takes
        // the result of comparing the subject with the second value.
        if (CallDispatcher.dispatch(null, CallDispatcher.ARE_EQUAL, equalsArgs) as Boolean) {
            val subjectName = account.subjectName
            val firstSubject = StringDecoder.decode(-1085447477, -1173927148, byteArrayOf(), 1118016604, 47017070, false)
            if (!(CallDispatcher.dispatch(null, CallDispatcher.ARE_EQUAL, arrayOf<Any?>(subjectName, firstSubject)) as Boolean)) {
                val secondSubject = StringDecoder.decode(1305283949, -1501365702, 645540494, byteArrayOf(), false)
                isMatchingSubject =
                    CallDispatcher.dispatch(null, CallDispatcher.ARE_EQUAL, arrayOf<Any?>(subjectName, secondSubject)) as Boolean
            }
            return if (isMatchingSubject) StringDecoder.decode(1380526985, -42438385, -878352114, byteArrayOf(), -74443799, false)
            else StringDecoder.decode(byteArrayOf(), -1416235130, -1185342784, false)
        }
    }
    return StringDecoder.decode(byteArrayOf(), -1416235130, -1185342784, false)
}

/**
 * Order 1 depends on availInputYn and order 2 on the account-number prefix. Any other order gets
 * the fallback title.
 */
private fun handle223Account(account: Account, order: Int): String {
    val result: String
    if (order != 1) {
        if (order != 2) {
            result = StringDecoder.decode(byteArrayOf(), -1416235130, -1185342784, false)
        } else {
            val acNo = account.acNo
            // Order 2 takes a 3- or 4-character prefix through SecondaryDispatcher.TAKE and
            // accepts only four prefix values. An accepted prefix yields the 514182840 title, and
            // anything else yields the fallback.
            val prefixLength = if (StringDecoder.decode(1772201955, byteArrayOf(113), -2119023332, -1102225403, false)
                    .toInt() <= 4
            ) 3 else 4
            val takeArgs = arrayOfNulls<Any>(
                if (StringDecoder.decode(byteArrayOf(-10), 2136026706, -603160566, 1726149345, false).toInt() > 3) 3
                else 2
            )
            takeArgs[if (StringDecoder.decode(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false)
                    .toInt() > 1
            ) 1 else 0] = acNo
            takeArgs[if (StringDecoder.decode(1371839125, 540858875, -1901889131, byteArrayOf(), false)
                    .toInt() > 0
            ) 1 else 0] = prefixLength
            val prefix = SecondaryDispatcher.dispatch(null, SecondaryDispatcher.TAKE, takeArgs) as String?
            // Switches on the prefix's hash code, then confirms with an equality check
            when (CallDispatcher.dispatch(
                prefix,
                CallDispatcher.HASH_CODE,
                arrayOfNulls<Any>(
                    if (StringDecoder.decode(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false)
                            .toInt() > 1
                    ) 1 else 0
                )
            ) as Int) {
                // Each case checks the prefix against its own StringDecoder code with EQUALS,
                // because different strings can share a hash code. A mismatch returns the
                // fallback.
                48626 -> {
                    val code = StringDecoder.decode(-1353784911, -4022154, -389127904, byteArrayOf(), 1357688561, false)
                    val equalsArgs = arrayOfNulls<Any>(
                        if (StringDecoder.decode(1371839125, 540858875, -1901889131, byteArrayOf(), false)
                                .toInt() > 0
                        ) 1 else 0
                    )
                    equalsArgs[if (StringDecoder.decode(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false)
                            .toInt() <= 1
                    ) 0 else 1] = code
                    if (!(CallDispatcher.dispatch(prefix, CallDispatcher.EQUALS, equalsArgs) as Boolean)) {
                        return StringDecoder.decode(byteArrayOf(), -1416235130, -1185342784, false)
                    }
                }

                49587 -> {
                    val code = StringDecoder.decode(85604024, byteArrayOf(), -1012731524, 1843087239, -1843949306, false)
                    if (!(CallDispatcher.dispatch(prefix, CallDispatcher.EQUALS, arrayOf<Any?>(code)) as Boolean)) {
                        return StringDecoder.decode(byteArrayOf(), -1416235130, -1185342784, false)
                    }
                }

                50548 -> {
                    val code = StringDecoder.decode(-1051492919, -26143014, 1812617218, byteArrayOf(), false)
                    if (!(CallDispatcher.dispatch(prefix, CallDispatcher.EQUALS, arrayOf<Any?>(code)) as Boolean)) {
                        return StringDecoder.decode(byteArrayOf(), -1416235130, -1185342784, false)
                    }
                }

                51509 -> {
                    val code = StringDecoder.decode(1154899634, -1028576430, byteArrayOf(), -746053336, 2061991761, false)
                    if (!(CallDispatcher.dispatch(prefix, CallDispatcher.EQUALS, arrayOf<Any?>(code)) as Boolean)) {
                        return StringDecoder.decode(byteArrayOf(), -1416235130, -1185342784, false)
                    }
                }

                else -> return StringDecoder.decode(byteArrayOf(), -1416235130, -1185342784, false)
            }
            result = StringDecoder.decode(514182840, byteArrayOf(), -1985440783, false)
        }
    } else {
        // Order 1 gets the 1380526985 title when availInputYn matches the StringDecoder value, and
        // the fallback otherwise.
        val availInputYn = account.availInputYn
        val comparedValue = StringDecoder.decode(1371839125, 540858875, -1901889131, byteArrayOf(), false)
        val equalsArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(byteArrayOf(-10), 2136026706, -603160566, 1726149345, false).toInt() > 3) 3
            else 2
        )
        equalsArgs[if (StringDecoder.decode(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false)
                .toInt() > 1
        ) 1 else 0] = availInputYn
        equalsArgs[if (StringDecoder.decode(1371839125, 540858875, -1901889131, byteArrayOf(), false)
                .toInt() <= 0
        ) 0 else 1] = comparedValue
        result = if (CallDispatcher.dispatch(null, CallDispatcher.ARE_EQUAL, equalsArgs) as Boolean)
            StringDecoder.decode(1380526985, -42438385, -878352114, byteArrayOf(), -74443799, false)
        else StringDecoder.decode(byteArrayOf(), -1416235130, -1185342784, false)
    }
    return result
}

/**
 * Checks two product codes for the 3-or-2 order, each with its own title. Otherwise it gives the
 * 1380526985 title only for order 1 with a matching availInputYn.
 */
private fun handle230SeriesAccount(account: Account, order: Int): String {
    val productCode = account.productCode
    val firstProductCode = StringDecoder.decode(byteArrayOf(), 1493680283, -547497490, false)
    val firstArgs = arrayOfNulls<Any>(
        if (StringDecoder.decode(byteArrayOf(-10), 2136026706, -603160566, 1726149345, false).toInt() > 3) 3 else 2
    )
    firstArgs[if (StringDecoder.decode(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false).toInt() > 1) 1
    else 0] = productCode
    firstArgs[if (StringDecoder.decode(1371839125, 540858875, -1901889131, byteArrayOf(), false).toInt() > 0) 1
    else 0] = firstProductCode
    val result: String
    if (CallDispatcher.dispatch(null, CallDispatcher.ARE_EQUAL, firstArgs) as Boolean &&
        order == (if (StringDecoder.decode(1772201955, byteArrayOf(113), -2119023332, -1102225403, false)
                .toInt() > 2
        ) 3 else 2)
    ) {
        result = StringDecoder.decode(-2022630775, byteArrayOf(), 1551705548, false)
    } else {
        val productCode1 = account.productCode
        val secondProductCode = StringDecoder.decode(1070590069, 96303154, -1817288244, 1036011378, byteArrayOf(), false)
        val secondArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(byteArrayOf(-10), 2136026706, -603160566, 1726149345, false).toInt() > 1) 2
            else 1
        )
        secondArgs[if (StringDecoder.decode(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false)
                .toInt() > 1
        ) 1 else 0] = productCode1
        secondArgs[if (StringDecoder.decode(1371839125, 540858875, -1901889131, byteArrayOf(), false)
                .toInt() > 0
        ) 1 else 0] = secondProductCode
        if (CallDispatcher.dispatch(null, CallDispatcher.ARE_EQUAL, secondArgs) as Boolean &&
            order == (if (StringDecoder.decode(1772201955, byteArrayOf(113), -2119023332, -1102225403, false)
                    .toInt() > 2
            ) 3 else 2)
        ) {
            result = StringDecoder.decode(byteArrayOf(), 1064190482, 293681649, 229648220, 1970592112, false)
        } else {
            val availInputYn = account.availInputYn
            val comparedValue = StringDecoder.decode(1371839125, 540858875, -1901889131, byteArrayOf(), false)
            val availArgs = arrayOfNulls<Any>(
                if (StringDecoder.decode(byteArrayOf(-10), 2136026706, -603160566, 1726149345, false).toInt() > 1) 2
                else 1
            )
            availArgs[if (StringDecoder.decode(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false)
                    .toInt() > 1
            ) 1 else 0] = availInputYn
            availArgs[1] = comparedValue
            // Order 1 with a matching availInputYn yields the 1380526985 title. All other cases
            // yield the fallback, for example order 2 with neither product code.
            result = if (CallDispatcher.dispatch(null, CallDispatcher.ARE_EQUAL, availArgs) as Boolean && order == 1)
                StringDecoder.decode(1380526985, -42438385, -878352114, byteArrayOf(), -74443799, false)
            else StringDecoder.decode(byteArrayOf(), -1416235130, -1185342784, false)
        }
    }
    return result
}

/**
 * Returns true when the subject name contains either of two StringDecoder keywords, checked
 * through CONTAINS_DEFAULT. A null account or subject name gives false.
 */
private fun isVanAccount(account: Account?): Boolean {
    val matchesFirst: Boolean
    if (account != null) {
        val subjectName = account.subjectName
        if (subjectName != null) {
            val firstKeyword: CharSequence = StringDecoder.decode(370996087, byteArrayOf(), 844175307, false)
            val ignoreCase = StringDecoder.decode(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false)
                .toInt() > 1
            val defaultMask = if (StringDecoder.decode(byteArrayOf(-10), 2136026706, -603160566, 1726149345, false)
                    .toInt() > 3
            ) 3 else 2
            val containsArgs = arrayOfNulls<Any>(
                if (StringDecoder.decode(-360418022, 1338183145, byteArrayOf(28), false).toInt() <= 6) 5 else 6
            )
            containsArgs[if (StringDecoder.decode(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false)
                    .toInt() > 1
            ) 1 else 0] = subjectName
            containsArgs[if (StringDecoder.decode(1371839125, 540858875, -1901889131, byteArrayOf(), false)
                    .toInt() > 0
            ) 1 else 0] = firstKeyword
            containsArgs[if (StringDecoder.decode(byteArrayOf(-10), 2136026706, -603160566, 1726149345, false)
                    .toInt() > 1
            ) 2 else 1] = ignoreCase
            containsArgs[if (StringDecoder.decode(1772201955, byteArrayOf(113), -2119023332, -1102225403, false)
                    .toInt() > 4
            ) 4 else 3] = defaultMask
            containsArgs[if (StringDecoder.decode(706774692, 558083957, byteArrayOf(-19), false).toInt() > 3) 4
            else 3] = null
            // The first check passes only if the contains result equals a parsed StringDecoder
            // boolean and that same boolean is true.
            matchesFirst = (CallDispatcher.dispatch(null, CallDispatcher.CONTAINS_DEFAULT, containsArgs) as Boolean) ==
                    (StringDecoder.decode(1371839125, 540858875, -1901889131, byteArrayOf(), false).toInt() > 0) &&
                    StringDecoder.decode(1371839125, 540858875, -1901889131, byteArrayOf(), false).toInt() > 0
        } else {
            matchesFirst = false
        }
    } else {
        matchesFirst = false
    }
    // The second keyword is checked only when the first does not match, so either match returns
    // true.
    if (!matchesFirst) {
        val matchesSecond: Boolean
        if (account != null) {
            val subjectName = account.subjectName
            if (subjectName != null) {
                val secondKeyword: CharSequence =
                    StringDecoder.decode(2053671093, -754911813, 407661302, byteArrayOf(), 1675140851, false)
                matchesSecond = CallDispatcher.dispatch(
                    null,
                    CallDispatcher.CONTAINS_DEFAULT,
                    arrayOf<Any?>(subjectName, secondKeyword, false, 2, null)
                ) as Boolean
            } else {
                matchesSecond = false
            }
        } else {
            matchesSecond = false
        }
        if (!matchesSecond) {
            return false
        }
    }
    return true
}
