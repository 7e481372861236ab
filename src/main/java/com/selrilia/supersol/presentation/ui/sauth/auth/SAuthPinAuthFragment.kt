/*
 * Shows a full-screen dialog where the user types a six-digit PIN on a LanteNia keypad, and hands
 * one SAuthPinAuthResult back to the caller. A caller goes through show, which stores its callback
 * in the companion's shared pendingCallback before the dialog appears. Keypad input flows from
 * handleInput into SAuthPinAuthViewModel, whose authResultEvent and uiEvent flows then decide the
 * outcome. When a Success arrives and args.authProcess asks for a PIN, pattern or bio
 * registration, that register screen opens as a child, and its outcome decides whether the caller
 * sees the auth event or a Cancel. Back press, dialog dismissal and cancel events all end in
 * callback, which delivers the result and closes the dialog.
 */
package com.selrilia.supersol.presentation.ui.sauth.auth

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.selrilia.domain.model.LanteNiaEndpoint
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseDialogFragment
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.model.LanteNiaEncryptType
import com.selrilia.supersol.presentation.ui.common.bottomsheet.AlertBottomSheetDialogFragment
import com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthBioRegisterFragment
import com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthPatternRegisterFragment
import com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthPinRegisterFragment
import com.selrilia.supersol.presentation.ui.lantenia.core.LanteNiaClientFragment
import com.selrilia.supersol.presentation.ui.lantenia.core.LanteNiaInputType
import org.json.JSONObject
import timber.log.Timber
import unnamed.SplunkLogger
import unnamed.AuthViewModelFactories
import com.selrilia.supersol.presentation.databinding.FragmentSauthPinAuthBinding
import com.selrilia.supersol.presentation.model.LanteNiaInputResult
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPinAuthResult
import com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthRegisterResult
import com.selrilia.supersol.presentation.model.SAuthBioArgs
import com.selrilia.supersol.presentation.model.SAuthPatternArgs
import com.selrilia.supersol.presentation.model.SAuthPinArgs
import unnamed.LanteNiaClientFragmentArgs
import unnamed.STLnwi
import unnamed.ScreenNavigator
import unnamed.collectFlow
import unnamed.ofStrings
import unnamed.putNullableBoolean
import unnamed.putNullableString
import unnamed.resolveString
import com.selrilia.supersol.presentation.ui.lantenia.showLanteNiaFatalErrorDialog

/**
 * The caller never holds this instance; results reach it only through the companion's
 * pendingCallback.
 */
