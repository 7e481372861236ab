/*
 * Runs a screen where the user draws a pattern to recover it, then returns one result to the
 * caller and closes. Arguments come in the launching intent under ARGS_KEY. Pattern input from the
 * pattern client goes to the view model, which answers with UI events. After a successful pattern
 * check the user picks biometric recovery or PIN authentication, and each path ends in
 * onRecoverResult, which stores the result under RESULT_KEY and finishes. Error messages from the
 * view model are read aloud when they are not empty.
 */
package com.selrilia.supersol.presentation.ui.sauth.change

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.activity.viewModels
import com.selrilia.domain.model.LanteNiaEndpoint
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.model.AlertDialogResult
import com.selrilia.supersol.presentation.ui.common.dialog.AlertDialogFragment
import com.selrilia.supersol.presentation.ui.login.shinhancert.ShinhanCertPinAuthFragment
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import com.selrilia.supersol.presentation.model.ShinhanCertPinAuthArgs
import unnamed.BioAuthClient
import com.selrilia.supersol.presentation.ui.sauth.bio.SAuthBioState
import com.selrilia.supersol.presentation.model.ShinhanCertPatternRecoverArgs
import com.selrilia.supersol.presentation.ui.sauth.pattern.SAuthPatternClient
import com.selrilia.supersol.presentation.ui.sauth.change.SAuthPatternRecoverUiEvent
import com.selrilia.supersol.presentation.model.ShinhanCertPatternRecoverResult
import com.selrilia.supersol.presentation.databinding.ActivitySauthPatternRecoverBinding
import com.selrilia.supersol.presentation.ui.sauth.pattern.SAuthPatternClientState
import com.selrilia.supersol.presentation.model.ShinhanCertPinAuthResult
import unnamed.StringDecoder
import unnamed.TextFactory
import unnamed.collectUi
import unnamed.resolveErrorMessage
import unnamed.speakMessage

