/*
 * Builds a grid of tappable quick-content tiles from JSON objects, putting the first two rows in
 * an always-visible flow layout and the rest in a collapsible one toggled by a button. initialize
 * inflates the layout through the inner binding holder and attaches it before the base
 * initialization runs. initView sets the tiles-per-row count that tile sizing and the row split
 * depend on. Callers fill contentsData and call draw, and call clear before refilling so tiles are
 * not duplicated. Expanding also scrolls the parent fragment's scroll view so the section's bottom
 * comes into view.
 */
package com.selrilia.shared_platform.view.allplus.main.panel.membership.section

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.components.SHSPFlowLayout
import com.selrilia.shared_platform.components.SHSPTextView
import com.selrilia.shared_platform.core.SHSPBaseActivity
import com.selrilia.shared_platform.view.allplus.main.panel.membership.SHSPMainMembershipFragment
import com.selrilia.shared_platform.view.allplus.main.panel.membership.section.base.SHSPMembershipBaseSection
import com.selrilia.shared_platform.view.allplus.main.panel.membership.view.SHSPMembershipQuickContentsView
import com.selrilia.shared_platform.view.allplus.main.util.SHSPAnimationUtil
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil

import org.json.JSONObject

class SHSPMembershipQuickSection(context: Context, mFragment: SHSPMainMembershipFragment) : SHSPMembershipBaseSection(context, mFragment) {
    /**
     * Assigned in initialize; any member that touches it earlier throws.
     */
    private lateinit var binding: ShspMainMembershipSectionQuickBinding
    var contentsData = arrayListOf<JSONObject>()
    /**
     * Zero until initView runs, and addContentsView divides by it, so initView must come before
     * draw.
     */
    private var maxCountOfRow = 0

    /**
     * Inner so setLayout can pass this section as the inflation parent.
     */
    inner class ShspMainMembershipSectionQuickBinding {
        lateinit var root: View
        lateinit var shspMembershipQuickDefaultContentsLayout: SHSPFlowLayout
        lateinit var shspMembershipQuickMoreContentsParent: LinearLayout
        lateinit var shspMembershipQuickMoreContentsLayout: SHSPFlowLayout
        lateinit var shspMembershipQuickMoreButton: SHSPTextView

        fun setLayout(context: Context, resId: Int) {
            // Not attached here, so initialize adds the root itself while the section's layout
            // params still apply.
            root = LayoutInflater.from(context).inflate(resId, this@SHSPMembershipQuickSection, false)
            shspMembershipQuickDefaultContentsLayout = root.findViewById(R.id.shsp_membership_quick_default_contents_layout)
            shspMembershipQuickMoreContentsParent = root.findViewById(R.id.shsp_membership_quick_more_contents_parent)
            shspMembershipQuickMoreContentsLayout = root.findViewById(R.id.shsp_membership_quick_more_contents_layout)
            shspMembershipQuickMoreButton = root.findViewById(R.id.shsp_membership_quick_more_button)
        }
    }

    override fun initialize(context: Context) {
        binding = ShspMainMembershipSectionQuickBinding()
        binding.setLayout(context, R.layout.shsp_main_membership_section_quick)
        addView(binding.root)
        super.initialize(context)
    }

    override fun initView() {
        // Six tiles per row on a folded display, four otherwise.
        maxCountOfRow = (if (SHSPMainUtil.instance().checkFoldedDisplay(context)) 6 else 4)

        // Spacing is zero so the tiles' computed widths fill a row exactly.
        binding.shspMembershipQuickDefaultContentsLayout.setChildSpacing(0)
        binding.shspMembershipQuickDefaultContentsLayout.setRowSpacing(0f)
        binding.shspMembershipQuickMoreContentsLayout.setChildSpacing(0)
        binding.shspMembershipQuickMoreContentsLayout.setRowSpacing(0f)

        binding.shspMembershipQuickMoreButton.setOnClickListener {
            // The more layout's visibility serves as the open/closed state, so no separate flag is
            // kept.
            if (binding.shspMembershipQuickMoreContentsLayout.visibility == View.GONE) {
                openMore()
            } else {
                closeMore()
            }
        }
    }

