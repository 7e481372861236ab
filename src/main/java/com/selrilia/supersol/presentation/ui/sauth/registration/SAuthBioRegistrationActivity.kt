/*
 * Runs a biometric registration screen: it reads its arguments from the launching intent, starts a
 * SAuthBioClient prompt, and returns a ShinhanCertBioRegisterResult to the caller before
 * finishing. Biometric outcomes reach handleSAuthBioResult and handleSAuthBioState through
 * SAuthBioClient callbacks. A successful read goes to the view model, whose uiEvent stream reports
 * success, failure, cancel, a close confirmation, or a request for PIN authentication. Every path
 * that ends the screen goes through onRegistrationResult, the only place finish is called. args
 * and bioAuthHelper are set in onInitView, and the callbacks and onStart depend on them.
 */
package com.selrilia.supersol.presentation.ui.sauth.registration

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
import com.selrilia.supersol.presentation.ui.sauth.bio.SAuthBioState
import com.selrilia.supersol.presentation.model.ShinhanCertPinAuthArgs
import com.selrilia.supersol.presentation.model.ShinhanCertBioRegisterResult
import unnamed.BioAuthClient
import com.selrilia.supersol.presentation.ui.sauth.bio.SAuthBioClient
import com.selrilia.supersol.presentation.ui.sauth.bio.toBioRegistrationResult
import unnamed.CallDispatcher
import com.selrilia.supersol.presentation.model.ShinhanCertBioRegisterArgs
import unnamed.InstanceDispatcher
import com.selrilia.supersol.presentation.model.ShinhanCertPinAuthResult
import unnamed.ResourceStrings
import com.selrilia.supersol.presentation.ui.sauth.bio.SAuthBioResult
import com.selrilia.supersol.presentation.databinding.ActivitySauthBioRegistrationBinding
import unnamed.StringDecoder
import unnamed.TextViewDispatcher
import com.selrilia.supersol.presentation.ui.sauth.registration.SAuthBioRegistrationUiEvent
import unnamed.collectIn

@AndroidEntryPoint
class SAuthBioRegistrationActivity : Hilt_SAuthBioRegistrationActivity<ActivitySauthBioRegistrationBinding>() {
    /**
     * Shared by activity-scoped view model; getBaseViewModels hands the same instance to the base
     * class.
     */
    private val viewModel by viewModels<SAuthBioRegistrationViewModel>()
    /**
     * Set only in onInitView after the intent extras parse; the PIN fallback and performInput read
     * its certSeqNo, channelDcd and patternSAuthSimpleToken.
     */
    lateinit var args: ShinhanCertBioRegisterArgs
    /**
     * Created once args are known, with this activity's two handlers as its result and state
     * callbacks.
     */
    lateinit var bioAuthHelper: SAuthBioClient

    override fun getBaseViewModels(): Array<BaseViewModel> = arrayOf(viewModel)
    override fun getBindingInflater(): (LayoutInflater) -> ActivitySauthBioRegistrationBinding = ActivitySauthBioRegistrationBinding::inflate
    override fun isSecureScreen(): Boolean = true

