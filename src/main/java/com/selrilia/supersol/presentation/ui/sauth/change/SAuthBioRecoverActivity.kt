/*
 * Runs a biometric re-registration screen and returns its outcome to the caller through a result
 * Intent. onInitView reads the launch args and starts a prompt through sAuthBioClient, whose
 * callbacks lead into handleSAuthBioResult and handleSAuthBioState. A successful scan opens a PIN
 * auth dialog that submits both the pattern and bio unique values. A back press goes through the
 * view model's UI events to a confirm dialog that recovers the pattern only. The activity finishes
 * only through onRecoverResult, which sets RESULT_OK with a ShinhanCertBioRecoverResult.
 */
package com.selrilia.supersol.presentation.ui.sauth.change

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.activity.viewModels
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.model.AlertDialogResult
import com.selrilia.supersol.presentation.ui.common.dialog.AlertDialogFragment
import com.selrilia.supersol.presentation.ui.login.shinhancert.ShinhanCertPinAuthFragment
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import com.selrilia.supersol.presentation.databinding.ActivitySauthBioRecoverBinding
import com.selrilia.supersol.presentation.model.ShinhanCertBioRecoverArgs
import com.selrilia.supersol.presentation.model.ShinhanCertPinAuthArgs
import com.selrilia.supersol.presentation.ui.sauth.bio.SAuthBioResult
import com.selrilia.supersol.presentation.ui.sauth.bio.SAuthBioState
import unnamed.BioAuthClient
import com.selrilia.supersol.presentation.model.ShinhanCertPinAuthResult
import com.selrilia.supersol.presentation.model.ShinhanCertBioRecoverResult
import com.selrilia.supersol.presentation.ui.sauth.bio.SAuthBioClient
import unnamed.StringDecoder
import com.selrilia.supersol.presentation.ui.sauth.change.SAuthBioRecoverUiEvent
import unnamed.collectWith
import unnamed.concatText
import unnamed.resolveErrorMessage
import unnamed.toTextValue

@AndroidEntryPoint
class SAuthBioRecoverActivity : Hilt_SAuthBioRecoverActivity<ActivitySauthBioRecoverBinding>() {

    /**
     * Assigned only in onInitView, once the launch extra is found; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var args: ShinhanCertBioRecoverArgs

    /**
     * Built on first use so the constructor gets the live activity; it uses the SHINHAN_BIO_REG
     * type, whose authMode onStart also checks, and reports back through the two handlers below.
     */
    private val sAuthBioClient by lazy {
        SAuthBioClient(
            this,
            SAuthBioClient.BioAuthType.SHINHAN_BIO_REG,
            this::handleSAuthBioResult,
            this::handleSAuthBioState
        )
    }

    private val viewModel: SAuthBioRecoverViewModel by viewModels()

    /**
     * Only Success and TooManyAttempts lead to an action; any other result is ignored and leaves
     * the screen open, so the user can tap the fingerprint image to try again.
     */
    fun handleSAuthBioResult(result: SAuthBioResult) {
        Timber.d("handleResult $result")
        when (result) {
            is SAuthBioResult.Success -> {
                // Pairs the pattern value from the launch args with the value the scan just
                // produced, so that PIN auth can register both.
                requestPinAuthAndPatternBioRegistration(args.patternUniqueValue, result.uniqueValue)
            }
            is SAuthBioResult.TooManyAttempts -> {
                onRecoverResult(ShinhanCertBioRecoverResult.Failure())
            }

            else -> {
            }
        }
    }

    /**
     * Called both by the client and directly from onStart; Ready starts a prompt, the two
     * enrollment problems show a dialog, and every other state ends the screen with a failure.
     */
    fun handleSAuthBioState(state: SAuthBioState) {
        when (state) {
            SAuthBioState.Ready -> {
                sAuthBioClient.authenticate()
            }

            SAuthBioState.NotEnrolled, SAuthBioState.FingerprintDataChanged -> {
                showErrorStateDialog(state)
            }

            else -> {
                onRecoverResult(ShinhanCertBioRecoverResult.Failure())
            }
        }
    }