    private fun addContentsView(index: Int, contentData: JSONObject, isMore: Boolean) {
        // A 20dp margin on each side.
        val dp20to2 = resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_20dp) * 2
        val displayMetrics = SHSPMainUtil.instance().getDisplayMetrics(context)
        val wholeWidth = displayMetrics!!.widthPixels
        // With a 1080px screen and 20dp at 60px, four per row gives (1080 - 120) / 4 = 240px;
        // integer division drops any remainder.
        val contentWidth = (wholeWidth - dp20to2) / maxCountOfRow

        val view = SHSPMembershipQuickContentsView(context, mFragment)
        // Missing keys give empty strings rather than an exception.
        val title = contentData.optString("sraFstCotTt", "")
        val image = contentData.optString("sraCotImgUrlAr", "")
        view.setData(index, title, image, contentWidth)
        setOneClickListener(view) {
            val activity = mFragment?.activity
            // The tap navigates only while the fragment is attached to an SHSPBaseActivity;
            // otherwise it does nothing.
            if (activity != null && activity is SHSPBaseActivity) {
                SHSPMainUtil.instance().movePage(activity, contentData, "10")
            }
        }
        if (!isMore) {
            binding.shspMembershipQuickDefaultContentsLayout.addView(view)
        } else {
            binding.shspMembershipQuickMoreContentsLayout.addView(view)
        }
    }

    fun openMore() {
        binding.shspMembershipQuickMoreButton.setText("닫기")
        SHSPAnimationUtil.instance().expand(
            mFragment!!.activity!!,
            binding.shspMembershipQuickMoreContentsParent,
            binding.shspMembershipQuickMoreContentsLayout,
            300L,
            object : SHSPAnimationUtil.SHSPAnimationListener {
                override fun onFinish() {
                    mFragment?.let {
                        // The offset that puts the section's bottom 20dp above the viewport
                        // bottom: bottom 2400, viewport 1800 and 60px give 660.
                        val maxY = it.binding.shspMembershipQuickSection.bottom - it.binding.shspMembershipScrollview.measuredHeight + resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_20dp)
                        // Zero or less means the section already fits, so no scroll happens.
                        if (maxY > 0) {
                            it.setScrollY(it.binding.shspMembershipScrollview, maxY)
                        }
                    }
                }

                // Left empty, so each animation frame does no extra work.
                override fun applyTransformation(interpolatedTime: Float) {

                }

            }
        )
    }

    fun closeMore() {
        binding.shspMembershipQuickMoreButton.setText("더보기")
        // No listener is passed, so closing leaves the scroll position alone.
        SHSPAnimationUtil.instance().collapse(
            binding.shspMembershipQuickMoreContentsParent,
            binding.shspMembershipQuickMoreContentsLayout,
            300L,
            null
        )
    }

    fun draw() {
        // Empty data hides the whole section.
        if (contentsData.size > 0) {
            binding.root.visibility = View.VISIBLE
            for (i in 0 until contentsData.size) {
                val contentData = contentsData[i]
                // The first two rows are always shown; the rest go into the expandable layout
                if (i < maxCountOfRow * 2) {
                    addContentsView(i, contentData, false)
                } else {
                    addContentsView(i, contentData, true)
                }
            }
            // With four per row, eight tiles fit the default rows, so a ninth item shows the
            // button.
            if (contentsData.size > (maxCountOfRow * 2)) {
                binding.shspMembershipQuickMoreButton.visibility = View.VISIBLE
            } else {
                binding.shspMembershipQuickMoreButton.visibility = View.GONE
            }
        } else {
            binding.root.visibility = View.GONE
        }
    }

    /**
     * The more layout's open state and the button label are left unchanged; draw resets only the
     * visibility of the root and the button.
     */
    fun clear() {
        contentsData.clear()
        binding.shspMembershipQuickDefaultContentsLayout.removeAllViews()
        binding.shspMembershipQuickMoreContentsLayout.removeAllViews()
    }
}
