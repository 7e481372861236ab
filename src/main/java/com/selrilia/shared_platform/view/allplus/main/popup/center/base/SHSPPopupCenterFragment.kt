/*
 * Shows a fragment supplied by the caller inside a centered dialog, configured through the nested
 * Builder. build() stores the Builder on a new dialog. onAttach copies the Builder's values into
 * the m-prefixed fields. onCreateView inflates the layout, gives the data, title and a close
 * callback to the content fragment when it is an SHSPMainBaseFragment, and adds it as a child
 * fragment. onResume may then resize the window from the Builder's height and margin, and each
 * dismissal or cancellation is passed to the CenterPopupListener with a cancel flag.
 */
package com.selrilia.shared_platform.view.allplus.main.popup.center.base

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.view.allplus.main.panel.base.SHSPMainBaseFragment
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil

import org.json.JSONArray
import org.json.JSONObject

/**
 * T only types the content fragment that Builder accepts; the dialog itself keeps that fragment as
 * a plain Fragment.
 */
class SHSPPopupCenterFragment<T : Fragment> : DialogFragment() {
    /**
     * Set by Builder.build before the dialog is attached, because initValues reads it in onAttach.
     */
    var builder: Builder<T>? = null
    var mContentsfragment: Fragment? = null
    var mRootActivity: Activity? = null
    var mData: JSONArray? = null
    var mObjectData: JSONObject? = null
    var mTitle: String? = null
    var mCenterPopupListener: CenterPopupListener? = null

    /* view */
    private lateinit var binding: ShspFragmentPopupCenterBinding
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onCreateView, so the m-fields are filled by the time initialize
        // uses them.
        initValues()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SHSPCenterDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ShspFragmentPopupCenterBinding()
        binding.setLayout(inflater, container, R.layout.shsp_fragment_popup_center)
        initialize()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // -1 means no height was set on the Builder.
        val height = builder?.height ?: -1
        // An unset margin (-1) becomes 0, which keeps the window from being resized below.
        val margin = builder?.margin?.takeIf { it != -1 } ?: 0

