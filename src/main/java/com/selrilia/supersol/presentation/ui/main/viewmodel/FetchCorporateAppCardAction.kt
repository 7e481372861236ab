/*
 * Loads the corporate cards shown on the main screen and passes them to fetchCorporateCardNameOfP.
 * On the main dispatcher it may first emit LOADING to the card flow, then raises the shared
 * loading counter. When card pay is off, no request is sent. Otherwise each GRID1 entry in the
 * response dataBody becomes a CardData marked CORPORATE. A failed or canceled request is reported
 * through setCardData as FAIL.
 */
package com.selrilia.supersol.presentation.ui.main.viewmodel

import com.selrilia.shared_platform.OpenAPIState
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.supersol.presentation.ui.main.model.CardData
import com.selrilia.supersol.presentation.ui.main.model.CardOwnershipType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timber.log.Timber

internal suspend fun SHPMainViewModel.fetchCorporateAppCardAction(isCardPay: Boolean, showLoading: Boolean) {
    withContext(Dispatchers.Main) {
        if (showLoading) {
            _cardDataList.emit(Triple(SHPMainViewModel.MainDataState.LOADING, null, null))
        }
        // The counter is raised whether or not LOADING was emitted, and this function never lowers
        // it.
        _loadingContents += 1
        setLoadingState(_loadingContents)
    }
    Timber.d("Loading Corporate Card Start")
    // The non-card-pay path still calls fetchCorporateCardNameOfP, with an empty list.
    if (!isCardPay) {
        fetchCorporateCardNameOfP(arrayListOf())
        return
    }

    when (val corporateAppCardState = SHSharedPlatform.instance().openAPI(TR_CODE_CARD_CORPORATE_APP_CARD, JSONObject(), JSONObject().apply {
        put("sppsBneCcd", "001")
        put("rqCcd", "0")
    }, false, false)) {
        is OpenAPIState.Success -> {
            val response = (corporateAppCardState.data as JSONObject?)?.optJSONObject("response")
            val dataBody = response?.optJSONObject("dataBody")
            val corporateCardList = ArrayList<CardData>()
            // A success with no dataBody forwards an empty list.
            if (dataBody != null) {
                // A missing GRID1 gives a count of zero, so the loop is skipped.
                val cardCount = dataBody.optJSONArray("GRID1")?.length() ?: 0
                for (i in 0 until cardCount) {
                    val cardData = dataBody.optJSONArray("GRID1")?.getJSONObject(i)
                    // A missing chkCreC reads as "", so that entry is dropped by the filter below.
                    val chkCreC = cardData?.optString("chkCreC") ?: ""
                    // Only card types "0" and "1" are listed
                    if (chkCreC == "0" || chkCreC == "1") {
                        val crdPdNmOrigin = cardData?.optString("crdPdNm") ?: ""
                        // 카드명의 최대길이를 넘게 생성하는 경우 말줄임 처리를 위해서 길이 확인
                        val crdPdNmEucKr = crdPdNmOrigin.toByteArray(charset("euc-kr"))
                        // Only a name of exactly 20 EUC-KR bytes gets "..." added. For example,
                        // ten Hangul syllables at two bytes each gain the suffix, while 19 or 21
                        // bytes are left as they are.
                        val crdPdNm = if (crdPdNmEucKr.size == 20) {
                            "${crdPdNmOrigin}..."
                        } else {
                            crdPdNmOrigin
                        }
                        // Each absent string field becomes "".
                        corporateCardList.add(CardData(cardData?.optString("crdNEnc") ?: "",
                            cardData?.optString("crdRplN") ?: "",
                            cardData?.optString("crdImgUrlVl") ?: "",
                            crdPdNm,
                            cardData?.optString("crdN") ?: "",
                            "",
                            chkCreC,
                            true,
                            CardOwnershipType.CORPORATE,
                            null
                        ))
                    }
                }
            }

            // The list is forwarded even when the filter kept nothing.
            fetchCorporateCardNameOfP(corporateCardList)
        }

        is OpenAPIState.Fail,
        is OpenAPIState.Canceled -> {
            // No list is forwarded on failure.
            setCardData(SHPMainViewModel.MainDataState.FAIL, null, CardOwnershipType.CORPORATE)
        }

        else -> {}
    }
}
