/*
 * Runs the pattern-drawing registration screen. It reads registration arguments from the launching
 * intent and sends drawn-pattern states from SAuthPatternClient through handleInput to
 * SAuthPatternRegistrationViewModel. It then reacts to the view model's UI events, which reset the
 * pattern, confirm closing, request certificate PIN authentication or end the flow. Every ending
 * goes through onRegistrationResult, which stores a ShinhanCertPatternRegisterResult in the result
 * intent under RESULT_KEY and finishes. Many array sizes, indexes and flags here are computed at
 * run time by parsing StringDecoder output as integers, so their values cannot be read from this
 * code.
 */
package com.selrilia.supersol.presentation.ui.sauth.registration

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
import unnamed.ApiCallDispatcher
import com.selrilia.supersol.presentation.model.ShinhanCertPinAuthArgs
import com.selrilia.supersol.presentation.ui.sauth.registration.SAuthPatternRegistrationUiEvent
import unnamed.InvokeDispatcher
import unnamed.MethodDispatcher
import com.selrilia.supersol.presentation.ui.sauth.pattern.SAuthPatternClient
import com.selrilia.supersol.presentation.model.ShinhanCertPinAuthResult
import com.selrilia.supersol.presentation.model.ShinhanCertPatternRegisterResult
import com.selrilia.supersol.presentation.databinding.ActivitySauthPatternRegistrationBinding
import com.selrilia.supersol.presentation.ui.sauth.pattern.SAuthPatternClientState
import com.selrilia.supersol.presentation.model.ShinhanCertPatternRegisterArgs
import unnamed.StringDecoder
import unnamed.collectIn
import unnamed.ofStrings
import unnamed.resolveString

@AndroidEntryPoint
class SAuthPatternRegistrationActivity : Hilt_SAuthPatternRegistrationActivity<ActivitySauthPatternRegistrationBinding>() {
    /**
     * Assigned only in onInitView, and only once the extras yield non-null arguments; reading it
     * before then throws UninitializedPropertyAccessException, and the RequestPinAuth branch reads
     * it.
     */
    lateinit var args: ShinhanCertPatternRegisterArgs

    /**
     * The view model is created on first read, which happens through the viewModel getter below.
     */
    @JvmField
    val viewModelLazy: Lazy<SAuthPatternRegistrationViewModel> = viewModels()

    @JvmField
    val patternClientLazy: Lazy<SAuthPatternClient> = lazy {
        SAuthPatternClient(binding.sAuthPattern, ::handleInput)
    }

    /**
     * Passed to viewModel.start at the end of onInitView; it is fixed to SUPER_SOL for this
     * screen.
     */
    @JvmField
    val keypadEndpoint: LanteNiaEndpoint = LanteNiaEndpoint.SUPER_SOL

