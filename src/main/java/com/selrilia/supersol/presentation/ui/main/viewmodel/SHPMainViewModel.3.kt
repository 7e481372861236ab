package com.selrilia.supersol.presentation.ui.main.viewmodel

import androidx.lifecycle.viewModelScope
import com.selrilia.shared_platform.OpenAPIState
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.presentation.base.BaseViewModel
import com.selrilia.supersol.presentation.ui.main.model.CardData
import com.selrilia.supersol.presentation.ui.main.model.CardOwnershipType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber
import java.text.DecimalFormat

class SHPMainViewModel : BaseViewModel() {

    enum class MainDataState {
        NONE,
        LOADING,
        SWITCHING,
        SUCCESS,
        UNAVAILABLE,
        FAIL
    }

    /**
     * Callers always get a String, "" when the call fails or is cancelled.
     */
    private suspend fun fetchOpenBankingRegisterDate(): String {
        val header = HashMap<String, String>()
        header["serviceCode"] = "D4628"
        header["업무구분"] = "1"
        header["조회구분"] = "1"
        header["등해구분"] = "1"
        header["타행잔액표기여부"] = "Y"

        return SHSharedPlatform.instance()
            .openAPI("BANK.BankAcctDetailDeposit", JSONObject(), JSONObject(header as Map<*, *>), false, false).let {
                Timber.d("fetchOpenBankingRegisterDate() ${it.javaClass.simpleName}")
                when(it) {
                    is OpenAPIState.Success -> {
                        // optString gives "" for a missing key, so null comes only from a missing
                        // response or dataBody. The outer ?: "" turns that null into "".
                        it.data?.optJSONObject("response")?.optJSONObject("dataBody")?.optString("오픈뱅킹등록일자")
                    }
                    is OpenAPIState.Fail, is OpenAPIState.Canceled -> {
                        ""
                    }
                }
            } ?: ""
    }

    private suspend fun fetchOtherBankData(bankCode: String, accountNumber: String): Pair<Boolean, String> {
        val data = JSONObject()
        val header = HashMap<String, String>()
        header["serviceCode"] = "D2511"
        header["거래구분"] = "4"
        header["타행연동조회구분"] = "1"
        header["개설금융회사"] = bankCode
        header["계좌번호"] = accountNumber

        return SHSharedPlatform.instance()
            .openAPI("BANK.BankAcctDetailBalance", data, JSONObject(header as Map<*, *>), false, false).let {
                Timber.d("fetchOtherBankData() ${it.javaClass.simpleName}")
                when(it) {
                    is OpenAPIState.Success -> {
                        // The first value tells success apart, since both outcomes return text: a
                        // formatted balance, or "" when the field is empty or the body is missing.
                        Pair(true,
                            it.data?.optJSONObject("response")?.optJSONObject("dataBody")
                                ?.optString("타행계좌잔액")?.let { amountStr ->
                                    if (amountStr.isNotEmpty()) {
                                        val format = DecimalFormat("#,###,###,###")
                                        // Example: "1234567" becomes "1,234,567". toLong throws on
                                        // anything that is not a plain integer, such as "12.5".
                                        format.format(amountStr.toLong())
                                    } else {
                                        amountStr
                                    }

                                } ?: ""
                        )
                    }
                    is OpenAPIState.Fail, is OpenAPIState.Canceled -> {
                        // Any result code other than the two listed, or a missing dataHeader,
                        // gives the generic account-check message.
                        val reason =
                            when (it.data?.optJSONObject("dataHeader")?.optString("resultCode")) {
                                "RIB00021" -> "오픈뱅킹 점검중"
                                "RIB00063" -> "금융결제원 시스템점검시간"
                                else -> {
                                    "계좌확인필요(잔액조회오류)"
                                }
                            }
                        // On failure the second value is the reason text, not a balance.
                        Pair(false, reason)
                    }
                }
            }
    }

    /**
     * Runs on the IO dispatcher and returns the Job, so a caller can cancel or join the fetch.
     */
    fun fetchAppCard(showLoading: Boolean = false, isCardPay: Boolean = false) = viewModelScope.launch(Dispatchers.IO) {
        fetchAppCardBody(isCardPay, this@SHPMainViewModel, showLoading)
    }

    private fun fetchAllCardData(cardList: List<CardData>): Job = viewModelScope.launch(Dispatchers.IO) {
        fetchAllCardDataBody(cardList, this@SHPMainViewModel)
    }

