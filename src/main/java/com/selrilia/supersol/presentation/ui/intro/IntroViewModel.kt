package com.selrilia.supersol.presentation.ui.intro

import com.selrilia.domain.model.IntroModel
import com.selrilia.domain.model.LoginResultModel
import com.selrilia.domain.repository.LoginRepository
import com.selrilia.domain.repository.SPlusRepository
import com.selrilia.domain.usecase.CanAutoLoginUseCase
import com.selrilia.domain.usecase.ClearSessionValueUseCase
import com.selrilia.domain.usecase.FetchIntroUseCase
import com.selrilia.domain.usecase.GetAppVersionUseCase
import com.selrilia.domain.usecase.GetDeviceIdUseCase
import com.selrilia.domain.usecase.InitSPlusUseCase
import com.selrilia.domain.usecase.IsCheckedNotificationPermissionUseCase
import com.selrilia.domain.usecase.IsDeviceUserRegisteredUseCase
import com.selrilia.domain.usecase.IsSystemErrorPopupUseCase
import com.selrilia.domain.usecase.LoginWithAutoUseCase
import com.selrilia.domain.usecase.MarkPermissionGuideAgreeVersionUseCase
import com.selrilia.domain.usecase.MoveLegacyPreferenceToSpUseCase
import com.selrilia.domain.usecase.NeedPermissionGuideShowUseCase
import com.selrilia.domain.usecase.SetIntroProcessDoneUseCase
import com.selrilia.domain.usecase.SetNotificationPermissionCheckUseCase
import com.selrilia.domain.usecase.SetSharedPlatformVersionUseCase
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.action.SHSPActionResponder
import com.selrilia.supersol.common.coroutines.MutableEventFlow
import com.selrilia.supersol.common.coroutines.asEventFlow
import com.selrilia.supersol.common.splunk.SplunkMint
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.model.GoEntryModel
import com.selrilia.supersol.presentation.model.NoticeUiModel
import com.selrilia.supersol.presentation.model.UpdateUiModel
import com.selrilia.supersol.presentation.model.asUiText
import com.selrilia.supersol.presentation.ui.appupdate.AppUpdateClickData
import com.selrilia.supersol.presentation.ui.login.LoginUiType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

/**
 * The launcher's steps, in order: the legacy settings moved, the intro data fetched (an error ends the app), an
 * update offered or forced, the server's notice shown, the permissions checked (with the guide while it is not agreed
 * in its current version), the shared platform initialised and its version set, and then the goal: the deep link the
 * app was opened with, sign-up for a device that is not registered, the main screen after an auto login, or the login
 * screen. Each step that waits for the user goes on when the screen answers through an on...() call.
 */
