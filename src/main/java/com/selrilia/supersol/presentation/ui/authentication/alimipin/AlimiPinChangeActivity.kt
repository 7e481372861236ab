/*
 * Runs a secure screen for changing a numeric PIN. An embedded keypad fragment gathers encrypted
 * input and hands each result to handleInput, which passes it to the view model. The view model
 * holds all state and makes the decisions. The activity attaches the keypad before starting the
 * view model, and both use the same endpoint. It then reacts to the view model's one-off events
 * (success, cancel, keypad reset) and its state streams (spoken error text, numeric validity
 * checking).
 */
package com.selrilia.supersol.presentation.ui.authentication.alimipin

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.LifecycleOwner
import com.selrilia.domain.model.LanteNiaEndpoint
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseActivity
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.model.LanteNiaEncryptType
import com.selrilia.supersol.presentation.ui.lantenia.core.LanteNiaClientFragment
import com.selrilia.supersol.presentation.ui.lantenia.core.LanteNiaInputType
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import com.selrilia.supersol.presentation.databinding.ActivityAlimiPinChangeBinding
import com.selrilia.supersol.presentation.model.LanteNiaInputResult
import com.selrilia.supersol.presentation.ui.authentication.alimipin.AlimiPinChangeUiEvent
import unnamed.LanteNiaClientFragmentArgs
import unnamed.collectWithLifecycle
import unnamed.resolveString
import com.selrilia.supersol.presentation.ui.lantenia.showLanteNiaFatalErrorDialog
import unnamed.speakMessage

/**
 * 알리미 PIN 변경 화면 Activity
 *
 * - LanteNiaClientFragment를 통해 암호화 키패드 입력 처리
 * - AlimiPinChangeViewModel을 통해 상태 및 이벤트 관리
 * - 에러 메시지 발생 시 음성 안내 지원
 */
@AndroidEntryPoint
class AlimiPinChangeActivity : Hilt_AlimiPinChangeActivity<ActivityAlimiPinChangeBinding>() {

    // ViewModel 인스턴스
    private val viewModel: AlimiPinChangeViewModel by viewModels()

    // S-Keypad 엔드포인트
    private val securityContext = LanteNiaEndpoint.SUPER_SOL

    /**
     * 화면 보안 여부
     * - true : 보안 화면
     * - false : 비보안 화면
     */
    override fun isSecureScreen(): Boolean {
        return true
    }

    // S-Keypad Fragment 인스턴스 획득 (FragmentManager 통해 조회)
    private fun getLanteNiaControl(): LanteNiaClientFragment? {
        // Returns null while the fragment is not attached. Callers use safe calls, so a reset or
        // flag change that arrives then is quietly dropped.
        return LanteNiaClientFragment.find(supportFragmentManager)
    }

    private fun handleInput(result: LanteNiaInputResult) {
        Timber.d("handleInput $result")

        // Only Done, FatalError, InputChanged and InputError reach the view model. Done forwards
        // just the encrypted payload, so the activity never sees the entered digits.
        when (result) {
            is LanteNiaInputResult.Done -> {
                viewModel.performInput(result.encryptedData)
            }

            is LanteNiaInputResult.DoneForSPlus -> {
                // 별도 처리 없음
            }

            is LanteNiaInputResult.FatalError -> {
                val fragmentManager = supportFragmentManager
                // The dialog gets a callback into performCancel, so the view model decides what
                // follows a fatal keypad error.
                val performCancel = {
                    viewModel.performCancel()
                }
                showLanteNiaFatalErrorDialog(fragmentManager, result, performCancel)
            }

            is LanteNiaInputResult.InputChanged -> {
                // Only the current length is forwarded, which lets the view model track progress
                // without the input itself.
                viewModel.setInputChanged(result.inputLength)
            }

            is LanteNiaInputResult.InputError -> {
                viewModel.setInputError(result)
            }

            else -> {
                // 그 외 결과는 별도 처리 없음
            }
        }
    }

    private fun speakErrorMessage(displayMessage: String) {
        // An empty resolved message is skipped, so no blank announcement is made.
        if (displayMessage.isNotEmpty()) {
            speakMessage(this, displayMessage)
        }
    }

    override fun getBaseViewModels(): Array<BaseViewModel> {
        // Hands this screen's view model to the base activity.
        return arrayOf<BaseViewModel>(viewModel)
    }

    /** View Binding 팩토리 반환 */
    override fun getBindingInflater(): (LayoutInflater) -> ActivityAlimiPinChangeBinding =
        ActivityAlimiPinChangeBinding::inflate

    /** 뒤로가기 콜백 등록 및 UI 설정 초기화 */
    override fun onInitView(savedInstanceState: Bundle?) {
        val dispatcher = onBackPressedDispatcher
        val lifecycleOwner = this as LifecycleOwner
        val enabled = true
        val callback = { _: OnBackPressedCallback ->
            viewModel.onCloseClick()
        }
        // Tied to this activity's lifecycle and enabled from the start, so the system back action
        // goes to onCloseClick, the same handler the header back button uses, instead of finishing
        // the activity directly.
        dispatcher.addCallback(lifecycleOwner, enabled, callback)

        binding.head.titleView.setText(R.string.alimi_pin_change_head_title)

        binding.head.backButton.setOnClickListener {
            viewModel.onCloseClick()
        }

        binding.setModel(viewModel)

        val fragmentManager = supportFragmentManager
        // The keypad is placed in keypadContainer and set up for numeric input with SE2E
        // encryption. Every input result comes back through handleInput.
        LanteNiaClientFragment.attachTo(
            fragmentManager,
            binding.keypadContainer.id,
            LanteNiaClientFragmentArgs(
                LanteNiaInputType.NUM,
                6,
                6,
                LanteNiaEncryptType.SE2E,
                false,
                securityContext
            ),
            ::handleInput
        )

        // Called after the keypad is attached.
        viewModel.start(securityContext)
    }

    // UI 이벤트 수집 설정 (성공 시 결과 반환 및 종료, 키패드 입력 초기화)
    override fun onCollectUiEvent() {
        viewModel.uiEvent.collectWithLifecycle(this) { event ->
            Timber.d("Received $event")
            when (event) {
                is AlimiPinChangeUiEvent.Success -> {
                    val toast = Toast.makeText(
                        this,
                        resolveString(event.message, this),
                        Toast.LENGTH_SHORT
                    )
                    toast.show()
                    // RESULT_OK is set before finish so the caller receives success. The Cancel
                    // branch finishes without setting a result.
                    setResult(RESULT_OK)
                    finish()
                }

                AlimiPinChangeUiEvent.Cancel -> {
                    finish()
                }

                AlimiPinChangeUiEvent.ResetKeypad -> {
                    val fragment = getLanteNiaControl()
                    // Clears the keypad so the user can enter the PIN again. If no keypad is
                    // found, nothing is reset.
                    fragment?.resetInput()
                }
            }
        }
    }

    // UI 상태 수집 설정 (에러 메시지 음성 안내, 키패드 숫자 유효성 검사 설정)
    override fun onCollectUiState() {
        val lifecycleOwner = this as LifecycleOwner

        // Each emitted message is resolved to text with this activity as context, then spoken.
        viewModel.errorMessage.collectWithLifecycle(lifecycleOwner) { displayMessage ->
            speakErrorMessage(resolveString(displayMessage, this))
        }

        viewModel.inputNumValidCheckEnabled.collectWithLifecycle(lifecycleOwner) { enabled ->
            val fragment = getLanteNiaControl()
            // Passes every change of the flag to the keypad, if the keypad is present.
            fragment?.setNumValidCheckEnabled(enabled)
        }
    }

}