@AndroidEntryPoint
class SAuthPatternRecoverActivity :
    Hilt_SAuthPatternRecoverActivity<ActivitySauthPatternRecoverBinding>() {
    companion object{
        @JvmField
        val ARGS_KEY: String = StringDecoder.decode(-609378596, byteArrayOf(), -1291097959, 497145021, false)
        @JvmField
        val RESULT_KEY: String = StringDecoder.decode(byteArrayOf(), -563182626, -1214274692, -1426609285, -2117286436, false)
    }
    override fun getBindingInflater(): (LayoutInflater) -> ActivitySauthPatternRecoverBinding = ActivitySauthPatternRecoverBinding::inflate

    override fun isSecureScreen(): Boolean = true

    private val viewModel: SAuthPatternRecoverViewModel by viewModels()
    override fun getBaseViewModels(): Array<BaseViewModel> = arrayOf(viewModel)

    private val keypadEndpoint = LanteNiaEndpoint.SUPER_SOL
    /**
     * The client is created lazily, on first use by initialize() in onInitView, so
     * binding.sAuthPattern is read only after the binding exists. Every input state it reports
     * goes to handleInput.
     */
    private val sAuthPatternClient : SAuthPatternClient by lazy {
        SAuthPatternClient(
            patternView = binding.sAuthPattern,
            onResult = ::handleInput,
        )
    }
    /**
     * Assigned in onInitView. If the arguments are missing, the activity finishes before anything
     * can reach requestPinAuthAndPatternRegistration, the only method that reads this field.
     */
    private lateinit var recoverArgs: ShinhanCertPatternRecoverArgs

    override fun onInitView(savedInstanceState: Bundle?) {
        // With no arguments the screen returns a Failure result at once. The early return skips
        // the back callback, the model binding, the client setup and viewModel.start.
        recoverArgs = intent?.getParcelableExtra(ARGS_KEY) ?: run {
            Timber.d(StringDecoder.decode(714835878, 717394787, byteArrayOf(), false))
            onRecoverResult(ShinhanCertPatternRecoverResult.Failure(StringDecoder.decode(-1455381727, byteArrayOf(), -900701465, false)))
            return
        }
        Timber.d("PatternRecoverActivity onInitView, args = $recoverArgs")

        // Back presses do not finish the activity directly. They go to onCloseClick, and the view
        // model may answer with CloseConfirm, which opens the confirmation dialog.
        onBackPressedDispatcher.addCallback(this, true) {
            viewModel.onCloseClick()
        }

        binding.setModel(viewModel)

        sAuthPatternClient.initialize()
        viewModel.start(theEndpoint = keypadEndpoint)
    }

    override fun onCollectUiState() {
        collectUi(viewModel.errorMessage, this) { errorMsg ->
            TextFactory.resolveString(errorMsg, this).speakErrorMessage()
        }
    }

    override fun onCollectUiEvent() {
        collectUi(viewModel.uiEvent, this) { event ->
            when(event) {
                is SAuthPatternRecoverUiEvent.Success -> {
                    onRecoverResult(ShinhanCertPatternRecoverResult.Success)
                }

                SAuthPatternRecoverUiEvent.Cancel -> {
                    onRecoverResult(ShinhanCertPatternRecoverResult.Cancel)
                }

                is SAuthPatternRecoverUiEvent.PatternChecked -> {
                    confirmBioRecovery(event.uniqueValue)
                }

                is SAuthPatternRecoverUiEvent.ResetPattern -> {
                    // isDelayReset picks between delayReset() and an immediate reset() of the
                    // drawn pattern.
                    if(event.isDelayReset) {
                        sAuthPatternClient.delayReset()
                    }
                    else {
                        sAuthPatternClient.reset()
                    }
                }

                is SAuthPatternRecoverUiEvent.Failure -> {
                    onRecoverResult(ShinhanCertPatternRecoverResult.Failure(event.message))
                }
                SAuthPatternRecoverUiEvent.CloseConfirm -> {
                    showCloseConfirmDialog()
                }

            }
        }
    }

    /**
     * The dialog cannot be dismissed. Only Yes calls performCancel, whose Cancel event ends the
     * screen through onRecoverResult. No only closes the dialog and leaves the user on the screen.
     */
    private fun showCloseConfirmDialog() {
        AlertDialogFragment.show(
            supportFragmentManager,
            message = TextFactory.ofStrings(R.string.pattern_recover_close_confirm_msg),
            cancelable = false,
            positiveLabel = TextFactory.ofStrings(R.string.yes_label),
            negativeLabel = TextFactory.ofStrings(R.string.no_label),
        ) { result ->
            if(result == AlertDialogResult.POSITIVE) {
                viewModel.performCancel()
            }
        }
    }

    /**
     * Progress passes the current pattern length and Complete passes the finished pattern with its
     * simple-pattern flag. Cleared and Started are handled but do nothing.
     */
    private fun handleInput(event: SAuthPatternClientState) {
        when(event) {
            is SAuthPatternClientState.Progress -> {
                viewModel.setInputChanged(event.length)
            }

            is SAuthPatternClientState.Complete -> {
                viewModel.performInput(event.pattern, event.isSimplePattern)
            }

            is SAuthPatternClientState.FatalError -> {
                showFatalErrorDialog(event)
            }

            SAuthPatternClientState.Cleared -> {

            }

            SAuthPatternClientState.Started -> {

            }
        }
    }

    /**
     * The callback ignores which button closed the dialog. Any result calls performCancel, so a
     * fatal client error always leads toward cancelling.
     */
    private fun showFatalErrorDialog(event: SAuthPatternClientState.FatalError) {
        AlertDialogFragment.show(
            supportFragmentManager,
            message = event.errorMsg,
            cancelable = false,
            positiveLabel = TextFactory.ofStrings(R.string.ok_label),
        ) {
            viewModel.performCancel()
        }
    }

    /**
     * Yes checks the biometric state. If it is Ready, the screen ends with PendingRecover carrying
     * uniqueValue. Any other state shows an alert that then falls through to PIN authentication.
     * No goes straight to PIN authentication. Any other dialog result does nothing.
     */
    private fun confirmBioRecovery(uniqueValue: String) {
        AlertDialogFragment.show(
            supportFragmentManager,
            message = TextFactory.ofStrings(R.string.recover_shinhan_cert_bio_confirm_msg),
            cancelable = false,
            positiveLabel = TextFactory.ofStrings(R.string.main_exit_confirm),
            negativeLabel = TextFactory.ofStrings(R.string.main_exit_cancel)
        ) { result ->
            if(result == AlertDialogResult.POSITIVE) {
                // The second argument is 1 when the decoded text parses to an integer greater than
                // zero and 0 otherwise. toInt() throws NumberFormatException if the text is not a
                // number.
                when(val authResult = BioAuthClient.resolveAuthResult(
                    this,
                    if (StringDecoder.decode(1017257959, 1493833203, byteArrayOf(52), -1570971827, false).toInt() > 0) 1 else 0
                )) {
                    SAuthBioState.Ready -> {
                        onRecoverResult(ShinhanCertPatternRecoverResult.PendingRecover(uniqueValue))
                    }
                    else -> {
                        showBioInvalidAlert(authResult, uniqueValue)
                    }
                }
            }
            else if(result == AlertDialogResult.NEGATIVE) {
                requestPinAuthAndPatternRegistration(uniqueValue)
            }
        }
    }

    /**
     * Empty messages are skipped, so an empty error value produces no speech.
     */
    private fun String.speakErrorMessage() {
        if(this.isNotEmpty()) {
            speakMessage(this@SAuthPatternRecoverActivity, this)
        }
    }

    /**
     * TextFactory.orDefault receives the error message resolved for this state, with
     * bio_recover_close_alert_msg as the default. Only the OK result moves on to PIN
     * authentication.
     */
    private fun showBioInvalidAlert(bioAuthResult: SAuthBioState, uniqueValue: String){
        val message = TextFactory.orDefault(
            resolveErrorMessage(bioAuthResult),
            this,
            TextFactory.ofStrings(R.string.bio_recover_close_alert_msg)
        )

        AlertDialogFragment.show(
            supportFragmentManager,
            message = message,
            cancelable = false,
            positiveLabel = TextFactory.ofStrings(R.string.ok_label),
        ){ result ->
            if(result == AlertDialogResult.POSITIVE) {
                requestPinAuthAndPatternRegistration(uniqueValue)
            }
        }
    }

    /**
     * The certificate sequence number and channel code come from recoverArgs and are sent with the
     * pattern's uniqueValue. Success, Failure, LockAuth and Cancel map one to one onto recover
     * results. Any other result returns from the callback without finishing, so the screen stays
     * open.
     */
    private fun requestPinAuthAndPatternRegistration(uniqueValue: String) {
        ShinhanCertPinAuthFragment.show(
            fragmentManager = supportFragmentManager,
            type = ShinhanCertPinAuthArgs.RecoverPattern(
                certSeqNo = recoverArgs.certSeqNo,
                channelDcd = recoverArgs.channelDcd,
                patternUniqueValue = uniqueValue,
            )
        ) { result ->
            val returnResult: ShinhanCertPatternRecoverResult = when(result) {
                is ShinhanCertPinAuthResult.Success -> {
                    ShinhanCertPatternRecoverResult.Success
                }
                is ShinhanCertPinAuthResult.Failure -> {
                    ShinhanCertPatternRecoverResult.Failure(result.message)
                }
                ShinhanCertPinAuthResult.LockAuth -> {
                    ShinhanCertPatternRecoverResult.LockAuth
                }
                ShinhanCertPinAuthResult.Cancel -> {
                    ShinhanCertPatternRecoverResult.Cancel
                }
                else -> {
                    return@show
                }
            }
            onRecoverResult(returnResult)
        }
    }

    /**
     * RESULT_OK is set for every outcome, including Failure and Cancel, so the caller has to read
     * the RESULT_KEY extra to tell them apart. setResult runs before finish() so the result
     * reaches the caller.
     */
    private fun onRecoverResult(result: ShinhanCertPatternRecoverResult) {
        Intent().apply {
            putExtra(RESULT_KEY, result)
            setResult(RESULT_OK, this)
        }
        finish()
    }
}
