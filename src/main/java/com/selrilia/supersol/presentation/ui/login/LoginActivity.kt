/*
 * Runs the login screen. It reads LoginArgs from the launching intent, starts LoginViewModel with
 * the requested type, and swaps login fragments in and out as the view model emits LoginUiType
 * values. Shinhan certificate types are not shown as fragments here; they are handed to
 * ShinhanCertLoginRouteViewModel, whose events either open a dialog or navigate to an S-Plus menu
 * with a JSON payload. Every login result, whether from the view model, the back button or the
 * global event bus, goes through navigateToNextWithResult. That method maps the result by
 * args.action to a navigation command, sends it to the requester's Messenger if one was passed,
 * and then navigates or finishes. Dialogs for certificate status, lesion, revocation and PIN
 * failure are raised from loginUiEvent, and their buttons call back into the view model or leave
 * the app.
 */
package com.selrilia.supersol.presentation.ui.login

import android.os.Bundle
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.supersol.common.def.ServerType
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.model.AlertDialogResult
import com.selrilia.supersol.presentation.ui.common.bottomsheet.AlertBottomSheetDialogFragment
import com.selrilia.supersol.presentation.ui.common.dialog.AlertDialogFragment
import com.selrilia.supersol.presentation.ui.login.alimi.AlimiPinLoginFragment
import com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthBioLoginFragment
import com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthPatternLoginFragment
import com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthPinLoginFragment
import com.selrilia.supersol.presentation.ui.login.devci.DevCiLoginFragment
import com.selrilia.supersol.presentation.ui.login.shinhancert.ShinhanCertLoginRouteViewModel
import com.selrilia.supersol.presentation.ui.login.shinhancert.ShinhanCertMethod
import com.selrilia.supersol.presentation.ui.sauth.auth.AuthFrom
import com.selrilia.supersol.presentation.ui.sauth.auth.NextAfterAuth
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPatternAuthFragment
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import timber.log.Timber
import unnamed.ActivityLoginBinding
import com.selrilia.supersol.presentation.ui.sauth.auth.AuthProcess
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPatternAuthResult
import com.selrilia.supersol.presentation.ui.sharedplatform.ShinhanCertGlobalEvent
import com.selrilia.supersol.presentation.ui.sharedplatform.ShinhanCertGlobalEventBus
import unnamed.JsonParser
import com.selrilia.supersol.presentation.ui.login.LoginArgs
import unnamed.NLoggerClickData
import com.selrilia.supersol.common.nlogger.NLoggerUtil
import com.selrilia.supersol.presentation.model.SPlusNavCommand
import com.selrilia.supersol.presentation.model.SAuthPatternArgs
import unnamed.STLnwi
import unnamed.ServerSettings
import com.selrilia.supersol.presentation.ui.login.LoginUiEvent
import unnamed.TextFactory
import com.selrilia.supersol.presentation.ui.login.shinhancert.ShinhanCertLoginRouteUiEvent
import com.selrilia.supersol.presentation.model.UiText
import unnamed.collectAll
import unnamed.collectRepeatOnCreated
import unnamed.putNullableBoolean
import unnamed.putNullableString
import com.selrilia.supersol.presentation.mapper.toIntroGoalNavCommand
import com.selrilia.supersol.presentation.mapper.toResponderGoalNavCommand
import com.selrilia.supersol.presentation.mapper.toSessionExpiredGoalNavCommand