@HiltViewModel
class IntroViewModel @Inject constructor(
    private val needPermissionGuideShowUseCase: NeedPermissionGuideShowUseCase,
    private val markPermissionGuideAgreeVersionUseCase: MarkPermissionGuideAgreeVersionUseCase,
    private val clearSessionValueUseCase: ClearSessionValueUseCase,
    internal val initSPlusUseCase: InitSPlusUseCase,
    private val fetchIntroUseCase: FetchIntroUseCase,
    private val getAppVersionUseCase: GetAppVersionUseCase,
    private val isDeviceUserRegisteredUseCase: IsDeviceUserRegisteredUseCase,
    private val canAutoLoginUseCase: CanAutoLoginUseCase,
    private val loginWithAutoUseCase: LoginWithAutoUseCase,
    private val moveLegacyPreferenceToSpUseCase: MoveLegacyPreferenceToSpUseCase,
    private val isCheckedNotificationPermissionUseCase: IsCheckedNotificationPermissionUseCase,
    private val setNotificationPermissionCheckUseCase: SetNotificationPermissionCheckUseCase,
    private val setSharedPlatformVersionUseCase: SetSharedPlatformVersionUseCase,
    private val setIntroProcessDoneUseCase: SetIntroProcessDoneUseCase,
    private val getDeviceIdUseCase: GetDeviceIdUseCase,
    private val loginRepository: LoginRepository,
    private val sPlusRepository: SPlusRepository,
    private val isSystemErrorPopupUseCase: IsSystemErrorPopupUseCase,
) : BaseViewModel() {

    internal val _introProgressEvent = MutableEventFlow<IntroProgressEvent>()
    val introProgressEvent = _introProgressEvent.asEventFlow()

    internal val _introGoalEvent = MutableEventFlow<IntroGoalEvent>()
    val introGoalEvent = _introGoalEvent.asEventFlow()

    private var permissionAnswer: CompletableDeferred<Boolean>? = null
    private var guideAnswer: CompletableDeferred<Boolean>? = null
    private var updateAnswer: CompletableDeferred<AppUpdateClickData>? = null
    private var noticeAnswer: CompletableDeferred<String>? = null

    /** The shared platform hands its actions (alerts, navigation, ...) to this responder. */
    fun setResponder(responder: SHSPActionResponder) {
        SHSharedPlatform.instance().responder = responder
    }

    fun startIntro(entry: GoEntryModel?) {
        viewModelScope.launch {
            clearSessionValueUseCase()
            StartIntroMoveLegacyLambda(this@IntroViewModel).run()
            StartIntroSetLoggerLambda(this@IntroViewModel).run()

            val intro = when (val output = fetchIntroUseCase()) {
                is FetchIntroUseCase.Output.Item -> output.model
                is FetchIntroUseCase.Output.FetchError -> {
                    val message = if (isSystemErrorPopupUseCase(output.cause)) {
                        R.string.intro_error_on_system_description.asUiText()
                    } else {
                        R.string.intro_error_on_server_msg_format.asUiText(output.serverType.name)
                    }
                    _introGoalEvent.emit(IntroGoalEvent.FinishAppOnError(message))
                    return@launch
                }
            }
            if (!checkUpdate(intro) || !checkNotice(intro)) return@launch
            checkPermissions()

            initSPlusAsync()
            StartIntroSetVersionLambda(this@IntroViewModel).run()
            setIntroProcessDoneUseCase(true)
            _introGoalEvent.emit(goal(entry))
        }
    }

    internal suspend fun fetchIntroData(): IntroModel = when (val output = fetchIntroUseCase()) {
        is FetchIntroUseCase.Output.Item -> output.model
        is FetchIntroUseCase.Output.FetchError -> throw IllegalStateException("intro ${output.serverType}: ${output.cause}")
    }

    internal fun moveLegacyPreference() = moveLegacyPreferenceToSpUseCase()

    /** The device id goes with the Splunk MINT logs from here on. */
    internal suspend fun setLoggerData() {
        SplunkMint.setCommonExtraUvData(getDeviceIdUseCase())
    }

    internal suspend fun setSPVersion() = setSharedPlatformVersionUseCase()

    /** The market version against this app's: an update is offered when the market's is newer. */
    private suspend fun checkUpdate(intro: IntroModel): Boolean {
        if (intro.mkVerS10.isEmpty() || compareVersions(intro.mkVerS10, getAppVersionUseCase()) <= 0) return true
        val answer = CompletableDeferred<AppUpdateClickData>().also { updateAnswer = it }
        _introProgressEvent.emit(
            IntroProgressEvent.UpdateApp(UpdateUiModel(intro.forceUpdateYn, intro.marketUrl, intro.updateMsg))
        )
        val click = answer.await()
        if (click.isCancelable || intro.forceUpdateYn) {
            _introGoalEvent.emit(IntroGoalEvent.GoAppStore(click.updateUrl.ifEmpty { intro.marketUrl }))
            return false
        }
        return true
    }

    /** A notice of the server is shown; a notice that ends service closes the app once confirmed. */
    private suspend fun checkNotice(intro: IntroModel): Boolean {
        if (!intro.hasAppNoti) return true
        val answer = CompletableDeferred<String>().also { noticeAnswer = it }
        _introProgressEvent.emit(
            IntroProgressEvent.ShowNotice(
                NoticeUiModel(
                    id = intro.appNotiSeq,
                    message = intro.appNoti,
                    hasAppNoti = true,
                    appNoti = intro.appNoti,
                    appNotiUrl = intro.appNotiUrl,
                    appNotiForceEnd = intro.appNotiForceEnd,
                    appNotiSeq = intro.appNotiSeq,
                    appNotiType = intro.appNotiType,
                )
            )
        )
        answer.await()
        if (intro.appNotiForceEnd) {
            _introGoalEvent.emit(IntroGoalEvent.FinishApp)
            return false
        }
        return true
    }

    private suspend fun checkPermissions() {
        if (needPermissionGuideShowUseCase()) {
            val agreed = CompletableDeferred<Boolean>().also { guideAnswer = it }
            _introProgressEvent.emit(IntroProgressEvent.ShowPermissionGuide)
            if (agreed.await()) markPermissionGuideAgreeVersionUseCase()
            _introProgressEvent.emit(IntroProgressEvent.HidePermissionGuide)
        }
        askPermission(IntroProgressEvent.CheckMandatoryPermission)
        if (!isCheckedNotificationPermissionUseCase()) {
            askPermission(IntroProgressEvent.CheckOptionalPermission)
            setNotificationPermissionCheckUseCase()
        }
    }

    private suspend fun askPermission(event: IntroProgressEvent): Boolean {
        val answer = CompletableDeferred<Boolean>().also { permissionAnswer = it }
        _introProgressEvent.emit(event)
        return answer.await()
    }

    private suspend fun goal(entry: GoEntryModel?): IntroGoalEvent {
        if (entry != null) return IntroGoalEvent.GoDeepLink(entry.menuId, entry.params?.let { JSONObject(it) })
        if (!isDeviceUserRegisteredUseCase()) return IntroGoalEvent.GoSignUp
        if (canAutoLoginUseCase() is CanAutoLoginUseCase.Output.Available) {
            when (val result = loginWithAutoUseCase()) {
                is LoginResultModel.Success -> return IntroGoalEvent.GoMain
                else -> Timber.d("intro auto login $result")
            }
        }
        return IntroGoalEvent.GoLogin(LoginUiType.LATEST)
    }

    fun onPermissionCheckResult(granted: Boolean) {
        permissionAnswer?.complete(granted)
    }

    fun onPermissionGuideResult(agreed: Boolean) {
        guideAnswer?.complete(agreed)
    }

    fun onAppUpdateConfirmClick(data: AppUpdateClickData) {
        updateAnswer?.complete(data)
    }

    fun onShowNoticeConfirmClick(id: String) {
        noticeAnswer?.complete(id)
    }

    private fun compareVersions(a: String, b: String): Int {
        val x = a.split('.').map { it.toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val d = x.getOrElse(i) { 0 } - y.getOrElse(i) { 0 }
            if (d != 0) return d
        }
        return 0
    }
}