class SAuthPinAuthFragment :
    BaseDialogFragment<FragmentSauthPinAuthBinding>() {

    override fun getBindingInflater(): (
        LayoutInflater,
    ) -> FragmentSauthPinAuthBinding = FragmentSauthPinAuthBinding::inflate

    /**
     * The same endpoint goes to both the keypad args and viewModel.start, so the keypad and the
     * view model work against one endpoint.
     */
    private val endpoint = LanteNiaEndpoint.SUPER_SOL

    /**
     * Looked up again on every access; it is null when no keypad child is attached, and
     * ResetKeypad is then skipped.
     */
    private val lanteniaControl: LanteNiaClientFragment?
        get() = LanteNiaClientFragment.find(childFragmentManager)

    override fun getBaseViewModels(): Array<BaseViewModel> = arrayOf(viewModel)

    /**
     * Created lazily by the factory; getBaseViewModels hands the same instance to the base class.
     */
    private val viewModel: SAuthPinAuthViewModel by viewModels {
        SAuthPinAuthViewModelFactory
    }

    /**
     * Assigned in onInitView, and handleAuthResult reads it, so auth results must not be handled
     * before the view is initialised.
     */
    private lateinit var args: SAuthPinArgs

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Bound to this fragment's lifecycle, so it is removed with the fragment; the header back
        // button and the re-register dialog's negative button both end up here and report Cancel.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            Timber.d(STLnwi.STLnwv(byteArrayOf(), -2145374929, -1341566729, false))
            callback(SAuthPinAuthResult.Cancel)
        }
    }

    /**
     * pendingCallback is cleared before dismiss, so the later call from the dismiss listener
     * invokes nothing. A caller that already got Success therefore does not get a Cancel after it.
     */
    fun callback(event: SAuthPinAuthResult) {
        pendingCallback?.invoke(event)
        pendingCallback = null
        dismiss()
    }

    /**
     * Both flows are collected with viewLifecycleOwner, so collection stops when the dialog's view
     * is destroyed.
     */
    override fun onCollectUiEvent() {
        viewModel.authResultEvent
            .collectFlow(viewLifecycleOwner) { handleAuthResult(it) }

        viewModel.uiEvent.collectFlow(viewLifecycleOwner) { uiEvent ->
            when (uiEvent) {
                SAuthPinAuthUiEvent.ResetKeypad -> {
                    lanteniaControl?.resetInput()
                }
                // Forgot is ignored here and neither closes the dialog nor changes the keypad.
                SAuthPinAuthUiEvent.Forgot -> {}
                SAuthPinAuthUiEvent.Cancel, SAuthPinAuthUiEvent.CloseConfirm -> callback(SAuthPinAuthResult.Cancel)
                // A locked PIN does not close the dialog; it asks the user to re-register instead.
                SAuthPinAuthUiEvent.LockAuth ->
                    showReRegisterDialog(R.string.login_sauth_pin_re_register_pw_fail_popup_msg)
            }
        }
    }

    /**
     * The outcome depends on the event type and on args.authProcess.next. When authProcess is
     * null, every branch except SignSuccess delivers nothing and the dialog stays open. For
     * example, Success with next FINISH goes straight to the caller.
     */
    private fun handleAuthResult(event: SAuthPinAuthResult) {
        when (event) {
            is SAuthPinAuthResult.Success -> {
                args.authProcess?.let { process ->
                    when (process.next) {
                        NextAfterAuth.FINISH -> {
                            callback(event)
                        }
                        // The register screen takes its token and authProcess from the auth
                        // result, not from this fragment's args.
                        NextAfterAuth.REGISTER_PIN -> {
                            SAuthPinRegisterFragment.show(
                                childFragmentManager,
                                SAuthPinArgs(
                                    simple = event.result.simpleToken,
                                    authProcess = event.result.authProcess
                                )
                            ) {
                                handleResult(it, event)
                            }
                        }
                        NextAfterAuth.REGISTER_PATTEN -> {
                            SAuthPatternRegisterFragment.show(
                                childFragmentManager,
                                SAuthPatternArgs(
                                    simple = event.result.simpleToken,
                                    authProcess = event.result.authProcess
                                )
                            ) {
                                handleResult(it, event)
                            }
                        }
                        NextAfterAuth.REGISTER_BIO -> {
                            SAuthBioRegisterFragment.show(
                                childFragmentManager,
                                SAuthBioArgs(
                                    simple = event.result.simpleToken,
                                    authProcess = event.result.authProcess
                                )
                            ) {
                                handleResult(it, event)
                            }
                        }
                        // Unregistering needs no further screen, so the Success goes to the caller
                        // at once.
                        NextAfterAuth.UNREGISTER_PATTEN, NextAfterAuth.UNREGISTER_BIO -> {
                            callback(event)
                        }
                    }
                }
            }
            is SAuthPinAuthResult.SignSuccess -> {
                callback(event)
            }
            is SAuthPinAuthResult.AuthSuccess, is SAuthPinAuthResult.Failure -> {
                args.authProcess?.let { process ->
                    when (process.next) {
                        NextAfterAuth.FINISH -> {
                            callback(event)
                        }
                        NextAfterAuth.REGISTER_PIN,
                        NextAfterAuth.REGISTER_PATTEN,
                        NextAfterAuth.REGISTER_BIO,
                        NextAfterAuth.UNREGISTER_PATTEN,
                        NextAfterAuth.UNREGISTER_BIO -> {
                            /* Do nothing */
                        }
                    }
                }
            }
            // This Cancel comes from the view model's result flow and follows the FINISH-only
            // rule, unlike the Cancel and CloseConfirm UI events, which always close the dialog.
            SAuthPinAuthResult.Cancel -> {
                args.authProcess?.let { process ->
                    when (process.next) {
                        NextAfterAuth.FINISH -> {
                            callback(event)
                        }
                        NextAfterAuth.REGISTER_PIN,
                        NextAfterAuth.REGISTER_PATTEN,
                        NextAfterAuth.REGISTER_BIO,
                        NextAfterAuth.UNREGISTER_PATTEN,
                        NextAfterAuth.UNREGISTER_BIO -> {
                            /* Do nothing */
                        }
                    }
                }
            }
        }
    }

    // Passes the original auth event on when registration finished, otherwise reports a cancel
    private fun handleResult(status: SAuthRegisterResult, event: SAuthPinAuthResult) {
        // Example: a Success with next REGISTER_BIO opens the bio screen; if that screen returns
        // Failure, the caller receives Cancel instead of the Success.
        callback(
            when (status) {
                SAuthRegisterResult.Success -> event
                SAuthRegisterResult.Cancel, is SAuthRegisterResult.Failure -> SAuthPinAuthResult.Cancel
            }
        )
    }

    /**
     * data.textColor is used as a color resource id and resolved through the activity. The text is
     * resolved with the current context each time a new message arrives.
     */
    override fun onCollectUiState() {
        viewModel.commonMessage.collectFlow(viewLifecycleOwner) { data ->
            binding.titleText.text = data.text.resolveString(requireContext())
            binding.titleText.setTextColor(requireActivity().getColor(data.textColor))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style constant is picked by comparing an STLnwi.STLnxe result with 1, and the
        // full-dialog theme is applied either way.
        setStyle(
            if (STLnwi.STLnxe(-378075870, 1586605382, byteArrayOf(), 1113450698, 1374554581, false).toInt() <= 1) 0 else 1,
            R.style.Theme_SuperSol_FullDialog
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // DialogFragment already has its dialog by onCreateView. Any dismissal, such as a touch
        // outside, reports Cancel unless callback has already cleared pendingCallback.
        dialog?.let { currentDialog ->
            currentDialog.setOnDismissListener {
                callback(SAuthPinAuthResult.Cancel)
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // If there are no arguments, or nothing is stored under dialogTag, a default SAuthPinArgs
        // is used.
        args = arguments?.getParcelable<SAuthPinArgs>(dialogTag) ?: SAuthPinArgs()

        Timber.d("SAuthPinAuthFragment onInitView, type = $args")

        binding.header.backButton.visibility =
            if (STLnwi.STLnxe(-378075870, 1586605382, byteArrayOf(), 1113450698, 1374554581, false).toInt() > 1) 1 else 0
        // The back button goes through the dispatcher, so it reaches the same Cancel callback as a
        // system back press.
        binding.header.backButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.header.titleView.text = STLnwi.STLnwz(473676196, byteArrayOf(), -115862637, 388620594, false)

        binding.model = viewModel

        // Both length limits are 6, so the numeric keypad is set up for exactly six digits, with
        // SE2E encryption and no numeric validity check; every keypad event goes to handleInput.
        LanteNiaClientFragment.attachTo(
            childFragmentManager,
            binding.keypadContainer.id,
            LanteNiaClientFragmentArgs(
                inputType = LanteNiaInputType.NUM,
                minInputLength = 6,
                maxInputLength = 6,
                encryptType = LanteNiaEncryptType.SE2E,
                isNumValidCheck = false,
                endpoint = endpoint
            ),
            ::handleInput
        )

        // Started after the keypad is attached, with the same endpoint and the args read above.
        viewModel.start(endpoint, args)

        // Logs a screen event to Splunk that carries the companion's sourceTag plus a second fixed
        // key-value pair.
        SplunkLogger.logEvent(
            STLnwi.STLnwy(byteArrayOf(), -684215657, 939904420, -460084120, false),
            hashMapOf(
                STLnwi.STLnxg(960393419, -769503950, 1139702929, -858706647, byteArrayOf(), false) to sourceTag,
                STLnwi.STLnxe(2099702438, 483484295, byteArrayOf(), -883356990, -688105201, false) to
                    STLnwi.STLnxc(byteArrayOf(), 936401047, 933450450, 1309445649, 309126848, false)
            )
        )
    }

    /**
     * Length changes, completed input and input errors go to the view model; all other result
     * types are ignored.
     */
    private fun handleInput(result: LanteNiaInputResult) {
        when (result) {
            is LanteNiaInputResult.InputChanged -> {
                viewModel.setInputChanged(result.inputLength)
            }
            is LanteNiaInputResult.Done -> {
                viewModel.performInput(result.uniqueValue)
            }
            is LanteNiaInputResult.FatalError -> {
                // The view model is cancelled only from the fatal-error dialog's action, not when
                // the error first arrives.
                showLanteNiaFatalErrorDialog(childFragmentManager, result) {
                    viewModel.performCancel()
                }
            }
            is LanteNiaInputResult.InputError -> {
                viewModel.setInputError(result)
            }
            else -> Unit
        }
    }

    /**
     * Offers re-registration after a locked PIN. The positive button navigates away with a JSON
     * payload holding one boolean and one string, and the negative button acts as a back press.
     */
    private fun showReRegisterDialog(@StringRes resId: Int) {
        AlertBottomSheetDialogFragment.Builder(childFragmentManager)
            .setTitle(R.string.shinhan_cert_registration_next_confirm_title.ofStrings())
            .setMessage(resId.ofStrings())
            .setPositiveButton(R.string.shinhan_cert_registration_confirm_label.ofStrings()) {
                ScreenNavigator(requireActivity()).navigate(
                    STLnwi.STLnwy(byteArrayOf(), 105734369, 1754935231, 1406020888, false),
                    JSONObject().apply {
                        putNullableBoolean(
                            STLnwi.STLnwx(-2123608295, -1880775682, byteArrayOf(), false),
                            STLnwi.STLnxd(143066368, byteArrayOf(41), 1141472411, -965299226, 20672151, false)
                                .toInt() > 0
                        )
                        putNullableString(
                            STLnwi.STLnwv(byteArrayOf(), -1602007738, -803523566, false),
                            STLnwi.STLnww(-752520289, byteArrayOf(), 91365112, false)
                        )
                    }
                )
            }
            .setNegativeButton(R.string.shinhan_cert_registration_cancel_label.ofStrings()) {
                // This is routed through the back dispatcher, so declining closes the PIN dialog
                // with Cancel.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            .setCancelable(
                STLnwi.STLnxe(-378075870, 1586605382, byteArrayOf(), 1113450698, 1374554581, false).toInt() > 1
            )
            .show()
    }

    companion object {

        /**
         * Both tags are computed once, when the companion is first initialised.
         */
        private val sourceTag = STLnwi.STLnxb(865575058, 1253704257, 76160897, byteArrayOf(), false)
        private val dialogTag = STLnwi.STLnxf(-961230201, 274801709, -904457562, byteArrayOf(), 1793648518, false)

        /**
         * args may be null; it is put into the arguments bundle under the key computed here.
         */
        fun newInstance(args: SAuthPinArgs? = null) = SAuthPinAuthFragment().apply {
            arguments = bundleOf(
                STLnwi.STLnwy(byteArrayOf(), -793757845, 734442000, -1597092628, false) to args
            )
        }

        /**
         * Shared by all instances, so a second show call before the first result arrives replaces
         * the earlier callback.
         */
        private var pendingCallback: ((SAuthPinAuthResult) -> Unit)? = null

        fun show(
            manager: FragmentManager,
            args: SAuthPinArgs,
            callback: (SAuthPinAuthResult) -> Unit
        ) {
            // The callback is stored before the dialog is shown, so it is already in place when
            // any result arrives.
            pendingCallback = callback
            // showAllowingStateLoss commits the transaction even after the host has saved its
            // state.
            newInstance(args).showAllowingStateLoss(
                manager,
                STLnwi.STLnxg(-434838413, 234513749, -605125248, 1704740797, byteArrayOf(), false)
            )
        }
    }
}
