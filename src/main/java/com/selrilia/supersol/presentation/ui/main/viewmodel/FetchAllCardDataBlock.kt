/*
 * Loads the personal card list through the shared-platform OpenAPI, merges it into the caller's
 * cardList, fills in monthly amounts for the top cards, and reports the result to the view model.
 * run() hands the grp001 array to processCards, which updates, removes or appends entries in
 * cardList in place. It then takes the first model.maxCardVisible cards, asks the model for their
 * monthly amounts and writes each amount back onto the card with a matching number. A Success
 * result always ends in a SUCCESS update, even when grp001 is absent; Fail or Canceled ends in
 * FAIL with no list.
 */
package com.selrilia.supersol.presentation.ui.main.viewmodel

import com.selrilia.shared_platform.OpenAPIState
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.supersol.presentation.ui.main.model.CardData
import com.selrilia.supersol.presentation.ui.main.model.CardOwnershipType
import java.nio.charset.Charset
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/**
 * 전체 카드 OpenAPI 호출부
 * - 카드 목록 조회, 월 사용금액 조회
 */
internal class FetchAllCardDataBlock(
    private val cardList: MutableList<CardData>,
    private val model: SHPMainViewModel,
) {
    suspend fun run() {
        val result =
            SHSharedPlatform.instance().openAPI(
                id = TR_CODE_CARD_LIST,
                dataHeader = JSONObject(),
                dataBody =
                    JSONObject().apply {
                        put("qyCcd", "00")
                    },
            )

        Timber.d("fetchAllCardData() ${result.javaClass.simpleName}")
        when (result) {
            is OpenAPIState.Success -> {
                val data = result.data
                val dataBody = data?.optJSONObject("response")?.optJSONObject("dataBody")
                val grp001 = dataBody?.optJSONArray("grp001")

                // When grp001 is missing, cardList stays as passed in and is still reported as
                // SUCCESS below.
                grp001?.let {
                    processCards(it)

                    // maxCardVisible 개수만큼 상위권 카드를 선별
                    val topCardDatas = cardList.take(model.maxCardVisible)

                    // 상위 카드에서 필요한 null 가능성이 있는 데이터를 함수에 전달
                    if (topCardDatas.isNotEmpty()) {
                        // At most the first three top cards are sent, and an empty position is
                        // passed as null; with maxCardVisible = 2, cardEncNum3 is null.
                        val monthlyData =
                            model.fetchCardMonthlyAmount(
                                cardEncNum1 = topCardDatas.getOrNull(0)?.cardNumEnc,
                                cardEncNum2 = topCardDatas.getOrNull(1)?.cardNumEnc,
                                cardEncNum3 = topCardDatas.getOrNull(2)?.cardNumEnc,
                            )

                        // Amounts are matched on number, not on cardNumEnc, and a null result
                        // skips this step, so unmatched cards keep their current amount ("0" for
                        // newly added cards).
                        monthlyData?.forEach { (number, amount) ->
                            topCardDatas.find { it.number == number }?.amount = amount
                        }
                    }
                }

                // UI 업데이트 로직
                model.setCardData(
                    SHPMainViewModel.MainDataState.SUCCESS,
                    cardList.take(model.maxCardVisible),
                    CardOwnershipType.PERSONAL,
                )
            }

            is OpenAPIState.Fail, is OpenAPIState.Canceled -> {
                model.setCardData(SHPMainViewModel.MainDataState.FAIL, null, CardOwnershipType.PERSONAL)
            }
        }
    }

    private suspend fun processCards(grp001: JSONArray) {
        for (i in 0 until grp001.length()) {
            val card = grp001.getJSONObject(i)
            val cardOspkof = card.optString("ospKOF")
            val cardRplN = card.optString("crdRplN")
            val cardTyc = card.optString("crdTcd")
            var aflCrdNm = card.optString("aflCrdNm")

            // A name that encodes to exactly 20 EUC-KR bytes gets "..." appended; for example, ten
            // Hangul syllables at 2 bytes each make 20 bytes. Shorter or longer names are left as
            // they are.
            val euckrBytes = aflCrdNm.toByteArray(Charset.forName("euc-kr"))
            if (euckrBytes.size == 20) {
                aflCrdNm += "..."
            }

            // 기존 카드 필터링
            val curCard = cardList.find { it.crdRplN == cardRplN }
            // Cards are matched on crdRplN. Entries in cardList that never appear in grp001 are
            // neither changed nor removed.
            if (curCard != null) {
                // A known card is kept only while ospKOF is "Y" and crdTcd is "0" or "1". In that
                // case its type and title are refreshed from the response.
                if (cardOspkof == "Y" && (cardTyc == "0" || cardTyc == "1")) {
                    // Update existing card
                    curCard.typeCode = cardTyc
                    curCard.title = aflCrdNm
                } else {
                    // Removing from cardList here is fine because the loop walks the JSON array,
                    // not the list.
                    cardList.remove(curCard)
                }
            } else {
                // A new card must pass the same ospKOF and crdTcd check, and also the aflCd filter
                // below, before it is added.
                if (cardOspkof == "Y" && (cardTyc == "0" || cardTyc == "1")) {
                    // Check card type
                    val aflCd = card.optString("aflCd")
                    if (
                        !aflCd.startsWith("CAE") &&
                        !aflCd.startsWith("CAH") &&
                        aflCd != "BQACF5"
                    ) {
                        // The image URL is fetched once for each new card, one card after another,
                        // before the card is appended.
                        val cardImage = model.fetchCardImageUrl(aflCd)
                        // Cards are appended after the existing entries. Each starts with amount
                        // "0" and the flag false, where FetchAppCardBlock sets the flag to true.
                        cardList.add(
                            CardData(
                                card.optString("crdNEnc"),
                                cardRplN,
                                cardImage,
                                aflCrdNm,
                                card.optString("crdN"),
                                "0",
                                cardTyc,
                                false,
                                CardOwnershipType.PERSONAL,
                            ),
                        )
                    }
                }
            }
        }
    }
}
