package com.selrilia.supersol.presentation.ui.main.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.selrilia.shared_platform.OpenAPIState
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.presentation.base.BaseViewModel
import com.selrilia.supersol.presentation.ui.main.model.CardData
import com.selrilia.supersol.presentation.ui.main.model.CardOwnershipType
import java.nio.charset.Charset
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

class SHPMainViewModel(
    application: Application
) : BaseViewModel(application) {

    private val domainCardImage: String
    internal val maxCardVisible: Int

    /**
     * Merges corporate cards from the response into cardList in place. Known cards get their
     * crdInfo replaced, and new ones are appended only when chkCreC is "0" or "1".
     */
    private fun fetchCorporateCardNameOfC(cardList: MutableList<CardData>) = viewModelScope.launch(Dispatchers.IO) {

        val platform = SHSharedPlatform.instance()
        val header = JSONObject().apply {
            put("rqCcd", "0")
        }

        val result = platform.openAPI("CARD.OPG00161", JSONObject(), header, dirty = false, showLoading = false)

        // Only Success, Fail and Canceled publish a state. Any other result leaves the card state
        // untouched.
        when (result) {
            is OpenAPIState.Success -> {
                val dataBody = (result.data as? JSONObject)
                    ?.optJSONObject("response")
                    ?.optJSONObject("dataBody")
                val cardArray = dataBody?.optJSONArray("grp001")
                // A missing body or grp001 still reports SUCCESS, with cardList unchanged.
                if (cardArray != null) {
                    for (i in 0 until cardArray.length()) {
                        val cardJson = cardArray.getJSONObject(i)
                        val crdN = cardJson.optString("crdN")
                        val chkCreC = cardJson.optString("chkCreC")
                        // Matching compares the stored number with the plain crdN. New entries
                        // store crdNEnc as number and crdN as realNumber.
                        val existingCard = cardList.find { it.number == crdN }
                        if (existingCard != null) {
                            var cardDgnCcd = cardJson.optString("crdDgnCcd")

                            existingCard.crdInfo = JSONObject().apply {
                                put("aflCd", cardJson.optString("aflCd"))
                                put("aflCrdNm", cardJson.optString("aflCrdNm"))
                                put("cdoCcd", cardJson.optString("cdoCcd"))
                                put("chkCreC", cardJson.optString("chkCreC"))
                                put("crdCcd", cardJson.optString("crdCcd"))
                                put("crdN", cardJson.optString("crdN"))
                                put("crdNEnc", cardJson.optString("crdNEnc"))
                                put("vdTrm", cardJson.optString("vdTrm"))
                                put("crdBrdCd", cardJson.optString("crdBrdCd"))
                                put("crdDgnCcd", cardDgnCcd)
                            }
                        } else {
                            if(chkCreC == "0" || chkCreC == "1") {
                                var description = cardJson.optString("aflCrdNm")//카드명
                                // euc-kr 기준 20바이트인 카드명에는 "..."을 붙인다
                                val sizeInByte = description.toByteArray(Charset.forName("euc-kr")).size
                                if(sizeInByte == 20) description += "..."

                                var cardDgnCcd = cardJson.optString("crdDgnCcd")
                                // Image lookups run one after another, one request per new card.
                                // An empty aflCd skips the request and yields "".
                                val cardImageUrl =  fetchCardImageUrl(cardJson.optString("aflCd"),cardDgnCcd)

                                val cardData = CardData(
                                    number = cardJson.optString("crdNEnc"),
                                    amount = "",
                                    imageUrl = cardImageUrl,
                                    description = description,
                                    realNumber = crdN,
                                    pinNumber = "",
                                    cardType = chkCreC,
                                    isEnabled = false,
                                    ownershipType = CardOwnershipType.CORPORATE,
                                    crdInfo = JSONObject().apply {
                                        put("aflCd", cardJson.optString("aflCd"))
                                        put("aflCrdNm", cardJson.optString("aflCrdNm"))
                                        put("cdoCcd", cardJson.optString("cdoCcd"))
                                        put("chkCreC", cardJson.optString("chkCreC"))
                                        put("crdCcd", cardJson.optString("crdCcd"))
                                        put("crdN", cardJson.optString("crdN"))
                                        put("crdNEnc", cardJson.optString("crdNEnc"))
                                        put("vdTrm", cardJson.optString("vdTrm"))
                                        put("crdBrdCd", cardJson.optString("crdBrdCd"))
                                        put("crdDgnCcd", cardDgnCcd)
                                    }
                                )
                                cardList.add(cardData)
                            }
                        }
                    }
                }
                // Only the first maxCardVisible cards are published, but cardList itself keeps
                // every card.
                setCardData(MainDataState.SUCCESS, cardList.take(maxCardVisible), CardOwnershipType.CORPORATE)

            }

            is OpenAPIState.Fail,
            is OpenAPIState.Canceled -> {//실패
                setCardData(MainDataState.FAIL, null, CardOwnershipType.CORPORATE)
            }

            else -> {}
        }

    }

    internal suspend fun fetchCardMonthlyAmount(
        cardEncNum1: String?,
        cardEncNum2: String?,
        cardEncNum3: String?
    ): List<Pair<String, String>>? {
        // Without a first card number no request is sent and null is returned. The second and
        // third numbers are optional.
        if(cardEncNum1 == null) return null
        // 날짜 계산
        val currentDate = Calendar.getInstance().time
        val sdf = SimpleDateFormat("yyyyMMdd", Locale.KOREA)
        val endDate = sdf.format(currentDate)
        // The query spans from the first of the current month to today. The first six characters
        // (yyyyMM) are kept and "01" is appended.
        val startDate = endDate.substring(0, 6) + "01"

        val platform = SHSharedPlatform.instance()
        val result = platform.openAPI(
            "CARD.OPG00144",
            JSONObject(),
            JSONObject().apply {
                put("crdN1", cardEncNum1)
                // A null or empty second or third number is left out of the header entirely, not
                // sent as an empty value.
                if (!cardEncNum2.isNullOrEmpty()) put("crdN2", cardEncNum2)
                if (!cardEncNum3.isNullOrEmpty()) put("crdN3", cardEncNum3)
                put("qySrDd", startDate)
                put("qyEdDd", endDate)
            }, false, false)

        Timber.d("fetchCardMonthlyAmount() ${result.javaClass.simpleName}")
        when (result) {
            is OpenAPIState.Success -> {
                val body = result.data?.optJSONObject("response")
                    ?.optJSONObject("dataBody")
                    ?.optJSONArray("GRID1") ?: return null

                val resultList = mutableListOf<Pair<String, String>>()
                // Groups digits in threes, for example 1234567 becomes "1,234,567".
                val formatter = DecimalFormat("#,###,###,###")
                for (i in 0 until body.length()) {
                    val item = body.getJSONObject(i)
                    // A missing crdN or uma, or a uma that is not an integer, throws out of this
                    // function instead of returning null.
                    val crdN = item.getString("crdN")
                    val uma = item.getString("uma")
                    val formatted = formatter.format(uma.toLong())
                    resultList.add(Pair(crdN, formatted))
                }
                return resultList
            }
            else -> return null
        }
    }

    /**
     * 카드 이미지 호출 업무메소드
     */
    private suspend fun fetchCardImageUrl(cardCode: String, crdDgnCcd:String = ""): String {
        // Every failure path returns "", so callers can store the result directly as an image URL.
        if (cardCode.isEmpty()) return ""

        val platform = SHSharedPlatform.instance()
        val result = platform.openAPI(
            "BANK.RSAON6305A01",
            JSONObject(),
            JSONObject().apply {
                put("hmpgCprdDistgNo1", cardCode)
                // The design code is sent only when non-blank. Otherwise the lookup uses the card
                // code alone.
                if (crdDgnCcd.isNotBlank()) put("hmpgCprdCdDsgnG", crdDgnCcd)
            },
            false,
            false
        )
        Timber.d("fetchCardImageUrl() ${result.javaClass.simpleName}")
        return when (result) {
            is OpenAPIState.Success -> {
                val body = result.data?.optJSONObject("response")
                    ?.optJSONObject("dataBody")
                    ?: return ""
                val cardImageUrl = body.optString("hmpgCprdCdImgUrl1", "")
                // The response holds a relative path, so it is prefixed with domainCardImage. An
                // empty path stays "" and is not turned into a bare domain.
                if (cardImageUrl.isNotEmpty()) domainCardImage + cardImageUrl else ""
            }

            else -> ""
        }
    }

    enum class MainDataState {
        NONE,           // 초기 상태
        LOADING,        // 전체 로딩 중
        SWITCHING,      // 버튼 토글 로딩 중
        SUCCESS,        // 부분 또는 전체 성공
        UNAVAILABLE,    // 빈 데이터
        FAIL            // 응답 실패 or 예외
    }
}
