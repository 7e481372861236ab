/*
 * Runs an automatic login in a transparent dialog and passes the outcome to a callback supplied by
 * the caller. Callers use show, which stores the callback in a companion field shared by every
 * instance, then displays an instance built by newInstance. When loginResultEvent emits, the
 * callback receives the result and the dialog is dismissed. The dismiss listener reports a user
 * cancellation while a callback is still stored.
 */
package com.selrilia.supersol.presentation.ui.login.auth.sauth

import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthAutoAuthViewModelFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseDialogFragment
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import unnamed.AuthViewModelFactories
import unnamed.FragmentSauthAutoLoginDialogBinding
import com.selrilia.supersol.presentation.ui.login.LoginArgs
import com.selrilia.supersol.presentation.ui.login.LoginResult
import unnamed.SplunkLogger
import unnamed.StringDecoder
import unnamed.bindCollect

class SAuthAutoLoginFragment : BaseDialogFragment<FragmentSauthAutoLoginDialogBinding>() {

    override fun getBaseViewModels(): Array<BaseViewModel> = arrayOf(viewModel)

    /**
     * Built by SAuthAutoAuthViewModelFactory and scoped to this fragment, so it survives
     * configuration changes.
     */
    private val viewModel: SAuthAutoLoginViewModel by viewModels { SAuthAutoAuthViewModelFactory }

    override fun getBindingInflater(): (LayoutInflater) -> FragmentSauthAutoLoginDialogBinding {
        return FragmentSauthAutoLoginDialogBinding::inflate
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // Starts the login flow, then sends a screen event tagged with SCREEN_NAME.
        viewModel.start()
        SplunkLogger.track(
            StringDecoder.decode(-1703983136, -642402419, byteArrayOf(), 1640534701, false),
            hashMapOf(
                StringDecoder.decode(-1897323335, -1460472627, byteArrayOf(), 1493517763, -1093935370, false) to SCREEN_NAME,
                StringDecoder.decode(byteArrayOf(), 1255687409, 465119439, -629657289, 1445491010, false) to
                    StringDecoder.decode(-1715635672, byteArrayOf(), 1828979588, 2030418263, false)
            )
        )
    }

    override fun onCollectUiState() {
        viewModel.loginResultEvent.bindCollect(viewLifecycleOwner) { result ->
            resultCallback?.invoke(result)
            // Calling dismiss here also triggers the dismiss listener set in onCreateView.
            dismiss()
        }
    }

    override fun onCollectUiEvent() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This has to run in onCreate, before the dialog is built, or the transparent theme is not
        // applied.
        setStyle(
            STYLE_NORMAL,
            R.style.Theme_SuperSol_Transparent_Dialog
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Dismissing without a result reports a user cancellation to the pending callback
        dialog?.setOnDismissListener {
            resultCallback?.let {
                it(LoginResult.Cancel(LoginResult.CancelReason.USER_CANCEL))
                // Clearing the shared field stops a second cancellation from being reported if the
                // listener runs again.
                resultCallback = null
            }
            dismiss()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object {
        @JvmField
        val SCREEN_NAME: String = StringDecoder.decode(byteArrayOf(), -1317782631, 890455589, false)

        @JvmField
        val TAG: String = StringDecoder.decode(1206481008, 519431144, 1735304664, byteArrayOf(), 506217774, false)

        /**
         * Held statically, so only one pending callback exists at a time, and a second show
         * replaces the first caller's callback.
         */
        private var resultCallback: ((LoginResult) -> Unit)? = null

        fun newInstance(lkaa: LoginArgs? = null) : SAuthAutoLoginFragment {
            return SAuthAutoLoginFragment().apply {
                // A null LoginArgs is still stored, as a null value under the key.
                arguments = bundleOf(
                    StringDecoder.decode(-832267885, 1556550199, byteArrayOf(), 1041973012, -732974172, false) to lkaa
                )
            }
        }

        fun show(
            manager: FragmentManager,
            lkaa: LoginArgs,
            function: (LoginResult) -> Unit
        ) {
            // This must be set before showing, because both the result path and the dismiss path
            // read it.
            resultCallback = function
            // This lets the dialog show even after the host has saved its state, though that
            // transaction can then be lost on restore.
            Companion.newInstance(lkaa).showAllowingStateLoss(manager, StringDecoder.decode(-299220361, -1346986252, byteArrayOf(), 1808019324, 411530032, false)
            )
        }

    }
}
