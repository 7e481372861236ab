package com.selrilia.supersol.presentation.ui.main.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.selrilia.domain.model.LoginResultModel
import com.selrilia.domain.usecase.CanAutoLoginUseCase
import com.selrilia.domain.usecase.GetShSignPreLoadingUrlUseCase
import com.selrilia.domain.usecase.LoginWithAutoUseCase
import com.selrilia.shared_platform.presentation.base.BaseViewModel
import com.selrilia.supersol.common.coroutines.MutableEventFlow
import com.selrilia.supersol.presentation.mapper.toUiModel
import com.selrilia.supersol.presentation.ui.login.LoginResult
import com.selrilia.supersol.presentation.ui.main.model.CardData
import com.selrilia.supersol.presentation.ui.main.model.CardOwnershipType
import com.selrilia.supersol.presentation.ui.main.model.HomeContentType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SHPMainViewModel @Inject constructor(
    private val canAutoLoginUseCase: CanAutoLoginUseCase,
    private val loginWithAutoUseCase: LoginWithAutoUseCase,
    private val getShsignPreLoadingUrlUseCase: GetShSignPreLoadingUrlUseCase
) : BaseViewModel() {

    enum class MainDataState {
        NONE, LOADING, SWITCHING, SUCCESS, UNAVAILABLE, FAIL
    }

    /**
     * The first item is the load state, the second the cards (null until SUCCESS), and the third
     * the home content type.
     */
    val _cardDataList: MutableStateFlow<Triple<MainDataState, SnapshotStateList<CardData>?, HomeContentType?>> = MutableStateFlow(Triple(MainDataState.NONE, null, null))
    private var moveFirstItemContent: HomeContentType? = null
    private val _loginResult = MutableEventFlow<LoginResult>()

    private val _isScroll = MutableStateFlow(false)

    private var personalCardList: List<CardData>? = null
    private var corporateCardList: List<CardData>? = null

    var isSwitchingCard = false
    var cardOwnershipType: CardOwnershipType? = null
        private set

    val showEventPopup: MutableState<Boolean> = mutableStateOf(false)
    val showNoticePopup: MutableState<Boolean> = mutableStateOf(false)
    private var checkUserStatusPopup: Boolean = false
    val stopRollingBanner: MutableState<Boolean> = mutableStateOf(false)

    fun showEventPopup(isShow: Boolean) = viewModelScope.launch {
        showEventPopup.value = isShow
    }

    fun showNoticePopup(isShow: Boolean) = viewModelScope.launch {
        showNoticePopup.value = isShow
    }

    fun checkUserStatusPopup(isCheck: Boolean) = viewModelScope.launch {
        checkUserStatusPopup = isCheck
    }

    fun switchingCardOwnershipType(isCardPay: Boolean) = viewModelScope.launch {
        // Any value other than PERSONAL, including null on the first call, switches to PERSONAL,
        // so the first toggle always lands on personal cards.
        cardOwnershipType = if (cardOwnershipType == CardOwnershipType.PERSONAL) CardOwnershipType.CORPORATE else CardOwnershipType.PERSONAL

        // SWITCHING goes out with a null list before any corporate fetch starts, so the UI clears
        // the old cards while the switch is in progress.
        _cardDataList.emit(Triple(MainDataState.SWITCHING, null, null))
        isSwitchingCard = true

        // Corporate cards are fetched lazily the first time they are shown
        if (cardOwnershipType == CardOwnershipType.CORPORATE && corporateCardList == null) {
            fetchCorporateAppCard(false, isCardPay)
        }
    }

    fun emitCardList() = viewModelScope.launch(Dispatchers.Main) {
        isSwitchingCard = false
        if (cardOwnershipType == CardOwnershipType.PERSONAL) {
            // Personal cards always emit SUCCESS, with an empty list when none are cached. The
            // cards are copied into a new list, so the cached list is never handed to the UI.
            val list = mutableStateListOf<CardData>().apply {
                personalCardList?.let { addAll(it) }
            }
            _cardDataList.emit(Triple(MainDataState.SUCCESS, list, null))

        } else corporateCardList?.let {
            val list = mutableStateListOf<CardData>().apply {
                addAll(it)
            }
            _cardDataList.emit(Triple(MainDataState.SUCCESS, list, null))
        }
    }

    fun performAutoLoginIfPossible() {
        viewModelScope.launch {
            showLoading.value = true

            // Both "auto-login unavailable" and a non-success login are reported as USER_CANCEL,
            // so collectors cannot tell them apart.
            val result = if (canAutoLoginUseCase.invoke() is CanAutoLoginUseCase.Output.Available) {
                val loginResult = loginWithAutoUseCase()
                when (loginResult) {
                    is LoginResultModel.Success -> loginResult.toUiModel()
                    else -> LoginResult.Cancel(LoginResult.CancelReason.USER_CANCEL)
                }
            } else {
                LoginResult.Cancel(LoginResult.CancelReason.USER_CANCEL)
            }

            _loginResult.emit(result)

            showLoading.value = false
        }
    }

    fun stopRollingBanner() = viewModelScope.launch { stopRollingBanner.value = true }

    /**
     * This call runs synchronously on the caller's thread.
     */
    fun getShsignPreLoadingUrl(): String? = getShsignPreLoadingUrlUseCase()

    fun setIsScroll(isScroll: Boolean) = viewModelScope.launch { _isScroll.emit(isScroll) }

    fun setMoveFirstItemContent(content: HomeContentType?) = viewModelScope.launch {
        moveFirstItemContent = content
    }
}
