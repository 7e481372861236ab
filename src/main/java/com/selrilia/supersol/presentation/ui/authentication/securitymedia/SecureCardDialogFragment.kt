/*
 * Shows a full-screen dialog that collects two separately entered two-digit card values from a
 * secure numeric keypad child fragment, sends both encrypted values to SecurityMediaViewModel for
 * checking, and reports a single DoneState to the caller. show stores the caller's callback in the
 * companion object and passes the card model in the arguments. onInitView reads that model, fills
 * the labels, attaches the keypad and wires the two field listeners. Tapping a field makes it the
 * keypad's target. Keypad results then update that field's dots, store the encrypted value and
 * move focus to the other field. When both values are present, verification starts and the
 * observed UI state either closes the dialog or shows an error and resets the keypad.
 */
package com.selrilia.supersol.presentation.ui.authentication.securitymedia

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseDialogFragment
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.model.LanteNiaEncryptType
import com.selrilia.supersol.presentation.ui.common.dialog.AlertDialogFragment
import com.selrilia.supersol.presentation.ui.securitymedia.SecurityMediaViewModel
import com.selrilia.supersol.presentation.ui.lantenia.core.LanteNiaClientFragment
import com.selrilia.supersol.presentation.ui.lantenia.core.LanteNiaInputType
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.SecureMethodState
import timber.log.Timber
import com.selrilia.supersol.presentation.model.SecurityMediaInputModel
import com.selrilia.supersol.presentation.databinding.FragmentSecureCardBinding
import com.selrilia.supersol.presentation.model.LanteNiaInputResult
import unnamed.ResultState
import unnamed.LanteNiaClientFragmentArgs
import unnamed.StringDecoder
import unnamed.DoneState
import unnamed.applyLabel
import unnamed.bind
import com.selrilia.supersol.presentation.ui.lantenia.showLanteNiaFatalErrorDialog
import unnamed.textOf

/**
 * Only one result callback is held for all instances, because it lives in the companion object,
 * and it is cleared after its first delivery.
 */
class SecureCardDialogFragment : BaseDialogFragment<FragmentSecureCardBinding>() {

    // ============================================
    // Constants Section
    // ============================================
    companion object {
        /**
         * The tag used when the caller gives none, and also the key findFragment looks up, so
         * repeated calls with the default reuse one dialog.
         */
        private val defaultTag = StringDecoder.decode(-1009246767, byteArrayOf(), 2130872572, -2038004551, false)
        /**
         * The bundle key onInitView reads the card model from.
         */
        val argumentKey = StringDecoder.decode(-1335147023, byteArrayOf(), -1267084214, -2084817219, false)

        /**
         * Callback types
         */
        private var resultCallback: ((DoneState) -> Unit)? = null

        /**
         * Show SecureCard Dialog
         */
        fun show(
            manager: FragmentManager,
            request: SecurityMediaInputModel.SecurityMediaSecureCardModel,
            function: (DoneState) -> Unit,
            tag: String = defaultTag
        ) {
            // 결과 콜백 저장
            resultCallback = function

            val bundle =
                bundleOf(
                    Pair(StringDecoder.decode(-1698152830, 740458628, byteArrayOf(), false), request)
                )

            // When a SecureCardDialogFragment is already registered under the tag, only its
            // arguments are replaced and show is not called again. The callback has still been
            // swapped above, so the newest caller receives the result.
            val fragment = findFragment(manager, tag)

            if (fragment != null) {
                // 이미 등록된 Fragment는 인자만 갱신
                fragment.arguments = bundle
            } else {
                // 새 Fragment 생성 후 표시
                SecureCardDialogFragment().apply {
                    arguments = bundle
                }.show(manager, tag)
            }
        }

        /**
         * The S+ bridge's form: the same dialog, its outcome as the bridge's [SecureMethodState] (verified: card
         * done; locked after too many inputs: error count exceeded; closed: cancel; an answered failure popup: error).
         */
        fun FragmentManager.show(model: SecurityMediaInputModel.SecurityMediaSecureCardModel, callback: (SecureMethodState) -> Unit) =
            show(this, model, { result ->
                callback(
                    when (result) {
                        // For example, a successful verification reported as BypassDone reaches
                        // the bridge as SecureCardDone, and any state not listed here becomes
                        // Error.
                        DoneState.BypassDone -> SecureMethodState.SecureCardDone
                        DoneState.Refused -> SecureMethodState.ExceedErrorCount
                        DoneState.Cancelled -> SecureMethodState.Cancel
                        else -> SecureMethodState.Error
                    }
                )
            })

        private fun findFragment(
            manager: FragmentManager,
            tag: String
        ): SecureCardDialogFragment? {
            // The safe cast yields null when the tag belongs to another fragment type, which makes
            // show create a new dialog.
            return manager.findFragmentByTag(tag) as? SecureCardDialogFragment
        }
    }

