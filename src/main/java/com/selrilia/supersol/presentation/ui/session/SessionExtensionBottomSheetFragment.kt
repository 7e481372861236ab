/*
 * Shows a bottom sheet that displays the remaining login session time and offers to extend the
 * session or log out. Once the view is set up, it follows the view model's session timer state. A
 * NotifyExtend state refreshes the countdown text. Pause leaves the sheet open, and every other
 * state closes it. The view model's NoValue UI event also closes it. The companion's show() adds
 * the sheet only if no fragment with its tag is already in the manager.
 */
package com.selrilia.supersol.presentation.ui.session

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.selrilia.domain.model.SessionTimerStateModel
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.ui.common.bottomsheet.ContentBottomSheetDialogFragment
import com.selrilia.supersol.presentation.ui.common.bottomsheet.ContentBottomSheetDialogFragment.ButtonItem
import com.selrilia.supersol.presentation.ui.common.bottomsheet.ContentBottomSheetDialogFragment.LayoutItem
import unnamed.STLnwi
import unnamed.SessionExtensionBottomSheetBinding
import com.selrilia.supersol.presentation.base.navigator.Navigator
import unnamed.NoValue
import unnamed.SessionViewModelFactories
import unnamed.convertMillis
import unnamed.launchCollect
import com.selrilia.supersol.common.extension.htmlToSpanned
import unnamed.toResText

class SessionExtensionBottomSheetFragment :
    ContentBottomSheetDialogFragment<SessionExtensionBottomSheetBinding>() {
    /**
     * The view model is scoped to this fragment and built by the shared session factory.
     */
    private val viewModel: SessionViewModel by viewModels {
        SessionViewModelFactories.factory
    }

    /**
     * Lazy because requireActivity() needs an attached fragment; it is first created when the
     * logout callback runs.
     */
    private val navigator: Navigator by lazy {
        Navigator(requireActivity())
    }

    /**
     * Formats the millis with convertMillis into the string resource, then parses the result as
     * HTML so markup in the resource renders. It runs again on every NotifyExtend emission.
     */
    fun updateRemainingTime(remainingMillis: Long) = with(contentBinding.secondaryText) {
        text = getString(
            R.string.login_session_time_remaining,
            remainingMillis.convertMillis()
        ).htmlToSpanned()
    }

    override fun getContentLayoutId(): Int = R.layout.content_session_extension_bottom_sheet

    override fun getBaseViewModels(): Array<BaseViewModel> = arrayOf(viewModel)

    override fun onCollectUiState() {
        // 별도 UiState 없음
    }

    override fun onCollectUiEvent() {
        launchCollect {
            viewModel.uiEvent.collect { event ->
                when (event) {
                    // Only this event closes the sheet; any other event is ignored.
                    NoValue.NoValueInstance -> dismiss()
                    else -> {}
                }
            }
        }
    }

    override fun createLayoutItem(): LayoutItem = LayoutItem(
        title = R.string.login_session_extension_title.toResText(),
        positiveButton = ButtonItem(
            text = R.string.login_session_extension_label.toResText(),
        ) {
            // Nothing is dismissed here. The sheet closes only when a later timer state or the
            // NoValue event calls dismiss().
            viewModel.resetSession()
        },
        negativeButton = ButtonItem(
            text = R.string.login_session_logout_label.toResText(),
        ) {
            viewModel.requestLogout {
                // The task is cleared before navigating so the new destination starts on an empty
                // back stack; the sheet is dismissed last.
                navigator.clearTask()
                navigator.navigate(
                    menuId = STLnwi.STLnxc(byteArrayOf(), -173939351, -1003726410, -1515451246, 877793885, false),
                )
                dismiss()
            }
        },
    )

    override fun onInitView(
        behavior: BottomSheetBehavior<FrameLayout>,
        savedInstanceState: Bundle?,
    ) {
        super.onInitView(behavior, savedInstanceState)
        // Collection starts after super.onInitView so the content binding exists when
        // updateRemainingTime touches it.
        launchCollect {
            viewModel.sessionTimerState
                .collect { state ->
                    handleTimerState(state)
                }
        }
    }

    private fun handleTimerState(state: SessionTimerStateModel) {
        when (state) {
            is SessionTimerStateModel.Running.NotifyExtend -> {
                updateRemainingTime(remainingMillis = state.remainingMillis)
            }

            SessionTimerStateModel.Running.Silent -> dismiss()
            SessionTimerStateModel.Expired -> dismiss()

            // 일시정지 상태에서는 시트를 그대로 유지
            SessionTimerStateModel.Pause -> {}
            SessionTimerStateModel.Ready -> dismiss()
        }
    }

    companion object {
        val TAG: String = STLnwi.STLnxc(byteArrayOf(), 1496741701, 875898827, 2068971246, -1097274321, false)

        fun show(manager: FragmentManager) {
            // The lookup and show() use the same tag, so repeated calls while the sheet is open do
            // not stack a second sheet.
            if (manager.findFragmentByTag(STLnwi.STLnwv(byteArrayOf(), 2107548302, 1742990420, false)) == null) {
                SessionExtensionBottomSheetFragment().show(
                    manager,
                    STLnwi.STLnwv(byteArrayOf(), 2107548302, 1742990420, false)
                )
            }
        }
    }
}
