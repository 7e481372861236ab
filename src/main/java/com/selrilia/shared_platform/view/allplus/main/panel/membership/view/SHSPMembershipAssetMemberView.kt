/*
 * A custom view that shows one membership asset row: a title, a description, an animated amount, a
 * unit and an icon, plus a toggle that switches between the amount area and a hidden-contents
 * area. Construction inflates one of two layouts, chosen by type, and binds its child views
 * through the inner binding holder. Callers fill the row with setAssetData and setHiddenData.
 * showOnOffButton then picks which control is visible, and showAssetView swaps visibility and
 * click handlers. The stored click listeners only take effect when showAssetView runs, so it
 * should follow both setters.
 */
package com.selrilia.shared_platform.view.allplus.main.panel.membership.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ToggleButton

import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.components.SHSPTextView
import com.selrilia.shared_platform.core.SHSPBaseActivity
import com.selrilia.shared_platform.utils.SHSPCommonUtil
import com.selrilia.shared_platform.view.allplus.base.SHSPPlusBaseView
import com.selrilia.shared_platform.view.allplus.main.panel.membership.SHSPMainMembershipFragment
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil

import net.lanvador.widget.CXSlotAnimatedTextView

import org.json.JSONObject

class SHSPMembershipAssetMemberView : SHSPPlusBaseView {
    /**
     * Used only to reach the hosting activity for the hidden-area click. It stays null under the
     * constructors that take no fragment, and then that click does nothing.
     */
    protected var mFragment: SHSPMainMembershipFragment? = null
    /**
     * initialize reads this to choose the layout, so it must be assigned before initialize runs.
     * Only the four-argument constructor sets it; all other constructors get the default layout.
     */
    var type: SHSPMainMembershipFragment.AssetType? = null
    private lateinit var binding: ShspMainMembershipSectionAssetMemberItemBinding
    var clickListenerHidden: OnClickListener? = null
    var clickListenerAmount: OnClickListener? = null
    /**
     * Defaults to a no-op. changeHiddenStatus calls it with the new checked state after the view
     * has been updated.
     */
    var hiddenChangeListener:((Boolean)->Unit) = {}

    /**
     * Each constructor force-unwraps context, so a null context throws before any layout is
     * inflated.
     */
    constructor(context: Context?) : super(context!!) {
        initialize(context)
    }

    constructor(context: Context?, attr: AttributeSet?) : super(context!!, attr) {
        initialize(context)
    }

    constructor(context: Context?, attr: AttributeSet?, defStyle: Int) : super(
        context!!,
        attr,
        defStyle
    ) {
        initialize(context)
    }

    constructor(
        context: Context?,
        fragment: SHSPMainMembershipFragment?
    ) : super(context!!) {
        mFragment = fragment
        initialize(context)
    }

    /**
     * Fragment and type are assigned before initialize because the layout choice depends on type;
     * POINT selects the new item layout.
     */
    constructor(
        context: Context?,
        fragment: SHSPMainMembershipFragment?,
        type: SHSPMainMembershipFragment.AssetType,
    ) : super(context!!) {
        mFragment = fragment
        this.type = type
        initialize(context)
    }

    /**
     * Calling this again would inflate and add a second root while the binding moves to the new
     * one.
     */
    fun initialize(context: Context?) {
        binding = ShspMainMembershipSectionAssetMemberItemBinding()
        if (type == SHSPMainMembershipFragment.AssetType.POINT) {
            binding.setLayout(context, R.layout.shsp_main_membership_section_asset_member_new_item)
        } else {
            binding.setLayout(context, R.layout.shsp_main_membership_section_asset_member_item)
        }
        addView(binding.root)
        initView()
    }

