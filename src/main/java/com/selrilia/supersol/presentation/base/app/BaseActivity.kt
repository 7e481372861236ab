/*
 * Provides a generic base activity that inflates a data binding, wires view-model events, session
 * timer events and shared-platform popups, and gives subclasses navigation and loading helpers.
 * onCreate runs in a fixed order: optional secure window flag, binding inflation, the notice
 * observer and the subclass's onInitView, text scaling, session and subclass state collection,
 * then event collection. Every view model from getBaseViewModels plus the activity's own
 * BaseViewModel is collected the same way. The Compose popups push shared-platform state into that
 * own view model through PopupContract intents and read its popup state back to draw a dim
 * overlay.
 */
package com.selrilia.supersol.presentation.base.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.selrilia.domain.usecase.SessionTimerStateUseCase
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.network.ajax.SHSPOneEventPopupData
import com.selrilia.shared_platform.network.ajax.SHSPOneNoticeData
import com.selrilia.shared_platform.view.allplus.SHSPOneNoticeFragment
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber
import unnamed.Alert
import com.selrilia.supersol.presentation.base.navigator.Navigator
import com.selrilia.supersol.presentation.model.CommonUiEvent
import com.selrilia.supersol.presentation.ui.common.CommonUiEventHandler
import com.selrilia.supersol.presentation.ui.entrance.handleServiceEntranceUiEvent
import com.selrilia.supersol.presentation.ui.login.LoginArgs
import unnamed.MessageView
import unnamed.OnResultListener
import unnamed.PopupContract
import com.selrilia.supersol.presentation.model.SPlusNavCommand
import unnamed.STLnwi
import unnamed.SessionEventHandler
import unnamed.UiEventHandler
import unnamed.collectLatestWithLifecycle
import unnamed.collectWithLifecycle

/**
 * 모든 액티비티가 상속받는 최상위 베이스 액티비티 클래스
 * ViewBinding을 자동 설정하며, ViewModel 및 UI 이벤트 관찰을 위한 구조를 제공합니다.
 * 공통 UI 이벤트 처리, 로딩 다이얼로그, 네비게이션 추상화도 제공합니다.
 *
 * @param BINDING 각 액티비티에서 사용할 ViewBinding 타입
 */
abstract class BaseActivity<BINDING : ViewDataBinding> : AppCompatActivity() {

    /**
     * Read by collectSessionState during onCreate, so it must be injected before then; like any
     * lateinit property, reading it unset throws.
     */
    @Inject
    lateinit var sessionTimerStateUseCase: SessionTimerStateUseCase

    // 관찰 여부를 제어하는 기본 true, 필요 시 override해서 false로 변경 가능
    open val needCollectSessionState: Boolean = true

    /**
     * 현재 액티비티의 ViewBinding 인스턴스 (onCreate에서 초기화)
     */
    lateinit var binding: BINDING
        /**
         * Only this class assigns it, in onCreate; a subclass reading it before super.onCreate
         * gets an exception.
         */
        private set

    /**
     * Activity-scoped view model shared by the popups, the notice observer, the event loop and
     * finishAndExit.
     */
    private val viewModel by viewModels<BaseViewModel>()

    private val commonUiEventHandler by lazy {
        UiEventHandler(this)
    }

    /**
     * Lazy because binding.root exists only after onCreate; the first showLoading or hideLoading
     * attaches the view, and the root must be a ViewGroup or the cast throws.
     */
    private val loadingViewHelper by lazy {
        MessageView(this).apply {
            attachTo(binding.root as ViewGroup)
        }
    }

    val navigator by lazy { Navigator(this) }

    @Composable
    fun ShowPopup(
        key: String
    ) {
        // Both popups get the same key, so one menu key drives the event and notice lookups
        // together.
        ShowEventPopup(key)
        ShowNoticePopup(key)
    }

