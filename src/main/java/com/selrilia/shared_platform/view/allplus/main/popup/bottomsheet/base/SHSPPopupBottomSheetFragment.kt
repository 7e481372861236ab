/*
 * Shows a given child fragment inside a Material bottom-sheet dialog, configured through the
 * nested Builder, whose build stores itself on the new dialog. In onAttach the builder's values
 * are copied into the dialog's fields, and the host activity's dim overlay is switched on unless
 * dim removal was requested. onCreateView inflates the container layout and adds the content
 * fragment to it; a SHSPMainBaseFragment also receives the data, the menu id and a close callback.
 * onResume forces the sheet open and dismisses it once it is swiped hidden. dismiss,
 * dismissAllowingStateLoss and onCancel each notify the listener with refreshFlag and then clear
 * the dim.
 */
package com.selrilia.shared_platform.view.allplus.main.popup.bottomsheet.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.presentation.base.BaseActivity
import com.selrilia.shared_platform.view.allplus.base.SHSPPlusBaseActivity
import com.selrilia.shared_platform.view.allplus.main.panel.base.SHSPMainBaseFragment
import org.json.JSONArray
import org.json.JSONObject

/**
 * description : bottomsheet fragment popup type
 */
class SHSPPopupBottomSheetFragment<T : Fragment> : BottomSheetDialogFragment() {

    private lateinit var binding: ShspFragmentPopupBottomsheetBinding
    /**
     * Set only by Builder.build and read only by initValues in onAttach, so it must be assigned
     * before the fragment attaches; if it is null, every copied field becomes null.
     */
    var builder: Builder<T>? = null
    var bottomSheet: FrameLayout? = null
    var sheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    var mRootActivity: Activity? = null
    /**
     * The dim is shown and cleared only when this is exactly false, so a null copied from a
     * missing builder skips the dim entirely.
     */
    var mRemoveDim: Boolean? = false
    var mContentsfragment: Fragment? = null
    var mData: JSONArray? = null
    var mObjectData: JSONObject? = null
    var mBottomSheetListener: BottomSheetListener? = null
    /**
     * Handed to the listener on every dismissal; it stays true unless the content fragment's close
     * callback overwrites it.
     */
    var refreshFlag = true
    /**
     * When true, closeDim waits 500 ms before clearing the activity dim; it is set false when the
     * sheet is swiped hidden or when the content closes with delayDim false.
     */
    var delayDimFlag = true
    var menuId: String? = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before the dim check below, which reads mRemoveDim and mRootActivity from the
        // builder.
        initValues()