    /**
     * Assigned in onInitView from the arguments, and read later for nextServiceCode when
     * verification starts.
     */
    private lateinit var cardArgs: SecurityMediaInputModel.SecurityMediaSecureCardModel

    // ============================================
    // Properties Section
    // ============================================
    private val viewModel by viewModels<SecurityMediaViewModel>(
        factoryProducer = ViewModelFactoryProducer
    ) // ViewModel

    // UI Properties
    private val inputField1EllipseList: List<ImageView> by lazy { // input field 1 ellipse list
        // The two dots for field 1. Index 0 appears after the first digit and index 1 once the
        // keypad reports Done.
        listOf(
            binding.ellipse1,
            binding.ellipse2
        )
    }
    private val inputField2EllipseList: List<ImageView> by lazy { // input field 2 ellipse list
        listOf(
            binding.ellipse3,
            binding.ellipse4
        )
    }

    // Data Properties
    private var firstCardInput: String? = null
    /**
     * These hold the encrypted data from the keypad's Done result, and null means the field has no
     * completed value. checkInputComplete needs both of them.
     */
    private var secondCardInput: String? = null
    /**
     * This is the field the keypad currently fills. It is null until a field is tapped, and while
     * it is null, InputChanged and Done results change no field.
     */
    private var focusedView: View? = null

    // State Properties
    private val lanteniaControl: LanteNiaClientFragment?
        get() = LanteNiaClientFragment.find(childFragmentManager)
    override fun isSecureScreen(): Boolean = true

    // ============================================
    // Lifecycle Methods
    // ============================================

    override fun getBaseViewModels(): Array<BaseViewModel> {
        // No view models are handed to the base class, even though viewModel is used throughout.
        return emptyArray()
    }

