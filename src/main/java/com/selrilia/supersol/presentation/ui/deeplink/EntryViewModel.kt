/*
 * Turns an incoming deep link Uri into a single navigation target for the entry screen and
 * publishes it through a replayed flow. startEntry parses the Uri's scheme, host and query
 * parameters, then hands the parsed data to checkAndGoDeepLinkIfNeed, which reads the intro and
 * preview flags and maps host and params to a target. Alongside this, a session-timer collector
 * stores the link's menu for use after login when the session is already expired. Both the raw and
 * parsed input are logged.
 */
package com.selrilia.supersol.presentation.ui.deeplink

import android.net.Uri
import com.selrilia.domain.model.AfterDeepLinkTimeOutLogin
import com.selrilia.domain.model.DeepLinkModel
import com.selrilia.domain.model.SessionTimerStateModel
import com.selrilia.domain.repository.LoginRepository
import com.selrilia.domain.repository.SessionTimerRepository
import com.selrilia.domain.usecase.EntryToNavigationUseCase
import com.selrilia.domain.usecase.IsIntroProcessDoneUseCase
import com.selrilia.domain.usecase.IsPreviewUserUseCase
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber
import unnamed.EntryUriDataModel
import unnamed.ForwardingFlow
import unnamed.NavigationTarget
import unnamed.ReplayFlow
import unnamed.SplunkLogger
import unnamed.StringDecoder
import unnamed.asForwardingFlow
import unnamed.putNullableString
import unnamed.toNavigationTarget

@HiltViewModel
class EntryViewModel @Inject constructor(
    private val entryToNavigationUseCase: EntryToNavigationUseCase,
    private val isIntroProcessDoneUseCase: IsIntroProcessDoneUseCase,
    private val isPreviewUseCase: IsPreviewUserUseCase,
    private val sessionTimerRepository: SessionTimerRepository,
    private val loginRepository: LoginRepository
) : BaseViewModel() {

    /**
     * Replay buffer, so a screen that starts collecting after the target was emitted still
     * receives it.
     */
    private val _entryUiEvent = ReplayFlow<NavigationTarget>()
    val entryUiEvent: ForwardingFlow<NavigationTarget> = _entryUiEvent.asForwardingFlow()

    /**
     * A null Uri, or a Uri that cannot be parsed, emits Unspecified. Otherwise the deep-link check
     * decides the target. Logging happens after either branch, within the same coroutine.
     */
    fun startEntry(data: Uri?) {
        val entryUriData = parseEntryIntentData(data)
        viewModelScope.launch {
            entryUriData?.let {
                Timber.d("startEntry deep link $entryUriData")
                checkAndGoDeepLinkIfNeed(entryUriData)
            } ?: run {
                _entryUiEvent.emit(NavigationTarget.Unspecified)
            }
            SplunkLogger.logEvent(
                StringDecoder.decode(-1335994949, 1741680922, byteArrayOf(), -928888740, -136104207, false),
                hashMapOf(
                    StringDecoder.decode(-219990508, byteArrayOf(), -838806594, false) to data.toString(),
                    StringDecoder.decode(-756251185, 1112997137, byteArrayOf(), -599811762, false) to entryUriData.toString()
                )
            )
        }
    }

    /**
     * Returns null only when data is null. Any non-null Uri yields a model, even one with no query
     * parameters, whose param is then an empty JSON object.
     */
    private fun parseEntryIntentData(data: Uri?): EntryUriDataModel? {
        return data?.run {
            val json = JSONObject()
            try {
                // getQueryParameter returns the first value for a name. For ?a=1&a=2, only a=1
                // reaches the JSON.
                queryParameterNames.forEach { paramName ->
                    json.putNullableString(paramName, getQueryParameter(paramName))
                }
            } catch (e: Exception) {
                // The exception is only logged, so the model is still built from whatever
                // parameters were copied before the failure.
                Timber.d("deep link Exception ${e.message}")
            }
            // A missing scheme or host is replaced by a decoded fallback string, so the model
            // never holds null for either.
            EntryUriDataModel(
                scheme ?: StringDecoder.decode(byteArrayOf(), 1985721488, 457090938, false),
                host ?: StringDecoder.decode(byteArrayOf(), 1985721488, 457090938, false),
                json.toString()
            )
        }
    }

    /**
     * Suspends while both use cases run, then starts the collector and emits a target without
     * waiting for the collector.
     */
    private suspend fun checkAndGoDeepLinkIfNeed(entryUriData: EntryUriDataModel) {
        val isIntroProcessDone = isIntroProcessDoneUseCase()
        val isPreviewUser = isPreviewUseCase()

        // A separate coroutine, so collecting the timer state does not block the emission further
        // down.
        viewModelScope.launch {
            // 세션이 만료된 상태에서 진입하면 로그인 후 이동할 메뉴를 저장하고 수집을 멈춘다.
            sessionTimerRepository.getSessionTimerState().collect {
                // Saving happens only when the state is Expired and the scheme matches. Other
                // states are just logged.
                if (it is SessionTimerStateModel.Expired && entryUriData.scheme == StringDecoder.decode(-1911873385, byteArrayOf(), 861245433, 791236872, -642135573, false)) {
                    entryToNavigationUseCase(entryUriData.host, entryUriData.param).let { deepLink ->
                        saveDeepLinkMenu(deepLink)
                        cancel()
                    }
                }
                // Runs for each timer state received, whether or not it triggered a save.
                SplunkLogger.logEvent(
                    StringDecoder.decode(-1806244328, byteArrayOf(), -279787802, false),
                    hashMapOf(
                        StringDecoder.decode(-1760728820, byteArrayOf(), 576706739, false) to it,
                        StringDecoder.decode(2056876572, -975779147, byteArrayOf(), -37506644, -199609672, false) to entryUriData
                    )
                )
            }
        }

        // Any other scheme stops here, before the host is mapped.
        if (entryUriData.scheme != StringDecoder.decode(byteArrayOf(), 1172270464, -2092345845, -2147274376, false)) {
            _entryUiEvent.emit(NavigationTarget.Unspecified) // 에러처리 필요
            return
        }

        val deepLink = entryToNavigationUseCase(entryUriData.host, entryUriData.param)

        // The same deep link can give different targets depending on whether the intro is done and
        // whether the user is a preview user.
        val navTarget = deepLink.toNavigationTarget(
            isIntroProcessDone = isIntroProcessDone,
            isPreviewUser = isPreviewUser
        )

        _entryUiEvent.emit(navTarget)
    }

    /**
     * Only GoPage links carry a menu to store. Other DeepLinkModel kinds are ignored, and missing
     * params are stored as an empty value.
     */
    private fun saveDeepLinkMenu(entryData: DeepLinkModel) {
        if (entryData is DeepLinkModel.GoPage) {
            entryData.also {
                loginRepository.setAfterDeepLinkLoginGoMenu(
                    AfterDeepLinkTimeOutLogin(
                        menuId = it.menuId,
                        menuParam = it.params.orEmpty()
                    )
                )
            }
        }
    }

}