    /**
     * Always reports RESULT_OK, so success, failure, cancel and lock can be told apart only by the
     * parcelled result under RESULT_KEY.
     */
    private fun onRecoverResult(recoverResult: ShinhanCertBioRecoverResult) {

        Timber.d("sAuthBioChangeActivity.onChangeResult $recoverResult")
        val intent = Intent()
        intent.putExtra(RESULT_KEY, recoverResult)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Opens the PIN auth fragment with both unique values and maps each of its four outcomes one
     * to one onto a recover result; Failure passes its message through.
     */
    private fun requestPinAuthAndPatternBioRegistration(patternUniqueValue: String, bioUniqueValue: String) {
        ShinhanCertPinAuthFragment.show(
            supportFragmentManager, ShinhanCertPinAuthArgs.RecoverPatternAndBio(
                args.certSeqNo,
                args.channelDcd,
                patternUniqueValue,
                bioUniqueValue
            )
        ) { bioResult ->
            when (bioResult) {
                is ShinhanCertPinAuthResult.Success -> {
                    onRecoverResult(ShinhanCertBioRecoverResult.Success)
                }
                is ShinhanCertPinAuthResult.Failure -> {
                    onRecoverResult(ShinhanCertBioRecoverResult.Failure(bioResult.message))
                }
                ShinhanCertPinAuthResult.Cancel -> {
                    onRecoverResult(ShinhanCertBioRecoverResult.Cancel)
                }

                ShinhanCertPinAuthResult.LockAuth -> {
                    onRecoverResult(ShinhanCertBioRecoverResult.LockAuth)
                }
            }
        }
    }

    /**
     * Uses the same mapping as above but submits only the pattern value; it is reached when the
     * user confirms closing without biometrics.
     */
    private fun requestPinAuthAndPatternRegistration(uniqueValue: String) {

        ShinhanCertPinAuthFragment.show(
            supportFragmentManager, ShinhanCertPinAuthArgs.RecoverPattern(
                args.certSeqNo,
                args.channelDcd,
                uniqueValue
            )
        ) { bioResult ->
            when (bioResult) {
                is ShinhanCertPinAuthResult.Success -> {
                    onRecoverResult(ShinhanCertBioRecoverResult.Success)
                }
                is ShinhanCertPinAuthResult.Failure -> {
                    onRecoverResult(ShinhanCertBioRecoverResult.Failure(bioResult.message))
                }
                ShinhanCertPinAuthResult.Cancel -> {
                    onRecoverResult(ShinhanCertBioRecoverResult.Cancel)
                }

                ShinhanCertPinAuthResult.LockAuth -> {
                    onRecoverResult(ShinhanCertBioRecoverResult.LockAuth)
                }
            }
        }
    }

    /**
     * The dialog cannot be dismissed, so the user must choose; a negative answer leaves the screen
     * as it was, while a positive one still recovers the pattern through PIN auth.
     */
    private fun showCloseConfirmDialog() {
        AlertDialogFragment.show(
            supportFragmentManager,
            message = R.string.bio_recover_close_confirm_msg.toTextValue(),
            cancelable = false,
            positiveLabel = R.string.yes_label.toTextValue(),
            negativeLabel = R.string.no_label.toTextValue()
        ) {
            if (it == AlertDialogResult.POSITIVE) {
                requestPinAuthAndPatternRegistration(args.patternUniqueValue)
            }
        }
    }

    private fun showErrorStateDialog(state: SAuthBioState) {
        // Joins the message for the failing state with the close alert text, resolved against this
        // activity's context.
        val deleteAlertMessage = resolveErrorMessage(state)
            .concatText(
                this,
                R.string.bio_recover_close_alert_msg.toTextValue()
            )

        AlertDialogFragment.show(
            supportFragmentManager,
            message = deleteAlertMessage,
            cancelable = false,
            positiveLabel = R.string.confirm_label.toTextValue(),
            onResult = {
                if (it == AlertDialogResult.POSITIVE) {
                    // Hands the cancel to the view model; the screen closes only if the view model
                    // emits an event that onCollectUiEvent maps to onRecoverResult.
                    viewModel.performCancel()
                }
            }
        )
    }

    override fun getBaseViewModels() = arrayOf<BaseViewModel>(viewModel)

    override fun getBindingInflater(): (LayoutInflater) -> ActivitySauthBioRecoverBinding =
        ActivitySauthBioRecoverBinding::inflate

    override fun isSecureScreen(): Boolean = true

    override fun onCollectUiEvent() {
        // Success, Cancel and CloseConfirm are matched by equality as single instances, while
        // Failure is matched by type so that its message can be read; other events fall through
        // without action.
        viewModel.uiEvent.collectWith(this) { value ->
            when {
                value == SAuthBioRecoverUiEvent.Success -> {
                    onRecoverResult(ShinhanCertBioRecoverResult.Success)
                }

                value is SAuthBioRecoverUiEvent.Failure -> {
                    onRecoverResult(ShinhanCertBioRecoverResult.Failure(value.message))
                }

                value == SAuthBioRecoverUiEvent.Cancel -> {
                    onRecoverResult(ShinhanCertBioRecoverResult.Cancel)
                }

                value == SAuthBioRecoverUiEvent.CloseConfirm -> {
                    showCloseConfirmDialog()
                }

            }
        }
    }

    override fun onCollectUiState() {

    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // Without args the screen cannot run, so it reports a failure with a message from
        // StringDecoder and returns before args is assigned.
        val args: ShinhanCertBioRecoverArgs? = intent?.getParcelableExtra(ARGS_KEY)
        if (args == null) {
            Timber.d(StringDecoder.decodeSplitSeed(-2041487526, byteArrayOf(), -1503453656, false))
            onRecoverResult(
                ShinhanCertBioRecoverResult.Failure(
                    StringDecoder.decodeFourSeeds(-1420498200, 1011143923, -925490329, 412545811, byteArrayOf(), false)
                )
            )
            return
        }
        this.args = args
        Timber.d("Bio Change Activity onInitView, args = $args")

        // Back presses go to the view model instead of finishing the screen, and can come back as
        // CloseConfirm, which opens the close dialog.
        onBackPressedDispatcher.addCallback(this, true) {
            viewModel.onCloseClick()
        }
        binding.model = viewModel

        // Tapping the image restarts the prompt, for example after a result that was ignored.
        binding.fingerprintImage.setOnClickListener {
            sAuthBioClient.authenticate()
        }
        sAuthBioClient.authenticate()
    }

    override fun onStart() {
        super.onStart()
        // Checks the device's biometric status each time the screen becomes visible, so a Ready
        // state starts a prompt here as well as in onInitView.
        handleSAuthBioState(BioAuthClient.resolveAuthResult(this, SAuthBioClient.BioAuthType.SHINHAN_BIO_REG.authMode))
    }

    /**
     * These keys are shared with callers that launch this activity and read its result; both
     * strings are built at class load through StringDecoder.
     */
    companion object {
        @JvmField
        val ARGS_KEY = StringDecoder.decodeA(byteArrayOf(), -585963432, -1549088947, false)

        @JvmField
        val RESULT_KEY = StringDecoder.decodeD(-519349770, byteArrayOf(), -1195025587, 2067323880, false)
    }
}
