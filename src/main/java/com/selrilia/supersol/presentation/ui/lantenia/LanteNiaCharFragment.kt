/*
 * Hosts a character-entry keypad by nesting a LanteNiaClientFragment set to CHAR input and
 * relaying what it reports. attachTo builds the fragment with its arguments bundle, swaps it into
 * a container and registers a result listener that hands any parsed LanteNiaInputResult to the
 * supplied callback. Results from the child enter through handleInput, which passes selected ones
 * on as a fragment result via sendInputResult. The keypad removes itself on a fatal error, on
 * cancel, or when the shared global event bus emits Hide.
 */
package com.selrilia.supersol.presentation.ui.lantenia

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import com.selrilia.supersol.presentation.base.app.BaseFragment
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.ui.lantenia.core.LanteNiaClientFragment
import com.selrilia.supersol.presentation.ui.lantenia.core.LanteNiaInputType
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import unnamed.FlowHelper
import com.selrilia.supersol.presentation.model.LanteNiaErrorMessage
import com.selrilia.supersol.presentation.model.LanteNiaInputResult
import com.selrilia.supersol.presentation.ui.lantenia.LanteNiaInputListener
import com.selrilia.supersol.presentation.ui.lantenia.LanteNiaControl
import com.selrilia.supersol.presentation.ui.lantenia.LanteNiaCharArgs
import unnamed.LanteniaCharDialogBinding
import unnamed.LanteNiaClientFragmentArgs
import unnamed.StringDecoder
import com.selrilia.supersol.presentation.ui.sharedplatform.LanteNiaGlobalEvent
import com.selrilia.supersol.presentation.ui.sharedplatform.LanteNiaGlobalEventBus

/**
 * Implements LanteNiaControl, so reset and dismiss requests act on this fragment and its nested
 * child.
 */
