/*
 * Shows a numeric keypad. It reads its LanteNiaNumArgs from the fragment arguments, embeds a
 * LanteNiaClientFragment of input type NUM in its own container, and takes that child's results
 * through handleInput. Each accepted result is packed into a bundle by sendInputResult and handed
 * to the dispatcher together with a request key. The listener that the companion's attachTo
 * registers unpacks that bundle and calls the caller's LanteNiaInputListener. The keypad removes
 * itself through dismissKeypad on a fatal error, on cancel, or when the global event bus emits
 * Hide. Error and reset requests are passed to the child control, which is looked up in
 * childFragmentManager.
 */
package com.selrilia.supersol.presentation.ui.lantenia

import android.os.Bundle
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner

import com.selrilia.supersol.presentation.base.app.BaseFragment
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.ui.lantenia.core.LanteNiaClientFragment
import com.selrilia.supersol.presentation.ui.lantenia.core.LanteNiaInputType

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

import unnamed.ArrayDispatcher
import com.selrilia.supersol.presentation.ui.sharedplatform.LanteNiaGlobalEvent
import com.selrilia.supersol.presentation.model.LanteNiaInputResult
import com.selrilia.supersol.presentation.ui.sharedplatform.LanteNiaGlobalEventBus
import com.selrilia.supersol.presentation.model.LanteNiaErrorMessage
import unnamed.MethodDispatcher
import com.selrilia.supersol.presentation.ui.lantenia.LanteNiaInputListener
import unnamed.LanteNiaClientFragmentArgs
import com.selrilia.supersol.presentation.ui.lantenia.LanteNiaNumArgs
import unnamed.FragmentLanteniaNumDialogBinding
import com.selrilia.supersol.presentation.ui.lantenia.LanteNiaControl
import unnamed.StringDecoder
import unnamed.FlowCollecting
import unnamed.getWidthDp

/**
 * Implements LanteNiaControl, so an owner holding this fragment can cancel, dismiss, reset or flag
 * an error on the keypad. The binding comes from getBindingInflater, and the BaseFragment hooks
 * are overridden below.
 */