/**
 * Hilt entry point. The layout comes from getBindingInflater, and all observers are wired in
 * onCollectUiEvent, which the base class drives.
 */
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity<ActivityLoginBinding>() {

    companion object {
        /**
         * Every fragment transaction in changeLoginFragment is added to the back stack under this
         * one name. That lets popLoginUiFromBackStack remove all login UI with a single inclusive
         * pop.
         */
        @JvmField
        val BACK_STACK_NAME: String = STLnwi.STLnwy(byteArrayOf(), 2004734680, 25941699, 1587753531, false)

        @JvmField
        val KEY_FIRST: String = STLnwi.STLnwy(byteArrayOf(), -1081636017, 1413333243, 904976453, false)

        /**
         * Bundle key under which the LoginResult is stored in the Message sent to the requester.
         */
        @JvmField
        val RESULT_KEY: String =
            STLnwi.STLnxc(byteArrayOf(), 1539698143, 1526998397, -1165531802, 1237669493, false)

        /**
         * Intent extra holding the requester's Messenger. If the extra is absent, no result
         * message is sent, but navigation still proceeds.
         */
        @JvmField
        val MESSENGER_EXTRA_KEY: String = STLnwi.STLnwv(byteArrayOf(), -1352339028, 1011957497, false)

        @JvmField
        val KEY_UNUSED: String = STLnwi.STLnxb(719517724, -181512616, -2088289336, byteArrayOf(), false)

        /**
         * Tag of the status-check failure bottom sheet. It is dismissed by this tag before a new
         * sheet is shown, so a failed retry replaces the old sheet instead of stacking a second
         * one.
         */
        @JvmField
        val DIALOG_TAG: String =
            STLnwi.STLnxd(-87502126, byteArrayOf(), 141223723, 1374895202, -638541017, false)
    }

    override fun getBindingInflater(): (LayoutInflater) -> ActivityLoginBinding = ActivityLoginBinding::inflate

    /** 보안화면 설정 */
    override fun isSecureScreen(): Boolean = true

    /**
     * Only LoginViewModel is handed to the base class. The route view model below is observed
     * solely through its uiEvent collector.
     */
    override fun getBaseViewModels(): Array<BaseViewModel> = arrayOf(viewModel)

    /// ViewModel
    private val viewModel: LoginViewModel by viewModels()
    /**
     * Routes the three Shinhan certificate methods. It is started from changeLoginFragment and
     * from the global event bus, and its events are handled by handleShinhanCertLoginRouteEvent.
     */
    private val shinhanCertLoginRouteViewModel: ShinhanCertLoginRouteViewModel by viewModels()


    /// LoginArgs
    private val args: LoginArgs by lazy<LoginArgs> {
        // Resolved lazily on first use, in onInitView or navigateToNextWithResult. If the extra is
        // missing, error() throws IllegalStateException, so the activity cannot run without
        // LoginArgs.
        intent.getParcelableExtra<LoginArgs>(STLnwi.STLnwx(-300786776, 1858798730, byteArrayOf(), false))
            ?: error(
                STLnwi.STLnwy(byteArrayOf(), -367238000, 760031966, 1174731330, false)
            )   // `Extra`으로 받은 args는 필수값이다.
    }

    /**
     * A null type is ignored. A type whose fragment is already attached under its tag is also
     * ignored, so a repeated emission does not stack a duplicate. Fragment-backed types first
     * clear earlier login UI, then replace the container, so at most one login fragment is on the
     * back stack at a time.
     */
    @Suppress("NestedBlockDepth", "CyclomaticComplexMethod")
    private fun changeLoginFragment(type: LoginUiType?) {
        Timber.d("changeLoginFragment " + type)
        if (type == null) return
        // 이미 로그인 방식 화면이 노출되어있는지 체크
        if (supportFragmentManager.findFragmentByTag(getFragmentTag(type)) != null) {
            Timber.d("Already shown " + type + " login fragment.")
            return
        }
        when (type) {
            // The pop is queued before the replace on the same manager, so it runs first. A
            // back-stack entry left over from the previous method is gone before the new fragment
            // arrives.
            LoginUiType.ALIMI_PIN -> {
                popLoginUiFromBackStack(supportFragmentManager)
                with(supportFragmentManager.beginTransaction()) {
                    replace(
                        binding.fragmentContainer.id,
                        AlimiPinLoginFragment.newInstance(),
                        getFragmentTag(type)
                    )
                    addToBackStack(BACK_STACK_NAME)
                    // This commit is allowed even after state has been saved. The transaction is
                    // then lost if the activity is restored, rather than throwing
                    // IllegalStateException.
                    commitAllowingStateLoss()
                }
            }

            LoginUiType.SAUTH_PIN -> {
                popLoginUiFromBackStack(supportFragmentManager)
                with(supportFragmentManager.beginTransaction()) {
                    replace(
                        binding.fragmentContainer.id,
                        SAuthPinLoginFragment.newInstance(),
                        getFragmentTag(type)
                    )
                    addToBackStack(BACK_STACK_NAME)
                    commitAllowingStateLoss()
                }
            }

            LoginUiType.SAUTH_PATTERN -> {
                popLoginUiFromBackStack(supportFragmentManager)
                with(supportFragmentManager.beginTransaction()) {
                    replace(
                        binding.fragmentContainer.id,
                        SAuthPatternLoginFragment.newInstance(),
                        getFragmentTag(type)
                    )
                    addToBackStack(BACK_STACK_NAME)
                    commitAllowingStateLoss()
                }
            }

            LoginUiType.SAUTH_BIO -> {
                popLoginUiFromBackStack(supportFragmentManager)
                with(supportFragmentManager.beginTransaction()) {
                    replace(
                        binding.fragmentContainer.id,
                        SAuthBioLoginFragment.newInstance(),
                        getFragmentTag(type)
                    )
                    addToBackStack(BACK_STACK_NAME)
                    commitAllowingStateLoss()
                }
            }

            // No fragment is ever added under a certificate tag, so the duplicate check above
            // never matches these types. Each emission starts the route again, and the route
            // answers with ShowStartFailDialog or GoShinhanCertCloud.
            LoginUiType.SHINHAN_CERT_PIN -> {
                shinhanCertLoginRouteViewModel.start(ShinhanCertMethod.PIN)
            }

            LoginUiType.SHINHAN_CERT_PATTERN -> {
                shinhanCertLoginRouteViewModel.start(ShinhanCertMethod.PATTERN)
            }

            LoginUiType.SHINHAN_CERT_BIO -> {
                shinhanCertLoginRouteViewModel.start(ShinhanCertMethod.BIO)
            }

            LoginUiType.DEV_CI -> {
                popLoginUiFromBackStack(supportFragmentManager)
                with(supportFragmentManager.beginTransaction()) {
                    replace(
                        binding.fragmentContainer.id,
                        DevCiLoginFragment.newInstance(),
                        getFragmentTag(type)
                    )
                    addToBackStack(BACK_STACK_NAME)
                    commitAllowingStateLoss()
                }
            }

            // Only clears the login back stack. On non-PROD servers this uncovers the method
            // select fragment, which onInitView added without a back-stack entry.
            LoginUiType.SELECT -> {
                popLoginUiFromBackStack(supportFragmentManager)
            }

            // LATEST is not a screen of its own. It is logged as an error, and no transaction is
            // made.
            LoginUiType.LATEST -> {
                Timber.e(
                    STLnwi.STLnxe(-1862798413, 1447094799, byteArrayOf(), -1932053014, -684023366, false)
                )
                return
            }
            else -> Unit
        }
    }

    /**
     * The tag is the enum name with a prefix; SAUTH_PIN, for example, becomes "LoginUi.SAUTH_PIN".
     * It is used both when adding a fragment and in the already-shown check.
     */
    private fun getFragmentTag(type: LoginUiType): String {
        return "LoginUi." + type.name
    }

    /**
     * POP_BACK_STACK_INCLUSIVE removes the named entry and everything above it. If no entry has
     * that name, nothing is popped. The pop is asynchronous and runs when the manager executes its
     * pending operations.
     */
    private fun popLoginUiFromBackStack(fragmentManager: FragmentManager) {
        fragmentManager.popBackStack(
            BACK_STACK_NAME,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }

    /** 신한인증서 모듈 콜백 */
    private fun handleShinhanCertLoginRouteEvent(event: ShinhanCertLoginRouteUiEvent) {
        // The failure dialog has a single confirm button, and its result goes straight to the
        // event's own onResult. Event types not listed here are ignored.
        when (event) {
            is ShinhanCertLoginRouteUiEvent.ShowStartFailDialog -> {
                AlertDialogFragment.show(
                    supportFragmentManager,
                    message = event.message,
                    positiveLabel = TextFactory.ofStrings(R.string.confirm_label),
                    onResult = event.onResult
                )
            }

            is ShinhanCertLoginRouteUiEvent.GoShinhanCertCloud -> {
                // The payload has three string fields: the method's web media type, the
                // reduction-sign content, and one of two constant strings chosen by
                // autoLoginEnabled.
                val result = JSONObject()
                result.putNullableString(
                    STLnwi.STLnxa(-1207502652, -2088856186, byteArrayOf(), -1552182211, false),
                    event.method.mediaTypeForWeb
                )
                result.putNullableString(
                    STLnwi.STLnxc(byteArrayOf(), 364983386, -1253116224, 737946731, 777404601, false),
                    event.reductionSignLoginContent
                )
                result.putNullableString(
                    STLnwi.STLnwv(byteArrayOf(), -1619863310, 481634898, false),
                    if (event.autoLoginEnabled)
                        STLnwi.STLnxa(1326529664, -1483589138, byteArrayOf(), -737599093, false)
                    else STLnwi.STLnxb(-1091939533, -284421434, 2024226806, byteArrayOf(), false)
                )
                // This is the only place the certificate cloud menu is opened. The activity is not
                // finished here, so the login screen stays underneath.
                navigateToSPlus(
                    STLnwi.STLnwz(-1028218833, byteArrayOf(), -171373280, 1365831796, false),
                    result
                )
            }

            else -> Unit // no-op
        }
    }

    /** 로그인 결과를 요청자에게 전달하고 다음 화면으로 이동 */
    private fun navigateToNextWithResult(loginResult: LoginResult) {
        Timber.d("navigateToNextWithResult " + args.action + ". " + loginResult)

        // The when is used as an expression with no else branch, so it must cover every
        // LoginAction value. INTRO ignores nextMenuId and nextMenuParams, while the other two
        // actions forward them.
        val navTarget: SPlusNavCommand? = when (args.action) {
            LoginAction.INTRO -> {
                loginResult.toIntroGoalNavCommand()
            }

            // nextMenuParams is parsed as JSON only when it is present; null is passed on
            // unchanged.
            LoginAction.RESPONDER -> {
                loginResult.toResponderGoalNavCommand(
                    args.nextMenuId,
                    args.nextMenuParams?.let {
                        JsonParser.parseJson(it)
                    }
                )
            }

            LoginAction.SESSION_EXPIRED -> {
                loginResult.toSessionExpiredGoalNavCommand(
                    args.nextMenuId,
                    args.nextMenuParams?.let {
                        JsonParser.parseJson(it)
                    }
                )
            }
        }
        Timber.d(
            STLnwi.STLnxc(byteArrayOf(), -1349702972, 1324126847, -210490127, -235342467, false)
        )

        /// 요청자에게 결과 전송
        try {
            // The result is sent before navigating, so the requester receives it even when
            // navTarget is null. bundleOf stores LoginResult only if it is Parcelable or
            // Serializable and throws IllegalArgumentException otherwise.
            val messenger = intent.getParcelableExtra<Messenger>(MESSENGER_EXTRA_KEY)
            if (messenger != null) {
                val msg = Message.obtain().apply {
                    data = bundleOf(RESULT_KEY to loginResult)
                }
                messenger.send(msg)
            }
        } catch (e: RemoteException) {
            Timber.e("Messenger RemoteException. \n" + e)
        }

        // With a target, the activity finishes in the callback passed to navigateToSPlus, not
        // right away. With no target, it finishes immediately.
        if (navTarget != null) {
            Timber.d("Navigate to " + navTarget + ".")
            navigateToSPlus(navTarget) {
                finish()
            }
        } else {
            Timber.d(
                STLnwi.STLnxd(1895814392, byteArrayOf(), 303254097, -2072274392, -950349195, false)
            )
            finish()
        }
    }

    /**
     * Runs pattern authentication to re-register a PIN. On Success, the PIN notification is
     * recorded and the UI switches to SAUTH_PIN. Any other result makes the view model recheck
     * certificate state.
     */
    private fun registerSAuthPin() {
        val authProcess = AuthProcess(AuthFrom.RE_REGISTER, NextAfterAuth.REGISTER_PIN)

        SAuthPatternAuthFragment.show(
            supportFragmentManager,
            SAuthPatternArgs(
                authProcess = authProcess
            )
        ) { result ->
            if (result is SAuthPatternAuthResult.Success) {
                viewModel.addLoginTypeNotification(SAuthTypeModel.PIN)
                viewModel.setLoginUiType(LoginUiType.SAUTH_PIN)
            } else {
                viewModel.checkShCertState()
            }
        }
    }

    /**
     * Shown when too many PIN attempts have failed. Each of the three exits logs its own click
     * event and navigates to its own S-Plus menu. The cancel path covers back and outside taps,
     * because the sheet is cancelable.
     */
    private fun showSAuthPinRevokedGuide() {
        val onCancel = {
            NLoggerUtil.clickEvent(
                NLoggerClickData(
                    STLnwi.STLnxe(-933143696, 1626995491, byteArrayOf(), 1770854124, 1338802028, false),
                    STLnwi.STLnxg(276472165, -1994066198, 2015596229, 101561546, byteArrayOf(), false),
                    STLnwi.STLnwy(byteArrayOf(), 1073673320, 821762516, 1146328399, false)
                )
            )
            navigateToSPlus(
                STLnwi.STLnwy(byteArrayOf(), -533122358, 674796592, 135221586, false)
            )
        }

        // 신한인증서 등록 2차 확인창 - 아니오 선택
        val onCancelRegistration = {
            NLoggerUtil.clickEvent(
                NLoggerClickData(
                    STLnwi.STLnxe(213835155, 750603632, byteArrayOf(), -1488957019, -57841290, false),
                    STLnwi.STLnxa(555923879, -1537185586, byteArrayOf(), 472018643, false),
                    getString(R.string.shinhan_cert_registration_cancel_label)
                )
            )
            navigateToSPlus(
                STLnwi.STLnwz(605099836, byteArrayOf(), -1770665603, -750403966, false)
            )
        }

        // 신한인증서 등록 2차 확인창 - 예 선택
        val onConfirm = {
            NLoggerUtil.clickEvent(
                NLoggerClickData(
                    STLnwi.STLnxe(-1733067562, -928318525, byteArrayOf(), 2126796468, 1813295944, false),
                    STLnwi.STLnwz(-631234332, byteArrayOf(), 2034710951, 2139556735, false),
                    getString(R.string.shinhan_cert_registration_confirm_label)
                )
            )

            navigateToSPlus(
                STLnwi.STLnwv(byteArrayOf(), -1545026969, 2000502127, false),
                JSONObject().apply {
                    // The boolean is whether the parsed constant is greater than zero.
                    // Integer.parseInt throws NumberFormatException if the string is not an
                    // integer.
                    putNullableBoolean(
                        STLnwi.STLnxb(-2138516140, -1138208813, 1072659528, byteArrayOf(), false),
                        Integer.parseInt(
                            STLnwi.STLnwz(2030547598, byteArrayOf(), -1239749103, 1044919188, false)
                        ) > 0
                    )
                }
            )
        }

        // 신한인증서 등록 2차 확인창
        AlertBottomSheetDialogFragment.Builder(supportFragmentManager)
            .setTitle(
                TextFactory.ofStrings(
                    R.string.shinhan_cert_registration_next_confirm_title
                )
            )
            .setMessage(
                TextFactory.ofStrings(
                    R.string.login_sauth_pin_re_register_pw_fail_popup_msg
                )
            )
            .setPositiveButton(
                TextFactory.ofStrings(
                    R.string.shinhan_cert_registration_confirm_label
                ), onConfirm
            )
            .setNegativeButton(
                TextFactory.ofStrings(
                    R.string.shinhan_cert_registration_cancel_label
                ), onCancelRegistration
            )
            .setCancelable(true)
            .setOnCancelListener(onCancel)
            .show()
    }

    /**
     * The dialog cannot be cancelled, so the user must pick a button. Positive fetches device
     * info, and a later FetchDeviceInfoSuccess event leads to registerSAuthPin. Negative exits the
     * app. Any other result does nothing.
     */
    @Suppress("CyclomaticComplexMethod")
    private fun showShinhanCertLesionDialog(lesionMessage: UiText) {
        AlertDialogFragment.show(
            supportFragmentManager,
            message = lesionMessage,
            cancelable = false,
            positiveLabel = TextFactory.ofStrings(R.string.shinhan_cert_status_lesion_positive_txt),
            negativeLabel = TextFactory.ofStrings(R.string.shinhan_cert_status_lesion_negative_txt),
            onResult = {
                when (it) {
                    AlertDialogResult.POSITIVE -> {
                        viewModel.fetchDeviceInfo()
                    }
                    AlertDialogResult.NEGATIVE -> {
                        finishAndExit()
                    }
                    else -> Unit
                }
            }
        )
    }

    /**
     * Maps the three exits of the reissue sheet onto guide.onResult: negative gives CANCEL,
     * positive gives REISSUE, and back or an outside tap gives OTHER through the cancel listener.
     * Only the two buttons log click events.
     */
    private fun showShinhanCertRevokedGuide(guide: LoginUiEvent.ShowShinhanCertRegisterDeviceGuide) {
        // 신한인증서 재발급 2차 확인창 취소
        val onCancel = {
            NLoggerUtil.clickEvent(
                NLoggerClickData(
                    STLnwi.STLnxc(byteArrayOf(), 2047215947, 696053353, 595447021, -1906460728, false),
                    STLnwi.STLnwy(byteArrayOf(), -1652170957, -867569933, -2048467901, false),
                    getString(R.string.shinhan_cert_registration_cancel_label)
                )
            )
            guide.onResult.invoke(ShinhanCertRevokedGuideResult.CANCEL)
        }

        // 신한인증서 재발급 2차 확인창 확인
        val onConfirm = {
            NLoggerUtil.clickEvent(
                NLoggerClickData(
                    STLnwi.STLnxc(byteArrayOf(), 763918313, 1368148165, 591725018, 229237181, false),
                    STLnwi.STLnxf(1996192209, -1392282110, -1046588595, byteArrayOf(), -312781425, false),
                    getString(R.string.shinhan_cert_registration_confirm_label)
                )
            )
            guide.onResult.invoke(ShinhanCertRevokedGuideResult.REISSUE)
        }

        // 신한인증서 재발급 2차 확인창
        AlertBottomSheetDialogFragment.Builder(supportFragmentManager)
            .setTitle(
                TextFactory.ofStrings(
                    R.string.shinhan_cert_registration_next_confirm_title
                )
            )
            .setMessage(
                TextFactory.ofStrings(
                    R.string.shinhan_cert_registration_confirm_msg
                )
            )
            .setPositiveButton(
                TextFactory.ofStrings(
                    R.string.shinhan_cert_registration_confirm_label
                ), onConfirm
            )
            .setNegativeButton(
                TextFactory.ofStrings(
                    R.string.shinhan_cert_registration_cancel_label
                ), onCancel
            )
            .setCancelable(true)
            .setOnCancelListener {
                guide.onResult.invoke(ShinhanCertRevokedGuideResult.OTHER)
            }
            .show()
    }

    /**
     * Any sheet still showing under DIALOG_TAG is dismissed before the new one is built, so a
     * retry that fails again leaves one sheet. This sheet cannot be cancelled.
     */
    private fun showShinhanCertStatusCheckFailDialog(failEvent: LoginUiEvent.ShowShinhanCertStatusCheckFailDialog) {
        AlertBottomSheetDialogFragment.dismissByTag(
            supportFragmentManager, DIALOG_TAG
        )

        AlertBottomSheetDialogFragment.Builder(supportFragmentManager)
            .setTitle(
                TextFactory.ofStrings(
                    R.string.error_common_title
                )
            )
            .setMessage(failEvent.message)
            .setPositiveButton(
                TextFactory.ofStrings(
                    R.string.shinhan_cert_status_check_positive_label
                )
            ) {
                // The retry goes back through the view model. Another failure arrives as a new
                // ShowShinhanCertStatusCheckFailDialog event and reopens this sheet.
                viewModel.checkShinhanCertStatusIfNeed()
            }
            .setNegativeButton(
                TextFactory.ofStrings(
                    R.string.app_exit_label
                )
            ) {
                finishAndExit()
            }
            .setCancelable(false)
            .show(DIALOG_TAG)
    }

    /**
     * A null savedInstanceState means the activity is being created for the first time. On
     * recreation, the fragment manager restores its fragments itself, so adding the select
     * fragment again would duplicate it. That fragment is added only on non-PROD servers and never
     * to the back stack.
     */
    override fun onInitView(savedInstanceState: Bundle?) {
        // 첫 오픈 시 운영 서버가 아니면 로그인 방법 선택 화면 생성
        if (savedInstanceState == null && ServerSettings.serverType != ServerType.PROD) {
            supportFragmentManager.beginTransaction()
                .replace(
                    binding.fragmentContainer.id,
                    LoginMethodSelectFragment.newInstance(),
                    STLnwi.STLnxg(-383594584, 1927832077, -1923275149, 1593048882, byteArrayOf(), false)
                )
                .commitAllowingStateLoss()
        }

        /// 뒤로 가기 처리
        onBackPressedDispatcher.addCallback(this) {
            // Back is turned into a USER_CANCEL result and sent through navigateToNextWithResult,
            // like any other result.
            navigateToNextWithResult(LoginResult.Cancel(LoginResult.CancelReason.USER_CANCEL))
        }

        /// 로그인 방식 시작
        viewModel.start(args.type)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from S-Plus screens and dialogs. The view model
        // decides whether a check is actually needed.
        viewModel.checkShinhanCertStatusIfNeed()
    }

    override fun onCollectUiState() {
    }

    override fun onCollectUiEvent() {
        // Each flow gets its own collector. Results, UI type changes and dialog events arrive
        // independently, and each is handled on the activity.
        viewModel.loginResult.collectAll(this) { loginResult ->
            navigateToNextWithResult(loginResult)
        }

        viewModel.changeLoginUiEvent.collectAll(this) {
            changeLoginFragment(it)
        }

        // The register-device guide is handled first, and the collector returns early for it. The
        // when below has no else branch, so unmatched events are dropped.
        viewModel.loginUiEvent.collectAll(this) { event ->
            if (event is LoginUiEvent.ShowShinhanCertRegisterDeviceGuide) {
                showShinhanCertRevokedGuide(event)
                return@collectAll
            }

            when {
                // Object events are matched with ==, and events that carry data are matched with
                // is. This one opens a menu with a single boolean field set to true, without
                // finishing.
                event == LoginUiEvent.GoShinhanCertRegisterDevice -> {
                    navigateToSPlus(
                        STLnwi.STLnxg(1037542900, -976543449, 1916036711, -1470287210, byteArrayOf(), false),
                        JSONObject().apply {
                            putNullableBoolean(
                                STLnwi.STLnxb(145264775, 1135746884, 918669136, byteArrayOf(), false),
                                true
                            )
                        }
                    )
                }
                event is LoginUiEvent.ShowShinhanCertStatusCheckFailDialog -> {
                    showShinhanCertStatusCheckFailDialog(event)
                }
                event is LoginUiEvent.ShowShinhanCertLesion -> {
                    showShinhanCertLesionDialog(event.message)
                }
                event == LoginUiEvent.FetchDeviceInfoSuccess -> {
                    registerSAuthPin()
                }
                event == LoginUiEvent.RefreshLoginFragment -> {
                    // Only a fragment found in R.id.container is refreshed. Hiding it and then
                    // showing it in two separate commits, which run in order, triggers
                    // onHiddenChanged twice. If no fragment is found, nothing happens.
                    val container = supportFragmentManager.findFragmentById(R.id.container)

                    container?.run {
                        supportFragmentManager.beginTransaction()
                            .hide(container)
                            .commit()
                        supportFragmentManager.beginTransaction()
                            .show(container)
                            .commit()
                    }
                }
                event == LoginUiEvent.SAuthPinFailCountOver -> {
                    showSAuthPinRevokedGuide()
                }
                // Handled only on PROD. On other servers the event matches no branch and is
                // ignored. It opens the same menu as GoShinhanCertRegisterDevice, but without a
                // payload, and finishes afterwards.
                event == LoginUiEvent.DeviceUserNotRegistered && ServerSettings.serverType == ServerType.PROD -> {
                    navigateToSPlus(
                        STLnwi.STLnxg(1037542900, -976543449, 1916036711, -1470287210, byteArrayOf(), false)
                    ) {
                        finish()
                    }
                }
            }
        }

        // Feeds the route view model's events into handleShinhanCertLoginRouteEvent.
        shinhanCertLoginRouteViewModel.uiEvent.collectAll(this) { event ->
            handleShinhanCertLoginRouteEvent(event)
        }

        // The global bus lets other screens finish a certificate login or pick a method for this
        // one. Event types not listed are ignored.
        ShinhanCertGlobalEventBus.shinhanCertGlobalEvents.collectRepeatOnCreated(this) { event ->
            when (event) {
                is ShinhanCertGlobalEvent.CompleteLogin -> {
                    // The vararg array is either empty or holds a single null, depending on the
                    // parsed constant. Integer.parseInt throws if that constant is not an integer.
                    Timber.d(
                        "Received login complete event from global. (" + event.result + ")",
                        *arrayOfNulls<Any>(
                            if (Integer.parseInt(STLnwi.STLnwv(byteArrayOf(), 2410369, 535274718, false)) <= 1) 0
                            else 1
                        )
                    )

                    // The result is handed to the view model instead of being used to navigate
                    // here. Navigation then happens only from the loginResult collector.
                    viewModel.setLoginResult(event.result)
                }
                is ShinhanCertGlobalEvent.NavigateToShinhanCertLoginMethod -> {
                    // Starts the certificate route directly with the chosen method, bypassing
                    // changeLoginFragment.
                    shinhanCertLoginRouteViewModel.start(event.shinhanCertMethod)
                }
                else -> Unit
            }
        }
    }
}
