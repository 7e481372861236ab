/*
 * A RelativeLayout tab that inflates its own layout through the inner binding holder and adds the
 * inflated root as its only child. Each constructor calls initialize, so the binding is ready
 * before any outside call. After that, setData fills the label, width and visibility and stores
 * the type, which getType returns. setTabSelect then switches the selected state on and off.
 */
package com.selrilia.shared_platform.view.allplus.main.popup.center.view.alimi

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.components.SHSPTextView
import com.selrilia.shared_platform.view.allplus.main.panel.base.SHSPMainBaseFragment
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil

class SHSPCommonAlimiSettingTabView : RelativeLayout {
    /**
     * Set only by the constructor that takes a fragment; null after the other three.
     */
    private var mFragment: SHSPMainBaseFragment? = null
    private lateinit var binding: ShspMainCommonPopupAlimiSettingTabBinding
    /**
     * Stays null until setData runs.
     */
    var mType: SHSPMainUtil.AlimiSettingType? = null

    // constructor
    constructor(context: Context) : super(context) {
        initialize(context)
    }

    constructor(context: Context, fragment: SHSPMainBaseFragment?) : super(context) {
        mFragment = fragment
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initialize(context)
    }

    // Initialize
    fun initialize(context: Context) {
        // A new holder is made on each call, so every call inflates and adds one more root child.
        binding = ShspMainCommonPopupAlimiSettingTabBinding()

        binding.setLayout(context, R.layout.shsp_main_common_popup_alimi_setting_tab)
        // Inflating with this view as parent but without attaching gives the root layout params
        // generated by this RelativeLayout; setData depends on those params being non-null.
        addView(binding.root)
        initView()
    }

    fun setData(index: Int, type: SHSPMainUtil.AlimiSettingType, buttonWidth: Int, visible: Int) {
        mType = type

        binding.shspCommonAlimiSettingTab.text = type.title
        binding.root.apply {
            // The existing params object is changed in place, for example buttonWidth 240 makes
            // the root 240 pixels wide.
            layoutParams.apply {
                this.width = buttonWidth
            }
            // Takes an android.view.View visibility constant as given.
            this.visibility = visible
        }
    }

    fun setTabSelect(isSelect: Boolean) {
        // Both the root and the label get the flag, so selector drawables or colours on either one
        // react.
        binding.root.isSelected = isSelect
        binding.shspCommonAlimiSettingTab.isSelected = isSelect
    }

    fun getType(): SHSPMainUtil.AlimiSettingType? {
        return mType
    }

    fun initView() {
    }

    inner class ShspMainCommonPopupAlimiSettingTabBinding {
        lateinit var root: View
        lateinit var shspCommonAlimiSettingTab: SHSPTextView

        fun setLayout(context: Context, layoutId: Int) {
            root = LayoutInflater.from(context).inflate(layoutId, this@SHSPCommonAlimiSettingTabView, false)

            // The cast throws if the id is missing or the view is not an SHSPTextView.
            shspCommonAlimiSettingTab = root.findViewById(R.id.shsp_common_alimi_setting_tab) as SHSPTextView
        }
    }
}
