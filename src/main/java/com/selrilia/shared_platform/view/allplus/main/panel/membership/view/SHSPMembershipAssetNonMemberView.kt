/*
 * Shows the my-asset card for a user who is not logged in. initialize builds the hand-written
 * binding, inflates the item layout, attaches the inflated root to this view and then runs the
 * empty initView. The caller fills the card with setData, which sets the title, icon and contents
 * text. setData also wires the more button to haptic feedback followed by the caller's listener.
 * All four constructors call initialize, so the binding is ready right after construction.
 */
package com.selrilia.shared_platform.view.allplus.main.panel.membership.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ToggleButton

import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.components.SHSPTextView
import com.selrilia.shared_platform.utils.SHSPCommonUtil
import com.selrilia.shared_platform.view.allplus.base.SHSPPlusBaseView
import com.selrilia.shared_platform.view.allplus.main.panel.membership.SHSPMainMembershipFragment

/**
 *  멤버십 > 마이 자산(비 로그인)
 */
class SHSPMembershipAssetNonMemberView : SHSPPlusBaseView {

    /**
     * Assigned in initialize, and holds every child view that setData writes to.
     */
    private lateinit var binding: ShspMainMembershipSectionAssetNonmemberItemBinding
    /**
     * Set only by the two-argument constructor and null otherwise; nothing in this class reads it.
     */
    protected var mFragment: SHSPMainMembershipFragment? = null

    constructor(context: Context?): super(context!!) {
        initialize(context)
    }

    constructor(context: Context?, fragment: SHSPMainMembershipFragment?): super(context!!) {
        mFragment = fragment
        initialize(context)
    }

    constructor(context: Context?, attrs: AttributeSet?): super(context!!, attrs) {
        initialize(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int): super(context!!, attrs, defStyleAttr) {
        initialize(context)
    }

    /**
     * setLayout must run before addView, because binding.root is lateinit and reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    fun initialize(context: Context?): Unit {
        binding = ShspMainMembershipSectionAssetNonmemberItemBinding()
        binding.setLayout(context, R.layout.shsp_main_membership_section_asset_nonmember_item)
        addView(binding.root)
        initView()
    }

    /**
     * Each call overwrites the texts and the icon. The toggle's checked-change listener is
     * replaced, not added to, since a CompoundButton holds only one.
     */
    fun setData(category: String, text: String, iconImgResId: Int, listener: OnClickListener): Unit {
        binding.shspMembershipAssetNonmemberTitle.text = category
        binding.shspMembershipAssetNonmemberIcon.setImageResource(iconImgResId)
        binding.shspMembershipAssetNonmemberContents.text = text

        // The click handler below calls setHaptic on this button first and then passes the same
        // view to the caller's listener.
        binding.shspMembershipAssetNonmemberMore.isHapticFeedbackEnabled = true
        setOneClickListener(binding.shspMembershipAssetNonmemberMore){
            SHSPCommonUtil.setHaptic(it)
            listener.onClick(it)
        }

        binding.shspMembershipAssetNonmemberToggle.setOnCheckedChangeListener{ compoundButton, _ ->
            // toggle state changes trigger no action
        }
    }

    fun initView(): Unit {

    }

    /**
     * Holds the card's child views without generated view binding. Every property stays unset
     * until setLayout runs.
     */
    inner class ShspMainMembershipSectionAssetNonmemberItemBinding {
        lateinit var root: View

        lateinit var shspMembershipAssetNonmemberTitle: SHSPTextView
        lateinit var shspMembershipAssetNonmemberIcon: ImageView
        lateinit var shspMembershipAssetNonmemberContents: SHSPTextView
        lateinit var shspMembershipAssetNonmemberMore: ImageButton
        lateinit var shspMembershipAssetNonmemberToggle: ToggleButton

        fun setLayout(context: Context?, layout: Int) {
            // setContentView 대신에 LayoutInflater 사용
            root = LayoutInflater.from(context).inflate(layout, this@SHSPMembershipAssetNonMemberView, false)
            shspMembershipAssetNonmemberTitle = root.findViewById(R.id.shsp_membership_asset_nonmember_title)
            shspMembershipAssetNonmemberIcon = root.findViewById(R.id.shsp_membership_asset_nonmember_icon)
            shspMembershipAssetNonmemberContents = root.findViewById(R.id.shsp_membership_asset_nonmember_contents)
            shspMembershipAssetNonmemberMore = root.findViewById(R.id.shsp_membership_asset_nonmember_more)
            shspMembershipAssetNonmemberToggle = root.findViewById(R.id.shsp_membership_asset_nonmember_toggle)
        }
    }
}
