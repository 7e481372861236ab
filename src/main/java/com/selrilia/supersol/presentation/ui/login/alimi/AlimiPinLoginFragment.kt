/*
 * Runs a six-digit numeric PIN login screen and hands its outcome to the activity-scoped
 * LoginViewModel, while the fragment-scoped AlimiPinLoginViewModel decides what is shown.
 * onInitView sets up the header, back handling and the button, then calls viewModel.start(). UI
 * state switches between the PIN pad and a button layout. In the Ready state a
 * LanteNiaClientFragment keypad is attached, and its results go through handleInput to
 * performLogin or onInputChanged. One-shot events from the view model open confirmation,
 * credential-error and guide dialogs, or reset the keypad.
 */
package com.selrilia.supersol.presentation.ui.login.alimi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.model.AlertDialogResult
import com.selrilia.supersol.presentation.model.LanteNiaEncryptType
import com.selrilia.supersol.presentation.ui.common.dialog.AlertDialogFragment
import com.selrilia.supersol.presentation.ui.login.LoginViewModel
import com.selrilia.supersol.presentation.ui.lantenia.core.LanteNiaClientFragment
import com.selrilia.supersol.presentation.ui.lantenia.core.LanteNiaInputType
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import unnamed.AlimiPinChangeContract
import unnamed.AlimiPinLoginBinding
import com.selrilia.supersol.presentation.ui.login.alimi.AlimiPinLoginResultEvent
import com.selrilia.supersol.presentation.ui.login.LoginResult
import com.selrilia.supersol.presentation.ui.login.alimi.AlimiPinLoginUiEvent
import com.selrilia.supersol.common.nlogger.NLoggerUtil
import unnamed.NLoggerClickData
import unnamed.LanteNiaClientFragmentArgs
import com.selrilia.supersol.presentation.model.LanteNiaInputResult
import unnamed.StringDecoder
import unnamed.TextFactory
import com.selrilia.supersol.presentation.ui.login.alimi.AlimiPinLoginStatus
import unnamed.bind
import unnamed.createLauncher
import com.selrilia.supersol.presentation.ui.lantenia.showLanteNiaFatalErrorDialog

@AndroidEntryPoint
class AlimiPinLoginFragment : Hilt_AlimiPinLoginFragment<AlimiPinLoginBinding>() {

    /**
     * Scoped to this fragment, so its state does not outlive the fragment.
     */
    private val viewModel : AlimiPinLoginViewModel by viewModels()
    /**
     * Shared with the host activity: each setLoginResult call here passes this screen's outcome to
     * the activity-level login flow.
     */
    private val loginViewModel : LoginViewModel by activityViewModels()

    companion object {
        fun newInstance() = AlimiPinLoginFragment()
    }

