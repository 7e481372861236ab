/*
 * Runs a full-screen dialog that collects three security-card digits, picked by the serial numbers
 * in its model, plus two card-number fields, all typed on an embedded keypad child fragment.
 * Tapping a slot or card field makes it the selected view and resets the keypad for that target.
 * Keypad callbacks arrive in handleInput, which updates the dots. On Done it stores the encrypted
 * value and moves focus with moveToNextView; once all five values exist it posts a CardSerialState
 * and dismisses. View model outcomes also post a DoneState under RESULT_KEY, which the companion
 * show functions hand to a callback.
 */
package com.selrilia.supersol.presentation.ui.authentication.securitymedia

import com.selrilia.supersol.presentation.ui.lantenia.showLanteNiaFatalErrorDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseDialogFragment
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.model.LanteNiaEncryptType
import com.selrilia.supersol.presentation.ui.securitymedia.SecurityMediaViewModel
import com.selrilia.supersol.presentation.ui.lantenia.core.LanteNiaClientFragment
import com.selrilia.supersol.presentation.ui.lantenia.core.LanteNiaInputType
import timber.log.Timber
import com.selrilia.supersol.presentation.model.SecurityMediaInputModel
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.SecureMethodState
import org.json.JSONArray
import unnamed.LanteNiaClientFragmentArgs
import com.selrilia.supersol.presentation.model.LanteNiaInputResult
import unnamed.STLnwi
import unnamed.DoneState
import unnamed.SecurityCardSerialBinding
import unnamed.SecurityMediaModel
import unnamed.collectFlow

/**
 * Lifecycle order matters: onCreate sets the dialog style, onInitView reads the model, wires the
 * serial slots, attaches the keypad and sets listeners, then the collect hooks turn view model
 * results into fragment results.
 */
