/*
 * Shows a bottom-sheet popup with two HTML-formatted texts taken from a JSON payload, and closes
 * it after a timer or when the close button is tapped. onCreateView inflates the layout through
 * the inner binding holder and fills the texts from mObjectData before calling the base class.
 * bindSection wires the close button. Both the timer and the button end in closePopup, which hands
 * the close to mBottomSheetPopupListener. onViewCreated clears the shared showingEventPopup flag
 * on SHSPOneEventPopupData.
 */
package com.selrilia.shared_platform.view.allplus.main.popup.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.lifecycle.lifecycleScope
import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.components.SHSPTextView
import com.selrilia.shared_platform.network.ajax.SHSPOneEventPopupData
import com.selrilia.shared_platform.view.allplus.main.panel.base.SHSPMainBaseFragment
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

class SHSPBridgePopupFragment : SHSPMainBaseFragment() {
    companion object {
        fun newInstance(): SHSPBridgePopupFragment {
            val args = Bundle()
            val fragment = SHSPBridgePopupFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override val pannelCode: Int
        get() = 9
    override val pannelName: String
        get() = "중개업 안내 팝업"
    /**
     * Assigned in onCreateView, so calling setBridgeData before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ShspFragmentPopupBridgeBinding
    override fun addApiListener() {
        // service api 연결이 필요한 경우 등록
    }

    override fun removeApiListener() {
        // service api 끊어짐에 따른 후처리 함수 구현
    }
    override fun requestAssetData() {
        // service api 연결 login 상태에서 실행 '자산 업데이트'
    }

    /////////////////////////////////////////////////
    // view binding for auto completion
    /////////////////////////////////////////////////
    inner class ShspFragmentPopupBridgeBinding {
        lateinit var root: View
        lateinit var shspPopupBridgeTopClose: ImageButton
        lateinit var shspPopupBridgeTextMain: SHSPTextView
        lateinit var shspPopupBridgeTextSub: SHSPTextView

        /**
         * Views are looked up inside the freshly inflated root. Inflating with attachToRoot false
         * lets onCreateView return that root itself.
         */
        fun setLayout(
            inflater: LayoutInflater,
            layoutId: Int,
            rootView: ViewGroup?
        ) {
            root = inflater.inflate(layoutId, rootView, false)
            shspPopupBridgeTopClose = root.findViewById(R.id.shsp_popup_bridge_top_close)
            shspPopupBridgeTextMain = root.findViewById(R.id.shsp_popup_bridge_text_main)
            shspPopupBridgeTextSub = root.findViewById(R.id.shsp_popup_bridge_text_sub)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = ShspFragmentPopupBridgeBinding().apply {
            setLayout(inflater, R.layout.shsp_fragment_popup_bridge, container)
        }
        // This runs only after binding is assigned above, because setBridgeData writes into its
        // text views. When mObjectData is null the texts stay as inflated and no timer starts.
        val panelData = mObjectData
        panelData?.let {
            setBridgeData(it)
        }
        super.onCreateView(inflater, container, savedInstanceState)

        return binding.root
    }

    override fun bindSection() {
        binding.shspPopupBridgeTopClose.setOnClickListener {
            closePopup()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        SHSPOneEventPopupData.instance().showingEventPopup = false
    }

    fun setBridgeData(data: JSONObject){
        // seconds to milliseconds, 3s by default
        val closeTime = (data.optDouble("showTimer", 3.0) * 1000).toLong()
        data.optString("serviceBridge")
        val bridgeMain = data.optString("serviceBridgeMain")
        val bridgeSub = data.optString("serviceBridgeSub")
        SHSPMainUtil.instance().setHtmlText(binding.shspPopupBridgeTextMain, bridgeMain)
        SHSPMainUtil.instance().setHtmlText(binding.shspPopupBridgeTextSub, bridgeSub)

        // A negative showTimer turns auto-close off, while zero closes almost at once.
        if( closeTime >= 0) {
            // The job lives in the activity's lifecycleScope rather than the fragment's, so it is
            // tied to the activity's lifecycle. If the fragment is detached and activity is null,
            // no timer starts.
            activity?.lifecycleScope?.launch(Dispatchers.Main) {
                delay(closeTime)
                closePopup()
            }
        }
    }

    fun closePopup() {
        // When no listener is set, the call is skipped and the popup stays open.
        mBottomSheetPopupListener?.close(false, false)
    }

}
