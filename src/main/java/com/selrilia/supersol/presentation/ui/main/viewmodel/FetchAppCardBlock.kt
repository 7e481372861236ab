/*
 * Starts the personal card load and builds its first card list from the app-card subscription API.
 * run() first switches to the Main dispatcher to emit LOADING when showLoading is set, then
 * increments and reports the loading counter. Without card pay, it passes an empty list straight
 * to model.fetchAllCardData. Otherwise it turns GRID1 into CardData entries and passes that list
 * on, so the full card list later merges into it. A failed or canceled call reports FAIL instead.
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

/**
 * 앱 카드 OpenAPI 호출부
 * - 카드 목록 조회 후 fetchAllCardData로 위임합니다.
 */
internal class FetchAppCardBlock(
    private val isCardPay: Boolean,
    private val model: SHPMainViewModel,
    private val showLoading: Boolean,
) {
    suspend fun run() {
        // The emit and the counter update run on the Main dispatcher, before any network call is
        // made.
        withContext(Dispatchers.Main) {
            if (showLoading) model._cardDataList.emit(Triple(SHPMainViewModel.MainDataState.LOADING, null, null))
            model._loadingContents++
            model.setLoadingState(model._loadingContents)
        }
        Timber.d("Loading Personal Card Start")

        // Without card pay, the app-card call is skipped entirely and the full card list starts
        // from an empty list.
        if (!isCardPay) {
            model.fetchAllCardData(mutableListOf())
            return
        }

        val result =
            SHSharedPlatform.instance().openAPI(
                id = TR_CODE_CARD_APP_CARD_SUBSCRIBE,
                dataHeader = JSONObject(),
                dataBody =
                    JSONObject().apply {
                        put("sppsBneCcd", "001")
                    },
            )

        Timber.d("fetchAppCard() ${result.javaClass.simpleName}")
        when (result) {
            is OpenAPIState.Success -> {
                val data = result.data
                val dataBody = data?.optJSONObject("response")?.optJSONObject("dataBody")

                val cardList = mutableListOf<CardData>()

                // A missing GRID1 gives an empty list, and fetchAllCardData still runs with it.
                dataBody?.optJSONArray("GRID1")?.let { grid1 ->
                    for (i in 0 until grid1.length()) {
                        val card = grid1.getJSONObject(i)
                        val crdPdN = card.optString("crdPdN")

                        // Skip cards with specific prefixes
                        if (!crdPdN.startsWith("CAE") &&
                            !crdPdN.startsWith("CAH") &&
                            crdPdN != "BQACF5"
                        ) {
                            // App cards are flagged true, take their type from chkCreC and start
                            // with amount "0". processCards may later retitle them or remove them
                            // by crdRplN.
                            cardList.add(
                                CardData(
                                    card.optString("crdNEnc"),
                                    card.optString("crdRplN"),
                                    card.optString("crdImgUrlVl"),
                                    card.optString("crdPdNm"),
                                    card.optString("crdN"),
                                    "0",
                                    card.optString("chkCreC"),
                                    true,
                                    CardOwnershipType.PERSONAL,
                                ),
                            )
                        }
                    }
                }
                model.fetchAllCardData(cardList)
            }

            is OpenAPIState.Fail, is OpenAPIState.Canceled -> {
                model.setCardData(
                    SHPMainViewModel.MainDataState.FAIL,
                    null,
                    CardOwnershipType.PERSONAL,
                )
                return
            }
        }
    }
}