        // The window is resized only when both a height and a nonzero margin were given; height
        // 600 with no margin keeps the theme's size.
        if (height != -1 && margin != 0)
            setLayout(height, margin)
    }

    /**
     * 초기화
     */
    protected fun initialize() {
        dialog?.let { dialog ->
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Dims the screen behind the dialog by 0.7; initProperty may then clear the dim flag.
            dialog.window?.setDimAmount(0.7f)
        }


        mContentsfragment?.let { mContentsfragment ->
            if (mContentsfragment is SHSPMainBaseFragment) {
                mContentsfragment.mPopupTitle = mTitle
                mContentsfragment.mData = mData
                mContentsfragment.mObjectData = mObjectData
                // close runs the overridden dismiss, which passes false to the listener, and then
                // passes isCancel.
                mContentsfragment.mCenterPopupListener = (object : SHSPMainBaseFragment.SHSPCenterPopupListener {
                    override fun close(isCancel: Boolean) {
                        dismiss()
                        mCenterPopupListener?.dismiss(isCancel)
                    }
                })
            }

            // The child is placed in the binding's FrameLayout, so the binding must be set up
            // before initialize runs.
            childFragmentManager.beginTransaction().add(binding.shspPopupCenterContents.id, mContentsfragment).commit()
        }

        /* 초기화 */
        initView()
        initProperty()
    }

    override fun dismiss() {
        super.dismiss()
        // A dismiss call from code is passed on as not cancelled; onCancel passes true when the
        // dialog is cancelled.
        mCenterPopupListener?.dismiss(false)

    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        mCenterPopupListener?.dismiss(true)
    }

    /** 속성세팅 */
    private fun initProperty() {
        // The dim is removed when removeDim is true or when builder is null; only an explicit
        // false keeps it.
        if (builder?.removeDim != false) removeDim()
    }

    /**
     * 초기값 설정
     */
    private fun initValues() {
        mContentsfragment = builder?.fragment
        mRootActivity = builder?.activity
        mData = builder?.data
        mTitle = builder?.title
        mObjectData = builder?.objectData
        mCenterPopupListener = builder?.mListener

    }

    /**
     * 타이틀은 Builder에서 설정되며, 여기서는 자신을 반환만 한다
     */
    fun setTitle(title: String?): SHSPPopupCenterFragment<T> {
        // The argument is ignored; the title that is passed on comes from Builder.setTitle through
        // initValues.
        return this
    }

    /** 백그라운드 dim 옵션 제거 */
    private fun removeDim() {
        dialog?.window?.also { window ->
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    /**
     * 레이아웃설정 (fragment에서 공통화)
     * @param height 팝업 높이
     * @param widthMargin 팝업 좌우 마진값
     */
    private fun setLayout(height: Int, widthMargin: Int) {

        // If no activity was set on the Builder, the window keeps its theme size.
        if (mRootActivity != null) {

            // Width is the screen width minus the margin on both sides; 1080 px with a margin of
            // 40 gives 1000 px.
            val width = SHSPMainUtil.instance().getDisplayMetrics(context)!!.let { displayMetrics ->
                displayMetrics.widthPixels - widthMargin * 2
            }

            // -1 asks for the full screen height; any other value is used as a pixel height.
            val keyboardHeight = if (height == -1) {
                SHSPMainUtil.instance().getDisplayMetrics(context)!!.let { displayMetrics ->
                    displayMetrics.heightPixels
                }
            } else {
                height
            }

            dialog!!.window!!.setLayout(width, keyboardHeight)
        }
    }

    /**
     * id 매핑
     */
    private fun initView() {}


    /**
     * 생성자
     */
    class Builder<T : Fragment>(val fragment: T) {
        var activity: Activity? = null
            private set
        var data: JSONArray? = null
            private set
        var objectData: JSONObject? = null
            private set
        var title: String? = null
            private set
        /**
         * The default false keeps the dim.
         */
        var removeDim: Boolean = false
            private set
        /**
         * For height and margin, -1 means unset, and onResume needs both to be set before it
         * resizes.
         */
        var height: Int = -1
            private set
        var margin: Int = -1
            private set
        var mListener: CenterPopupListener? = null
            private set

        fun setActivity(activity: Activity) = apply { this.activity = activity }
        fun setTitle(title: String) = apply { this.title = title }
        fun setData(data: JSONArray?) = apply { this.data = data }
        fun setObjectData(data: JSONObject) = apply { this.objectData = data }
        fun setRemoveDim(isRemove: Boolean) = apply { this.removeDim = isRemove }
        fun setHeight(height: Int) = apply { this.height = height }
        fun setMargin(margin: Int) = apply { this.margin = margin }
        fun setListener(listener: CenterPopupListener) = apply { this.mListener = listener }

        /**
         * Each call creates a new dialog that shares this Builder; values are read only when that
         * dialog attaches.
         */
        fun build(): SHSPPopupCenterFragment<T> {
            return SHSPPopupCenterFragment<T>().also {
                it.builder = this
            }
        }
    }

    /**
     * View holder written by hand; root and shspPopupCenterContents can be used only after
     * setLayout.
     */
    inner class ShspFragmentPopupCenterBinding {
        lateinit var root: View
        lateinit var shspPopupCenterContents: FrameLayout
        fun setLayout(inflater: LayoutInflater, container: ViewGroup?, layoutId: Int) {
            root = inflater.inflate(layoutId, container, false)
            // The inflated layout must contain shsp_popup_center_contents, or this assignment
            // fails.
            shspPopupCenterContents = root.findViewById(R.id.shsp_popup_center_contents)
        }
    }

    /**
     * isCancel is true for onCancel and for a content close(true) call, and false for dismiss().
     */
    interface CenterPopupListener{
        fun dismiss(isCancel : Boolean)
    }
}
