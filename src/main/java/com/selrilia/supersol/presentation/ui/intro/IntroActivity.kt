/*
 * Runs the app's entry screen: it reads an optional GoEntryModel from the launch intent, gives the
 * view model the navigator's responder, starts the intro and sets up the web view. The view model
 * then drives the screen through two event streams. Progress events ask the activity to check
 * permissions, show or hide the permission guide, or show update and notice dialogs, and each
 * result is reported back to the view model. Goal events pick where the intro ends: an SPlus menu,
 * login, the app store, an error dialog or app exit. The two permission requesters are built as
 * fields when the activity is constructed.
 */
package com.selrilia.supersol.presentation.ui.intro

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.withResumed
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseActivity
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.ui.appupdate.AppUpdateBottomSheetFragment
import com.selrilia.supersol.presentation.ui.appupdate.AppUpdateFullDialogFragment
import com.selrilia.supersol.presentation.ui.common.dialog.AlertDialogFragment
import com.selrilia.supersol.presentation.ui.login.LoginAction
import com.selrilia.supersol.presentation.ui.notice.NoticeFullDialogFragment
import com.selrilia.supersol.presentation.ui.notice.NoticeFullWebDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import timber.log.Timber
import unnamed.ActivityIntroBinding
import unnamed.ActivityPermissionHost
import com.selrilia.supersol.presentation.model.GoEntryModel
import com.selrilia.supersol.presentation.ui.login.LoginCustomerCheckDirections
import com.selrilia.supersol.presentation.ui.login.LoginArgs
import unnamed.NotificationUtils
import unnamed.PermissionChecker
import unnamed.PermissionDialogHelper
import unnamed.PermissionGuide
import unnamed.PermissionRequester
import unnamed.StringDecoder
import unnamed.VibrationUtils
import unnamed.WebViewHelper
import unnamed.asLabel
import com.selrilia.supersol.common.extension.collectRepeatOnCreated
import unnamed.collectRepeatOnStarted
import unnamed.putNullableString
import unnamed.toWindowId

/**
 * Hilt makes the activity injectable, so viewModels() can supply the Hilt-provided IntroViewModel.
 */
@AndroidEntryPoint
class IntroActivity : Hilt_IntroActivity<ActivityIntroBinding>() {
    override fun getBindingInflater(): (LayoutInflater) -> ActivityIntroBinding = ActivityIntroBinding::inflate
    val viewModel: IntroViewModel by viewModels()

    /**
     * Built during construction, before onCreate. resources is only read inside the guide lambdas,
     * so it is touched when PermissionChecker calls them, not here.
     */
    private val requiredPermission: PermissionRequester = provideRequiredPermission()
    private val requireOncePermission: PermissionRequester = provideRequireOncePermission()

    companion object {
        // @JvmField makes the key a plain static field for Java callers. Launchers put the
        // GoEntryModel under this key, and onInitView reads it back.
        @JvmField
        val EXTRA_KEY: String =
            StringDecoder.decodeD(-1592546742, byteArrayOf(), -1097898768, -356308250, 98047458, false)
    }

    /**
     * Lazy, so the WebViewHelper is first created in onInitView, after the activity exists.
     */
    private val cacheManager by lazy { WebViewHelper(this) }

    /**
     * The intro view model is the only one registered with the base activity.
     */
    override fun getBaseViewModels(): Array<BaseViewModel> = arrayOf(viewModel)

    /**
     * Nothing is collected here, because the intro is driven entirely by the two event flows in
     * onCollectUiEvent.
     */
    override fun onCollectUiState() {}

    override fun onInitView(savedInstanceState: Bundle?) {
        // Null when the intent has no extra under EXTRA_KEY; startIntro receives it as it is.
        val listArgs: GoEntryModel? =
            intent?.getParcelableExtra(EXTRA_KEY)
        // The responder is set before startIntro, so it is already in place when the intro flow
        // begins.
        viewModel.setResponder(navigator.responder)
        viewModel.startIntro(listArgs)
        cacheManager.setupWebView()
    }