class SecureCardWithSerialDialogFragment :
    BaseDialogFragment<SecurityCardSerialBinding>() {
    /**
     * Holds the bundle keys and the entry points that open the dialog and turn its fragment result
     * into a callback.
     */
    companion object {
        // Arg
        @JvmField
        val SERIAL_ARG_KEY: String = STLnwi.STLnwx(-1132089091, 364046958, byteArrayOf(), false)

        @JvmField
        val MODEL_ARG_KEY: String = STLnwi.STLnwx(1650383663, 1118736696, byteArrayOf(), false)

        // Result
        @JvmField
        val RESULT_KEY: String = STLnwi.STLnxa(835061786, -457510072, byteArrayOf(), -1935539291, false)

        @JvmField
        val SECURE_TAG: String =
            STLnwi.STLnxe(-823159441, -1227744765, byteArrayOf(), 1485252377, -711258351, false)

        /**
         * Returns null both when no fragment has the tag and when the tagged fragment is of
         * another type.
         */
        private fun findFragment(fm: FragmentManager, tag: String): SecureCardWithSerialDialogFragment? {
            return fm.findFragmentByTag(tag) as? SecureCardWithSerialDialogFragment
        }

        /**
         * A dialog already shown under the same tag is reused with fresh arguments instead of
         * being shown again; otherwise a new instance is created and shown. Either way the result
         * listener is then registered on that dialog.
         */
        fun show(
            fm: FragmentManager,
            model: SecurityMediaModel.SecurityMediaSecureCardWithSerialModel,
            callback: (DoneState) -> Unit,
            tag: String = STLnwi.STLnxf(-993608190, -5587653, 1132564638, byteArrayOf(), -1291568634, false),
        ) {
            val arguments =
                bundleOf(STLnwi.STLnxa(-994324301, 1305659902, byteArrayOf(), -598485739, false) to model)
            var dialog = findFragment(fm, tag)

            if (dialog != null) {
                dialog.arguments = arguments
            } else {
                dialog = SecureCardWithSerialDialogFragment().apply {
                    this.arguments = arguments
                    show(fm, tag)
                }
            }

            // The listener ignores the bundle keys and takes the first value that reads as a
            // DoneState parcelable. FragmentManager keeps one listener per request key, so calling
            // show again replaces the earlier callback.
            dialog.setFragmentResultListener(STLnwi.STLnwx(58608124, 1552445204, byteArrayOf(), false)) { _, bundle ->
                bundle.keySet().firstNotNullOfOrNull { key ->
                    bundle.getParcelable<DoneState>(key)
                }?.let(callback)
            }
        }

        /**
         * The S+ bridge's form: the same dialog for the bridge's model, its outcome as the bridge's
         * [SecureMethodState] (inputs entered: their encrypted values; verified: card done; locked: error count
         * exceeded; closed: cancel).
         */
        fun FragmentManager.show(model: SecurityMediaInputModel.SecurityMediaSecureCardWithSerialModel, callback: (SecureMethodState) -> Unit) =
            show(this, SecurityMediaModel.SecurityMediaSecureCardWithSerialModel(model.cardType, model.serialNumberArray,
                model.cardNumber1, model.cardNumber2, model.nextServiceCode, model.isTransfer), { result ->
                callback(
                    when (result) {
                        is DoneState.CardSerialState -> SecureMethodState.SecureCardWithSerialDone(
                            result.cardType, JSONArray(result.requestSerialNumberArray), JSONArray(result.serialNumber),
                            result.cardNumber, result.sessionId
                        )
                        // These three states are singletons, so they are matched by equality; any
                        // other DoneState maps to Error.
                        DoneState.BypassDone -> SecureMethodState.SecureCardDone
                        DoneState.Refused -> SecureMethodState.ExceedErrorCount
                        DoneState.Cancelled -> SecureMethodState.Cancel
                        else -> SecureMethodState.Error
                    }
                )
            })
    }

    /**
     * Encrypted value of the first card-number field (cardIconA); null until its keypad entry
     * reaches Done, and cleared when the field is reselected or erased to zero length.
     */
    private var firstInput: String? = null
    /**
     * Same as firstInput, for the second card-number field (cardIconB).
     */
    private var secondInput: String? = null
    /**
     * The slot or card field that currently receives keypad input; each click handler and
     * moveToNextView compare against it to route results.
     */
    private var selectedView: View? = null

    private lateinit var cardModel: SecurityMediaModel.SecurityMediaSecureCardWithSerialModel
    /**
     * Three one-based positions into the eight serial icons; only set when the model carries
     * exactly three numbers.
     */
    private lateinit var serialNumberArray: IntArray
    /**
     * Icons picked from serialList by serialNumberArray; setListeners and the input handlers read
     * them, so they must be assigned before setListeners runs.
     */
    private lateinit var firstSerialSlot: View
    private lateinit var secondSerialSlot: View
    private lateinit var thirdSerialSlot: View

    /**
     * Dot icons paired with the three serial slots, made visible once that slot's entry is Done.
     */
    private lateinit var firstEllipseSlot: View
    private lateinit var secondEllipseSlot: View
    private lateinit var thirdEllipseSlot: View

    private val viewModel: SecurityMediaViewModel by viewModels(factoryProducer = SecureCardViewModelFactoryProvider)

    /**
     * Sent as the first value of CardSerialState; onInitView replaces it only for one specific
     * card type.
     */
    private var serialMask: String =
        STLnwi.STLnxg(-611739229, -572013619, -265568751, -1878737410, byteArrayOf(), false)

    /**
     * Encrypted values for the three serial slots in the order of serialNumberArray; index 0
     * belongs to firstSerialSlot. A null entry means that slot still needs input.
     */
    private val inputValues: MutableList<String?> = mutableListOf(null, null, null)

    /**
     * Built on first use, which disables and deactivates all eight icons so that onInitView can
     * re-enable only the three requested positions.
     */
    private val serialList by lazy {
        binding.run {
            listOf(
                iconJ, iconK, iconL, iconM,
                iconN, iconO, iconP, iconQ
            )
        }.map {
            it.apply {
                this.isEnabled = false
                this.isActivated = false
            }
        }
    }
    /**
     * Eight dot icons matching serialList by index; all start disabled and onInitView enables the
     * requested ones.
     */
    private val serialEllipseList by lazy {
        binding.run {
            listOf(
                iconR, iconS, iconT, iconU,
                iconV, iconW, iconX, iconY
            )
        }.map {
            it.apply {
                this.isEnabled = false
            }
        }
    }
    /**
     * Index 0 is shown after the first keypad digit for cardIconA, index 1 when its entry is Done.
     */
    private val inputField1EllipseList by lazy {
        binding.run {
            listOf(cardIconD, cardIconE)
        }
    }
    /**
     * Same two-dot progress for cardIconB.
     */
    private val inputField2EllipseList by lazy {
        binding.run {
            listOf(cardIconC, cardIconF)
        }
    }

    /**
     * True only when all three serial slots and both card fields hold encrypted values;
     * lanteniaInputDone uses it to decide when to post the final result.
     */
    private fun checkInputComplete(): Boolean {
        return (inputValues[0]!=null &&  inputValues[1]!=null && inputValues[2]!=null && firstInput != null && secondInput != null)
    }

    override fun getBindingInflater(): (LayoutInflater) -> SecurityCardSerialBinding =
        SecurityCardSerialBinding::inflate

    /**
     * Returns no view models, so none of them are handed to the base class.
     */
    override fun getBaseViewModels(): Array<BaseViewModel> {
        return arrayOf()
    }

    override fun isSecureScreen(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it is called here rather
        // than in onInitView.
        setStyle(STYLE_NO_FRAME, R.style.Theme_SuperSol_FullDialog)
    }

    /**
     * If the model argument is missing the method returns early, leaving the keypad unattached and
     * no listeners set.
     */
    override fun onInitView(savedInstanceState: Bundle?) {
        isCancelable = true

        binding.viewModel = viewModel

        val model =
            requireArguments().getParcelable<SecurityMediaModel.SecurityMediaSecureCardWithSerialModel>(MODEL_ARG_KEY)
                ?: return

        cardModel = model
        // For this card type the two card-type views are hidden and the mask takes the same value
        // as the card type.
        if (cardModel.cardType == STLnwi.STLnww(1239511924, byteArrayOf(), 429768929, false)) {
            binding.cardTypeViewA.visibility = View.GONE
            binding.cardTypeViewB.visibility = View.GONE
            serialMask = STLnwi.STLnww(1239511924, byteArrayOf(), 429768929, false)
        }

        // The two card-number fields are always activated, unlike the serial icons, which depend
        // on the model.
        binding.cardIconA.isActivated = true
        binding.cardIconB.isActivated = true

        // Serial slots are wired only for exactly three numbers. Example: [2, 5, 7] fills the
        // label with "2", "5", "7" and enables icons at indexes 1, 4 and 6, so firstSerialSlot is
        // serialList[1].
        if (cardModel.serialNumberArray.size == 3) {
            serialNumberArray = cardModel.serialNumberArray

            binding.textA.text = getString(
                R.string.securitymedia_secure_card_serial_format,
                serialNumberArray[0].toString(),
                serialNumberArray[1].toString(),
                serialNumberArray[2].toString()
            )
            // Numbers are one-based, so a value outside 1..8 would index past the eight icons.
            serialNumberArray.forEach {
                serialEllipseList[it - 1].isEnabled = true
            }
            serialNumberArray.forEach {
                serialList[it - 1].isEnabled = true
                serialList[it - 1].isActivated = true
            }

            // Slot order follows the array order, not icon position, so inputValues[0] always
            // belongs to the first number in the array.
            with(serialNumberArray) {
                firstSerialSlot = serialList[this[0] - 1]
                secondSerialSlot = serialList[this[1] - 1]
                thirdSerialSlot = serialList[this[2] - 1]

                firstEllipseSlot = serialEllipseList[this[0] - 1]
                secondEllipseSlot = serialEllipseList[this[1] - 1]
                thirdEllipseSlot = serialEllipseList[this[2] - 1]
            }
        }

        val cardNumber1 = cardModel.cardNumber1
        val cardNumber2 = cardModel.cardNumber2

        binding.cardLabelD.text = cardNumber1
        binding.cardLabelE.text = cardNumber2

        // The keypad is attached before the listeners; its Shown callback then clicks
        // firstSerialSlot to start input.
        showNumLanteNia()
        setListeners()
    }

    /**
     * Every handler first ignores a repeated tap on the selected view, then moves the selection
     * and resets the keypad for its target. Card fields reset with 2..2 and SE2E, serial slots
     * with 1..1 and PLAIN. Empty card fields get their label back and their dots hidden.
     */
    private fun setListeners() {
        binding.cardIconA.setOnClickListener {
            // Returning here keeps a second tap from resetting the keypad and discarding digits
            // already typed.
            if (selectedView == it) return@setOnClickListener
            selectedView?.isSelected = false
            it.isSelected = true
            selectedView = it
            getLanteNiaControl()?.resetInput(2..2, LanteNiaEncryptType.SE2E)
            binding.cardLabelB.visibility = View.VISIBLE
            for (i in 0 until 2) {
                inputField1EllipseList[i].visibility = View.INVISIBLE
            }

            // Reselecting a card field discards its stored value, so it has to be entered again
            // before checkInputComplete passes.
            firstInput = null
            // The other card field is reset visually only when it holds no value, so a finished
            // entry keeps its dots.
            if (secondInput == null) {
                binding.cardLabelC.visibility = View.VISIBLE
                for (i in 0 until 2) {
                    inputField2EllipseList[i].visibility = View.INVISIBLE
                }
            }
        }

        binding.cardIconB.setOnClickListener {
            if (selectedView == it) return@setOnClickListener
            selectedView?.isSelected = false
            it.isSelected = true
            selectedView = it
            getLanteNiaControl()?.resetInput(2..2, LanteNiaEncryptType.SE2E)
            binding.cardLabelC.visibility = View.VISIBLE
            for (i in 0 until 2) {
                inputField2EllipseList[i].visibility = View.INVISIBLE
            }

            secondInput = null
            if (firstInput == null) {
                binding.cardLabelB.visibility = View.VISIBLE
                for (i in 0 until 2) {
                    inputField1EllipseList[i].visibility = View.INVISIBLE
                }
            }
        }

        // Tapping a serial slot clears its stored value and hides its dot, so the digit must be
        // entered again.
        firstSerialSlot.setOnClickListener {
            if (selectedView == it) return@setOnClickListener
            selectedView?.isSelected = false
            it.isSelected = true
            selectedView = it
            // serialNumberArray[0] - 1 is the same index used for firstEllipseSlot, so this hides
            // that slot's dot.
            serialEllipseList[serialNumberArray[0] - 1].visibility = View.INVISIBLE
            inputValues[0] = null

            if (firstInput == null) {
                binding.cardLabelB.visibility = View.VISIBLE
                for (i in 0 until 2) {
                    inputField1EllipseList[i].visibility = View.INVISIBLE
                }
            }

            if (secondInput == null) {
                binding.cardLabelC.visibility = View.VISIBLE
                for (i in 0 until 2) {
                    inputField2EllipseList[i].visibility = View.INVISIBLE
                }
            }
            getLanteNiaControl()?.resetInput(1..1, LanteNiaEncryptType.PLAIN)
        }

        secondSerialSlot.setOnClickListener {
            if (selectedView == it) return@setOnClickListener
            selectedView?.isSelected = false
            it.isSelected = true
            selectedView = it
            getLanteNiaControl()?.resetInput(1..1, LanteNiaEncryptType.PLAIN)
            serialEllipseList[serialNumberArray[1] - 1].visibility = View.INVISIBLE
            inputValues[1] = null
            if (firstInput == null) {
                binding.cardLabelB.visibility = View.VISIBLE
                for (i in 0 until 2) {
                    inputField1EllipseList[i].visibility = View.INVISIBLE
                }
            }

            if (secondInput == null) {
                binding.cardLabelC.visibility = View.VISIBLE
                for (i in 0 until 2) {
                    inputField2EllipseList[i].visibility = View.INVISIBLE
                }
            }
        }

        thirdSerialSlot.setOnClickListener {
            if (selectedView == it) return@setOnClickListener
            selectedView?.isSelected = false
            it.isSelected = true
            selectedView = it
            getLanteNiaControl()?.resetInput(1..1, LanteNiaEncryptType.PLAIN)
            serialEllipseList[serialNumberArray[2] - 1].visibility = View.INVISIBLE
            inputValues[2] = null
            if (firstInput == null) {
                binding.cardLabelB.visibility = View.VISIBLE
                for (i in 0 until 2) {
                    inputField1EllipseList[i].visibility = View.INVISIBLE
                }
            }
            if (secondInput == null) {
                binding.cardLabelC.visibility = View.VISIBLE
                for (i in 0 until 2) {
                    inputField2EllipseList[i].visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Receives every keypad callback. Length changes update the card-field dots, Done stores the
     * value, a fatal error shows a dialog that reports through the view model, and Shown starts
     * the focus on the first serial slot.
     */
    internal fun handleInput(result: LanteNiaInputResult) {
        Timber.d("onInputChanged ${result.javaClass.simpleName}")

        when (result) {
            is LanteNiaInputResult.InputChanged -> {
                // The view model gets every length change, whichever field is selected.
                viewModel.onInputChanged(result.inputLength)

                // Serial slots need no per-digit feedback here; their dot appears only in
                // lanteniaInputDone.
                if (selectedView == binding.cardIconA || selectedView == binding.cardIconB) {
                    when (selectedView) {
                        binding.cardIconA -> {
                            when (result.inputLength) {
                                // Length 0 means the field was erased, so the stored value is
                                // dropped together with the first dot.
                                0 -> {
                                    binding.cardLabelB.visibility = View.VISIBLE
                                    inputField1EllipseList[0].visibility = View.INVISIBLE
                                    firstInput = null
                                }

                                // After one digit the placeholder label is hidden and the first
                                // dot shown; the second dot waits for Done.
                                1 -> {
                                    binding.cardLabelB.visibility = View.INVISIBLE
                                    inputField1EllipseList[0].visibility = View.VISIBLE
                                }
                            }
                        }

                        binding.cardIconB -> {
                            when (result.inputLength) {
                                0 -> {
                                    binding.cardLabelC.visibility = View.VISIBLE
                                    inputField2EllipseList[0].visibility = View.INVISIBLE
                                    secondInput = null
                                }

                                1 -> {
                                    binding.cardLabelC.visibility = View.INVISIBLE
                                    inputField2EllipseList[0].visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }
            }

            is LanteNiaInputResult.Done -> {
                lanteniaInputDone(result)
            }

            is LanteNiaInputResult.FatalError -> {
                // When the error dialog closes, the view model is told, and onCollectUiEvent then
                // posts Cancelled and dismisses.
                showLanteNiaFatalErrorDialog(
                    childFragmentManager,
                    result,
                ) {
                    viewModel.secureCardWithSerialFatalError()
                }
            }

            is LanteNiaInputResult.DoneForSPlus -> Unit
            is LanteNiaInputResult.Shown -> {
                // Starts input on the first serial slot as soon as the keypad appears; the click
                // handler also resets the keypad for a single plain digit.
                firstSerialSlot.performClick()
            }

            else -> Unit
        }
    }

    // Moves the focus to the next field that has not been filled yet.
    private fun moveToNextView() {
        // Focus moves around the order serial 1, serial 2, serial 3, card A, card B and wraps to
        // the first empty field. Example: from thirdSerialSlot with firstInput set and secondInput
        // null, cardIconB is clicked. With nothing empty, no click happens.
        if (selectedView == firstSerialSlot) {
            if (inputValues[1] == null) {
                secondSerialSlot.performClick()
            } else if (inputValues[2] == null) {
                thirdSerialSlot.performClick()
            } else if (firstInput == null) {
                binding.cardIconA.performClick()
            } else if (secondInput == null) {
                binding.cardIconB.performClick()
            }
        } else if (selectedView == secondSerialSlot) {
            if (inputValues[2] == null) {
                thirdSerialSlot.performClick()
            } else if (firstInput == null) {
                binding.cardIconA.performClick()
            } else if (secondInput == null) {
                binding.cardIconB.performClick()
            } else if (inputValues[0] == null) {
                firstSerialSlot.performClick()
            }
        } else if (selectedView == thirdSerialSlot) {
            if (firstInput == null) {
                binding.cardIconA.performClick()
            } else if (secondInput == null) {
                binding.cardIconB.performClick()
            } else if (inputValues[0] == null) {
                firstSerialSlot.performClick()
            } else if (inputValues[1] == null) {
                secondSerialSlot.performClick()
            }
        } else if (selectedView == binding.cardIconA) {
            if (secondInput == null) {
                binding.cardIconB.performClick()
            } else if (inputValues[0] == null) {
                firstSerialSlot.performClick()
            } else if (inputValues[1] == null) {
                secondSerialSlot.performClick()
            } else if (inputValues[2] == null) {
                thirdSerialSlot.performClick()
            }
        } else if (selectedView == binding.cardIconB) {
            if (inputValues[0] == null) {
                firstSerialSlot.performClick()
            } else if (inputValues[1] == null) {
                secondSerialSlot.performClick()
            } else if (inputValues[2] == null) {
                thirdSerialSlot.performClick()
            } else if (firstInput == null) {
                binding.cardIconA.performClick()
            } else if (secondInput == null) {
                binding.cardIconB.performClick()
            }
        }
    }

    /**
     * On success a BypassDone result is posted and the dialog closes even if state was already
     * saved. On failure the label shows a message chosen by error code and the selection is shown
     * again.
     */
    override fun onCollectUiState() {
        viewModel.verifySecurityMediaUiState.collectFlow(viewLifecycleOwner) { state ->
            if (state.isSuccessful) {
                val result = Bundle()
                result.putParcelable(
                    STLnwi.STLnxd(451689726, byteArrayOf(), -811688321, 2136755606, 1329269949, false),
                    DoneState.BypassDone
                )
                sendSecureCardWithSerialResult(result)
                dismissAllowingStateLoss()
            } else {
                when {
                    // These three codes set one fixed message; codes matching none of the branches
                    // leave the label unchanged.
                    state.errorCode == STLnwi.STLnwz(-30676513, byteArrayOf(), -953878191, 312678765, false) ||
                        state.errorCode == STLnwi.STLnxd(359715714, byteArrayOf(), 1703809176, -1234990190, -134256953, false) ||
                        state.errorCode == STLnwi.STLnxe(-853118720, -1306509294, byteArrayOf(), -673215627, 2121121607, false) -> {
                        binding.cardLabelA.text = STLnwi.STLnwx(1641055853, 1142388020, byteArrayOf(), false)
                    }

                    // Both prefixes show a mismatch message with the code's last character as the
                    // count out of 5, so a code ending in 3 shows (3/5).
                    state.errorCode.startsWith(STLnwi.STLnxa(1657441067, 2134759327, byteArrayOf(), -106365820, false)) -> {
                        binding.cardLabelA.text = "인증번호가 일치하지 않습니다. (" + state.errorCode.last() + "/5)"
                    }

                    state.errorCode.startsWith(STLnwi.STLnxb(-509215763, -1616475739, 1486965891, byteArrayOf(), false)) -> {
                        binding.cardLabelA.text = "인증번호가 일치하지 않습니다. (" + state.errorCode.last() + "/5)"
                    }
                }
                // lanteniaInputDone cleared the selection highlight, so it is restored here for
                // the field the user is still on.
                selectedView?.isSelected = true
            }
        }
    }

    private fun sendSecureCardWithSerialResult(result: Bundle) {
        // Every outcome goes out under RESULT_KEY, and the companion show listener reads whichever
        // DoneState the bundle holds.
        setFragmentResult(RESULT_KEY, result)
    }

    /**
     * A fatal keypad error and any view model UI event both end the dialog as Cancelled, which the
     * bridge form maps to Cancel.
     */
    override fun onCollectUiEvent() {

        viewModel.secureCardWithSerialFatalError.collectFlow(viewLifecycleOwner) {
            val result = Bundle()
            result.putParcelable(
                STLnwi.STLnwx(79069209, -825653630, byteArrayOf(), false),
                DoneState.Cancelled
            )
            sendSecureCardWithSerialResult(result)
            dismissAllowingStateLoss()
        }

        viewModel.uiEvent.collectFlow(viewLifecycleOwner) {
            val result = Bundle()
            result.putParcelable(
                STLnwi.STLnww(-1509771402, byteArrayOf(), 624370938, false),
                DoneState.Cancelled
            )
            sendSecureCardWithSerialResult(result)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Stores the encrypted value for the selected view, moves focus to the next empty field and
     * resets the keypad. Once all five values exist, it posts CardSerialState and dismisses.
     */
    private fun lanteniaInputDone(result: LanteNiaInputResult.Done) {
        // The highlight is cleared first; the click made by moveToNextView then selects the next
        // field.
        selectedView?.isSelected = false

        if (selectedView == firstSerialSlot) {
            firstEllipseSlot.visibility = View.VISIBLE
            inputValues[0] = result.encryptedData
        } else if (selectedView == secondSerialSlot) {
            secondEllipseSlot.visibility = View.VISIBLE
            inputValues[1] = result.encryptedData
        } else if (selectedView == thirdSerialSlot) {
            thirdEllipseSlot.visibility = View.VISIBLE
            inputValues[2] = result.encryptedData
        } else if (selectedView == binding.cardIconA) {
            firstInput = result.encryptedData
            inputField1EllipseList[1].visibility = View.VISIBLE
        } else if (selectedView == binding.cardIconB) {
            secondInput = result.encryptedData
            inputField2EllipseList[1].visibility = View.VISIBLE
        }
        // Focus moves after the value is stored, so the field just filled counts as done when the
        // next empty field is chosen.
        moveToNextView()
        // Called with no arguments after moveToNextView, so this reset follows the one made by the
        // newly clicked field's handler.
        getLanteNiaControl()?.resetInput()

        // filterNotNull keeps all three serial values in slot order here, because
        // checkInputComplete has just confirmed none are null, and the same check makes the two
        // card-field assertions hold.
        if (checkInputComplete()) {
            setFragmentResult(RESULT_KEY, Bundle().apply {
                putParcelable(
                    STLnwi.STLnxc(byteArrayOf(), 2042241225, 1290913900, -2144987760, 524747247, false),
                    DoneState.CardSerialState(
                        serialMask,
                        serialNumberArray.map { it.toString() },
                        inputValues.filterNotNull(),
                        firstInput!!,
                        secondInput!!
                    )
                )
            })
            dismiss()
        }
    }

    /**
     * Puts the keypad fragment into the serialIconA container as a NUM keypad with arguments 2, 2
     * and SE2E. handleInput receives its callbacks.
     */
    private fun showNumLanteNia() {
        LanteNiaClientFragment.attachTo(
            childFragmentManager,
            binding.serialIconA.id,
            LanteNiaClientFragmentArgs(
                LanteNiaInputType.NUM,
                2,
                2,
                LanteNiaEncryptType.SE2E
            ),
            ::handleInput
        )
    }

    /**
     * Looks the keypad up in the child FragmentManager on every call; returns null if it is not
     * attached, so callers use safe calls.
     */
    private fun getLanteNiaControl(): LanteNiaClientFragment? {
        return LanteNiaClientFragment.find(childFragmentManager)
    }
}
