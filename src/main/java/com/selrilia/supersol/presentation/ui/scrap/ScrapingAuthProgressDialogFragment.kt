/*
 * Shows a full-screen waiting dialog that the user cannot cancel, and turns a certificate-flow
 * failure into a cancel result. show() stores the caller's callback in a static field and opens
 * the dialog with no animations. While the dialog's view exists, onCollectUiEvent listens to the
 * global event bus. An Error event is passed to sendResultWithDismiss, which invokes the stored
 * callback, clears it and closes the dialog. All other events are ignored.
 */
package com.selrilia.supersol.presentation.ui.scrap

import android.os.Bundle
import android.view.LayoutInflater

import androidx.fragment.app.FragmentManager

import com.bumptech.glide.Glide
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseDialogFragment
import com.selrilia.supersol.presentation.base.app.BaseViewModel

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

import com.selrilia.supersol.presentation.ui.sharedplatform.ShinhanCertGlobalEventBus
import com.selrilia.supersol.presentation.ui.sharedplatform.ShinhanCertGlobalEvent
import com.selrilia.supersol.presentation.model.ShinhanCertAuthResult
import com.selrilia.supersol.presentation.databinding.FragmentScrapingAuthProgressDialogBinding
import unnamed.collectWithLifecycle

class ScrapingAuthProgressDialogFragment :
    BaseDialogFragment<FragmentScrapingAuthProgressDialogBinding>() {

    /**
     * No view models are handed to the base class.
     */
    override fun getBaseViewModels(): Array<BaseViewModel?> = emptyArray()

    override fun getBindingInflater(): (LayoutInflater) -> FragmentScrapingAuthProgressDialogBinding =
        FragmentScrapingAuthProgressDialogBinding::inflate

    override fun onCollectUiEvent() {
        // Collection is bound to viewLifecycleOwner rather than to the fragment itself.
        ShinhanCertGlobalEventBus.shinhanCertGlobalEvents.collectWithLifecycle(viewLifecycleOwner, FlowCollector { event: ShinhanCertGlobalEvent ->
            Timber.d("received globalEvent $event")
            when (event) {
                // The bus carries ShinhanCertGlobalEvent: a failure is its Error; it has no idle, timeout or loading event.
                is ShinhanCertGlobalEvent.Error -> {
                    // The cancel reason embeds the error type's code and the error message.
                    sendResultWithDismiss(ShinhanCertAuthResult.Cancel("Cancelled by ${event.error.type.getErrorCode()} (${event.error.message})."))
                }

                is ShinhanCertGlobalEvent.CompleteLogin,
                ShinhanCertGlobalEvent.AuthVerificationDone,
                ShinhanCertGlobalEvent.NotifyCompleteLogin,
                is ShinhanCertGlobalEvent.NavigateToShinhanCertLoginMethod,
                is ShinhanCertGlobalEvent.ShinhanCert_BackgroundAlertEvent -> { /* Do Nothing */
                }

                is ShinhanCertGlobalEvent.ScrapAuthDone -> { /* Do Nothing */
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so that it is in place before the dialog is built.
        setStyle(
            STYLE_NORMAL,
            R.style.Theme_SuperSol_FullDialog_NoAnimation
        )
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // Back presses and outside touches cannot close the dialog, so an Error event is the only
        // way out.
        isCancelable = false
        binding.run {
            Glide.with(logoImage)
                .load(R.drawable.img_160_waiting)
                .into(logoImage)
        }
    }

    private fun sendResultWithDismiss(loginResult: ShinhanCertAuthResult) {
        resultCallback?.invoke(loginResult)
        // A second Error arriving before dismissal finds the callback null, so the result is
        // delivered at most once.
        resultCallback = null
        dismiss()
    }


    companion object {
        // Callback of the dialog currently shown; cleared once a result is delivered
        @JvmField
        var resultCallback: ((ShinhanCertAuthResult) -> Unit)? = null

        fun show(manager: FragmentManager, onResult: (ShinhanCertAuthResult) -> Unit) {
            // There is one static slot, so showing another dialog replaces the earlier callback.
            resultCallback = onResult
            val transaction = manager.beginTransaction()
            // Zero animation resources turn off the enter and exit transitions.
            transaction.setCustomAnimations(0, 0)
            // The transaction is committed with no fragment tag.
            ScrapingAuthProgressDialogFragment().show(transaction, null)
        }
    }
}