    @Composable
    fun ShowEventPopup(
        key: String
    ) {
        val popupState by viewModel.uiPopupState.collectAsState()
        val eventState = SHSharedPlatform.instance().getEventStateFlow().collectAsState()
        // This runs in the composable body, so the current event state is sent again on every
        // recomposition, not only when it changes.
        viewModel.handleIntent(PopupContract.Intent.UpdateEventState(eventState.value))

        // 팝업 노출 중에는 화면 전체를 반투명 배경으로 덮음
        if (popupState.isDimVisible) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(Color.Black.copy(alpha = 0.6f))
            )
        } else {
            // A zero-size Box keeps the slot in composition while drawing nothing.
            Box(
                modifier = Modifier
                    .width(0.dp)
                    .height(0.dp)
            )
        }

        // Keyed on key, so the event popup is requested once per key while composed and again only
        // when the key changes.
        LaunchedEffect(key) {
            SHSPOneEventPopupData.instance().showEventPopup(key, this@BaseActivity)
        }
    }

    @Composable
    fun ShowNoticePopup(
        key: String
    ) {
        val noticeState = SHSharedPlatform.instance().getNoticeStateFlow().collectAsState()
        viewModel.handleIntent(PopupContract.Intent.UpdateNoticeState(noticeState.value))

        // If the menu lookup returns null or has no category, the fixed STLnwi.STLnxd value is
        // used as the category.
        val category = SHSPNavigator.instance().menu(key)?.category
            ?: STLnwi.STLnxd(959654553, ByteArray(0), 1353471531, 1584914323, 1059770510, false)

        // Continue and finish both clear the notice state, so the view model sees the notice as
        // gone either way.
        val listener = {
            viewModel.handleIntent(PopupContract.Intent.UpdateNoticeState(false))
        }

        LaunchedEffect(key) {
            SHSPOneNoticeData.instance().showNotice(key, category, false, this@BaseActivity, object : SHSPOneNoticeFragment.Listener {
                override fun onContinue() { listener() }
                override fun onFinish() { listener() }
            })
        }
    }

    /**
     * 화면에서 사용할 ViewModel 목록을 반환
     */
    abstract fun getBaseViewModels(): Array<out BaseViewModel?>

    /**
     * ViewBinding 생성용 inflate 함수
     * 예: ActivityLoginBinding::inflate
     */
    abstract fun getBindingInflater(): (LayoutInflater) -> BINDING

    abstract fun onInitView(savedInstanceState: Bundle?)
    abstract fun onCollectUiState()
    abstract fun onCollectUiEvent()

    /**
     * Activity 생성 시 수행되는 기본 처리
     * - ViewBinding 초기화 및 설정
     * - 사용자 정의 UI 초기화 및 상태/이벤트 관찰
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The secure flag is added before setContentView, so the first drawn frame is already
        // covered; FLAG_SECURE blocks screenshots and recents thumbnails.
        super.onCreate(savedInstanceState)

        if (isSecureScreen()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        // 레이아웃 inflate 및 바인딩 설정
        binding = getBindingInflater().invoke(layoutInflater)
        // Lets LiveData used in the layout update with this activity's lifecycle.
        binding.lifecycleOwner = this
        setContentView(binding.root)

        // 사용자 UI 초기화
        initView(savedInstanceState)

        SHSPMainUtil.instance().setTextScale(this)

        // 상태 및 이벤트 관찰
        collectUiState()
        // Events are collected after state, and subclass hooks run after the base collectors in
        // each step.
        collectUiEvent()
    }

    private fun initView(savedInstanceState: Bundle?) {
        // The notice observer is registered before the subclass's own view setup.
        getPopupState()
        onInitView(savedInstanceState)
    }

    /**
     * 공지 팝업 상태를 관찰하여 노출 시 팝업 인텐트를 전달
     */
    private fun getPopupState() {
        // collectLatest cancels a running block when a new value arrives; only true values send
        // NoticeReceived then UpdateNoticeState(true), while false is just logged and clearing
        // comes from the notice listener.
        SHSharedPlatform.instance().getNoticeStateFlow().collectLatestWithLifecycle(this) { isShown ->
            Timber.tag(STLnwi.STLnxg(1422384200, 778195461, 1554670273, -304991160, byteArrayOf(), false))
                .d("POPUP noticeStateFlow collect: $isShown")
            if (isShown) {
                viewModel.handleIntent(PopupContract.Intent.NoticeReceived)
                viewModel.handleIntent(PopupContract.Intent.UpdateNoticeState(true))
            }
        }
    }

    /**
     * 세션 상태 수집 후 하위 화면의 상태 관찰 처리
     */
    private fun collectUiState() {
        // Session events are wired before the subclass's state collectors.
        collectSessionState()
        onCollectUiState()
    }

    /**
     * UI 이벤트 처리
     * - 공통 이벤트 핸들링
     * - 자식 ViewModel 이벤트 전파
     */
    private fun collectUiEvent() {
        (getBaseViewModels().filterNotNull() + viewModel).forEach { vm ->
            vm.commonUiEvent.collectLatestWithLifecycle(this) { alert ->
                handleCommonUiEvent(alert)
            }
            // Each view model gets two collectors; nulls from getBaseViewModels are dropped and
            // the activity's own view model is appended last.
            vm.serviceEntranceUiEvent.collectLatestWithLifecycle(this) { entrance ->
                handleServiceEntranceUiEvent(
                    supportFragmentManager,
                    entrance
                )
            }
        }
        onCollectUiEvent()
    }

    /**
     * UI 상태를 관찰하며 세션 상태 수집을 수행
     */
    private fun collectSessionState() {
        // A subclass overriding this to false skips session collection and never reads the
        // injected use case.
        if (!needCollectSessionState) return

        // The bound reference creates one SessionEventHandler here and reuses it for every emitted
        // event.
        sessionTimerStateUseCase().collectWithLifecycle(this, action = SessionEventHandler(this)::handleEvent)
    }

    /**
     * 내비게이션 추상화 래퍼 메서드
     * 실제 이동은 navigator 인스턴스에 위임합니다.
     */
    fun navigateToLogin(
        args: LoginArgs,
        isActivityAnimation: Boolean = false
    ) = navigator.navigateToLogin(args) // the navigator has no animation choice

    /**
     * A null params argument becomes an empty JSONObject before delegation.
     */
    fun navigateToNative(
        menuId: String,
        params: JSONObject? = null
    ) = navigator.navigate(menuId, params ?: JSONObject())

    fun navigateToSPlus(
        target: SPlusNavCommand,
        onNavigated: (() -> Unit)? = null
    ) = navigator.navigateToSPlus(target, onNavigated)

    fun navigateToSPlus(
        menuId: String,
        params: JSONObject? = null,
        onNavigated: (() -> Unit)? = null
    ) = navigator.navigateToSPlus(menuId, params, onNavigated)

    /**
     * Adapts the navigator's two-argument callback to OnResultListener.
     */
    fun navigateToSuperSolForResult(
        menuId: String,
        params: Bundle = bundleOf(),
        listener: OnResultListener
    ) = navigator.navigateToSuperSolForResult(menuId, params) { key, result -> listener.onResult(key, result) }

    /**
     * Suspending variant; it returns whatever the navigator's sync call returns.
     */
    suspend fun navigateToSuperSolForResultSync(
        menuId: String,
        params: Bundle = bundleOf()
    ) = navigator.navigateToSuperSolForResultSync(menuId, params)

    /**
     * 공통 UI 이벤트를 처리합니다
     * @param event 공통 UI 이벤트
     */
    fun handleCommonUiEvent(event: Alert) {
        // Reuses one lazily created UiEventHandler for every Alert.
        commonUiEventHandler.handleEvent(event)
    }

    /** The view models' common events ([BaseViewModel.commonUiEvent]). */
    fun handleCommonUiEvent(event: CommonUiEvent) {
        // A new CommonUiEventHandler is created for each event, unlike the Alert overload.
        CommonUiEventHandler(this).handleEvent(event)
    }

    /**
     * The message may be null; the first call attaches the view to the root.
     */
    fun showLoading(message: CharSequence? = null) {
        loadingViewHelper.setMessage(message)
    }

    fun hideLoading() {
        loadingViewHelper.hide()
    }

    /**
     * Read once in onCreate, so changing the result later does not change the window flag.
     */
    open fun isSecureScreen(): Boolean = false
    override fun onDestroy() {
        super.onDestroy()
    }

    fun finishAndExit(logoutAll: Boolean = false) {
        // Runs in lifecycleScope, so it is cancelled if the activity is destroyed first; on
        // completion finishAffinity closes this activity and those below it with the same
        // affinity.
        lifecycleScope.launch {
            viewModel.requestLogout(logoutAll) { finishAffinity() }
        }
    }
}