    override fun onCollectUiState() {
        // No state collection needed
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // The dispatchers resolve their target calls at runtime
        val bundle = InstanceDispatcher.dispatch(intent, InstanceDispatcher.INTENT_EXTRAS, arrayOf<Any?>()) as Bundle?
        val argsFromBundle: ShinhanCertBioRegisterArgs? = bundle?.let {
            // Reads the arguments stored under argsExtraKey, the same key callers must use when
            // building the launching intent.
            CallDispatcher.dispatch(it, CallDispatcher.BUNDLE_PARCELABLE, arrayOf<Any?>(argsExtraKey)) as ShinhanCertBioRegisterArgs?
        }
        // Without arguments the screen cannot run, so it logs, reports a Failure, and returns
        // before args and bioAuthHelper are assigned.
        if (argsFromBundle == null) {
            InstanceDispatcher.dispatch(
                Timber.Forest,
                InstanceDispatcher.TREE_LOG,
                arrayOf<Any?>(
                    StringDecoder.decodeSecondBytes(-741420550, byteArrayOf(), -952374067, -715290056, false),
                    arrayOf<Any?>()
                )
            )
            onRegistrationResult(
                ShinhanCertBioRegisterResult.Failure(StringDecoder.decodeThirdBytes(-124056926, -802478705, byteArrayOf(), false))
            )
            return
        }
        args = argsFromBundle
        Timber.d("Bio registration Activity onInitView, args = $args")
        // A null bioAuthType in args falls back to SHINHAN_BIO_REG, so the client always gets a
        // concrete type.
        bioAuthHelper = SAuthBioClient(
            this,
            args.bioAuthType ?: SAuthBioClient.BioAuthType.SHINHAN_BIO_REG,
            ::handleSAuthBioResult,
            ::handleSAuthBioState,
        )
        // Back presses do not finish the activity directly; they go to the view model's close
        // handling, which can lead to the CloseConfirm event below.
        onBackPressedDispatcher.addCallback(this, true) {
            viewModel.onCloseClick()
        }
        binding.model = viewModel
        // Passes the possibly null type from args, not the defaulted one, so a null type gets the
        // non-SAuth title.
        setTitle(bioAuthType = args.bioAuthType)
        binding.fingerprintImage.setOnClickListener {
            CallDispatcher.dispatch(
                null,
                CallDispatcher.BIO_CLICK_HOOK,
                arrayOf<Any?>(this, StringDecoder.decodeLeadingBytes(byteArrayOf(), -1133066488, 786593781, false))
            )
            // Tapping the fingerprint image restarts the prompt, which is how the user retries
            // after an ignored bio result.
            bioAuthHelper.authenticate()
        }
    }

    override fun onStart() {
        super.onStart()
        // Each time the activity starts, the resolved state goes through handleSAuthBioState, so a
        // Ready state opens the prompt without a tap and any other state ends the screen.
        val authEvent = BioAuthClient.resolveAuthResult(this, 1)
        handleSAuthBioState(authEvent)
    }