class LanteNiaNumFragment : BaseFragment<FragmentLanteniaNumDialogBinding>(),
    LanteNiaControl {

    @JvmField
    val argsLazy: Lazy<LanteNiaNumArgs> = lazy {
        val bundle = arguments
        // A null arguments bundle and a bundle without the entry both end in the same null, so
        // both reach the exception below.
        val parcelable = if (bundle != null) {
            val key = StringDecoder.decode(1_289_795_683, -68_199_185, byteArrayOf(), 367_390_605, false)
            StringDecoder.decode(1_485_858_916, byteArrayOf(), 1_682_279_518, false).toInt()
            bundle.getParcelable<LanteNiaNumArgs>(key)
        } else {
            null
        }
        // A missing entry fails fast with IllegalArgumentException instead of letting a null args
        // object reach onInitView.
        if (parcelable == null) {
            StringDecoder.decode(1_485_858_916, byteArrayOf(), 1_682_279_518, false).toInt()
            val message = StringDecoder.decode(
                byteArrayOf(),
                -765_862_952,
                -1_851_548_463,
                1_409_970_794,
                325_106_716,
                false,
            )
            throw IllegalArgumentException(message.toString())
        }
        parcelable
    }

    /**
     * Every read hands argsLazy to ArrayDispatcher under LazyValueTag and casts the result to
     * LanteNiaNumArgs, instead of reading argsLazy.value directly. The argument array's size comes
     * from a decoded value.
     */
    private val args: LanteNiaNumArgs
        get() = ArrayDispatcher.dispatch(
            argsLazy,
            ArrayDispatcher.LazyValueTag,
            arrayOfNulls<Any>(
                if (StringDecoder.decode(-1_042_912_532, -1_788_216_072, -1_082_991_634, byteArrayOf(), false).toInt() <= 1) 0 else 1,
            ),
        ) as LanteNiaNumArgs

    /**
     * Returns the embedded client control, or null when none is attached to childFragmentManager,
     * for example before onInitView has run. Callers therefore guard every use with a null check.
     */
    private fun getLanteNiaControl(): LanteNiaClientFragment? {
        val companion = LanteNiaClientFragment.Companion
        val manager = childFragmentManager
        val message = StringDecoder.decode(
            byteArrayOf(),
            -1_584_121_499,
            -1_758_882_469,
            -1_307_858_478,
            false,
        )
        val checkArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(byteArrayOf(44), 2_086_804_065, -556_275_250, false).toInt() > 1) 2 else 1,
        )
        // Which slot receives the manager and which receives the message depends on the decoded
        // numbers, so the array size and both indices must stay consistent.
        checkArgs[if (StringDecoder.decode(-1_042_912_532, -1_788_216_072, -1_082_991_634, byteArrayOf(), false).toInt() > 1) 1 else 0] =
            manager
        checkArgs[if (StringDecoder.decode(-1_452_526_310, 1_478_792_363, 73_888_462, byteArrayOf(), false).toInt() > 0) 1 else 0] =
            message
        // The dispatch result is ignored; this check only has to run before the lookup below.
        ArrayDispatcher.dispatch(null, ArrayDispatcher.ChildManagerTag, checkArgs)
        return companion.find(manager)
    }

    /**
     * This is the callback given to the child in onInitView. Done, DoneForSPlus and InputError are
     * forwarded unchanged. FatalError is forwarded and then closes the keypad. Shown is replaced
     * by a new Shown carrying the measured width. Any other result type from the child is dropped
     * without being sent.
     */
    private fun handleInput(result: LanteNiaInputResult) {
        // The log shows only the result's class name, never its contents.
        Timber.d(
            "handleInput ${result.javaClass.simpleName}",
            *arrayOfNulls<Any>(
                if (StringDecoder.decode(-1_042_912_532, -1_788_216_072, -1_082_991_634, byteArrayOf(), false).toInt() <= 1) 0 else 1,
            ),
        )

        val dataState: LanteNiaInputResult = when (result) {
            is LanteNiaInputResult.Done -> result

            is LanteNiaInputResult.DoneForSPlus -> result

            is LanteNiaInputResult.FatalError -> {
                // The result goes out first, while this fragment is still added, and only then
                // does the fragment remove itself. The return skips the common send at the end.
                sendInputResult(result)
                dismissKeypad()
                return
            }

            is LanteNiaInputResult.Shown -> {
                // The Shown payload from the child is discarded. Posting to the root view delays
                // measuring until after the layout pass, so the width is the drawn size rather
                // than zero.
                val fragment = this
                // 레이아웃이 그려진 뒤 크기를 전달한다
                binding.root.post {
                    val fragmentMessage = StringDecoder.decode(
                        byteArrayOf(),
                        -152_291_807,
                        1_002_773_645,
                        -1_625_174_810,
                        false,
                    )
                    val fragmentCheckArgs = arrayOfNulls<Any>(
                        if (StringDecoder.decode(byteArrayOf(44), 2_086_804_065, -556_275_250, false).toInt() <= 3) 2 else 3,
                    )
                    // The fragment and message slots are chosen by decoded numbers, just as in the
                    // other dispatch argument arrays in this class.
                    fragmentCheckArgs[if (StringDecoder.decode(-1_042_912_532, -1_788_216_072, -1_082_991_634, byteArrayOf(), false).toInt() > 1) 1 else 0] =
                        fragment
                    fragmentCheckArgs[if (StringDecoder.decode(-1_452_526_310, 1_478_792_363, 73_888_462, byteArrayOf(), false).toInt() > 0) 1 else 0] =
                        fragmentMessage
                    ArrayDispatcher.dispatch(null, ArrayDispatcher.EVENT_TRACE_TAG, fragmentCheckArgs)

                    // The width is measured on rootLayout, not on the child container, and this
                    // layout goes through the same ChildManagerTag check first.
                    val layout: ConstraintLayout = fragment.binding.rootLayout
                    val layoutMessage = StringDecoder.decode(
                        -695_600_884,
                        -1_811_808_904,
                        -336_850_386,
                        byteArrayOf(),
                        -1_658_573_504,
                        false,
                    )
                    val layoutCheckArgs = arrayOfNulls<Any>(
                        if (StringDecoder.decode(byteArrayOf(44), 2_086_804_065, -556_275_250, false).toInt() > 1) 2 else 1,
                    )
                    layoutCheckArgs[if (StringDecoder.decode(-1_042_912_532, -1_788_216_072, -1_082_991_634, byteArrayOf(), false).toInt() > 1) 1 else 0] =
                        layout
                    layoutCheckArgs[if (StringDecoder.decode(-1_452_526_310, 1_478_792_363, 73_888_462, byteArrayOf(), false).toInt() > 0) 1 else 0] =
                        layoutMessage
                    ArrayDispatcher.dispatch(null, ArrayDispatcher.ChildManagerTag, layoutCheckArgs)

                    // getWidthDp converts the measured width into dp before it is wrapped in a new
                    // Shown and sent.
                    val width = layout.getWidthDp()
                    fragment.sendInputResult(LanteNiaInputResult.Shown(width))
                }
                // Returning here keeps the trailing sendInputResult from sending the unmeasured
                // Shown immediately.
                return
            }

            is LanteNiaInputResult.InputError -> result

            else -> return
        }

        // This is the single send point shared by Done, DoneForSPlus and InputError.
        sendInputResult(dataState)
    }

    /**
     * Builds a one-entry bundle that maps the result bundle key to the result, then dispatches
     * this fragment, the request key and the bundle under FragmentTransactionTag. The decode
     * arguments here match RESULT_BUNDLE_KEY and FRAGMENT_REQUEST_KEY in the companion, so both
     * keys equal those constants.
     */
    private fun sendInputResult(dataState: LanteNiaInputResult) {
        val fragment: Fragment = this
        val requestKey = StringDecoder.decode(
            byteArrayOf(),
            1_211_111_517,
            1_202_638_764,
            -622_627_318,
            -355_808_163,
            false,
        )
        // The pairs array and its write index are both derived from decoded values, so the slot
        // written below must fall inside the array's size.
        val pairs = arrayOfNulls<Pair<*, *>>(
            if (StringDecoder.decode(-1_452_526_310, 1_478_792_363, 73_888_462, byteArrayOf(), false).toInt() > 0) 1 else 0,
        )
        val pairIndex =
            if (StringDecoder.decode(-1_042_912_532, -1_788_216_072, -1_082_991_634, byteArrayOf(), false).toInt() > 1) 1 else 0
        val bundleKey = StringDecoder.decode(746_443_279, byteArrayOf(), -195_975_998, false)
        val pairArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(byteArrayOf(44), 2_086_804_065, -556_275_250, false).toInt() > 1) 2 else 1,
        )
        pairArgs[if (StringDecoder.decode(-1_042_912_532, -1_788_216_072, -1_082_991_634, byteArrayOf(), false).toInt() > 1) 1 else 0] =
            bundleKey
        pairArgs[if (StringDecoder.decode(-1_452_526_310, 1_478_792_363, 73_888_462, byteArrayOf(), false).toInt() > 0) 1 else 0] =
            dataState
        // The dispatcher builds the key/result pair, which is cast back to Pair before it is
        // stored.
        pairs[pairIndex] = ArrayDispatcher.dispatch(null, ArrayDispatcher.PairFactoryTag, pairArgs) as Pair<*, *>

        val bundleArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(-1_452_526_310, 1_478_792_363, 73_888_462, byteArrayOf(), false).toInt() > 0) 1 else 0,
        )
        bundleArgs[if (StringDecoder.decode(-1_042_912_532, -1_788_216_072, -1_082_991_634, byteArrayOf(), false).toInt() > 1) 1 else 0] =
            pairs
        // The dispatcher turns the pairs array into the Bundle that carries the result.
        val bundle = ArrayDispatcher.dispatch(null, ArrayDispatcher.BundleFactoryTag, bundleArgs) as Bundle

        val resultArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(byteArrayOf(106), 2_120_368_397, 732_219_521, false).toInt() <= 4) 3 else 4,
        )
        resultArgs[if (StringDecoder.decode(-1_042_912_532, -1_788_216_072, -1_082_991_634, byteArrayOf(), false).toInt() > 1) 1 else 0] =
            fragment
        resultArgs[if (StringDecoder.decode(-1_452_526_310, 1_478_792_363, 73_888_462, byteArrayOf(), false).toInt() <= 0) 0 else 1] =
            requestKey
        // The bundle always goes into slot 2, so resultArgs needs at least three slots whatever
        // the decoded size is.
        resultArgs[2] = bundle
        ArrayDispatcher.dispatch(null, ArrayDispatcher.FragmentTransactionTag, resultArgs)
    }

    /**
     * 상위 Fragment manager에서 이 Fragment를 제거한다.
     */
    override fun dismissKeypad() {
        // parentFragmentManager throws IllegalStateException when this fragment is not associated
        // with a manager, so dismissing only works while the fragment is added.
        val manager = parentFragmentManager
        val message = StringDecoder.decode(
            1_298_153_615,
            141_302_682,
            -1_828_057_464,
            511_187_457,
            byteArrayOf(),
            false,
        )
        val checkArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(byteArrayOf(44), 2_086_804_065, -556_275_250, false).toInt() > 1) 2 else 1,
        )
        checkArgs[if (StringDecoder.decode(-1_042_912_532, -1_788_216_072, -1_082_991_634, byteArrayOf(), false).toInt() > 1) 1 else 0] =
            manager
        checkArgs[if (StringDecoder.decode(-1_452_526_310, 1_478_792_363, 73_888_462, byteArrayOf(), false).toInt() > 0) 1 else 0] =
            message
        ArrayDispatcher.dispatch(null, ArrayDispatcher.ChildManagerTag, checkArgs)

        StringDecoder.decode(-1_452_526_310, 1_478_792_363, 73_888_462, byteArrayOf(), false).toInt()
        StringDecoder.decode(-1_042_912_532, -1_788_216_072, -1_082_991_634, byteArrayOf(), false).toInt()
        // The transaction is begun on the parent manager, because this fragment was added there
        // and not to its own child manager.
        val transaction = ArrayDispatcher.dispatch(
            manager,
            ArrayDispatcher.TransactionBeginTag,
            arrayOfNulls<Any>(
                if (StringDecoder.decode(-1_042_912_532, -1_788_216_072, -1_082_991_634, byteArrayOf(), false).toInt() > 1) 1 else 0,
            ),
        ) as FragmentTransaction
        StringDecoder.decode(-1_042_912_532, -1_788_216_072, -1_082_991_634, byteArrayOf(), false).toInt()

        val fragment: Fragment = this
        val removeArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(-1_452_526_310, 1_478_792_363, 73_888_462, byteArrayOf(), false).toInt() > 0) 1 else 0,
        )
        removeArgs[if (StringDecoder.decode(-1_042_912_532, -1_788_216_072, -1_082_991_634, byteArrayOf(), false).toInt() > 1) 1 else 0] =
            fragment
        // This fragment is passed to the transaction under ReplaceTag, and the returned
        // transaction is not used further.
        ArrayDispatcher.dispatch(transaction, ArrayDispatcher.ReplaceTag, removeArgs) as FragmentTransaction
        // The transaction is committed through MethodDispatcher rather than ArrayDispatcher, and
        // the result is cast to Int.
        MethodDispatcher.dispatch(
            transaction,
            MethodDispatcher.CommitTag,
            arrayOfNulls<Any>(
                if (StringDecoder.decode(-1_042_912_532, -1_788_216_072, -1_082_991_634, byteArrayOf(), false).toInt() <= 1) 0 else 1,
            ),
        ) as Int
    }

    /**
     * Cancel is sent here directly because handleInput has no Cancel branch. The order is send
     * first, then remove, as in the FatalError path.
     */
    override fun cancelKeypad() {
        sendInputResult(LanteNiaInputResult.Cancel)

        dismissKeypad()
    }

    /**
     * The error object is passed only to the trace dispatch together with its message. After a
     * debug log through Timber.Forest, the only effect on the child is a reset of its input.
     */
    override fun setPasswordError(change: LanteNiaErrorMessage) {
        val message = StringDecoder.decode(-960_181_327, 603_924_687, byteArrayOf(), false)
        val checkArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(byteArrayOf(44), 2_086_804_065, -556_275_250, false).toInt() > 3) 3 else 2,
        )
        checkArgs[if (StringDecoder.decode(-1_042_912_532, -1_788_216_072, -1_082_991_634, byteArrayOf(), false).toInt() > 1) 1 else 0] =
            change
        checkArgs[if (StringDecoder.decode(-1_452_526_310, 1_478_792_363, 73_888_462, byteArrayOf(), false).toInt() > 0) 1 else 0] =
            message
        ArrayDispatcher.dispatch(null, ArrayDispatcher.EVENT_TRACE_TAG, checkArgs)

        val forest = Timber.Forest
        val logMessage = StringDecoder.decode(
            -1_996_310_028,
            791_744_163,
            byteArrayOf(),
            -1_275_885_505,
            814_401_657,
            false,
        )
        val logArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(-1_042_912_532, -1_788_216_072, -1_082_991_634, byteArrayOf(), false).toInt() > 1) 1 else 0,
        )
        // The log message and an argument array for it are bundled and dispatched against
        // Timber.Forest under DebugLogTag.
        val debugArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(byteArrayOf(44), 2_086_804_065, -556_275_250, false).toInt() > 3) 3 else 2,
        )
        debugArgs[if (StringDecoder.decode(-1_042_912_532, -1_788_216_072, -1_082_991_634, byteArrayOf(), false).toInt() > 1) 1 else 0] =
            logMessage
        debugArgs[if (StringDecoder.decode(-1_452_526_310, 1_478_792_363, 73_888_462, byteArrayOf(), false).toInt() > 0) 1 else 0] =
            logArgs
        ArrayDispatcher.dispatch(forest, ArrayDispatcher.DebugLogTag, debugArgs)

        // With no child attached, the error produces the trace and the log but no reset.
        val control = getLanteNiaControl()
        if (control != null) {
            // A decoded value chooses between the child's resetInput() and resetInput(null)
            // overloads.
            if (StringDecoder.decode(byteArrayOf(106), 2_120_368_397, 732_219_521, false).toInt() > 2) {
                control.resetInput()
            } else {
                control.resetInput(null)
            }
        }
    }

    /**
     * Clears the child's entered digits through the same overload choice as setPasswordError. It
     * does nothing when no child is attached.
     */
    override fun resetInput() {
        val control = getLanteNiaControl()
        if (control != null) {
            if (StringDecoder.decode(byteArrayOf(106), 2_120_368_397, 732_219_521, false).toInt() > 2) {
                control.resetInput()
            } else {
                control.resetInput(null)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getBaseViewModels(): Array<BaseViewModel> {
        StringDecoder.decode(-1_042_912_532, -1_788_216_072, -1_082_991_634, byteArrayOf(), false).toInt()
        // The unchecked cast succeeds because arrayOfNulls already creates an array whose runtime
        // type is BaseViewModel. Any slot it has holds null.
        return arrayOfNulls<BaseViewModel>(
            if (StringDecoder.decode(-1_042_912_532, -1_788_216_072, -1_082_991_634, byteArrayOf(), false).toInt() <= 1) 0 else 1,
        ) as Array<BaseViewModel>
    }

    /**
     * The binding is inflated from FragmentLanteniaNumDialogBinding, which provides rootLayout and
     * fragmentContainer.
     */
    override fun getBindingInflater(): (LayoutInflater) -> FragmentLanteniaNumDialogBinding = FragmentLanteniaNumDialogBinding::inflate

    /**
     * Collects the global event bus against viewLifecycleOwner. That property throws
     * IllegalStateException while no view exists, so this must run after the view is created.
     */
    override fun onCollectUiEvent() {
        val flow: Flow<LanteNiaGlobalEvent> = LanteNiaGlobalEventBus.lanteNiaGlobalEvents
        val lifecycleOwner: LifecycleOwner = viewLifecycleOwner
        val message = StringDecoder.decode(
            byteArrayOf(),
            -279_935_085,
            -743_138_709,
            -1_309_713_872,
            false,
        )
        val checkArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(byteArrayOf(44), 2_086_804_065, -556_275_250, false).toInt() <= 3) 2 else 3,
        )
        checkArgs[if (StringDecoder.decode(-1_042_912_532, -1_788_216_072, -1_082_991_634, byteArrayOf(), false).toInt() > 1) 1 else 0] =
            lifecycleOwner
        checkArgs[if (StringDecoder.decode(-1_452_526_310, 1_478_792_363, 73_888_462, byteArrayOf(), false).toInt() > 0) 1 else 0] =
            message
        ArrayDispatcher.dispatch(null, ArrayDispatcher.ChildManagerTag, checkArgs)

        FlowCollecting.collectFlow(
            flow,
            lifecycleOwner,
            object : FlowCollector<LanteNiaGlobalEvent> {
                // Each event is compared with Hide through the dispatcher under CollectTag. Only a
                // true result dismisses the keypad, and every other event is ignored.
                override suspend fun emit(value: LanteNiaGlobalEvent) {
                    val closed = LanteNiaGlobalEvent.Hide
                    val equalsArgs = arrayOfNulls<Any>(
                        if (StringDecoder.decode(-1_093_766_633, -631_152_665, byteArrayOf(), false).toInt() > 1) 2 else 1,
                    )
                    equalsArgs[if (StringDecoder.decode(byteArrayOf(), 1_313_552_695, 890_863_642, 168_211_125, false).toInt() > 1) 1 else 0] =
                        value
                    equalsArgs[if (StringDecoder.decode(byteArrayOf(), 257_450_902, -1_181_931_300, 1_269_539_138, false).toInt() <= 0) 0 else 1] =
                        closed
                    // 닫힘 상태가 전달되면 키패드를 닫는다
                    if (ArrayDispatcher.dispatch(null, ArrayDispatcher.CollectTag, equalsArgs) as Boolean) {
                        dismissKeypad()
                    }
                }
            },
        )
    }

    /**
     * This keypad observes no UI state; all of its state lives in the embedded client fragment.
     */
    override fun onCollectUiState() {
    }

    /**
     * The child is attached to childFragmentManager inside fragmentContainer. Reading args here is
     * usually the first access, so missing arguments throw at this point.
     */
    override fun onInitView(savedInstanceState: Bundle?) {
        val companion = LanteNiaClientFragment.Companion
        val manager = childFragmentManager
        val message = StringDecoder.decode(
            byteArrayOf(),
            -1_584_121_499,
            -1_758_882_469,
            -1_307_858_478,
            false,
        )
        val checkArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(byteArrayOf(44), 2_086_804_065, -556_275_250, false).toInt() > 1) 2 else 1,
        )
        checkArgs[if (StringDecoder.decode(-1_042_912_532, -1_788_216_072, -1_082_991_634, byteArrayOf(), false).toInt() > 1) 1 else 0] =
            manager
        checkArgs[if (StringDecoder.decode(-1_452_526_310, 1_478_792_363, 73_888_462, byteArrayOf(), false).toInt() > 0) 1 else 0] =
            message
        ArrayDispatcher.dispatch(null, ArrayDispatcher.ChildManagerTag, checkArgs)

        // The container's view id is obtained through the dispatcher and cast to Int, then used as
        // the child's container id.
        val containerId = ArrayDispatcher.dispatch(
            binding.fragmentContainer,
            ArrayDispatcher.ViewIdTag,
            arrayOfNulls<Any>(
                if (StringDecoder.decode(-1_042_912_532, -1_788_216_072, -1_082_991_634, byteArrayOf(), false).toInt() > 1) 1 else 0,
            ),
        ) as Int
        // Only the input type is fixed here, to NUM. The minimum and maximum lengths, the
        // encryption type and isUniSE2E are copied unchanged from this fragment's args.
        val clientArgs = LanteNiaClientFragmentArgs(
            LanteNiaInputType.NUM,
            args.minInputLength,
            args.maxInputLength,
            args.encryptType,
            isUniSE2E = args.isUniSE2E,
        )
        // Passing ::handleInput routes every child result through the filter above before anything
        // reaches the parent.
        companion.attachTo(manager, containerId, clientArgs, ::handleInput)
    }

    companion object {
        @JvmField
        val ARGS_KEY: String =
            StringDecoder.decode(602_151_314, 846_092_593, byteArrayOf(), -1_069_895_072, -2_026_746_716, false)

        @JvmField
        val EXTRA_KEY: String =
            StringDecoder.decode(byteArrayOf(), -1_133_654_264, -1_764_847_621, 1_760_752_746, -1_551_946_756, false)

        /**
         * This is decoded with the same arguments as the bundle key in sendInputResult, so it
         * names the entry that holds the result.
         */
        @JvmField
        val RESULT_BUNDLE_KEY: String =
            StringDecoder.decode(746_443_279, byteArrayOf(), -195_975_998, false)

        /**
         * This is decoded with the same arguments as the request key in sendInputResult.
         */
        @JvmField
        val FRAGMENT_REQUEST_KEY: String =
            StringDecoder.decode(
                byteArrayOf(),
                1_211_111_517,
                1_202_638_764,
                -622_627_318,
                -355_808_163,
                false,
            )

        /**
         * 숫자 키패드 입력 Fragment를 추가한다.
         *
         * @param supportFragmentManager Fragment manager
         * @param containerId Fragment가 표시될 view ID
         * @param args [LanteNiaNumArgs]
         * @param callback 결과를 전달 받을 콜백
         * @param tag Fragment Tag
         * @return 추가된 [LanteNiaNumFragment] 객체
         */
        fun attachTo(
            supportFragmentManager: FragmentManager,
            containerId: Int,
            args: LanteNiaNumArgs,
            callback: LanteNiaInputListener,
            tag: String = StringDecoder.decode(280_718_445, byteArrayOf(), -1_308_357_771, 222_246_976, -739_234_324, false),
        ): LanteNiaNumFragment {
            // Each of the four parameters is traced under EVENT_TRACE_TAG with its own message
            // before anything is created.
            val managerMessage = StringDecoder.decode(
                byteArrayOf(),
                -1_359_668_476,
                -1_081_938_134,
                1_431_215_379,
                false,
            )
            val managerCheckArgs = arrayOfNulls<Any>(
                if (StringDecoder.decode(976_005_993, 586_886_380, byteArrayOf(), -1_743_842_931, -1_580_945_252, false).toInt() > 3) 3 else 2,
            )
            managerCheckArgs[if (StringDecoder.decode(-441_445_278, byteArrayOf(), 1_681_337_293, 121_549_542, false).toInt() > 1) 1 else 0] =
                supportFragmentManager
            managerCheckArgs[if (StringDecoder.decode(byteArrayOf(72), -968_232_163, 1_240_593_450, false).toInt() > 0) 1 else 0] =
                managerMessage
            ArrayDispatcher.dispatch(null, ArrayDispatcher.EVENT_TRACE_TAG, managerCheckArgs)

            val argsMessage = StringDecoder.decode(
                184_513_717,
                -507_163_151,
                1_922_144_583,
                -1_978_451_247,
                byteArrayOf(),
                false,
            )
            val argsCheckArgs = arrayOfNulls<Any>(
                if (StringDecoder.decode(976_005_993, 586_886_380, byteArrayOf(), -1_743_842_931, -1_580_945_252, false).toInt() > 3) 3 else 2,
            )
            argsCheckArgs[if (StringDecoder.decode(-441_445_278, byteArrayOf(), 1_681_337_293, 121_549_542, false).toInt() > 1) 1 else 0] =
                args
            argsCheckArgs[if (StringDecoder.decode(byteArrayOf(72), -968_232_163, 1_240_593_450, false).toInt() > 0) 1 else 0] =
                argsMessage
            ArrayDispatcher.dispatch(null, ArrayDispatcher.EVENT_TRACE_TAG, argsCheckArgs)

            val callbackMessage = StringDecoder.decode(1_831_766_980, -1_537_104_817, byteArrayOf(), false)
            val callbackCheckArgs = arrayOfNulls<Any>(
                if (StringDecoder.decode(976_005_993, 586_886_380, byteArrayOf(), -1_743_842_931, -1_580_945_252, false).toInt() > 3) 3 else 2,
            )
            callbackCheckArgs[if (StringDecoder.decode(-441_445_278, byteArrayOf(), 1_681_337_293, 121_549_542, false).toInt() > 1) 1 else 0] =
                callback
            callbackCheckArgs[if (StringDecoder.decode(byteArrayOf(72), -968_232_163, 1_240_593_450, false).toInt() > 0) 1 else 0] =
                callbackMessage
            ArrayDispatcher.dispatch(null, ArrayDispatcher.EVENT_TRACE_TAG, callbackCheckArgs)

            val tagMessage = StringDecoder.decode(
                byteArrayOf(),
                -94_052_956,
                -1_746_077_271,
                481_406_337,
                false,
            )
            val tagCheckArgs = arrayOfNulls<Any>(
                if (StringDecoder.decode(976_005_993, 586_886_380, byteArrayOf(), -1_743_842_931, -1_580_945_252, false).toInt() > 1) 2 else 1,
            )
            // The tag and its message are written to fixed slots 0 and 1, so this array needs at
            // least two slots.
            tagCheckArgs[0] = tag
            tagCheckArgs[1] = tagMessage
            ArrayDispatcher.dispatch(null, ArrayDispatcher.EVENT_TRACE_TAG, tagCheckArgs)

            // A new instance is created on every call, and its arguments are set before the
            // transaction so that argsLazy finds them later.
            val fragment = LanteNiaNumFragment()
            val pairs = arrayOfNulls<Pair<*, *>>(1)
            val argsKey = StringDecoder.decode(
                1_332_467_946,
                1_756_462_124,
                1_714_967_791,
                byteArrayOf(),
                false,
            )
            // The args are wrapped under a decoded key into a one-pair array, which the dispatcher
            // then turns into the arguments Bundle.
            pairs[0] = ArrayDispatcher.dispatch(
                null,
                ArrayDispatcher.PairFactoryTag,
                arrayOf<Any?>(argsKey, args),
            ) as Pair<*, *>
            fragment.arguments = ArrayDispatcher.dispatch(
                null,
                ArrayDispatcher.BundleFactoryTag,
                arrayOf<Any?>(pairs),
            ) as Bundle

            // The transaction is begun on the caller's manager. The container id, the fragment and
            // the tag are passed under FragmentArgsTag, then committed under CommitTag.
            val transaction = ArrayDispatcher.dispatch(
                supportFragmentManager,
                ArrayDispatcher.TransactionBeginTag,
                arrayOfNulls<Any>(0),
            ) as FragmentTransaction
            val fragmentToAdd: Fragment = fragment
            ArrayDispatcher.dispatch(
                transaction,
                ArrayDispatcher.FragmentArgsTag,
                arrayOf<Any?>(containerId, fragmentToAdd, tag),
            ) as FragmentTransaction
            ArrayDispatcher.dispatch(transaction, ArrayDispatcher.CommitTag, arrayOfNulls<Any>(0))

            val requestKey = StringDecoder.decode(
                byteArrayOf(),
                -154_491_785,
                -2_087_812_625,
                765_887_361,
                false,
            )
            // The listener ignores the incoming request key string and reads a parcelable result
            // under a decoded key. A missing or null result is skipped, and every other result is
            // forwarded to callback.onResultState.
            val listener: (String, Bundle) -> Unit = { _: String, bundle: Bundle ->
                val resultKey = StringDecoder.decode(
                    2_098_432_028,
                    byteArrayOf(),
                    -1_380_618_147,
                    1_725_383_487,
                    false,
                )
                StringDecoder.decode(-455_027_305, byteArrayOf(-67), 1_734_895_129, false).toInt()
                val result = bundle.getParcelable<LanteNiaInputResult>(resultKey)
                if (result != null) {
                    StringDecoder.decode(-455_027_305, byteArrayOf(-67), 1_734_895_129, false).toInt()
                    callback.onResultState(result)
                }
            }
            // The listener is registered only after the commit call, and the fragment itself is
            // passed with the request key and the listener.
            ArrayDispatcher.dispatch(
                null,
                ArrayDispatcher.ResultListenerTag,
                arrayOf<Any?>(fragmentToAdd, requestKey, listener),
            )
            // The returned fragment is the instance just created, so callers can hold it as a
            // LanteNiaControl without calling find.
            return fragment
        }

        /**
         * 추가된 [LanteNiaNumFragment]를 찾는다.
         *
         * @param supportFragmentManager Fragment manager
         * @return 찾은 [LanteNiaNumFragment] 객체
         */
        fun find(supportFragmentManager: FragmentManager): LanteNiaNumFragment? {
            // Traces the manager, then looks up a fragment by the tag that attachTo uses by
            // default. A fragment attached under a custom tag is not found.
            val message = StringDecoder.decode(
                1_193_532_477,
                byteArrayOf(),
                1_254_647_249,
                762_501_096,
                false,
            )
            val checkArgs = arrayOfNulls<Any>(
                if (StringDecoder.decode(976_005_993, 586_886_380, byteArrayOf(), -1_743_842_931, -1_580_945_252, false).toInt() <= 3) 2 else 3,
            )
            checkArgs[if (StringDecoder.decode(-441_445_278, byteArrayOf(), 1_681_337_293, 121_549_542, false).toInt() > 1) 1 else 0] =
                supportFragmentManager
            checkArgs[if (StringDecoder.decode(byteArrayOf(72), -968_232_163, 1_240_593_450, false).toInt() > 0) 1 else 0] =
                message
            ArrayDispatcher.dispatch(null, ArrayDispatcher.EVENT_TRACE_TAG, checkArgs)

            val tag = StringDecoder.decode(280_718_445, byteArrayOf(), -1_308_357_771, 222_246_976, -739_234_324, false)
            val findArgs = arrayOfNulls<Any>(
                if (StringDecoder.decode(byteArrayOf(72), -968_232_163, 1_240_593_450, false).toInt() > 0) 1 else 0,
            )
            findArgs[if (StringDecoder.decode(-441_445_278, byteArrayOf(), 1_681_337_293, 121_549_542, false).toInt() > 1) 1 else 0] =
                tag
            // The lookup runs on the given manager through FindTag, and the safe cast returns null
            // when nothing is found or the fragment is of another type.
            val fragment = ArrayDispatcher.dispatch(
                supportFragmentManager,
                ArrayDispatcher.FindTag,
                findArgs,
            ) as Fragment?
            return fragment as? LanteNiaNumFragment
        }
    }
}
