/*
 * Shows the member's point total in one section of the membership fragment, and opens an asset
 * bottom sheet from its button. initialize inflates the layout through the inner binding, and
 * initView sets defaults and click handlers. setData stores the amount, and draw decides when
 * setPointAmount runs the slot animation. The animation waits until the fragment's skeleton phase
 * has finished. It then runs at once if the section is centered, or later through a scroll
 * callback. While the popup is open, the fragment's asset API listener is detached.
 */
package com.selrilia.shared_platform.view.allplus.main.panel.membership.section

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout

import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.components.SHSPTextView
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.utils.SHSPCommonUtil
import com.selrilia.shared_platform.view.allplus.main.panel.base.SHSPMainBaseFragment
import com.selrilia.shared_platform.view.allplus.main.panel.membership.SHSPMainMembershipFragment
import com.selrilia.shared_platform.view.allplus.main.panel.membership.section.base.SHSPMembershipBaseSection
import com.selrilia.shared_platform.view.allplus.main.popup.bottomsheet.SHSPMainAssetPopupFragment
import com.selrilia.shared_platform.view.allplus.main.popup.bottomsheet.base.SHSPPopupBottomSheetFragment
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil

import net.lanvador.widget.CXSlotAnimatedTextView

class SHSPMembershipPointSection(context: Context, fragment: SHSPMainMembershipFragment) :
    SHSPMembershipBaseSection(context, fragment) {
    private lateinit var binding: ShspMainMembershipSectionPointBinding

    /**
     * Null until setData is called. draw does nothing while it is null.
     */
    var pointAmount: Long? = null

    override fun initialize(context: Context) {
        // The binding must be created before any view access, because all of its fields are
        // lateinit.
        binding = ShspMainMembershipSectionPointBinding()
        binding.setLayout(context, R.layout.shsp_main_membership_section_point)
        addView(binding.root)
        super.initialize(context)
    }

    override fun initView() {
        binding.shspMembershipPointLayout?.apply {
            val params = layoutParams
            // Changes the existing layout params object in place, so the row takes the smart
            // button height.
            params.height = SHSPMainUtil.instance().getSmartButtonHeight(context)
        }
        // Placeholder text, shown until setPointAmount writes the real amount.
        binding.shspMembershipPointScore.text = "0"

        // A tap anywhere on the section opens the navigator target. The point button has its own
        // listener below.
        setOneClickListener(binding.root) {
            SHSPNavigator.instance().open(context, "SPHB_SPFUMA00000001")
        }
        // Haptic
        binding.shspMembershipPointButton.isHapticFeedbackEnabled = true

        // 포인트버튼 클릭
        setOneClickListener(binding.shspMembershipPointButton) {
            // A local copy lets the null check hold inside the lambda.
            val fragment = mFragment
            if (fragment != null) {
                SHSPCommonUtil.setHaptic(it)
                val activity = fragment.activity
                if (activity != null) {
                    val assetPopup = SHSPMainAssetPopupFragment.newInstance()
                    // Marks the popup as the POINT asset before the builder wraps it.
                    assetPopup.currentAssetType = SHSPMainMembershipFragment.AssetType.POINT
                    SHSPPopupBottomSheetFragment.Builder(assetPopup).run {
                        setActivity(activity)
                        setObjectData(fragment.assetPopupParam)
                        setListener(object : SHSPPopupBottomSheetFragment.BottomSheetListener {
                            override fun dismiss(refresh: Boolean) {
                                // Reattaches the asset API listener when the sheet is dismissed,
                                // whatever the refresh flag says.
                                fragment.addAssetApiListener()
                            }
                        })
                        build()
                    }.show(activity.supportFragmentManager, "")
                    // Detached right after show and restored in dismiss, so the listener stays off
                    // only while the popup is open.
                    fragment.removeAssetApiListener()
                }
            }
        }
    }

    fun setData(amount: Long) {
        pointAmount = amount
        draw()
    }

    fun draw() {
        mFragment?.let { fragment ->
            fragment.activity?.apply {
                // Posted to the UI thread because the branches below touch views.
                runOnUiThread {
                    if (pointAmount != null) {
                        // Before the skeleton finishes, nothing is drawn. The stored amount waits
                        // for a later draw call.
                        if (fragment.isSkeletonFinish) {
                            // Only a false result defers the animation. Any other result animates
                            // now.
                            if (SHSPMainUtil.instance()
                                    .isViewVisibleCenter(fragment.binding.shspMembershipPointSection) == false
                            ) {
                                // The callback is registered under the key "MEMBERSHIP_POINT", and
                                // bottomMatch fires setPointAmount once the scroll reaches the
                                // section.
                                fragment.setScrollCallbackListener(
                                    fragment.binding.shspMembershipPointSection,
                                    "MEMBERSHIP_POINT",
                                    object : SHSPMainBaseFragment.ScrollCallbackListener {
                                        override fun bottomMatch(scrollY: Int) {
                                            setPointAmount()
                                        }

                                    })
                            } else {
                                setPointAmount()
                            }
                        }
                    }
                }
            }
        }
    }

    fun setPointAmount() {
        binding.shspMembershipPointScore.visibility = View.VISIBLE
        binding.shspMembershipPointUnit.visibility = View.VISIBLE

        // The formatted amount is set first, and rolling then spins it.
        binding.shspMembershipPointScore.text = SHSPCommonUtil.parseIntergerToMoney(pointAmount)
        binding.shspMembershipPointScore.rolling()

        // After 1000 ms, breaking settles the spin on the same formatted amount. Handler() uses
        // the calling thread's looper, which is the UI thread when draw calls this.
        Handler().postDelayed({
            binding.shspMembershipPointScore.breaking(
                SHSPCommonUtil.parseIntergerToMoney(pointAmount)
            )
        }, 1000)
    }

    /**
     * A hand-written view holder. setLayout must run before any field is read.
     */
    inner class ShspMainMembershipSectionPointBinding {
        lateinit var root: View
        lateinit var shspMembershipPointLayout: LinearLayout
        lateinit var shspMembershipPointScore: CXSlotAnimatedTextView
        lateinit var shspMembershipPointButton: ImageButton
        lateinit var shspMembershipPointUnit: SHSPTextView

        fun setLayout(context: Context, resId: Int) {
            // Passing the section as parent gives the root matching layout params. Passing false
            // leaves it unattached, so initialize adds it itself.
            root = LayoutInflater.from(context).inflate(resId, this@SHSPMembershipPointSection, false)
            root.run {
                shspMembershipPointLayout = findViewById(R.id.shsp_membership_point_layout)
                shspMembershipPointScore = findViewById(R.id.shsp_membership_point_score)
                shspMembershipPointButton = findViewById(R.id.shsp_membership_point_button)
                shspMembershipPointUnit = findViewById(R.id.shsp_membership_point_unit)
            }
        }
    }
}