    override fun onInitView(savedInstanceState: Bundle?) {

        with(binding.includedHeader) {
            backButton.visibility = View.GONE
            titleView.setText(R.string.login_simple_pwd_title)
        }

        // Bound to viewLifecycleOwner, so the callback goes away with the view; a back press is
        // reported as a USER_CANCEL result instead of using the default back behaviour.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            loginViewModel.setLoginResult(
                LoginResult.Cancel(LoginResult.CancelReason.USER_CANCEL)
            )
        }

        // Both view models are given to the data-binding layout, so layout expressions can read
        // their state directly.
        binding.apply {
            alimiPinLoginViewModel = viewModel
            loginViewModel = this@AlimiPinLoginFragment.loginViewModel
            // The click is logged with the button's visible label, then handled by onSignUpClick,
            // the same handler the guide dialog receives.
            loginButton.setOnClickListener {
                NLoggerUtil.clickEvent(
                    NLoggerClickData(
                        StringDecoder.decrypt(-1673873535, -781989810, byteArrayOf(), false),
                        StringDecoder.decode(251712048, 1606344215, byteArrayOf(), -879230616, false),
                        binding.loginButton.text.toString()
                    )
                )
                viewModel.onSignUpClick()
            }
        }
        viewModel.start()
    }

    override fun onCollectUiState() {
        // Ready shows the PIN pad and hides the buttons, and each Ready emission attaches the
        // keypad again; FailCountOver and NotRegistered show the buttons instead; any other status
        // leaves visibility as it was.
        viewModel.uiState.bind(viewLifecycleOwner){
            if(it == AlimiPinLoginStatus.Ready){
                showNumLanteNia()
                binding.contentLayout.visibility = View.VISIBLE
                binding.buttonLayout.visibility = View.GONE
            }else if(it == AlimiPinLoginStatus.FailCountOver || it == AlimiPinLoginStatus.NotRegistered){
                binding.buttonLayout.visibility = View.VISIBLE
                binding.contentLayout.visibility = View.GONE
            }
        }
    }

    override fun onCollectUiEvent() {
        // Success forwards its LoginResult unchanged and InvalidCredential opens a dialog; of the
        // remaining events only CancelForSignUp acts, ending login as a SIGNUP cancel, and the
        // rest are ignored.
        viewModel.loginResultEvent.bind(viewLifecycleOwner) { result ->
            when (result) {
                is AlimiPinLoginResultEvent.Success -> {
                    loginViewModel.setLoginResult(result.result)
                }
                is AlimiPinLoginResultEvent.InvalidCredential ->
                {
                    showInvalidCredentialDialog(result)
                }
                else -> {
                    if(result == AlimiPinLoginResultEvent.CancelForSignUp){
                        loginViewModel.setLoginResult(
                            LoginResult.Cancel(LoginResult.CancelReason.SIGNUP)
                        )
                    }
                }
            }
        }
        viewModel.uiEvent.bind(viewLifecycleOwner) {
            when (it) {
                is AlimiPinLoginUiEvent.GoAlimiPinChange -> {
                    showAlimiPinChangeConfirmDialog(it)
                }
                // The prompt cannot be dismissed; only the positive button ends login with a
                // SIGNUP cancel, and any other answer keeps the user on this screen.
                AlimiPinLoginUiEvent.CheckForSignUp -> {
                    AlertDialogFragment.show(
                        childFragmentManager,
                        message = TextFactory.ofStrings(R.string.login_simple_signup_guide_popup),
                        cancelable = false,
                        positiveLabel = TextFactory.ofStrings(R.string.login_simple_signup_ok),
                        negativeLabel = TextFactory.ofStrings(R.string.login_simple_signup_cancel)
                    ) {
                        if (it == AlertDialogResult.POSITIVE) {
                            loginViewModel.setLoginResult(
                                LoginResult.Cancel(LoginResult.CancelReason.SIGNUP)
                            )
                        }
                    }
                }
                AlimiPinLoginUiEvent.ShowLoginGuide -> {
                    AlimPinLoginGuideDialogFragment.show(childFragmentManager, viewModel::onSignUpClick)
                }
                // The keypad is looked up at this moment, so if none is attached the reset is
                // skipped.
                AlimiPinLoginUiEvent.ResetInput -> {
                    lanteNiaControl?.resetInput()
                }
            }
        }
    }

	override fun getBaseViewModels(): Array<BaseViewModel?> {
		return arrayOf<BaseViewModel?>(viewModel)
	}

	override fun getBindingInflater(): (LayoutInflater) -> AlimiPinLoginBinding {
		return AlimiPinLoginBinding::inflate
	}

	/**
	 * Initialized together with the fragment, so the launcher already exists by the time the
	 * change dialog uses it.
	 */
	private val confirmLauncher = createLauncher(this, AlimiPinChangeContract())

	/**
	 * POSITIVE launches the PIN-change contract and passes its Boolean result on to
	 * result.onResult; NEGATIVE or CANCEL report false straight away; any other dialog result
	 * reports nothing.
	 */
	private fun showAlimiPinChangeConfirmDialog(result: AlimiPinLoginUiEvent.GoAlimiPinChange) {
		AlertDialogFragment.show(
			childFragmentManager,
			message = TextFactory.ofStrings(R.string.login_simple_pwd_change_confirm_msg),
			cancelable = false,
			positiveLabel = TextFactory.ofStrings(R.string.login_simple_pwd_change_label),
			negativeLabel = TextFactory.ofStrings(R.string.cancel_label)
		) {
			when (it) {
				AlertDialogResult.POSITIVE -> {
					confirmLauncher.request(Unit) {
						result.onResult(it)
					}
				}
				AlertDialogResult.NEGATIVE, AlertDialogResult.CANCEL -> {
					result.onResult(false)
				}
				else -> {}
			}
		}
	}

	/**
	 * The message comes from the event, and the dialog result goes straight to the event's
	 * callback, so the view model decides what happens after OK.
	 */
	private fun showInvalidCredentialDialog(result: AlimiPinLoginResultEvent.InvalidCredential) {
		AlertDialogFragment.show(
			childFragmentManager,
			message = result.message,
			cancelable = false,
			positiveLabel = TextFactory.ofStrings(R.string.ok_label),
			onResult = result.onResult
		)
	}

	/**
	 * Read from childFragmentManager on every access rather than cached, so it can be null when no
	 * keypad has been attached.
	 */
	private val lanteNiaControl: LanteNiaClientFragment?
		get() = LanteNiaClientFragment.find(childFragmentManager)

	/**
	 * Done carries the encrypted PIN to performLogin, and InputChanged passes only the current
	 * length. FatalError shows a dialog first; after it closes, login ends with a code made of
	 * "LANTENIA_" and the error type's enum name.
	 */
	private fun handleInput(result: LanteNiaInputResult) {
		Timber.d("onInputChanged $result")
		when (result) {
			is LanteNiaInputResult.Done -> {
				viewModel.performLogin(result.encryptedData)
			}
			is LanteNiaInputResult.InputChanged -> {
				viewModel.onInputChanged(result.inputLength)
			}
			is LanteNiaInputResult.FatalError -> {
				showLanteNiaFatalErrorDialog(childFragmentManager, result) {
					this.loginViewModel.setLoginResult(
						LoginResult.FatalError(code = "LANTENIA_${result.type.name}", message = result.message)
					)
				}
			}
			else -> Unit
		}
	}

	/**
	 * With minInputLength and maxInputLength both set to 6, the PIN length is fixed at six digits,
	 * and the keypad encrypts the input with the SE2E type before it reaches handleInput.
	 */
	private fun showNumLanteNia() {
		LanteNiaClientFragment.attachTo(
			childFragmentManager,
			binding.fragmentContainer.id,
			LanteNiaClientFragmentArgs(
				inputType = LanteNiaInputType.NUM,
				minInputLength = 6,
				maxInputLength = 6,
				encryptType = LanteNiaEncryptType.SE2E
			),
			onResult = ::handleInput
		)
	}
}
