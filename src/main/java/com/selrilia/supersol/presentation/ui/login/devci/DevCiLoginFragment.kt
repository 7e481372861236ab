/*
 * Hosts the developer CI login screen. Six list buttons each open a DevCiListFragment with their
 * own sort index, the direct-open buttons are hidden unless the server type is DEV, and
 * DevCiLoginViewModel is asked to check the server type. That view model answers through two
 * flows: uiEvent, whose events open an activity, pass a value to navigateToSPlus or show an alert,
 * and serverTypeEvent, which replaces the header title. A login model picked in a list comes back
 * as a fragment result and goes to the view model, while the activity-scoped LoginViewModel
 * handles the back button.
 */
package com.selrilia.supersol.presentation.ui.login.devci

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels

import com.selrilia.supersol.common.def.ServerType
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseFragment
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.ui.common.dialog.AlertDialogFragment
import com.selrilia.supersol.presentation.ui.login.LoginViewModel

import dagger.hilt.android.AndroidEntryPoint

import com.selrilia.supersol.presentation.databinding.FragmentDevCiLoginBinding
import unnamed.LoginUiModel
import unnamed.NotificationUtils
import unnamed.STLnwi
import unnamed.ServerSettings
import unnamed.TextFactory
import unnamed.collectIn

@AndroidEntryPoint
class DevCiLoginFragment :
    Hilt_DevCiLoginFragment<FragmentDevCiLoginBinding>() {

    companion object {
        fun newInstance(): DevCiLoginFragment = DevCiLoginFragment()
    }

    /**
     * Scoped to the host activity, so this screen and the other login screens share one instance,
     * and the back button can switch the login method there.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()

    /**
     * Scoped to this fragment, so each new fragment instance gets its own DevCiLoginViewModel.
     */
    private val viewModel: DevCiLoginViewModel by viewModels()

    /**
     * Only the fragment-scoped view model is returned here, and the shared LoginViewModel is left
     * out.
     */
    override fun getBaseViewModels(): Array<BaseViewModel?> = arrayOf(viewModel)

    override fun getBindingInflater(): (LayoutInflater) -> FragmentDevCiLoginBinding = FragmentDevCiLoginBinding::inflate

    /**
     * Both flows are collected with viewLifecycleOwner, so collection follows the view's
     * lifecycle, and binding is only touched while the view exists.
     */
    override fun onCollectUiEvent() {
        viewModel.uiEvent.collectIn(viewLifecycleOwner) { event ->
            when (event) {
                // GoMain leaves the navigateToSPlus path and opens an activity from the current
                // context.
                DevCiLoginUiEvent.GoMain -> {
                    NotificationUtils.openActivity(requireContext())
                }
                // Each of these branches differs only in the value handed to navigateToSPlus.
                DevCiLoginUiEvent.SelectSPCi -> navigateToSPlus(
                    STLnwi.STLnxf(1802848695, -1363061204, -1134637304, byteArrayOf(), -188217377, false)
                )
                DevCiLoginUiEvent.GoSuperSol -> navigateToSPlus(
                    STLnwi.STLnwy(byteArrayOf(), 1421069577, 2022534295, -42180935, false)
                )
                DevCiLoginUiEvent.GoDevPlus -> navigateToSPlus(
                    STLnwi.STLnwx(-80658935, -1128505064, byteArrayOf(), false)
                )
                DevCiLoginUiEvent.GoDevBank -> navigateToSPlus(
                    STLnwi.STLnxg(1259941984, 174091238, 874625156, -583801676, byteArrayOf(), false)
                )
                DevCiLoginUiEvent.GoDevLife -> navigateToSPlus(
                    STLnwi.STLnxa(-779438807, -2027425791, byteArrayOf(), -1070836726, false)
                )
                DevCiLoginUiEvent.GoDevCard -> navigateToSPlus(
                    STLnwi.STLnww(648222960, byteArrayOf(), -219998893, false)
                )
                DevCiLoginUiEvent.GoDevInvest -> navigateToSPlus(
                    STLnwi.STLnxf(467013959, 112346098, 578021777, byteArrayOf(), -659387810, false)
                )
                // GoDevTest shows an alert with a single OK button instead of navigating, and its
                // onResult callback is empty.
                DevCiLoginUiEvent.GoDevTest -> {
                    AlertDialogFragment.show(
                        childFragmentManager,
                        message = TextFactory.ofText(
                            STLnwi.STLnxb(1446046411, -1648483593, -420220752, byteArrayOf(), false)
                        ),
                        positiveLabel = TextFactory.ofStrings(R.string.ok_label),
                        onResult = {

                        },
                    )
                }
            }
        }

        // Whatever text arrives here overwrites the fixed title set in onInitView.
        viewModel.serverTypeEvent.collectIn(viewLifecycleOwner) { event ->
            binding.header.titleView.text = TextFactory.resolveText(event.uiText, requireContext())
        }
    }

    override fun onCollectUiState() {}

    /**
     * The steps run in this order: listeners and data-binding variables first, then button
     * visibility, and checkServerType last, so any title update it triggers replaces the default
     * title.
     */
    override fun onInitView(savedInstanceState: Bundle?) {
        binding.header.backButton.setOnClickListener {
            loginViewModel.onLoginMethodChangeClick()
        }
        binding.header.titleView.setText(R.string.login_dev_ci_title)

        // Both view models are given to the layout's data-binding variables so the layout can call
        // them directly.
        binding.viewModel = viewModel
        binding.loginViewModel = loginViewModel

        // The six list buttons pass sort indexes 0 to 5; ciUniversal, for example, opens the list
        // with sort 0.
        binding.ciUniversal.setOnClickListener {
            openDevCiListFragment(0)
        }

        binding.ciPlus.setOnClickListener {
            openDevCiListFragment(1)
        }

        binding.ciBank.setOnClickListener {
            openDevCiListFragment(2)
        }

        binding.ciCard.setOnClickListener {
            openDevCiListFragment(3)
        }

        binding.ciInvest.setOnClickListener {
            openDevCiListFragment(4)
        }

        binding.ciLife.setOnClickListener {
            openDevCiListFragment(5)
        }

        // Outside the DEV server these fields are hidden
        if (ServerSettings.serverType != ServerType.DEV) {
            binding.openPlusButton.visibility = View.GONE

            binding.openDevTestButton.visibility = View.GONE

            binding.openBankButton.visibility = View.GONE
            binding.openCardButton.visibility = View.GONE

            binding.openLifeButton.visibility = View.GONE
            binding.openInvestButton.visibility = View.GONE
        }

        // Called after the views are set up, so the serverTypeEvent collector can update the
        // title.
        viewModel.checkServerType()
    }

    /**
     * The result listener is registered on the fragment returned by show, so only results that
     * this list sets under that key reach here. A bundle without a LoginUiModel gives null and is
     * ignored.
     */
    private fun openDevCiListFragment(sort: Int) {
        val fragment = DevCiListFragment.show(childFragmentManager, sort)
        fragment.setFragmentResultListener(
            STLnwi.STLnxg(-991887728, -381459072, 755021030, -518258995, byteArrayOf(), false)
        ) { _, bundle ->
            bundle.getParcelable<LoginUiModel>(
                STLnwi.STLnxg(-1282328329, -1303992046, 469545346, -605279802, byteArrayOf(), false)
            )?.let { model ->
                viewModel.onLoginModelSelected(model)
            }
        }
    }
}