    // The lazy values are read through the dispatcher
    private val patternClient: SAuthPatternClient
        get() = MethodDispatcher.dispatch(
            patternClientLazy,
            MethodDispatcher.LAZY_VALUE,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-1279196783, -1496499091, byteArrayOf(), false)) <= 1) 0 else 1)
        ) as SAuthPatternClient

    /**
     * Same dispatch as for patternClient, using LAZY_VALUE on viewModelLazy; the result is cast,
     * so a different return type would throw ClassCastException here.
     */
    private val viewModel: SAuthPatternRegistrationViewModel
        get() = MethodDispatcher.dispatch(
            viewModelLazy,
            MethodDispatcher.LAZY_VALUE,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-1279196783, -1496499091, byteArrayOf(), false)) <= 1) 0 else 1)
        ) as SAuthPatternRegistrationViewModel

    /**
     * The array length and the slot that receives viewModel both come from decoded comparisons;
     * the unchecked cast treats every slot as non-null, which holds only when the single slot is
     * the one assigned.
     */
    override fun getBaseViewModels(): Array<BaseViewModel> {
        val models = arrayOfNulls<BaseViewModel>(
            if (Integer.parseInt(StringDecoder.decode(-1383282303, -449941751, -17226348, byteArrayOf(), -2131208274, false)) > 0) 1 else 0
        )
        models[if (Integer.parseInt(StringDecoder.decode(-1279196783, -1496499091, byteArrayOf(), false)) <= 1) 0 else 1] = viewModel
        @Suppress("UNCHECKED_CAST")
        return models as Array<BaseViewModel>
    }

    /**
     * Supplies the generated binding's inflate function as the factory for this screen's view
     * binding.
     */
    override fun getBindingInflater(): (LayoutInflater) -> ActivitySauthPatternRegistrationBinding {
        return ActivitySauthPatternRegistrationBinding::inflate
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // A null bundle means no arguments were sent and leads to the failure path below.
        val bundle = ApiCallDispatcher.dispatch(
            intent,
            ApiCallDispatcher.INTENT_GET_EXTRAS,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-1279196783, -1496499091, byteArrayOf(), false)) > 1) 1 else 0)
        ) as Bundle?
        var patternArgs: ShinhanCertPatternRegisterArgs? = if (bundle != null) {
            Integer.parseInt(StringDecoder.decode(-1279196783, -1496499091, byteArrayOf(), false))
            val extraArgs = arrayOfNulls<Any>(
                if (Integer.parseInt(StringDecoder.decode(-1383282303, -449941751, -17226348, byteArrayOf(), -2131208274, false)) > 0) 1 else 0
            )
            extraArgs[if (Integer.parseInt(StringDecoder.decode(-1279196783, -1496499091, byteArrayOf(), false)) > 1) 1 else 0] = ARGS_KEY
            // The Parcelable lookup receives ARGS_KEY in a slot chosen at run time; any other slot
            // in extraArgs stays null.
            MethodDispatcher.dispatch(bundle, MethodDispatcher.BUNDLE_GET_PARCELABLE, extraArgs) as ShinhanCertPatternRegisterArgs?
        } else {
            null
        }
        Integer.parseInt(StringDecoder.decode(-1279196783, -1496499091, byteArrayOf(), false))
        // Depending on a decoded comparison chosen by the current null state, patternArgs may be
        // cleared here even when the lookup found it; when it is already null nothing changes.
        if (if (patternArgs == null) {
                Integer.parseInt(StringDecoder.decode(-1383282303, -449941751, -17226348, byteArrayOf(), -2131208274, false)) > 0
            } else {
                Integer.parseInt(StringDecoder.decode(-1279196783, -1496499091, byteArrayOf(), false)) > 1
            }
        ) {
            patternArgs = null
        }

        // Missing arguments end the flow at once: a log call is dispatched, a Failure result is
        // returned, and the return skips all remaining setup, so args stays unassigned.
        if (patternArgs == null) {
            Integer.parseInt(StringDecoder.decode(-1279196783, -1496499091, byteArrayOf(), false))
            val logArgs = arrayOfNulls<Any>(
                if (Integer.parseInt(StringDecoder.decode(-1279196783, -1496499091, byteArrayOf(), false)) > 1) 1 else 0
            )
            val dispatchArgs = arrayOfNulls<Any>(
                if (Integer.parseInt(StringDecoder.decode(1242686665, byteArrayOf(), -1602331780, -1761429018, false)) <= 3) 2 else 3
            )
            dispatchArgs[0] = StringDecoder.decode(1509679879, byteArrayOf(), -808535848, 26615442, false)
            dispatchArgs[1] = logArgs
            ApiCallDispatcher.dispatch(Timber.Forest, ApiCallDispatcher.TIMBER_LOG, dispatchArgs)
            onRegistrationResult(
                ShinhanCertPatternRegisterResult.Failure(
                    StringDecoder.decode(253756508, -1132637460, -1511470387, 1555079894, byteArrayOf(), false)
                )
            )
            return
        }
        args = patternArgs

        Timber.d("Pattern registration Activity onInitView, args = $args")

        // Back presses are routed to the view model's close handling instead of finishing
        // directly; the callback is enabled and bound to this activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, true) {
            viewModel.onCloseClick()
        }

        // The pattern client is created and initialized before viewModel.start runs, so the client
        // already exists when the view model begins.
        binding.setModel(viewModel)
        patternClient.initialize()
        viewModel.start(keypadEndpoint)
    }

    /**
     * Whether the window is treated as a secure screen is decided by a decoded comparison.
     */
    override fun isSecureScreen(): Boolean =
        Integer.parseInt(StringDecoder.decode(-1383282303, -449941751, -17226348, byteArrayOf(), -2131208274, false)) > 0

    override fun onCollectUiEvent() {
        // Each event is logged, and every branch except ResetPattern and CloseConfirm ends the
        // activity through onRegistrationResult.
        viewModel.uiEvent.collectIn(this) {
            Timber.d("Received $it")
            when (it) {
                is SAuthPatternRegistrationUiEvent.ResetPattern -> {
                    // The event's isDelayReset flag chooses between a delayed reset and an
                    // immediate reset of the drawn pattern.
                    if (it.isDelayReset) {
                        patternClient.delayReset()
                    } else {
                        patternClient.reset()
                    }
                }
                SAuthPatternRegistrationUiEvent.CloseConfirm -> {
                    showCloseConfirmDialog()
                }
                is SAuthPatternRegistrationUiEvent.Success -> {
                    // A direct success carries only the simple token; the pattern token slot is
                    // null, unlike the PIN path below, which fills both.
                    onRegistrationResult(ShinhanCertPatternRegisterResult.Success(it.simpleToken, null))
                }

                is SAuthPatternRegistrationUiEvent.Failure -> {
                    onRegistrationResult(ShinhanCertPatternRegisterResult.Failure(it.message))
                }
                SAuthPatternRegistrationUiEvent.Cancel -> {
                    onRegistrationResult(ShinhanCertPatternRegisterResult.Cancel)
                }

                is SAuthPatternRegistrationUiEvent.RequestPinAuth -> {
                    // The PIN dialog receives certSeqNo and channel from args plus the drawn
                    // pattern's unique value; each known PIN result is mapped to the matching
                    // registration result, and any other result leaves the screen open.
                    ShinhanCertPinAuthFragment.show(
                        fragmentManager = supportFragmentManager,
                        type = ShinhanCertPinAuthArgs.RegisterPattern(
                            certSeqNo = args.certSeqNo,
                            channelDcd = args.channel,
                            patternUniqueValue = it.uniqueValue
                        )) { result ->
                        when (result) {
                            is ShinhanCertPinAuthResult.Success -> {
                                onRegistrationResult(ShinhanCertPatternRegisterResult.Success(result.simpleToken, result.patternSAuthSimpleToken))
                            }
                            is ShinhanCertPinAuthResult.Failure -> {
                                onRegistrationResult(ShinhanCertPatternRegisterResult.Failure(result.message))
                            }
                            ShinhanCertPinAuthResult.Cancel -> {
                                onRegistrationResult(ShinhanCertPatternRegisterResult.Cancel)
                            }
                            ShinhanCertPinAuthResult.LockAuth -> {
                                onRegistrationResult(ShinhanCertPatternRegisterResult.LockAuth)
                            }
                            else -> Unit
                        }
                    }
                }
            }
        }
    }

    override fun onCollectUiState() {
        // Each error command is resolved to text against this activity and only spoken; nothing
        // here shows it on screen.
        viewModel.errorMessage.collectIn(this) { errorCommand ->
            val errorMessage = errorCommand.resolveString(this)
            speakErrorMessage(errorMessage)
        }
    }

    private fun handleInput(state: SAuthPatternClientState) {
        Timber.d("handleInput $state")
        when (state) {
            SAuthPatternClientState.Cleared -> {
                // Cleared and Started trigger no view model call; the parse result in this branch
                // is discarded.
                Integer.parseInt(StringDecoder.decode(-1383282303, -449941751, -17226348, byteArrayOf(), -2131208274, false))
            }
            SAuthPatternClientState.Started -> Unit

            is SAuthPatternClientState.Progress -> {
                // Progress forwards only the current pattern length, so the view model can follow
                // input as it grows.
                viewModel.setInputChanged(state.length)
            }
            is SAuthPatternClientState.FatalError -> {
                showFatalErrorDialog(state)
            }
            is SAuthPatternClientState.Complete -> {
                // A finished pattern goes to the view model with its simplicity flag, and the view
                // model answers through uiEvent.
                viewModel.performInput(
                    uniqueValue = state.pattern,
                    tooSimple = state.isSimplePattern
                )
            }
        }
    }

    /**
     * Single exit for every outcome: lamp goes into a fresh Intent under RESULT_KEY, with both
     * slots chosen at run time, then setResult is followed by finish so the caller receives the
     * result.
     */
    private fun onRegistrationResult(lamp: ShinhanCertPatternRegisterResult) {
        val intent = Intent()
        Integer.parseInt(StringDecoder.decode(-1279196783, -1496499091, byteArrayOf(), false))
        val extraArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decode(1242686665, byteArrayOf(), -1602331780, -1761429018, false)) <= 3) 2 else 3
        )
        extraArgs[if (Integer.parseInt(StringDecoder.decode(-1279196783, -1496499091, byteArrayOf(), false)) > 1) 1 else 0] = RESULT_KEY
        extraArgs[if (Integer.parseInt(StringDecoder.decode(-1383282303, -449941751, -17226348, byteArrayOf(), -2131208274, false)) <= 0) 0 else 1] = lamp
        InvokeDispatcher.dispatch(intent, InvokeDispatcher.INTENT_PUT_EXTRA, extraArgs)
        // The result code is RESULT_OK or -2, depending on a decoded comparison.
        setResult(
            if (Integer.parseInt(StringDecoder.decode(473788496, 22723122, 1957000558, byteArrayOf(-13, 61), false)) > -2) RESULT_OK else -2,
            intent
        )
        finish()
    }

    /**
     * Shows the close confirm dialog.
     */
    private fun showCloseConfirmDialog() {
        // Only a POSITIVE answer calls performCancel; any other answer leaves registration
        // running.
        AlertDialogFragment.show(
            manager = supportFragmentManager,
            message = ofStrings(R.string.pattern_registration_close_confirm_msg2),
            cancelable = Integer.parseInt(StringDecoder.decode(-1279196783, -1496499091, byteArrayOf(), false)) > 1,
            negativeLabel = ofStrings(R.string.registration_close_confirm_negative_label),
            positiveLabel = ofStrings(R.string.registration_close_confirm_positive_label)
        ) { result ->
                if (result == AlertDialogResult.POSITIVE) {
                    viewModel.performCancel()
                }
            }
    }

    private fun showFatalErrorDialog(error: SAuthPatternClientState.FatalError) {
        // The callback ignores which answer was given, so any dismissal after a fatal pattern
        // error calls performCancel.
        AlertDialogFragment.show(
            manager = supportFragmentManager,
            message = error.errorMsg,
            cancelable = Integer.parseInt(StringDecoder.decode(-1279196783, -1496499091, byteArrayOf(), false)) > 1,
            negativeLabel = ofStrings(R.string.ok_label)
        ) {
            viewModel.performCancel()
        }
    }

    private fun speakErrorMessage(displayMessage: String) {
        // The message length is read through the dispatcher instead of a direct length call.
        val length = MethodDispatcher.dispatch(
            displayMessage,
            MethodDispatcher.CHAR_SEQUENCE_LENGTH,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-1279196783, -1496499091, byteArrayOf(), false)) > 1) 1 else 0)
        ) as Int
        // Empty and non-empty messages are decided by different decoded comparisons.
        if (if (length > 0) {
                Integer.parseInt(StringDecoder.decode(-1383282303, -449941751, -17226348, byteArrayOf(), -2131208274, false)) > 0
            } else {
                Integer.parseInt(StringDecoder.decode(-1279196783, -1496499091, byteArrayOf(), false)) > 1
            }
        ) {
            val speakArgs = arrayOfNulls<Any>(
                if (Integer.parseInt(StringDecoder.decode(1242686665, byteArrayOf(), -1602331780, -1761429018, false)) <= 3) 2 else 3
            )
            speakArgs[if (Integer.parseInt(StringDecoder.decode(-1279196783, -1496499091, byteArrayOf(), false)) > 1) 1 else 0] = this
            speakArgs[if (Integer.parseInt(StringDecoder.decode(-1383282303, -449941751, -17226348, byteArrayOf(), -2131208274, false)) <= 0) 0 else 1] = displayMessage
            // The speak call is dispatched with a null receiver, and the activity and message are
            // passed as its arguments.
            MethodDispatcher.dispatch(null, MethodDispatcher.SPEAK_MESSAGE, speakArgs)
        }
    }

    companion object {
        /**
         * Both keys are decoded once, when the companion object is initialized; ARGS_KEY reads the
         * launch arguments and RESULT_KEY writes the result extra.
         */
        @JvmField
        val ARGS_KEY: String = StringDecoder.decode(byteArrayOf(), 1830926155, -2018548020, -1787511417, 1502752236, false)

        @JvmField
        val RESULT_KEY: String = StringDecoder.decode(1501265326, -497223217, 1544080201, byteArrayOf(), 157133297, false)
    }
}
