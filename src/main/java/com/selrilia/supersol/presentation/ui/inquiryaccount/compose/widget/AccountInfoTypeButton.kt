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

@Composable
fun AccountInfoTypeButton(
    account: Account?,
    state: AccountStateContract.State,
    onEventSent: (AccountStateContract.Event) -> Unit
) {
    if (account == null) return
    var firstButtonName = STLnwi.STLnwv(ByteArray(0), -1416235130, -1185342784, false)
    var secondButtonName = STLnwi.STLnwv(ByteArray(0), -1416235130, -1185342784, false)
    var thirdButtonName = STLnwi.STLnwv(ByteArray(0), -1416235130, -1185342784, false)

    when (account.acType) {
        // 입출금자유예금
        AccountType.CHECKING.solType -> {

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

            thirdButtonName = with(account) {

                getWithdrawalButtonTitle(
                    account,
                    if (STLnwi.STLnwz(1772201955, byteArrayOf(), -2119023332, -1102225403, false).toInt() <= 4) 3 else 4
                )
            }

            AccountInfoButtons(
                button1Name = firstButtonName,
                button1Action = {

                    onEventSent(
                        GoPage(state.accountItem, firstButtonName, makeDepositParams(firstButtonName, account))
                    )
                },
                button2Name = STLnwi.STLnww(514182840, byteArrayOf(), -1985440783, false),
                button2Action = {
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
                button3Name = thirdButtonName,
                button3Action = { onEventSent(GoPage(state.accountItem, thirdButtonName, null)) }
            )
        }

        // 정기 예금/적금
        AccountType.DEPOSIT_SAVING.solType -> {

            val titles = with(account) {
                getSavingButtonTitles(this)
            }


            val act = state.accountItem as? AccountUiModel.SavingsUiModel
            val json = (act?.bodyRawJson?.parseJson()
                ?: JSONObject())
            AccountInfoButtons(
                button1Name = titles.first,
                button1Action = {

                    onEventSent(
                        GoPage(
                            state.accountItem, titles.first, makeDepositParams(
                                titles.first,
                                account
                            )
                        )
                    )

                },
                button2Name = titles.second,
                button2Action = {

                    val params = json.apply {
                        STLnwi.STLnxg(-1852571887, -209621017, -949686929, 1034144319, byteArrayOf(), false).toInt()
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
                button3Name = titles.third,
                button3Action = {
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

            val titles = with(account) {
                getFundButtonTitles(this)
            }

            val act = state.accountItem as? AccountUiModel.FundUiModel
            val json = (act?.bodyRawJson?.parseJson() ?: JSONObject())


            return AccountInfoButtons(
                button1Name = titles.first,
                button1Action = {
                    onEventSent(
                        GoPage(state.accountItem, titles.first, makeDepositParams(titles.first, account))
                    )
                },
                button2Name = titles.second,
                button2Action = {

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

            return AccountInfoButtons(
                button2Name = STLnwi.STLnww(514182840, byteArrayOf(), -1985440783, false),
                button2Action = {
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

            return AccountInfoButtons(
                button2Name = STLnwi.STLnww(514182840, byteArrayOf(), -1985440783, false),
                button2Action = {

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

            return AccountInfoButtons(
                button2Name = STLnwi.STLnww(514182840, byteArrayOf(), -1985440783, false),
                button2Action = {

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

            val (secondTitle, thirdTitle) = getLoanButtonTitle(account)
            return AccountInfoButtons(
                button1Name = secondTitle,
                button1Action = {
                    onEventSent(
                        GoPage(state.accountItem, secondTitle, makeLoanParams(secondTitle, account, state.accountItem))
                    )
                },
                button2Name = thirdTitle,
                button2Action = {
                    onEventSent(
                        GoPage(state.accountItem, thirdTitle, makeLoanParams(thirdTitle, account, state.accountItem))
                    )
                }
            )
        }

        // 외화
        AccountType.FOREIGN_CURRENCY.solType -> {

            val act = state.accountItem

            val map = with(account) {
                val model = act as? AccountUiModel.ForeignUiModel
                model?.let { getForeignButtonTitle(model, account) } ?: return
            }

            if (map.size == 1) {
                return AccountInfoButtons(
                    button2Name = map.keys.firstOrNull()
                        ?: STLnwi.STLnwv(ByteArray(0), -1416235130, -1185342784, false),
                    button2Action = {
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
                firstButtonName = map.keys.elementAtOrNull(0)
                    ?: STLnwi.STLnwv(ByteArray(0), -1416235130, -1185342784, false)
                secondButtonName = map.keys.elementAtOrNull(1)
                    ?: STLnwi.STLnwv(ByteArray(0), -1416235130, -1185342784, false)
                thirdButtonName = map.keys.elementAtOrNull(2)
                    ?: STLnwi.STLnwv(ByteArray(0), -1416235130, -1185342784, false)
                return AccountInfoButtons(
                    button1Name = firstButtonName,
                    button1Action = {
                        onEventSent(
                            GoPage(
                                state.accountItem, firstButtonName, map.values.elementAtOrNull(
                                    if (STLnwi.STLnxa(674864338, 1961270022, byteArrayOf(), -683958717, false).toInt() <= 1) 0 else 1
                                )
                            )
                        )
                    },
                    button2Name = secondButtonName,
                    button2Action = {
                        onEventSent(
                            GoPage(
                                state.accountItem, secondButtonName, map.values.elementAtOrNull(
                                    if (STLnwi.STLnwz(-943861398, byteArrayOf(), -1812012993, -1641583851, false).toInt() <= 0) 0 else 1
                                )
                            )
                        )
                    },
                    button3Name = thirdButtonName,
                    button3Action = {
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
            val act = state.accountItem
            val titles = with(act) {

                val model = act as? AccountUiModel.GoldUiModel
                getGoldButtonTitle(model ?: return) ?: return
            }

            return if (titles.size == 1) {
                secondButtonName = titles.getOrNull(0)
                    ?: STLnwi.STLnwv(ByteArray(0), -1416235130, -1185342784, false)
                return AccountInfoButtons(
                    button2Name = secondButtonName,
                    button2Action = {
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
                    button1Name = firstButtonName,
                    button1Action = {

                        onEventSent(
                            GoPage(state.accountItem, firstButtonName,
                                getExtraData(firstButtonName, account, state.accountItem))
                        )
                    },
                    button2Name = secondButtonName,
                    button2Action = {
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
