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
import com.selrilia.supersol.presentation.model.LanteNiaInputResult as DataState
import unnamed.DisplayUtil
import unnamed.FlowHelper
import unnamed.InputChange
import com.selrilia.supersol.presentation.model.LanteNiaInputResult as Result2
import unnamed.ResultCallback
import unnamed.LanteNiaCallback
import com.selrilia.supersol.presentation.ui.lantenia.LanteNiaCharArgs
import unnamed.LanteNiaCharBinding
import unnamed.LanteNiaClientFragmentArgs
import unnamed.StringDecoder
import unnamed.UiEvent
import unnamed.UiEventHolder

class LanteNiaCharFragment : BaseFragment<LanteNiaCharBinding>(), LanteNiaCallback {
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
        @JvmField
        val keyTagQuaternary = StringDecoder.decodeParam(
            1209466779,
            -2058749357,
            -1333084628,
            byteArrayOf(),
            false
        )
        fun attachTo(
            manager: FragmentManager,
            containerId: Int,
            args: LanteNiaCharArgs,
            callback: ResultCallback,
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
            fragment.setFragmentResultListener(
                StringDecoder.decodeName(1050581364, byteArrayOf(), -32997198, 1094950820, false)
            ) { _, bundle ->
                bundle.getParcelable<DataState>(
                    StringDecoder.decodeTag(byteArrayOf(), 1153781538, -1984855307, -2032603206, -1296079510, false)
                )?.let { callback.onResult(it) }
            }
            return fragment
        }
        fun find(manager: FragmentManager): LanteNiaCharFragment? = manager
            .findFragmentByTag(
                StringDecoder.decodeFlag(-1910214198, -2018950465, -796392271, byteArrayOf(), -1089899531, false)
            ) as? LanteNiaCharFragment
    }
    private val lanteNiaControl: LanteNiaClientFragment?
        get() = LanteNiaClientFragment.find(childFragmentManager)
    internal fun handleInput(event: Result2) {
        Timber.d("handleInput ${event::class.simpleName}")
        val result = when (event) {
            is Result2.Processing -> {
                DataState.Processing(event.progress)
            }
            is Result2.Done -> {
                DataState.Done(event.data)
            }
            is Result2.DoneForSPlus -> {
                DataState.DoneForSPlus(
                    event.encryptedData,
                    event.joinData,
                    event.encryptedDataForSPlus,
                    event.joinDataForSPlus
                )
            }
            is Result2.FatalError -> {
                sendInputResult(DataState.FatalError(event.error, event.message))
                close()
                return
            }
            is Result2.Idle -> {
                // Report the keypad height once the layout has been drawn
                binding.root.post {
                    sendInputResult(DataState.KeypadHeight(DisplayUtil.measureHeight(binding.keypadLayout)))
                }
                return
            }
            is Result2.Failed -> {
                DataState.Failed(event.code, event.message)
            }
            else -> return
        }
        sendInputResult(result)
    }
    private fun sendInputResult(lrt: DataState) {
        setFragmentResult(
            StringDecoder.decodeParam(1209466779, -2058749357, -1333084628, byteArrayOf(), false),
            bundleOf(
                StringDecoder.decodeLabel(960845134, -947566387, byteArrayOf(), -1243982900, false) to lrt
            )
        )
    }
    override fun close() {
        parentFragmentManager
            .beginTransaction()
            .remove(this)
            .commit()
    }
    override fun onCancel() {
        sendInputResult(DataState.Cancelled)
        close()
    }
    override fun onInputChange(change: InputChange) {
        Timber.i(StringDecoder.decodeLabel(421709791, 2106736046, byteArrayOf(), 127967549, false))
        lanteNiaControl?.resetInput()
    }
    override fun onInputReset() {
        lanteNiaControl?.resetInput()
    }

    override fun getBaseViewModels(): Array<BaseViewModel?> {
        return emptyArray()
    }

    override fun getBindingInflater(): (inflater: LayoutInflater) -> LanteNiaCharBinding =
        LanteNiaCharBinding::inflate

    override fun onCollectUiState() {

    }

    override fun onCollectUiEvent() {
        FlowHelper.collectWithLifecycle(
            UiEventHolder.events,
            viewLifecycleOwner,
            FlowCollector<UiEvent> { event ->
                if (event == UiEvent.Close) {
                    close()
                }
            }
        )
    }
    override fun onInitView(savedInstanceState: Bundle?) {
        LanteNiaClientFragment.attachTo(
            childFragmentManager,
            binding.keypadContainer.id,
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
