package com.selrilia.supersol.presentation.ui.simplesign

import com.selrilia.domain.repository.LoginRepository
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The additional-authentication sheet's view model: the user goes on to the authentication now or later. */
class AdditionalAuthViewModel @Inject constructor(
    private val getLoginRepository: LoginRepository,
) : BaseViewModel() {

    /** The user goes on to the authentication screen that the sheet opens: the login session is kept alive. */
    fun processAdditionalAuth() {
        viewModelScope.launch { getLoginRepository.extendLoginSession() }
    }

    /** The user puts the authentication off: nothing is kept, the sheet comes again at the next request. */
    fun processLater() {}
}