    fun setAssetData(
        title: String, description: String,
        amount: Long?, unit: String, iconImgResId: Int,
        toggleListener: View.OnClickListener,
        amountListener: View.OnClickListener
    ) {
        binding.shspMembershipAssetMemberTitle.text = title
        if (!TextUtils.isEmpty(description)) {
            var tempDescription = description
            // Only one replacement applies: the second phrase is shortened only when the first is
            // absent. replace changes every occurrence of the matched phrase.
            if (tempDescription.contains("이용대금명세서")) {
                tempDescription = description.replace("이용대금명세서", "이용대금")
            } else if (tempDescription.contains("결제예정금액")) {
                tempDescription = description.replace("결제예정금액", "결제예정")
            }
            // Spaces become non-breaking so the description does not wrap between words. An empty
            // description leaves the earlier text unchanged.
            binding.shspMembershipAssetMemberDescription.text =
                tempDescription.replace(" ", "\u00A0").trim()
        }
        // A null amount keeps whatever amount text was already shown. Otherwise the same formatted
        // string is set directly and also handed to breaking.
        if (amount != null) {
            binding.shspMembershipAssetMemberAmount.text =
                SHSPCommonUtil.parseIntergerToMoney(amount)
            binding.shspMembershipAssetMemberAmount.breaking(
                SHSPCommonUtil.parseIntergerToMoney(amount)
            )
        }
        binding.shspMembershipAssetMemberUnit.text = unit
        binding.shspMembershipAssetMemberIcon.setImageResource(iconImgResId)
        binding.shspMembershipAssetMemberMore.isHapticFeedbackEnabled = true
        // The more button gives haptic feedback first and then forwards the click to the caller's
        // toggleListener.
        binding.shspMembershipAssetMemberMore.setOneClickListener { it ->
            SHSPCommonUtil.setHaptic(it)
            toggleListener.onClick(it)
        }
        // setHiddenData installs the same handler again, replacing this one, so check changes
        // always go through changeHiddenStatus.
        binding.shspMembershipAssetMemberToggle.setOnCheckedChangeListener { buttonView, isChecked ->
            changeHiddenStatus(isChecked)
        }
        // Stored here, not attached; showAssetView(true) attaches it to the amount layout.
        this.clickListenerAmount = amountListener
    }

    /**
     * Only calls breaking with the formatted value and does not set the text directly, unlike
     * setAssetData.
     */
    fun animationAmount(amount: Long) {
        binding.shspMembershipAssetMemberAmount.breaking(SHSPCommonUtil.parseIntergerToMoney(amount))
    }

    fun setPointHiddenData(contents: JSONObject) {
        setHiddenData(contents)
    }

    /**
     * optString gives an empty text when the key is missing.
     */
    fun setHiddenData(contents: JSONObject) {
        binding.shspMembershipAssetMemberHiddenContents.text = contents.optString("sraFstCotTt")
        binding.shspMembershipAssetMemberToggle.isHapticFeedbackEnabled = true
        binding.shspMembershipAssetMemberToggle.setOnClickListener { it ->
            SHSPCommonUtil.setHaptic(it)
        }
        binding.shspMembershipAssetMemberToggle.setOnCheckedChangeListener { buttonView, isChecked ->
            changeHiddenStatus(isChecked)
        }
        // The listener captures contents and navigates with code "10" only when the fragment's
        // activity is an SHSPBaseActivity. It takes effect once showAssetView(false) attaches it.
        clickListenerHidden = OnClickListener {
            mFragment?.activity?.let { activity ->
                if (activity is SHSPBaseActivity) {
                    SHSPMainUtil.instance().movePage(activity, contents, "10")
                }
            }
        }
    }

    /**
     * Exactly one of the more button and the toggle is visible at a time.
     */
    fun showOnOffButton(flag: Boolean) {
        if (flag) {
            binding.shspMembershipAssetMemberMore.visibility = View.GONE
            binding.shspMembershipAssetMemberToggle.visibility = View.VISIBLE
        } else {
            binding.shspMembershipAssetMemberMore.visibility = View.VISIBLE
            binding.shspMembershipAssetMemberToggle.visibility = View.GONE
        }
    }