    override fun onCollectUiEvent() {
        viewModel.introProgressEvent.collectRepeatOnCreated(this) { uiEvent ->
            Timber.d("Progress intro $uiEvent")
            when (uiEvent) {
                IntroProgressEvent.CheckOptionalPermission -> {
                    // Below API 33 the check is skipped and reported as available, so the view
                    // model continues as if the permission were granted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        viewModel.onPermissionCheckResult(requireOncePermission.checkAvailability())
                    else
                        viewModel.onPermissionCheckResult(true)
                }

                IntroProgressEvent.CheckMandatoryPermission -> {
                    viewModel.onPermissionCheckResult(requiredPermission.checkAvailability())
                }

                IntroProgressEvent.ShowPermissionGuide -> {
                    // withResumed waits until the activity is resumed, so the fragment transaction
                    // never runs while the activity is paused or stopped.
                    lifecycle.withResumed {
                        PermissionGuideFragment.show(supportFragmentManager, binding.fragmentContainer.id)
                    }
                }

                IntroProgressEvent.HidePermissionGuide -> {
                    PermissionGuideFragment.hide(supportFragmentManager)
                    // Resetting to the primary colour matters later, because
                    // navigateIntroGoalToSPlus reads window.statusBarColor and forwards it.
                    window.statusBarColor = ContextCompat.getColor(this@IntroActivity, R.color.primary)
                }
                is IntroProgressEvent.UpdateApp -> {
                    lifecycle.withResumed {
                        val model = uiEvent.model
                        // A forced update gets the full-screen dialog; any other update gets the
                        // bottom sheet.
                        if (model.isForceUpdate) {
                            AppUpdateFullDialogFragment.show(
                                supportFragmentManager,
                                model
                            )
                        } else {
                            AppUpdateBottomSheetFragment.show(
                                supportFragmentManager,
                                model
                            )
                        }
                    }
                }

                is IntroProgressEvent.ShowNotice -> {
                    lifecycle.withResumed {
                        val model = uiEvent.model
                        // A non-empty appNotiUrl selects the web-based notice. Both notice kinds
                        // report the notice id to the view model on confirm.
                        if (model.appNotiUrl.isNotEmpty()) {
                            NoticeFullWebDialogFragment.show(
                                supportFragmentManager,
                                model,
                                callback = {
                                    viewModel.onShowNoticeConfirmClick(model.id)
                                }
                            )
                        } else {
                            NoticeFullDialogFragment.show(
                                supportFragmentManager,
                                model,
                                onConfirm = {
                                    viewModel.onShowNoticeConfirmClick(model.id)
                                }
                            )
                        }
                    }
                }

                is IntroProgressEvent.SelectTestSupportMode -> {
                    // The grant result of the notification permission request is passed straight
                    // to the event's own callback.
                    NotificationUtils.requestNotificationPermission(this) { accepted ->
                        uiEvent.onSelected(accepted)
                    }
                }

                else -> {}
            }
        }
        // Progress events use collectRepeatOnCreated, while goal events use
        // collectRepeatOnStarted.
        viewModel.introGoalEvent.collectRepeatOnStarted(this) { goalEvent ->
            Timber.d("Goal intro $goalEvent")
            when (goalEvent) {
                is IntroGoalEvent.GoAlimiUserMain -> {
                    navigateIntroGoalToSPlus(goalEvent.mainType.menuId)
                }
                is IntroGoalEvent.GoSignUp -> {
                    navigateIntroGoalToSPlus(
                        StringDecoder.decodeB(-215595952, -854530679, -1301869365, byteArrayOf(), false)
                    )
                }
                is IntroGoalEvent.GoMain -> {
                    navigateIntroGoalToSPlus(
                        StringDecoder.decodeC(byteArrayOf(), -392948874, 362432272, -41996038, 978721311, false)
                    )
                }
                is IntroGoalEvent.GoLogin -> {
                    navigateIntroGolToLogin(goalEvent)
                }
                is IntroGoalEvent.FinishApp -> {
                    finishAndExit()
                }
                is IntroGoalEvent.GoDeepLink -> {
                    // A null params becomes a fresh JSONObject, because navigateIntroGoalToSPlus
                    // writes into it.
                    navigateIntroGoalToSPlus(goalEvent.menuId, goalEvent.params ?: JSONObject())
                }
                is IntroGoalEvent.GoCustomerCheckAfterLogin -> {
                    // The three flags from the event are packed into nav params for the
                    // customer-check menu opened below.
                    val params = LoginCustomerCheckDirections.createNavParams(
                        needSmartBankingTermsAgree = goalEvent.needSmartBankingTermsAgree,
                        needFdsAuth = goalEvent.needFdsAuth,
                        blklstAprcNalwGS1 = goalEvent.blklstAprcNalwGS1
                    )
                    navigateIntroGoalToSPlus(
                        StringDecoder.decodeG(838260935, 2080382153, -844406674, 869411245, byteArrayOf(), false),
                        params
                    )
                }
                is IntroGoalEvent.GoAppStore -> {
                    val storeUrl = goalEvent.marketUrl.ifEmpty {
                        "market://details?id=$packageName"
                    }
                    VibrationUtils.launchIntent(
                        this,
                        Intent(
                            StringDecoder.decodeX(-895613424, -1333784945, byteArrayOf(), false),
                            Uri.parse(storeUrl)
                        )
                    )
                    // The app exits after the store intent is launched, whatever that launch does.
                    finishAndExit()
                }
                is IntroGoalEvent.FinishAppOnError -> {
                    showIntroErrorDialog(goalEvent)
                }
                else -> {}
            }
        }
    }

