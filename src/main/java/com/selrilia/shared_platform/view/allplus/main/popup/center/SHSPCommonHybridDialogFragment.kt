/*
 * A center popup fragment that renders a hybrid view inside a frame layout. onCreateView fills an
 * inner binding before calling the base onCreateView, so the frame exists before any base logic
 * runs. bindSection hands mObjectData and its HYBRID_DIALOG_PID value to
 * SHSPMainUtil.initSHPHybridView. Of the listener's callbacks, only closePopup acts: it closes
 * through mCenterPopupListener. Asset loading and API listener hooks are left empty.
 */
package com.selrilia.shared_platform.view.allplus.main.popup.center

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.view.allplus.main.panel.base.SHSPMainBaseFragment
import com.selrilia.shared_platform.view.allplus.main.popup.bottomsheet.SHSPEventPopupFragment
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil

import org.json.JSONObject

/**
 * 하이브리드 뷰 유형 Dialog Popup
 */
open class SHSPCommonHybridDialogFragment : SHSPMainBaseFragment() {


    private lateinit var binding: ShspFragmentPopupCenterHybrid

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = ShspFragmentPopupCenterHybrid()
        binding.setLayout(inflater, container, R.layout.shsp_fragment_popup_center_hybrid)
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun bindSection() {

        // When mObjectData is null, nothing is built and the frame stays empty. A missing
        // HYBRID_DIALOG_PID key gives optString's empty default as the id.
        mObjectData?.let { data: JSONObject ->

            SHSPMainUtil.instance().initSHPHybridView(this,
                binding.shspPopupCenterHybridLayout,
                data.optString("HYBRID_DIALOG_PID"),
                true,
                data,
                {
                },
                object : SHSPEventPopupFragment.OnEventPopupListener {

                    // Success and error events from the hybrid view are ignored.
                    override fun onSuccess() {
                    }

                    override fun onError() {
                    }

                    override fun closePopup() {
                        // The safe call makes a close request do nothing when no center popup
                        // listener is set.
                        mCenterPopupListener?.close(false)
                    }
                })
        }
    }

    /**
     * No assets are requested, because all content comes from mObjectData.
     */
    override fun requestAssetData() {

    }

    override fun addApiListener() {
    }

    override fun removeApiListener() {
    }

    /**
     * Fixed panel code and name that identify this fragment to the base class.
     */
    override val pannelCode: Int
        get() = 20

    override val pannelName: String
        get() = "하이브리드 다이얼로그"

    inner class ShspFragmentPopupCenterHybrid{
        lateinit var root: View
        lateinit var shspPopupCenterHybridLayout: FrameLayout

        fun setLayout(inflater: LayoutInflater, container: ViewGroup?, resId: Int){
            // Inflated unattached, because the returned view is attached to the container by the
            // fragment framework.
            root = inflater.inflate(resId, container, false)
            shspPopupCenterHybridLayout = root.findViewById(R.id.shsp_popup_center_hybrid_layout)
        }
    }
}