    override fun onCollectUiEvent() {
        // Turns each view model event into a final result, a dialog, or the PIN fallback.
        viewModel.uiEvent.collectIn(this) { v ->
            Timber.d("Received $v")
            when (v) {
                is SAuthBioRegistrationUiEvent.Success -> {
                    onRegistrationResult(ShinhanCertBioRegisterResult.Success(v.simpleToken))
                }

                is SAuthBioRegistrationUiEvent.Failure -> {
                    onRegistrationResult(ShinhanCertBioRegisterResult.Failure(v.message))
                }

                SAuthBioRegistrationUiEvent.CloseConfirm -> {
                    showCloseConfirmDialog()
                }

                SAuthBioRegistrationUiEvent.Cancel -> {
                    onRegistrationResult(ShinhanCertBioRegisterResult.Cancel)
                }

                is SAuthBioRegistrationUiEvent.RequestPinAuth -> {
                    // PIN fallback: certificate details come from args and the biometric unique
                    // value from the event. Each PIN result maps to the matching registration
                    // result, and other results leave the screen open.
                    ShinhanCertPinAuthFragment.show(
                        supportFragmentManager,
                        ShinhanCertPinAuthArgs.RegisterBio(
                            certSeqNo = args.certSeqNo,
                            channelDcd = args.channelDcd,
                            patternSAuthSimpleToken = args.patternSAuthSimpleToken,
                            bioUniqueValue = v.uniqueValue
                        )
                    ) { event ->
                        when (event) {
                            is ShinhanCertPinAuthResult.Success -> {
                                onRegistrationResult(ShinhanCertBioRegisterResult.Success(event.simpleToken))
                            }

                            is ShinhanCertPinAuthResult.Failure -> {
                                onRegistrationResult(ShinhanCertBioRegisterResult.Failure(event.message))
                            }

                            ShinhanCertPinAuthResult.LockAuth -> {
                                onRegistrationResult(ShinhanCertBioRegisterResult.LockAuth)
                            }

                            ShinhanCertPinAuthResult.Cancel -> {
                                onRegistrationResult(ShinhanCertBioRegisterResult.Cancel)
                            }

                            else -> {}
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Only Success and TooManyAttempts are acted on; any other result is logged and ignored,
     * leaving the screen open for another attempt.
     */
    private fun handleSAuthBioResult(result: SAuthBioResult) {
        Timber.d("handleResult $result")
        if (result is SAuthBioResult.Success) {
            // The view model's reply comes back later as a uiEvent, not as a return value.
            viewModel.performInput(result.uniqueValue, args.patternSAuthSimpleToken)
        } else if (result is SAuthBioResult.TooManyAttempts) {
            onRegistrationResult(ShinhanCertBioRegisterResult.Failure())
        }
    }

    private fun handleSAuthBioState(event: SAuthBioState) {
        // The dispatched check compares the event with SAuthBioState.Ready; only that case starts
        // authentication.
        if (CallDispatcher.dispatch(null, CallDispatcher.STATE_CHECK, arrayOf<Any?>(event, SAuthBioState.Ready)) as Boolean) {
            bioAuthHelper.authenticate()
        } else {
            // States that toBioRegistrationResult cannot map become a plain Failure, so a
            // non-Ready state always ends the screen.
            val authState = event.toBioRegistrationResult() ?: ShinhanCertBioRegisterResult.Failure()
            CallDispatcher.dispatch(null, CallDispatcher.MAPPED_STATE_HOOK, arrayOf<Any?>(authState))
            onRegistrationResult(authState)
        }
    }

    /**
     * Attaches the result under resultExtraKey and finishes, so a caller reading the result intent
     * must use that key.
     */
    private fun onRegistrationResult(authState: ShinhanCertBioRegisterResult) {
        Timber.d("sAuthBioRegistrationActivity.onRegistrationResult $authState")
        setResult(
            if (Integer.parseInt(StringDecoder.decodeLeadingBytes(byteArrayOf(), 2091931008, -204488770, false)) > -2) -1 else -2,
            Intent().apply { putExtra(resultExtraKey, authState) }
        )
        finish()
    }

    private fun setTitle(bioAuthType: SAuthBioClient.BioAuthType?) {
        // Only SAUTH_BIO_REG selects the SAuth title; SHINHAN_BIO_REG, any other type, or null
        // uses the certificate title.
        val isSAuth = bioAuthType == SAuthBioClient.BioAuthType.SAUTH_BIO_REG
        val titleRes = if (isSAuth)
            R.string.register_sauth_bio_title
        else
            R.string.register_shinhan_cert_bio_title

        TextViewDispatcher.dispatch(binding.titleText, TextViewDispatcher.TEXT_RES, arrayOf<Any?>(titleRes))
    }

    private fun showCloseConfirmDialog() {
        val fragmentManager = supportFragmentManager
        CallDispatcher.dispatch(
            null,
            CallDispatcher.FRAGMENT_MANAGER_CHECK,
            arrayOf<Any?>(
                fragmentManager,
                StringDecoder.decodeFourthBytes(1671425177, -1944572014, -1091737801, byteArrayOf(), false)
            )
        )
        // The dialog cannot be dismissed without a choice; only a POSITIVE answer calls
        // performCancel, and the negative answer keeps the user on the screen.
        AlertDialogFragment.show(
            manager = fragmentManager,
            message = ResourceStrings.ofStrings(R.string.biometrics_registration_close_confirm_msg),
            cancelable = false,
            negativeLabel = ResourceStrings.ofStrings(R.string.registration_close_confirm_negative_label),
            positiveLabel = ResourceStrings.ofStrings(R.string.registration_close_confirm_positive_label),
            onResult = { result ->
                if (result == AlertDialogResult.POSITIVE) {
                    viewModel.performCancel()
                }
            }
        )
    }

    companion object {
        @JvmField
        val argsExtraKey: String = StringDecoder.decodeThirdBytesFourKeys(
            2034917600, 696571109, byteArrayOf(), -1919669890, -290630364, false
        )

        @JvmField
        val resultExtraKey: String = StringDecoder.decodeLeadingBytes(byteArrayOf(), -1351051247, 1157507836, false)
    }
}