class LanteNiaCharFragment : BaseFragment<LanteniaCharDialogBinding>(), LanteNiaControl {
    /**
     * Reads the arguments parcelable under a decoded key. If there is no arguments bundle or no
     * value under that key, it throws IllegalArgumentException instead of returning null.
     */
    private val argsLazy: Lazy<LanteNiaCharArgs> = lazy {
        arguments?.getParcelable<LanteNiaCharArgs>(
            StringDecoder.decodeTag(
                byteArrayOf(),
                -799318231,
                -1114717087,
                -2039195751,
                396819189,
                false
            )
        ) ?: throw IllegalArgumentException(
            StringDecoder.decodeText(
                byteArrayOf(),
                1911355115,
                -1617753816,
                false
            )
        )
    }
    /**
     * Delegates to argsLazy, so the first read (in onInitView) is where missing arguments fail,
     * and later reads reuse the same instance.
     */
    private val args: LanteNiaCharArgs by argsLazy
    companion object {
        @JvmField
        val keyTagPrimary = StringDecoder.decodeTag(
            byteArrayOf(),
            1755239724,
            728411875,
            7019804,
            -1878527757,
            false
        )
        @JvmField
        val keyTagSecondary = StringDecoder.decodeName(
            416999389,
            byteArrayOf(),
            -458228501,
            1354145885,
            false
        )
        @JvmField
        val keyTagTertiary = StringDecoder.decodeLabel(
            960845134,
            -947566387,
            byteArrayOf(),
            -1243982900,
            false
        )
        /**
         * Built from the same decodeParam arguments that sendInputResult uses for its request key.
         * keyTagTertiary likewise matches the decodeLabel arguments of that method's bundle key.
         */
        @JvmField
        val keyTagQuaternary = StringDecoder.decodeParam(
            1209466779,
            -2058749357,
            -1333084628,
            byteArrayOf(),
            false
        )
        /**
         * The transaction is committed asynchronously, so the returned fragment may not be
         * attached yet when the caller gets it. The default tag comes from the same decodeFlag
         * arguments that find uses.
         */
        fun attachTo(
            manager: FragmentManager,
            containerId: Int,
            args: LanteNiaCharArgs,
            callback: LanteNiaInputListener,
            tag: String = StringDecoder.decodeFlag(
                -1910214198,
                -2018950465,
                -796392271,
                byteArrayOf(),
                -1089899531,
                false
            ),
        ): LanteNiaCharFragment {
            val fragment = LanteNiaCharFragment().apply {
                arguments = bundleOf(
                    StringDecoder.decodeOption(-1724254709, 2117743252, byteArrayOf(), 503521668, -1222706411, false) to args
                )
            }
            manager.beginTransaction()
                .replace(containerId, fragment, tag)
                .commit()
            // Results whose bundle lacks the decoded parcelable key are ignored, and the callback
            // is not called.
            fragment.setFragmentResultListener(
                StringDecoder.decodeName(1050581364, byteArrayOf(), -32997198, 1094950820, false)
            ) { _, bundle ->
                bundle.getParcelable<LanteNiaInputResult>(
                    StringDecoder.decodeTag(byteArrayOf(), 1153781538, -1984855307, -2032603206, -1296079510, false)
                )?.let { callback.onResultState(it) }
            }
            return fragment
        }
        /**
         * Returns null when nothing is registered under the tag or the fragment found is of
         * another type.
         */
        fun find(manager: FragmentManager): LanteNiaCharFragment? = manager
            .findFragmentByTag(
                StringDecoder.decodeFlag(-1910214198, -2018950465, -796392271, byteArrayOf(), -1089899531, false)
            ) as? LanteNiaCharFragment
    }
    /**
     * Looked up again on every access. It is null before onInitView attaches the child or after it
     * is gone, and callers then skip the reset silently.
     */
    private val lanteNiaControl: LanteNiaClientFragment?
        get() = LanteNiaClientFragment.find(childFragmentManager)
    /**
     * InputChanged, Done, DoneForSPlus and InputError are forwarded unchanged. FatalError is
     * forwarded and then closes the keypad. Shown is replaced by a measured height. Any other
     * type, such as Cancel, is dropped.
     */
    internal fun handleInput(event: LanteNiaInputResult) {
        Timber.d("handleInput ${event::class.simpleName}")
        val result = when (event) {
            is LanteNiaInputResult.InputChanged -> {
                event
            }
            is LanteNiaInputResult.Done -> {
                event
            }
            is LanteNiaInputResult.DoneForSPlus -> {
                event
            }
            is LanteNiaInputResult.FatalError -> {
                // Sent before removal, so the result is set while this fragment is still attached.
                sendInputResult(event)
                dismissKeypad()
                return
            }
            is LanteNiaInputResult.Shown -> {
                // Report the keypad height once the layout has been drawn
                binding.root.post {
                    // For example, a root view laid out at 720 px sends Shown(720), whatever
                    // height the incoming event carried.
                    sendInputResult(LanteNiaInputResult.Shown(binding.root.height))
                }
                return
            }
            is LanteNiaInputResult.InputError -> {
                event
            }
            else -> return
        }
        sendInputResult(result)
    }
    private fun sendInputResult(lrt: LanteNiaInputResult) {
        setFragmentResult(
            StringDecoder.decodeParam(1209466779, -2058749357, -1333084628, byteArrayOf(), false),
            bundleOf(
                StringDecoder.decodeLabel(960845134, -947566387, byteArrayOf(), -1243982900, false) to lrt
            )
        )
    }
    /**
     * Removes this fragment through the manager that holds it, with an asynchronous commit.
     * Calling it again before the commit runs queues another removal.
     */
    override fun dismissKeypad() {
        parentFragmentManager
            .beginTransaction()
            .remove(this)
            .commit()
    }
    /**
     * Cancel is sent before removal so listeners learn why the keypad closed.
     */
    override fun cancelKeypad() {
        sendInputResult(LanteNiaInputResult.Cancel)
        dismissKeypad()
    }
    /**
     * The change argument is not read here. The method only logs and clears the child's input.
     */
    override fun setPasswordError(change: LanteNiaErrorMessage) {
        Timber.i(StringDecoder.decodeLabel(421709791, 2106736046, byteArrayOf(), 127967549, false))
        lanteNiaControl?.resetInput()
    }
    override fun resetInput() {
        lanteNiaControl?.resetInput()
    }

    /**
     * No view models, so the base class has none to manage.
     */
    override fun getBaseViewModels(): Array<BaseViewModel?> {
        return emptyArray()
    }

    override fun getBindingInflater(): (inflater: LayoutInflater) -> LanteniaCharDialogBinding =
        LanteniaCharDialogBinding::inflate

    override fun onCollectUiState() {

    }

    /**
     * Collection is tied to viewLifecycleOwner, so it stops when the view is destroyed. Every
     * event other than Hide is ignored.
     */
    override fun onCollectUiEvent() {
        FlowHelper.collectWithLifecycle(
            LanteNiaGlobalEventBus.lanteNiaGlobalEvents,
            viewLifecycleOwner,
            FlowCollector<LanteNiaGlobalEvent> { event ->
                if (event == LanteNiaGlobalEvent.Hide) {
                    dismissKeypad()
                }
            }
        )
    }
    /**
     * Copies the length limits, encryption type and isUniSE2E from this fragment's arguments into
     * the child. handleInput is the child's callback, which routes all child input through the
     * filtering above.
     */
    override fun onInitView(savedInstanceState: Bundle?) {
        LanteNiaClientFragment.attachTo(
            childFragmentManager,
            binding.fragmentContainer.id,
            LanteNiaClientFragmentArgs(
                inputType = LanteNiaInputType.CHAR,
                minInputLength = args.minInputLength,
                maxInputLength = args.maxInputLength,
                encryptType = args.encryptType,
                isUniSE2E = args.isUniSE2E,
            ),
            this::handleInput
        )
    }
}