    fun fetchCorporateAppCard(showLoading: Boolean = false, isCardPay: Boolean = false) = viewModelScope.launch(Dispatchers.IO) {
        fetchCorporateAppCardBody(isCardPay, this@SHPMainViewModel, showLoading)
    }

    private fun fetchCorporateCardNameOfP(cardList: MutableList<CardData>) = viewModelScope.launch(Dispatchers.IO) {
        val data = JSONObject()
        val header = JSONObject()
        header.put("rqCcd", "0")
        val svcName = "CARD.OPG00160"

        when (val state = SHSharedPlatform.instance().openAPI(svcName, data, header, false, false)) {
            is OpenAPIState.Success -> {
                state.data?.optJSONObject("response")?.optJSONObject("dataBody")?.let {
                    it.optJSONArray("grp001")?.let { array ->
                        for (i in 0 until array.length()) {
                            val element = array.getJSONObject(i)

                            val id = element.optString("crdN")
                            val significance = element.optString("chkCreC")
                            // Matches on the plain card number; if the response repeats a number,
                            // each later element overwrites crdInfo on the same card, including
                            // one added earlier in this loop.
                            val cardData = cardList.find { card -> card.number == id }
                            if (cardData != null) {
                                val crdInfo = JSONObject().apply {
                                    put("aflCd", element.optString("aflCd"))
                                    put("aflCrdNm", element.optString("aflCrdNm"))
                                    put("cdoCcd", element.optString("cdoCcd"))
                                    put("chkCreC", element.optString("chkCreC"))
                                    put("crdCcd", element.optString("crdCcd"))
                                    put("crdN", element.optString("crdN"))
                                    put("crdNEnc", element.optString("crdNEnc"))
                                    put("vdTrm", element.optString("vdTrm"))
                                    put("crdBrdCd", element.optString("crdBrdCd"))
                                    put("crdDgnCcd", element.optString("crdDgnCcd"))
                                }
                                cardData.crdInfo = crdInfo

                            } else {
                                // Unmatched cards are added only when chkCreC is "0" or "1"; any
                                // other value, including an empty or missing one, is skipped.
                                if (significance == "0" || significance == "1") {
                                    var aflCrdNm: String = element.optString("aflCrdNm")
                                    // Names filling the 20-byte EUC-KR field are marked as cut off
                                    val len = aflCrdNm.toByteArray(charset("euc-kr")).size
                                    if (len == 20) {
                                        aflCrdNm = "$aflCrdNm..."
                                    }

                                    val crdDgnCcd = element.optString("crdDgnCcd")
                                    val aflCd = element.optString("aflCd")
                                    val cardImageURL = fetchCardImageUrl(aflCd, crdDgnCcd)
                                    // crdInfo keeps the name exactly as received; only the display
                                    // name given to CardData carries the appended "...".
                                    val crdInfo = JSONObject().apply {
                                        put("aflCd", element.optString("aflCd"))
                                        put("aflCrdNm", element.optString("aflCrdNm"))
                                        put("cdoCcd", element.optString("cdoCcd"))
                                        put("chkCreC", element.optString("chkCreC"))
                                        put("crdCcd", element.optString("crdCcd"))
                                        put("crdN", element.optString("crdN"))
                                        put("crdNEnc", element.optString("crdNEnc"))
                                        put("vdTrm", element.optString("vdTrm"))
                                        put("crdBrdCd", element.optString("crdBrdCd"))
                                        put("crdDgnCcd", crdDgnCcd)
                                    }
                                    val data = CardData(
                                        element.optString("crdNEnc"),
                                        "",
                                        cardImageURL,
                                        aflCrdNm,
                                        element.optString("crdN"),
                                        "",
                                        element.optString("chkCreC"),
                                        false,
                                        CardOwnershipType.CORPORATE,
                                        crdInfo
                                    )
                                    // cardList is the caller's list and is changed here on the IO
                                    // dispatcher, so it still holds these additions when passed
                                    // on.
                                    cardList.add(data)
                                }
                            }
                        }
                        fetchCorporateCardNameOfC(cardList)
                    }
                }
                ?: fetchCorporateCardNameOfC(cardList)
            }

            is OpenAPIState.Fail, is OpenAPIState.Canceled -> {
                // Only a failed or cancelled call reports FAIL; a success with an empty body moves
                // on to the C lookup.
                setCardData(MainDataState.FAIL, null, CardOwnershipType.CORPORATE)
            }
        }
    }

}