    /**
     * 인트로 GO 이벤트를 SPLUS 메인 내 메뉴 진입 플로우로 기본 set 파라미터를 포함해 이어서 처리한다.
     * 이후 인트로 화면을 종료한다.
     */
    private fun navigateIntroGoalToSPlus(menuId: String, params: JSONObject = JSONObject()) {
        // The params object is changed in place: the current status bar colour, passed through
        // toWindowId, is stored under this key. The default argument is a new object on each call,
        // so only callers that pass their own JSONObject see the change.
        val distinctKey = StringDecoder.decodeD(1175809525, byteArrayOf(), 1176515014, 2044353916, 1275063793, false)
        params.putNullableString(
            distinctKey,
            window.statusBarColor
                .toWindowId()
        )
        // finish is handed over as a callback, so the intro closes only when navigateToSPlus
        // invokes it.
        navigateToSPlus(menuId, params) {
            finish()
        }
    }

    /**
     * 인트로 GO 이벤트를 로그인 플로우로 이어서 처리하고 인트로 화면을 종료한다.
     */
    private fun navigateIntroGolToLogin(goLogin: IntroGoalEvent.GoLogin) {
        // Unlike the SPlus path, the intro is finished right after navigateToLogin returns, not in
        // a callback.
        navigateToLogin(LoginArgs(LoginAction.INTRO, goLogin.type, null, null))
        finish()
    }

    /**
     * Uses a single permission but the same guide builders and dialog helper as
     * provideRequiredPermission. It is only checked on API 33 and above.
     */
    private fun provideRequireOncePermission(): PermissionChecker {
        return PermissionChecker(
            ActivityPermissionHost(this),
            arrayOf(StringDecoder.decodeA(-896630600, 267044886, byteArrayOf(), 433803979, false)),
            { PermissionGuide.buildPermissionGuide(resources, it) },
            { PermissionGuide.buildPermissionGuideWithCount(resources, it) },
            PermissionDialogHelper(supportFragmentManager)
        )
    }

    private fun provideRequiredPermission(): PermissionRequester {
        // On API 30 and above two permissions are required. Below that only one is required, the
        // same one that is the second entry of the API 30 array.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            arrayOf(
                StringDecoder.decodeB(-1951272707, -740809051, -538300565, byteArrayOf(), false),
                StringDecoder.decodeG(874836882, 1032387708, 2119206990, -370476645, byteArrayOf(), false)
            )
        } else {
            arrayOf(StringDecoder.decodeG(874836882, 1032387708, 2119206990, -370476645, byteArrayOf(), false))
        }
        return PermissionChecker(
            ActivityPermissionHost(this),
            permissions,
            { PermissionGuide.buildPermissionGuide(resources, it) },
            { PermissionGuide.buildPermissionGuideWithCount(resources, it) },
            PermissionDialogHelper(supportFragmentManager)
        )
    }

    private fun showIntroErrorDialog(showError: IntroGoalEvent.FinishAppOnError) {
        // The local copy shadows the property and holds the same manager.
        val supportFragmentManager = supportFragmentManager
        // The dialog is not cancelable, so the OK result is the only way out, and it exits the
        // app.
        AlertDialogFragment.show(
            manager = supportFragmentManager,
            message = showError.message,
            cancelable = false,
            positiveLabel = R.string.ok_label.asLabel(),
            onResult = {
                finishAndExit()
            }
        )
    }
}
