/*
 * Takes the result of a card-list load for one ownership type and updates the view model in three
 * steps. It publishes the list to the card-list flow, then decrements the shared loading counter,
 * then caches the list under its ownership type.
 */
package com.selrilia.supersol.presentation.ui.main.viewmodel

import androidx.compose.runtime.mutableStateListOf
import com.selrilia.supersol.presentation.ui.main.model.CardData
import com.selrilia.supersol.presentation.ui.main.model.CardOwnershipType
import com.selrilia.supersol.presentation.ui.main.viewmodel.SHPMainViewModel.MainDataState
import timber.log.Timber

internal suspend fun SHPMainViewModel.setCardDataLoaded(
    ownershipType: CardOwnershipType,
    state: MainDataState,
    list: List<CardData>?,
) {
    // The list is published only when it belongs to the type now selected and no card switch is in
    // progress. Otherwise it is only cached.
    if (ownershipType == cardOwnershipType) {
        if (isSwitchingCard.not()) {
            _cardDataList.emit(
                Triple(
                    state,
                    mutableStateListOf<CardData>().apply { addAll(list.orEmpty()) },
                    moveFirstItemContent,
                )
            )
        }
    }

    // The counter is decremented for every call, whether or not the list was published.
    _loadingContents--
    setLoadingState(_loadingContents)

    if (ownershipType == CardOwnershipType.PERSONAL) {
        personalCardList = list
    } else {
        // Every type other than PERSONAL is stored here.
        corporateCardList = list
    }

    Timber.d("Loading Card Done")
}
