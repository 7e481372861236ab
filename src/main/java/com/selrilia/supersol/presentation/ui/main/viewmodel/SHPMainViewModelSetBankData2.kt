/*
 * Turns a JSON response body into the account cards for the main screen, then publishes them.
 * Own-bank deposit entries flagged as representative become BankData with formatted balances and
 * transfer and withdrawal flags. Other-bank entries that pass the visibility rules are counted,
 * and the representative ones are added as cards too. The combined list is sorted by order, capped
 * at maxAccountVisible and emitted with a SUCCESS state, and only then is the loading counter
 * lowered. A follow-up fetchOtherBankData call runs only when at least one other-bank card was
 * added.
 */
package com.selrilia.supersol.presentation.ui.main.viewmodel

import androidx.compose.runtime.mutableStateListOf
import com.selrilia.supersol.presentation.ui.main.model.AccountType
import com.selrilia.supersol.presentation.ui.main.model.BankData
import java.text.DecimalFormat
import org.json.JSONObject
import timber.log.Timber

/**
 * When dataBody is null the list stays null and the flag stays false, so the call still emits
 * SUCCESS with an empty list and still lowers the loading counter.
 */
private suspend fun SHPMainViewModel.setBankData2(dataBody: JSONObject?) {
    var hasOtherBankAccounts = false
    var bankDataTemp:MutableList<BankData>?=null

    dataBody?.let {
        bankDataTemp = mutableListOf<BankData>()

        // Any exception in here, such as a missing array or a non-numeric amount or sort order,
        // stops parsing at that point. Cards added before it are kept, sorted and emitted, and
        // isBankAccount is left unchanged.
        kotlin.runCatching {
            val accountArray = it.getJSONArray("예금내역")
            val length = accountArray.length()
            for (index in 0 until length) {
                val account = accountArray.getJSONObject(index)
                var totalBalanceTemp = ""
                val totalBalanceUnitTemp = ""

                // Only entries whose flag is exactly "Y" become cards, and the rest are skipped
                // before any parsing, so their values cannot abort the loop.
                if(account.optString("대표계좌여부") != "Y")continue

                val accountNumber                           = account.optString("계좌번호_MASK")

                // 구계좌번호는 길이에 따라 하이픈을 넣어 표시
                val newAccountNumber = if (account.optString("신계좌변환여부") == "0") {
                    val oldAccountNumber = account.optString("구계좌번호").trim()
                    // For example, 11 digits "12345678901" become "123-45-678901" and 12 digits
                    // "123456789012" become "123-456-789012". Any other length is shown unchanged.
                    if (oldAccountNumber.length == 11) {
                        oldAccountNumber.substring(0..2) + "-" + oldAccountNumber.substring(3..4) + "-" + oldAccountNumber.substring(5)
                    } else if (oldAccountNumber.length == 12) {
                        oldAccountNumber.substring(0..2) + "-" + oldAccountNumber.substring(3..5) + "-" + oldAccountNumber.substring(6)
                    } else {
                        oldAccountNumber
                    }
                } else {
                    ""
                }

                val yetGubun                                = account.optString("예금종류")
                // The type comes from the deposit kind plus the first three characters of the
                // masked number, and every later branch keys off this value.
                val gubun                                   = getSolType(
                    yetGubun,
                    accountNumber.take(3)
                )

                val accountNickName                         =
                    if (gubun == AccountType.LOAN.solType) {
                        account.optString("대출상품명")
                    } else {
                        account.optString("상품부기명")
                    }

                var currencyCodeTemp                        = account.optString("통화코드").let { signal -> // KRW 이면 기본, 외화면 외화단위 표시
                    if (signal == "KRW") "" else signal
                }

                // The last grouping size is 3 and at most two decimals are kept, so 1234567.891
                // formats as "1,234,567.89".
                val df = DecimalFormat("##,###,###.##");

                val productCode= account.optString("상품코드")
                when (gubun) {
                    AccountType.FUND.solType -> {
                        totalBalanceTemp =account.optString("평가금액_MASK")
                    }

                    AccountType.TRUST.solType -> {
                        // Trust products whose code contains "294" show a formatted foreign
                        // balance, and the others show the preformatted display amount.
                        totalBalanceTemp = if (productCode.contains("294")) {
                            df.format(
                                account.optString("외화잔액").toDouble()
                            )
                        } else {
                            account.optString("화면금액")
                        }
                    }

                    AccountType.FOREIGN_CURRENCY.solType -> {
                        totalBalanceTemp =df.format(
                                    account.optString("외화잔액").toDouble()
                                )
                    }

                    AccountType.GOLD_SILVER.solType -> {
                        // Gold and silver balances carry no currency unit, so the code read above
                        // is cleared.
                        currencyCodeTemp = ""
                        totalBalanceTemp = df.format(
                            account.optString("지불가능액").toDouble()
                        )
                    }

                    else -> {
                        totalBalanceTemp = account.optString("잔액_MASK")
                    }
                }

                val processStatus                          = account.optString("거래중지계좌여부") // 거래중지 계좌 여부
                val isRealNameAccount                       = account.optString("실명여부") == "1"
                val isInternetAccount                       = account.optString("인터넷뱅킹출금계좌여부") == "1"

                var isTransferAccount                      = false

                if (gubun == AccountType.CHECKING.solType) {
                    // Status 1, 4 or 6, or product 110004601, always blocks transfer. Product
                    // 110003101 also needs the real-name flag, and otherwise the internet-banking
                    // flag alone decides. Non-checking types stay false.
                    val isNonTransferAccount  = processStatus == "1" || processStatus == "4" || processStatus=="6"|| productCode == "110004601"
                    val isTransfer            = isInternetAccount
                    isTransferAccount =if(isNonTransferAccount) false else if(productCode== "110003101") {
                            isRealNameAccount && isTransfer
                        }else{
                            isTransfer
                        }
                }

                val isSupportedAccountTypes = gubun == AccountType.DEPOSIT_SAVING.solType || gubun == AccountType.GOLD_SILVER.solType || gubun == AccountType.FOREIGN_CURRENCY.solType ||gubun == AccountType.FUND.solType
                // Withdrawal is only considered when the account is not already transferable and
                // its type is one of the four listed. The masked-number prefix then decides: for
                // example, a fund starting with 251 qualifies unless its product code is
                // 250700102.
                val isWithdrawalAccount = if(!isTransferAccount && isSupportedAccountTypes){
                    when(gubun) {
                        AccountType.DEPOSIT_SAVING.solType -> {
                            accountNumber.startsWith("230") || accountNumber.startsWith("223")
                        }
                        AccountType.FUND.solType -> {
                            productCode!= "250700102" && (accountNumber.startsWith("250") || accountNumber.startsWith("251"))
                        }
                        AccountType.FOREIGN_CURRENCY.solType -> {
                            accountNumber.startsWith("180") || accountNumber.startsWith("181")
                        }
                        AccountType.GOLD_SILVER.solType -> {
                            accountNumber.startsWith("187")
                                    || accountNumber.startsWith("188")
                                    || accountNumber.startsWith("189")
                        }
                        else -> false
                    }
                    } else {
                        false
                    }

                // Arguments are positional, so their order must match the BankData constructor.
                // The nickname falls back to the subject name when empty, and a non-numeric sort
                // order throws here.
                bankDataTemp?.add(
                    BankData(
                        "21", "신한",
                        gubun,
                        accountNickName.ifEmpty { account.optString("과목명") },
                        accountNumber,
                        newAccountNumber,
                        totalBalanceTemp,
                        totalBalanceUnitTemp,
                        account.optString("마이금고계좌번호"),
                        currencyCodeTemp,
                        account.optString("회차"),
                        account.optString("대표계좌정렬순서").toInt(),
                        productCode=="110006601",
                        isTransferAccount,
                        isWithdrawalAccount,
                        false,
                        account.optInt("조회동의여부")
                    )
                )

            }

            Timber.d("당행계좌 조회 갯수: ${bankDataTemp?.size}")

            val otherAccountArray = it.getJSONArray("타행계좌")
            val otherAccountArraySize = otherAccountArray.length()
            var otherBankAccountNumber = 0

            for (index in 0 until otherAccountArraySize) {
                val otherAccount = otherAccountArray.getJSONObject(index)
                val originCd      = otherAccount.optString("원천구분")
                val originInquiryAgree   = otherAccount.optString("조회동의여부")

                // Origin "1" is always hidden, origins "2" and "3" show only with inquiry consent
                // "1", and any other origin shows.
                val otherBankAccountNumberUnchecked= originCd == "1"
                val isBankAccountShow = if(otherBankAccountNumberUnchecked) false else {
                    when(originCd){
                        "2" -> originInquiryAgree=="1"
                        "3" -> originInquiryAgree=="1"
                        else -> true
                    }
                }

                if(isBankAccountShow) {
                    // Every visible entry counts toward isBankAccount, even one that is not
                    // representative and never becomes a card.
                    otherBankAccountNumber++

                    if (otherAccount.optString("대표계좌구분") == "Y") {
                        val newBankNameInfo = otherAccount.optString("은행코드_DISPLAY")
                        // Each removeSuffix runs once, in this order, so "X은행중앙회" loses only its
                        // last suffix and becomes "X은행", because the earlier check for 은행 did not
                        // match.
                        val bankName = newBankNameInfo
                            .removeSuffix("은행")
                            .removeSuffix("회원")
                            .removeSuffix("중앙회")


                        // The balance-unit slot gets a fixed placeholder text. The
                        // withdrawal-consent flag fills the slot that own-bank cards fill with
                        // isTransferAccount.
                        bankDataTemp?.add(
                            BankData(
                                otherAccount.optString("은행코드"),
                                bankName,
                                getOtherBankSolType(
                                    otherAccount.optString("예금종류"),
                                ),
                                otherAccount.optString("상품부기명").ifEmpty {
                                    otherAccount.optString("과목명")
                                },
                                otherAccount.optString("계좌번호"),
                                "",
                                otherAccount.optString("오픈뱅킹계좌잔액_MASK"),
                                "잔액확인중",
                                "",
                                "",
                                "",
                                otherAccount.optString("대표계좌정렬순서").toInt(),
                                false,

                                otherAccount.optString("출금동의여부") =="1",
                                false,
                                true,
                                otherAccount.optInt("조회동의여부")
                            )
                        )
                        // This flag alone decides whether fetchOtherBankData runs after the emit.
                        hasOtherBankAccounts = true
                    }
                }
            }

            // getString throws when the key is missing, and runCatching catches it, leaving
            // isBankAccount as it was.
            isBankAccount = it.getString("반복횟수").toInt() > 0 ||
                    otherBankAccountNumber > 0

        }.onFailure {
            it.printStackTrace()
        }

        val bankDataAll = bankDataTemp
        // Sorting happens before the cap, so the lowest order values survive: with orders 3, 1 and
        // 2 and a cap of 2, the cards ordered 1 and 2 are kept. Own-bank and other-bank cards
        // compete for the same slots.
        bankDataTemp =  bankDataAll?.sortedBy { sort ->
            sort.order
        }?.take(maxAccountVisible)?.toMutableList()

        // bankDataAll still holds the uncapped list, so this logs the count before truncation.
        Timber.d("은행 리스트 조회 완료: ${bankDataAll?.size}")
    }
    Timber.d("Loading Bank Done")
    // A new snapshot state list is built on each call and filled from the capped list, and
    // moveFirstItemContent is passed through unchanged.
    _bankDataList.emit(Triple(SHPMainViewModel.MainDataState.SUCCESS, mutableStateListOf<BankData>().apply {
        bankDataTemp?.let { list -> addAll(list.toMutableList()) }
    },moveFirstItemContent))
    // The counter is lowered after the emit whether or not parsing failed, so each call releases
    // one loading unit.
    _loadingContents -= 1
    setLoadingState(_loadingContents)
    bankDataTemp?.let {
        if(hasOtherBankAccounts) {
            // It receives the capped list, so other-bank cards cut off by the cap are not passed
            // on.
            fetchOtherBankData(it)
        }
    }
}