        if (mRemoveDim == false) {
            mRootActivity?.let { mActivity ->
                if (mActivity is BaseActivity<*>) mActivity.setBottomSheetDimView(true, 10)
                if (mActivity is SHSPPlusBaseActivity) mActivity.setBottomSheetDimView(true, 10)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog already exists at this point, so its window can take the sheet's enter and
        // exit animation.
        dialog?.window?.attributes?.windowAnimations =
            R.style.SHSPBottomSheetDialogAnimation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting the theme in onCreate puts it in place before onCreateDialog builds the dialog.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.SHSPBottomSheetDialogTheme
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // The sheet container is only in the layout once the dialog is shown, so it is looked up
        // here by Material's design_bottom_sheet id.
        dialog.setOnShowListener { it ->
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet: FrameLayout? =
                bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                // expand to full height when the first data item has a non-empty "shplusEpupU" value
                val isRootView = mData?.
                    optJSONObject(0)?.
                    optString("shplusEpupU")?.
                    isNotEmpty() ?: false
                // For example, [{"shplusEpupU":"a"}] gives true, while a null mData, an empty
                // array or a first item without that key gives false, because optString returns an
                // empty string for a missing key.
                if (isRootView) {
                    var behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(bottomSheet)
                    val layoutParams: ViewGroup.LayoutParams = bottomSheet.layoutParams
                    // The height is written back through layoutParams so the sheet fills the
                    // screen, and the expanded state opens it to that full height.
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    bottomSheet.layoutParams = layoutParams
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is a hand-written inner class; setLayout must run before root or the
        // contents container are read.
        binding = ShspFragmentPopupBottomsheetBinding()
        binding.setLayout(inflater, container, R.layout.shsp_fragment_popup_bottomsheet)
        // Runs after the binding exists, because initialize adds the content fragment into
        // binding.shspBottomsheetContents.
        initialize()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the behavior and the state callback are fetched and set
        // again each time the fragment comes back to the front.
        bottomSheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
        bottomSheet?.let {
            it.setBackgroundColor(Color.TRANSPARENT)
            sheetBehavior = BottomSheetBehavior.from(it)
            sheetBehavior?.let { behavior ->
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed, a downward drag goes straight to hidden instead of stopping
                // at the peek height.
                behavior.setSkipCollapsed(true)

                // The content fragment gets the behavior so it can drive the sheet's state itself.
                mContentsfragment?.let { fragment ->
                    if(mContentsfragment is SHSPMainBaseFragment)
                        (mContentsfragment as SHSPMainBaseFragment).mBehavior = behavior
                }

                behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // The sheet is already off screen, so the dim is cleared at once instead
                        // of after the delay.
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            delayDimFlag = false
                            dismissAllowingStateLoss()
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        mBottomSheetListener?.dismiss(refreshFlag)
        closeDim()
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        mBottomSheetListener?.dismiss(refreshFlag)
        closeDim()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        mBottomSheetListener?.dismiss(refreshFlag)
        closeDim()
    }

    /**
     * With delayDimFlag true, setBottomSheetDimView(false, 50) runs after 500 ms; with it false,
     * setBottomSheetDimView(false, 0) runs immediately.
     */
    fun closeDim() {
        if (mRemoveDim == false) {
            mRootActivity?.let { mActivity ->
                if (mActivity is BaseActivity<*>) {
                    if (delayDimFlag) {
                        // The posted runnable holds its own reference to the activity, so it still
                        // runs after this fragment is gone.
                        Handler().postDelayed(Runnable {
                            (mActivity as BaseActivity<*>).setBottomSheetDimView(
                                false,
                                50
                            )
                        }, 500)
                    } else {
                        mActivity.setBottomSheetDimView(false, 0)
                    }
                }
                if (mActivity is SHSPPlusBaseActivity) {
                    if (delayDimFlag) {
                        Handler().postDelayed(Runnable {
                            (mActivity as SHSPPlusBaseActivity).setBottomSheetDimView(
                                false,
                                50
                            )
                        }, 500)
                    } else {
                        mActivity.setBottomSheetDimView(false, 0)
                    }
                }
            }
        }
    }

    protected fun initialize() {
        dialog?.let {
            // requestWindowFeature has to come before the dialog's content is set; the dialog
            // exists by the time onCreateView calls this.
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val window: Window? = it.window
            // This is the dialog window's own dim, separate from the activity dim view switched on
            // in onAttach.
            window?.setDimAmount(0.7f)
        }

        // Only a SHSPMainBaseFragment receives the data, the menu id and the close callback; any
        // other fragment is added without them.
        mContentsfragment?.let { fragment ->
            if(fragment is SHSPMainBaseFragment) {
                fragment.mData = mData
                fragment.mObjectData = mObjectData
                fragment.menuId = menuId
                // The flags are stored before dismissal so that the listener and closeDim act on
                // the values the content chose.
                fragment.mBottomSheetPopupListener = (object : SHSPMainBaseFragment.SHSPBottomSheetPopupListener {
                    override fun close(refresh: Boolean, delayDim: Boolean) {
                        refreshFlag = refresh
                        delayDimFlag = delayDim

                        dismissAllowingStateLoss()
                    }
                })
            }

            // It is added to the child fragment manager, so the content fragment's lifecycle
            // follows this sheet's.
            childFragmentManager.beginTransaction().add(binding.shspBottomsheetContents.id, fragment)
                .commitAllowingStateLoss()
        }

        initView()
    }

    /**
     * Copies the builder's values into this fragment's fields; a null builder leaves all of them
     * null.
     */
    private fun initValues() {
        mContentsfragment = builder?.fragment
        mBottomSheetListener = builder?.getMListener()
        mRootActivity = builder?.getActivity()
        mData = builder?.getData()
        mObjectData = builder?.getObjectData()
        mRemoveDim = builder?.getRemoveDim()
        menuId = builder?.getMenuId()
    }

    private fun initView() {
    }

    /**
     * Called from each dismissal path with the current refreshFlag.
     */
    interface BottomSheetListener {
        fun dismiss(refresh: Boolean)
    }

    /**
     * Only the content fragment is required; the other values default to null, false, null, false
     * and an empty menu id.
     */
    class Builder<T : Fragment>(
        val fragment: T
    ) {
        private var mListener: BottomSheetListener? = null
        private var activity: Activity? = null
        private var data: JSONArray? = null
        private var removeDim = false
        internal var objectData: JSONObject? = null
        private var menuId = ""

        fun getActivity() = activity
        fun getData() = data
        fun getObjectData() = objectData
        fun getRemoveDim() = removeDim
        fun getMListener() = mListener
        fun getMenuId() = menuId
        /**
         * Returns Unit, so it cannot be chained; setMenuId_2 does the same assignment and returns
         * the builder.
         */
        fun setMenuId(menuId: String) {
            this.menuId = menuId
        }

        fun setActivity(activity: Activity): Builder<T> {
            this.activity = activity
            return this
        }

        fun setData(data: JSONArray): Builder<T> {
            this.data = data
            return this
        }

        fun setObjectData(data: JSONObject): Builder<T> {
            this.objectData = data
            return this
        }

        fun setRemoveDim(isRemove: Boolean): Builder<T> {
            this.removeDim = isRemove
            return this
        }

        fun setListener(listener: BottomSheetListener): Builder<T> {
            this.mListener = listener
            return this
        }

        /**
         * The builder itself is attached to the dialog rather than written into an arguments
         * Bundle, so its values exist only in memory.
         */
        fun build(): SHSPPopupBottomSheetFragment<T> {
            val dialog = SHSPPopupBottomSheetFragment<T>()
            dialog.builder = this
            return dialog
        }

        fun setMenuId_2(menuId: String): Builder<T> {
            this.menuId = menuId
            return this
        }
    }

    inner class ShspFragmentPopupBottomsheetBinding {
        lateinit var root: View
        lateinit var shspBottomsheetContents: FrameLayout

        /**
         * Inflates without attaching to the container, because the fragment returns root itself
         * from onCreateView.
         */
        open fun setLayout(inflater: LayoutInflater, container: ViewGroup?, layoutId: Int) {
            root = inflater.inflate(layoutId, container, false)

            shspBottomsheetContents = root.findViewById(R.id.shsp_bottomsheet_contents)
        }
    }
}
