/*
 * Shows the available login methods and passes the one the user picks to the activity-scoped
 * LoginViewModel. A fragment-scoped LoginMethodSelectViewModel supplies both the item list and
 * one-off UI events. onInitView binds the adapter and then calls start, and onStart re-fetches
 * biometric status each time the screen becomes visible. A selection event is click-logged for
 * three certificate types and then forwarded. Two other events open routes built from decoded
 * strings.
 */
package com.selrilia.supersol.presentation.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.base.recycerview.BaseAdapter
import com.selrilia.supersol.presentation.ui.login.holder.LoginMethodViewHolderProvider
import dagger.hilt.android.AndroidEntryPoint
import com.selrilia.supersol.presentation.databinding.FragmentLoginMethodSelectBinding
import unnamed.NLoggerClickData
import com.selrilia.supersol.common.nlogger.NLoggerUtil
import unnamed.StringDecoder
import unnamed.collectOnCreated
import unnamed.collectRepeatOnCreated

/**
 * 로그인 방식 선택 화면입니다.
 * 사용 가능한 인증 방식을 표시하고 선택한 값을 [LoginViewModel]에 반영합니다.
 */
@AndroidEntryPoint
class LoginMethodSelectFragment :
    Hilt_LoginMethodSelectFragment<FragmentLoginMethodSelectBinding>() {
    /**
     * fragmentTag is decoded once, when the companion is initialised, and newInstance sets no
     * arguments Bundle.
     */
    companion object {
        @JvmField
        val fragmentTag: String = StringDecoder.decode(1522207840, -1741827273, byteArrayOf(), false)

        fun newInstance(): LoginMethodSelectFragment {
            return LoginMethodSelectFragment()
        }
    }

    /**
     * Scoped to this fragment, so it is recreated whenever a new fragment instance is created.
     */
    private val loginMethodSelectViewModel: LoginMethodSelectViewModel by viewModels()
    /**
     * Shared with the host activity, so other screens of that activity read the same chosen login
     * type.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()
    /**
     * The adapter is created together with the fragment, and its single holder provider is
     * registered before any items arrive.
     */
    private val adapter =
        BaseAdapter().apply {
            addHolderProvider(LoginMethodViewHolderProvider())
        }

    /**
     * The array has length 1 when the first decoded number is positive, and 0 otherwise. The
     * fragment view model is written at slot 0 when the second decoded number is at most 1, and at
     * slot 1 otherwise.
     */
    override fun getBaseViewModels(): Array<BaseViewModel?> {
        val models = arrayOfNulls<BaseViewModel>(
            if (StringDecoder.decode(241600932, -2112789715, byteArrayOf(), 1456926348, false).toInt() > 0) 1 else 0
        )
        models[if (StringDecoder.decode(byteArrayOf(-5), 1748920550, -231506229, 370569843, -475125830, false).toInt() <= 1) 0 else 1] =
            loginMethodSelectViewModel
        return models
    }

    override fun getBindingInflater(): (LayoutInflater) -> FragmentLoginMethodSelectBinding {
        return FragmentLoginMethodSelectBinding::inflate
    }

    override fun onCollectUiEvent() {
        // Object events are matched by equality, while SelectLoginMethod is matched by type
        // because it carries a login type.
        loginMethodSelectViewModel.uiEvent.collectOnCreated(viewLifecycleOwner) { action ->
            when {
                action == LoginMethodUiEvent.GoIssueShinhanCert ->
                    navigateToSPlus(
                        StringDecoder.decode(-176772572, -57897374, -1692786389, byteArrayOf(), 683407551, false)
                    )

                // Only the three certificate types are click-logged. They share the same second
                // logging field, and their third field is a localized label. Every type, logged or
                // not, still reaches setLoginUiType.
                action is LoginMethodUiEvent.SelectLoginMethod -> {
                    when (action.type) {
                        LoginUiType.SHINHAN_CERT_PIN -> {
                            NLoggerUtil.clickEvent(
                                NLoggerClickData(
                                    StringDecoder.decode(1655433143, 2143452277, byteArrayOf(), -921732497, false),
                                    StringDecoder.decode(-1556926912, byteArrayOf(), -943491069, -1061910808, 65400615, false),
                                    getString(R.string.login_method_shinhan_cert_pin_label)
                                )
                            )
                        }

                        LoginUiType.SHINHAN_CERT_PATTERN -> {
                            NLoggerUtil.clickEvent(
                                NLoggerClickData(
                                    StringDecoder.decode(-1791983225, -965608585, byteArrayOf(), -2003196003, false),
                                    StringDecoder.decode(-1556926912, byteArrayOf(), -943491069, -1061910808, 65400615, false),
                                    getString(R.string.login_method_shinhan_cert_pattern_label)
                                )
                            )
                        }

                        LoginUiType.SHINHAN_CERT_BIO -> {
                            NLoggerUtil.clickEvent(
                                NLoggerClickData(
                                    StringDecoder.decode(byteArrayOf(), 172225726, -1843434579, -37193243, false),
                                    StringDecoder.decode(-1556926912, byteArrayOf(), -943491069, -1061910808, 65400615, false),
                                    getString(R.string.login_method_sauth_bio_label)
                                )
                            )
                        }

                        else -> Unit
                    }
                    // Runs after the logging step, so the log entry is sent before the shared view
                    // model changes.
                    loginViewModel.setLoginUiType(action.type)
                }

                action == LoginMethodUiEvent.GoSignUp ->
                    navigateToSPlus(
                        StringDecoder.decode(byteArrayOf(), -1981668542, 131578575, false)
                    )
            }
        }
    }

    override fun onCollectUiState() {
        // Each emitted list replaces the adapter's items as a whole.
        loginMethodSelectViewModel.loginMethodItems.collectRepeatOnCreated(viewLifecycleOwner) { items ->
            adapter.setItems(items)
        }
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // The back button is hidden, so this header gives no in-screen way back.
        binding.header.backButton.visibility = View.GONE
        binding.header.titleView.setText(R.string.login_method_change_label)
        binding.list.adapter = adapter
        // start is called only after the adapter is attached, so emitted items land in a list that
        // is already bound.
        loginMethodSelectViewModel.start()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the visible state, so the biometric status is refreshed
        // whenever the user comes back from another screen.
        loginMethodSelectViewModel.fetchAuthBioStatus()
    }
}
