package com.selrilia.supersol.presentation.ui.idcard

import com.selrilia.domain.usecase.ExtendSessionUseCase
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The ID card camera screen's view model: it keeps the login session alive while the camera is open. */
@HiltViewModel
class IdCardOcrCameraViewModel @Inject constructor(
    private val extendSessionUseCase: ExtendSessionUseCase
) : BaseViewModel() {

    fun extendLoginSession() {
        viewModelScope.launch { extendSessionUseCase() }
    }
}
