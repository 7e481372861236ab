/*
 * Shows a full-screen blocking dialog and connects its button taps to a caller-supplied callback.
 * A caller uses show(), which stores the callback in the shared callbacks map under a fresh
 * request key, passes the arguments and the key in the fragment's Bundle, and shows the fragment
 * at once. onInitView then reads those arguments back and fills in the texts. Each card or header
 * tap takes the callback out of the map, runs it and dismisses the dialog.
 */
package com.selrilia.supersol.presentation.ui.common.dialog

import android.os.Bundle
import android.view.LayoutInflater

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

import com.bumptech.glide.Glide
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseDialogFragment
import com.selrilia.supersol.presentation.base.app.BaseViewModel

import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicInteger

import com.selrilia.supersol.common.nlogger.NLoggerUtil
import unnamed.FragmentSystemAlertDialogBinding
import unnamed.NLoggerClickData
import unnamed.StringDecoder
import com.selrilia.supersol.presentation.model.SystemAlertDialogArgs
import com.selrilia.supersol.presentation.base.navigator.Navigator
import unnamed.resolveString

/**
 * 서비스 차단 시 표시되는 전체화면 다이얼로그입니다.
 *
 * - 화면 전체를 차지하며, 뒤로 가기로 닫히지 않습니다.
 * - 결과 콜백은 requestKey 별로 등록된 콜백으로 전달됩니다.
 */
class SystemAlertDialogFragment : BaseDialogFragment<FragmentSystemAlertDialogBinding>() {

    /**
     * This dialog uses no ViewModel, so the base class gets an empty array. The UI-state and event
     * hooks below stay empty for the same reason.
     */
    override fun getBaseViewModels(): Array<BaseViewModel?> = emptyArray()

    override fun getBindingInflater(): (LayoutInflater) -> FragmentSystemAlertDialogBinding = FragmentSystemAlertDialogBinding::inflate

    override fun onCollectUiState() {}
    override fun onCollectUiEvent() {}

    /**
     * setStyle is called here, before the dialog window is created, so the frameless full-screen
     * theme takes effect.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 전체화면 다이얼로그 스타일 (FullDialog theme)
        setStyle(STYLE_NO_FRAME, R.style.Theme_SuperSol_FullDialog)
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // If the arguments Bundle or its parcelable is missing, error() throws
        // IllegalStateException and the dialog cannot start.
        val systemAlertArgs = arguments?.getParcelable<SystemAlertDialogArgs>(ARG_PARAMS_KEY) ?: error(StringDecoder.STLnxb(712555055, -1613768748, -1743155564, byteArrayOf(), false))
        // The request key is needed to find this dialog's callback in the shared map, so a missing
        // key also fails fast.
        val requestKey = arguments?.getString(ARG_REQUEST_KEY) ?: error(StringDecoder.STLnwx(-1273008261, -555025271, byteArrayOf(), false))
        // With isCancelable false, neither the back button nor a touch outside the dialog
        // dismisses it, so only the handlers below can close it.
        isCancelable = false

        binding.apply {
            // 상단 안내 메시지 (비어 있으면 기본 서비스 차단 안내)
            valueText.text = systemAlertArgs.message.ifBlank { getString(R.string.service_entrance_block_top_msg) }

            // 설명 텍스트 (비어 있으면 기본 문구)
            firstTitle.text = systemAlertArgs.description.ifBlank { getString(R.string.service_entrance_block_bottom_msg) }

            // Each card navigates to its own destination, then runs the stored callback and closes
            // the dialog.
            firstCard.setOnClickListener {
                Navigator(requireActivity()).navigate(StringDecoder.STLnxd(930079416, byteArrayOf(), -1976154389, 1389192011, 738676639, false))
                // remove() returns the callback and drops it in one step, so after the first tap
                // later taps find nothing and run no callback.
                callbacks.remove(requestKey)?.invoke()
                dismiss()
            }

            secondCard.setOnClickListener {
                Navigator(requireActivity()).navigate(StringDecoder.STLnwz(-8433963, byteArrayOf(), 1138322017, 47600743, false))
                callbacks.remove(requestKey)?.invoke()
                dismiss()
            }

            thirdCard.setOnClickListener {
                Navigator(requireActivity()).navigate(StringDecoder.STLnwv(byteArrayOf(), -1221831462, -969469397, false))
                callbacks.remove(requestKey)?.invoke()
                dismiss()
            }

            headerCard.setOnClickListener {
                Navigator(requireActivity()).navigate(StringDecoder.STLnxb(1362493758, 572442308, -886689868, byteArrayOf(), false))
                callbacks.remove(requestKey)?.invoke()
                dismiss()
            }

            // The header label text is resolved against the current Context, and the click handler
            // below resolves it again for the log entry.
            headerText.text = systemAlertArgs.actionButtonText.resolveString(requireContext())
            // The header tap records a click event with the button's resolved text but does not
            // navigate before running the callback.
            headerText.setOnClickListener {
                NLoggerUtil.clickEvent(
                    NLoggerClickData(
                        StringDecoder.STLnxe(311442546, -1972146503, byteArrayOf(), -380783659, -1129013495, false),
                        StringDecoder.STLnxb(190132994, -1925064512, 1971522475, byteArrayOf(), false),
                        systemAlertArgs.actionButtonText.resolveString(requireContext())
                    )
                )
                callbacks.remove(requestKey)?.invoke()
                dismiss()
            }

            // Glide loads the block illustration into the footer icon and ties the request to that
            // view's lifecycle.
            Glide.with(footerIcon)
                .load(R.drawable.img_show_block)
                .into(footerIcon)
        }
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.STLnxa(1870230575, -1841255713, byteArrayOf(), 198775263, false)

        @JvmField
        val ARG_PARAMS_KEY: String = StringDecoder.STLnwz(-919356866, byteArrayOf(), -36641777, 1002980493, false)

        @JvmField
        val ARG_REQUEST_KEY: String = StringDecoder.STLnxb(-375085007, -1528503583, -496257698, byteArrayOf(), false)

        /**
         * The counter is shared across all dialogs, so each show() call gets a distinct suffix,
         * even across threads.
         */
        @JvmField
        val requestCounter = AtomicInteger()

        // requestKey -> 버튼 클릭 시 호출할 콜백
        @JvmField
        val callbacks: WeakHashMap<String, () -> Unit> = WeakHashMap()

        /**
         * The callback is registered before the fragment exists, so it is already in the map by
         * the time any button can be tapped.
         */
        fun show(
            manager: FragmentManager,
            dialogArgs: SystemAlertDialogArgs,
            tag: String = StringDecoder.STLnxf(-1347351682, -785215898, 961250293, byteArrayOf(), 1180629259, false),
            callback: () -> Unit,
        ) {
            val requestKey = generateRequestKey()
            callbacks[requestKey] = callback

            val fragment = SystemAlertDialogFragment().apply {
                arguments = bundleOf(
                    StringDecoder.STLnwx(2031766531, -1785325095, byteArrayOf(), false) to dialogArgs,
                    StringDecoder.STLnww(-272201816, byteArrayOf(), 1814483, false) to requestKey,
                )
            }

            // showNow commits the transaction at once rather than queuing it.
            fragment.showNow(manager, tag)
        }

        /**
         * Keys count up from one: the first call returns "req-1" and the next returns "req-2".
         */
        private fun generateRequestKey(): String {
            val suffix = requestCounter.incrementAndGet()
            return "req-$suffix"
        }
    }
}