    /**
     * Setting isChecked to a different value fires the checked-change listener, which calls
     * changeHiddenStatus. That re-enters here with the same value, which changes nothing further,
     * and notifies hiddenChangeListener. So programmatic calls that change the state also notify
     * the caller.
     */
    fun showAssetView(isShow: Boolean) {
        binding.shspMembershipAssetMemberToggle.isChecked = isShow
        binding.shspMembershipAssetMemberToggle.isSelected = isShow
        if (isShow) {
            binding.shspAssetMemberAmountView.visibility = View.VISIBLE
            binding.shspMembershipAssetMemberHiddenLayout.visibility = View.GONE
            // Listeners are swapped so only the visible area responds to clicks. They are read at
            // this moment, so a listener assigned later is not used until showAssetView runs
            // again.
            binding.shspMembershipAssetMemberAmountLayout.setOnClickListener(clickListenerAmount)
            binding.shspMembershipAssetMemberHiddenLayout.setOnClickListener(null)
        } else {
            binding.shspAssetMemberAmountView.visibility = View.GONE
            binding.shspMembershipAssetMemberHiddenLayout.visibility = View.VISIBLE
            binding.shspMembershipAssetMemberAmountLayout.setOnClickListener(null)
            binding.shspMembershipAssetMemberHiddenLayout.setOnClickListener(clickListenerHidden)
        }
    }

    fun initView() {

    }

    /**
     * The view is updated before the listener is told, so the callback sees the new visibility.
     */
    fun changeHiddenStatus(check: Boolean){
        showAssetView(check)
        hiddenChangeListener.invoke(check)
    }

    /**
     * A hand-written view holder whose fields are all lateinit; any access before setLayout
     * throws.
     */
    inner class ShspMainMembershipSectionAssetMemberItemBinding {
        lateinit var shspMembershipAssetMemberTitle: SHSPTextView
        lateinit var shspMembershipAssetMemberDescription: SHSPTextView
        lateinit var shspMembershipAssetMemberAmount: CXSlotAnimatedTextView
        lateinit var shspMembershipAssetMemberUnit: SHSPTextView
        lateinit var shspMembershipAssetMemberIcon: ImageView
        lateinit var shspMembershipAssetMemberMore: ImageButton
        lateinit var shspMembershipAssetMemberToggle: ToggleButton
        lateinit var shspMembershipAssetMemberHiddenContents: SHSPTextView
        lateinit var shspMembershipAssetMemberAmountLayout: LinearLayout
        lateinit var shspMembershipAssetMemberHiddenLayout: LinearLayout
        lateinit var root: View
        lateinit var shspAssetMemberAmountView: LinearLayout

        fun setLayout(context: Context?,resId: Int){
            // The parent is passed so the layout params resolve, but attachToRoot is false, which
            // is why initialize calls addView itself.
            root = LayoutInflater.from(context).inflate(resId, this@SHSPMembershipAssetMemberView, false)
            shspMembershipAssetMemberTitle = root.findViewById(R.id.shsp_membership_asset_member_title)
            shspMembershipAssetMemberDescription = root.findViewById(R.id.shsp_membership_asset_member_description)
            shspMembershipAssetMemberAmount = root.findViewById(R.id.shsp_membership_asset_member_amount)
            shspMembershipAssetMemberUnit = root.findViewById(R.id.shsp_membership_asset_member_unit)
            shspMembershipAssetMemberIcon = root.findViewById(R.id.shsp_membership_asset_member_icon)
            shspMembershipAssetMemberMore = root.findViewById(R.id.shsp_membership_asset_member_more)
            shspMembershipAssetMemberToggle = root.findViewById(R.id.shsp_membership_asset_member_toggle)
            shspMembershipAssetMemberHiddenContents = root.findViewById(R.id.shsp_membership_asset_member_hidden_contents)
            shspMembershipAssetMemberAmountLayout = root.findViewById(R.id.shsp_membership_asset_member_amount_layout)
            shspMembershipAssetMemberHiddenLayout = root.findViewById(R.id.shsp_membership_asset_member_hidden_layout)
            // Both item layouts are expected to contain every id looked up here, since each field
            // is declared non-null.
            shspAssetMemberAmountView = root.findViewById(R.id.shsp_membership_asset_member_amount_view)
        }
    }
}