    override fun getBindingInflater(): (LayoutInflater) -> FragmentSecureCardBinding =
        FragmentSecureCardBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Frameless full-dialog theme, so the dialog covers the screen.
        setStyle(STYLE_NO_FRAME, R.style.Theme_SuperSol_FullDialog)
    }

    /**
     * The keypad is attached here as numeric input of exactly 2 digits with SE2E encryption,
     * matching the IntRange(2, 2) the field listeners reset it to.
     */
    override fun onInitView(savedInstanceState: Bundle?) {
        setCancelable(true)

        // ViewModel 바인딩
        binding.model = viewModel

        // Without a card model in the arguments, the rest of the setup is skipped, including the
        // keypad and the listeners.
        cardArgs =
            requireArguments().getParcelable<SecurityMediaInputModel.SecurityMediaSecureCardModel>(argumentKey)
                ?: return

        val cardCode = StringDecoder.decode(-2102675498, 1799393642, byteArrayOf(), 1763620638, -1705315680, false)
        // When the card type equals this decoded code, both icons are hidden and cardMaskValue is
        // replaced.
        if (cardArgs.cardType == cardCode) {
            binding.cardIcon.visibility = View.GONE
            binding.checkIcon.visibility = View.GONE
            cardMaskValue = StringDecoder.decode(-2102675498, 1799393642, byteArrayOf(), 1763620638, -1705315680, false)
        }

        // Both fields start out selected, but focusedView stays null until the user taps one.
        binding.inputField1.isSelected = true
        binding.inputField2.isSelected = true
        val cardMaskDigits1 = cardArgs.cardNumber1
        val cardMaskDigits2 = cardArgs.cardNumber2
        binding.numberTv1.text = cardMaskDigits1
        binding.numberTv2.text = cardMaskDigits2

        // LanteNia 초기화
        showNumLanteNia()

        setListeners()
    }

    private var cardMaskValue = StringDecoder.decode(118459249, 1062347865, -1163271502, byteArrayOf(), -440357810, false)

    private fun setListeners() {
        // Tapping the field that is already focused does nothing. Otherwise selection moves here,
        // the keypad is reset to exactly two digits, and this field's dots and stored value are
        // cleared.
        binding.inputField1.setOnClickListener {
            if(focusedView == it) {
                return@setOnClickListener
            }

            // 이전 포커스된 view의 탭 상태를 해제합니다.
            focusedView?.isSelected = false
            // 새로 클릭된 view를 선택 상태로 만듭니다.
            it.isSelected = true
            // focused된 view 정보 저장
            focusedView = it

            // LanteNia 초기화
            lanteniaControl?.resetInput(IntRange(2, 2), LanteNiaEncryptType.SE2E)

            // 입력 필드 초기화
            binding.inputHint1.visibility = View.VISIBLE
            inputField1EllipseList.forEach { imageView ->
                imageView.visibility = View.INVISIBLE
            }
            firstCardInput = null

            // The other field keeps its dots when it already holds a completed value, and its
            // display is cleared only when it is still empty.
            if(secondCardInput != null) {
                return@setOnClickListener
            }
            binding.inputHint2.visibility = View.VISIBLE
            inputField2EllipseList.forEach { imageView ->
                imageView.visibility = View.INVISIBLE
            }
        }
        binding.inputField2.setOnClickListener {
            if(focusedView == it) {
                return@setOnClickListener
            }

            // 이전 포커스된 view의 탭 상태를 해제합니다.
            focusedView?.isSelected = false
            // 새로 클릭된 view를 선택 상태로 만듭니다.
            it.isSelected = true
            // focused된 view 정보 저장
            focusedView = it

            // LanteNia 초기화
            lanteniaControl?.resetInput(IntRange(2, 2), LanteNiaEncryptType.SE2E)

            // 입력 필드 초기화
            binding.inputHint2.visibility = View.VISIBLE
            inputField2EllipseList.forEach { imageView ->
                imageView.visibility = View.INVISIBLE
            }
            secondCardInput = null

            // Mirrors the rule in field 1's listener: a completed first value keeps its dots.
            if(firstCardInput != null) {
                return@setOnClickListener
            }
            binding.inputHint1.visibility = View.VISIBLE
            inputField1EllipseList.forEach { imageView ->
                imageView.visibility = View.INVISIBLE
            }
        }
    }

    override fun onCollectUiEvent() {
        // The loading overlay follows verification progress, and any state other than Loading or
        // Empty leaves it as it is.
        viewModel.verifyInProgress.bind(this) { progress ->
            if (progress == ResultState.LoadingState) {
                showLoading()
            } else if (progress == ResultState.EmptyState) {
                hideLoading()
            }
        }

        // A keypad fatal error and any UI event both close the dialog with Cancelled.
        viewModel.secureCardFatalError.bind(viewLifecycleOwner) {
            sendResultWithDismiss(DoneState.Cancelled)
        }
        // UI 이벤트 수신 시 결과 전달 후 종료
        viewModel.uiEvent.bind(viewLifecycleOwner) {
            sendResultWithDismiss(DoneState.Cancelled)
        }
    }

    override fun onCollectUiState() {
        // On success the dialog closes with BypassDone. On failure it may show a non-cancelable
        // popup, shows or clears the error label, resets the keypad and reselects the focused
        // field.
        viewModel.verifySecurityMediaUiState.bind(viewLifecycleOwner) { state ->
            // 조건별 동작 처리
            if (state.isSuccessful) {
                sendResultWithDismiss(DoneState.BypassDone)
            } else {
                // popupMessage is force-unwrapped, so showPopup must come with a non-null message.
                if(state.showPopup)  AlertDialogFragment.show(
                    childFragmentManager,
                    message = state.popupMessage!!,
                    cancelable = false,
                    positiveLabel = textOf(
                        StringDecoder.decode(1152206991, -1918083431, byteArrayOf(), 1364547965, -260961282, false)
                    ),
                    onResult = AlertResultHandler(state, this),
                )

                val errorMessage = state.errorMessage
                if (errorMessage != null) {
                    binding.errorMessage.visibility = View.VISIBLE
                    binding.errorMessage.applyLabel(errorMessage)
                } else {
                    binding.errorMessage.visibility = View.GONE
                    // Hiding the label also empties its text, so a stale error does not reappear.
                    binding.errorMessage.text = StringDecoder.decode(956335079, ByteArray(0), -999592447, false)
                }

                lanteniaControl?.resetInput()

                // 포커스된 view를 다시 선택 상태로 만듭니다.
                focusedView?.isSelected = true
            }
        }
    }

    // ============================================
    // Private Methods
    // ============================================

    /**
     * close this dialog fragment with result
     */
    internal fun sendResultWithDismiss(result: DoneState) {
        // Invoking the callback and then nulling it ensures it fires only once. A later cancel, or
        // another instance sharing the companion field, finds null and reports nothing.
        resultCallback?.invoke(result)
        resultCallback = null
        dismiss()
    }

    // LanteNia 관련 메서드
    private fun showNumLanteNia() {
        // LanteNia 초기화
        LanteNiaClientFragment.attachTo(
            fragmentManager = childFragmentManager,
            containerId = binding.keypadContainer.getId(),
            args =
                LanteNiaClientFragmentArgs(
                    LanteNiaInputType.NUM,
                    2,
                    2,
                    LanteNiaEncryptType.SE2E,
                ),
            onResult = { result ->
                handleInput(result)
            },
        )
    }

    // LanteNia 콜백 처리
    internal fun handleInput(result: LanteNiaInputResult) {
        Timber.d("onInputChanged $result")
        when (result) {
            is LanteNiaInputResult.InputChanged -> {
                // The view model is told every length change before the focus check, even when no
                // field is focused.
                viewModel.onInputChanged(result.inputLength)

                if(focusedView != binding.inputField1 &&
                    focusedView != binding.inputField2) {
                    return
                }

                if(focusedView == binding.inputField1) {
                    // Length 0 (the digit was deleted) restores the hint, hides the first dot and
                    // drops any stored value. Length 1 swaps the hint for the first dot. Longer
                    // lengths change nothing here, because the second dot is shown only on Done.
                    if(result.inputLength == 0) {
                        binding.inputHint1.visibility = View.VISIBLE
                        inputField1EllipseList[0].visibility = View.INVISIBLE
                        firstCardInput = null
                    } else if(result.inputLength == 1) {
                        binding.inputHint1.visibility = View.INVISIBLE
                        inputField1EllipseList[0].visibility = View.VISIBLE
                    } else {
                        return
                    }
                } else if(focusedView == binding.inputField2) {
                    if(result.inputLength == 0) {
                        binding.inputHint2.visibility = View.VISIBLE
                        inputField2EllipseList[0].visibility = View.INVISIBLE
                        secondCardInput = null
                    } else if(result.inputLength == 1) {
                        binding.inputHint2.visibility = View.INVISIBLE
                        inputField2EllipseList[0].visibility = View.VISIBLE
                    } else {
                        return
                    }
                } else {
                    return
                }
            }
            is LanteNiaInputResult.Done -> {
                lanteniaInputDone(result)
            }
            is LanteNiaInputResult.FatalError -> {
                showLanteNiaFatalErrorDialog(childFragmentManager, result) {
                    // The view model's secureCardFatalError is called from the error dialog's
                    // callback, and the matching observer in onCollectUiEvent then closes the
                    // dialog with Cancelled.
                    viewModel.secureCardFatalError()
                }
            }
            is LanteNiaInputResult.DoneForSPlus ->  {
                // This focuses field 1 as if tapped. If field 1 is already focused, its listener
                // returns early and nothing is reset.
                binding.inputField1.performClick()
            }
            else -> Unit
        }
    }

    /**
     * Trace: field 1 completes while the second value is still null, so field 2 is clicked. Field
     * 2 completes while the first value is null, so the last branch clicks field 1. When both are
     * set, focus stays put and lanteniaInputDone starts verification.
     */
    private fun moveToNextView() {
        val view = focusedView
        if (view == binding.inputField1) {
            if (firstCardInput == null) {
                binding.inputField1.performClick()
            } else if (secondCardInput != null) {
                return
            } else {
                binding.inputField2.performClick()
            }
        } else if (view == binding.inputField2) {
            // Both values null while field 2 is focused sends focus back to field 1.
            if (firstCardInput == null && secondCardInput == null) {
                binding.inputField1.performClick()
            } else if (secondCardInput == null) {
                binding.inputField2.performClick()
            } else if (firstCardInput != null) {
                return
            } else {
                binding.inputField1.performClick()
            }
        } else {
            return
        }
    }

    // LanteNia 입력 완료
    private fun lanteniaInputDone(done: LanteNiaInputResult.Done) {
        // 이전 포커스된 view의 탭 상태를 해제합니다.
        focusedView?.isSelected = false
        // 카드번호 1
        if (focusedView == binding.inputField1) {
            // The encrypted keypad result is stored for the focused field, and the second dot
            // shows that the field is complete.
            firstCardInput = done.encryptedData
            inputField1EllipseList[1].visibility = View.VISIBLE
        } else if (focusedView == binding.inputField2) {
            // 카드번호 2
            secondCardInput = done.encryptedData
            inputField2EllipseList[1].visibility = View.VISIBLE
        }

        moveToNextView()

        // The keypad is reset after focus moves, so digits for the next field start from empty.
        lanteniaControl?.resetInput()

        // 입력 완료 확인
        if (checkInputComplete()) {
            // 보안미디어 검증 수행
            viewModel.verifySecureCard(
                firstCardInput!!,
                secondCardInput!!,
                cardArgs.nextServiceCode
            )

            // Both values are cleared right after verification is requested, so a failed check
            // restarts from field 1. If field 1 is already focused, its click listener returns
            // early.
            initInputField()
            // 첫 번째 입력 필드로 포커스 이동
            binding.inputField1.performClick()
            return
        }
    }

    // 입력 필드 초기화
    private fun initInputField() {
        binding.inputHint1.visibility = View.VISIBLE
        inputField1EllipseList.forEachIndexed { _, imageView ->
            imageView.visibility = View.INVISIBLE
        }
        firstCardInput = null

        binding.inputHint2.visibility = View.VISIBLE
        inputField2EllipseList.forEachIndexed { _, imageView ->
            imageView.visibility = View.INVISIBLE
        }
        secondCardInput = null
    }

    // 입력 완료 확인
    private fun checkInputComplete(): Boolean {
        // Verification requires both fields to hold encrypted data.
        return (firstCardInput != null) && (secondCardInput != null)
    }

    /**
     * 다이얼로그 취소 시 호출
     */
    override fun onCancel(dialog: DialogInterface) {
        // Back press or an outside touch (setCancelable(true) allows both) reports Cancelled
        // before closing.
        super.onCancel(dialog)
        // 취소 결과 전송 후 종료
        sendResultWithDismiss(DoneState.Cancelled)
    }
}
